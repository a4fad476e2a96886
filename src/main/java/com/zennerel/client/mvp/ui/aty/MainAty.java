/*
 * Both tab fragments are added once, hidden, under the tags "tab0" and "tab1". showTab then
 * toggles their visibility and label colors instead of replacing them, so each tab keeps its state
 * while hidden. The field current tracks the visible index and is the fallback when a new intent
 * names no tab.
 */
package com.zennerel.client.mvp.ui.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.zennerel.client.mvp.ui.frag.base.BaseFrag;
import com.zennerel.home.tab.HomeTabProvider;
import com.zennerel.lnsy.android.client.R;

/**
 * The launcher: the home and mine tabs under a tab bar. A new intent may pick the tab ("tab" 0
 * or 1); the shown tab hears it as onNewIntent, the other as onIntentChanged.
 */
public class MainAty extends AppCompatActivity implements View.OnClickListener {
    /**
     * Label ids in tab order: index i here matches tabs[i] and the fragment tag "tab" + i.
     */
    private final int[] tabIds = {R.id.main_TvHome, R.id.main_TvMine};
    private BaseFrag[] tabs;
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fresh fragments are built on every create. When the system restores fragments after
        // recreation, the restored ones replace these below, keeping their state and adding no
        // duplicates.
        tabs = new BaseFrag[]{(BaseFrag) HomeTabProvider.getInstance().createHomeFragment(), (BaseFrag) HomeTabProvider.getInstance().createMineFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            BaseFrag restored = (BaseFrag) getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) tabs[i] = restored;
            else transaction.add(R.id.main_FlContent, tabs[i], "tab" + i).hide(tabs[i]);
            findViewById(tabIds[i]).setOnClickListener(this);
        }
        // commitNow makes the adds take effect before showTab begins its own transaction on the
        // same fragments.
        transaction.commitNow();
        showTab(getIntent().getIntExtra("tab", 0));
    }

    /**
     * Shows only tabs[index], colors its label primary and the rest font_3. An index other than 0
     * or 1 hides both tabs.
     */
    private void showTab(int index) {
        current = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == index) transaction.show(tabs[i]);
            else transaction.hide(tabs[i]);
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.color_font_3));
        }
        transaction.commitNow();
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the mine label selects home.
        showTab(v.getId() == R.id.main_TvMine ? 1 : 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this latest intent.
        setIntent(intent);
        // With no "tab" extra the shown tab stays as it is; for example, current 1 stays 1.
        showTab(intent.getIntExtra("tab", current));
        for (int i = 0; i < tabs.length; i++) {
            // Reads current as showTab just set it, so the tab now shown gets onNewIntent and the
            // other gets onIntentChanged.
            if (i == current) tabs[i].onNewIntent(intent);
            else tabs[i].onIntentChanged(intent);
        }
    }
}
