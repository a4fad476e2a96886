/*
 * Lists the current user's packs as name and detail rows. load asks the server for the packs of
 * UserManager's user id, and showList binds the returned items with ListItemAdapter.
 */
package com.zennerel.client.mvp.ui.aty.mine;

import android.app.Activity;
import android.content.Intent;

import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.mvp.ui.adapter.ListItemAdapter;
import com.zennerel.client.mvp.ui.aty.base.BaseListAty;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.RetrofitClient;

import java.util.List;

import rx.Observable;

public class MinePackListAty extends BaseListAty<DataEntity<List<ListItemAdapter.Item>>> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MinePackListAty.class));
    }

    @Override
    protected Observable<DataEntity<List<ListItemAdapter.Item>>> load() {
        // The user id is read at load time, so the user logged in when the screen opens is the one
        // queried.
        return RetrofitClient.getApiService().getPacks(UserManager.getUserId());
    }

    @Override
    protected void showList(DataEntity<List<ListItemAdapter.Item>> reply) {
        mRvList.setAdapter(new ListItemAdapter(reply.getData()));
    }
}
