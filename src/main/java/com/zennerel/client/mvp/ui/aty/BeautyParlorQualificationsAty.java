/*
 * Shows a beauty parlor's qualification images as a list. start puts the parlor id into the
 * intent, load reads it back for the server call, and showList binds each returned image URL into
 * an item_qualification row.
 */
package com.zennerel.client.mvp.ui.aty;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.mvp.ui.adapter.BaseRecyclerAdapter;
import com.zennerel.client.mvp.ui.aty.base.BaseListAty;
import com.zennerel.client.netwrok.RetrofitClient;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

import rx.Observable;

public class BeautyParlorQualificationsAty extends BaseListAty<DataEntity<BeautyParlorQualificationsAty.Qualifications>> {

    public static void start(Activity activity, String bpId) {
        activity.startActivity(new Intent(activity, BeautyParlorQualificationsAty.class).putExtra("bpId", bpId));
    }

    @Override
    protected Observable<DataEntity<Qualifications>> load() {
        // Reads the id that start stored; a launch without it passes null to the call.
        return RetrofitClient.getApiService().getQualifications(getIntent().getStringExtra("bpId"));
    }

    @Override
    protected void showList(DataEntity<Qualifications> reply) {
        // A one-off adapter whose items are the image URL strings, so convert casts each item to
        // String.
        mRvList.setAdapter(new BaseRecyclerAdapter(R.layout.item_qualification, reply.getData().images) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                ImageLoader.loadCoverImage((ImageView) helper.getView(R.id.qualification_IvImg), (String) item);
            }
        });
    }

    public static class Qualifications {
        /**
         * Holds the image URLs, one list row each.
         */
        List<String> images;
    }
}
