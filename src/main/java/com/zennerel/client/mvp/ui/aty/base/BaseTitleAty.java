package com.zennerel.client.mvp.ui.aty.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zennerel.lnsy.android.client.R;

/**
 * A screen under a title bar (layout_title_bar) with a back button and the screen's title.
 */
public class BaseTitleAty extends AppCompatActivity {

    protected void initTitleBar() {
        ((TextView) findViewById(R.id.title_TvTitle)).setText(getTitle());
        findViewById(R.id.title_TvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
