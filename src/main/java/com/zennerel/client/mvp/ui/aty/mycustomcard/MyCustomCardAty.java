/*
 * Lists the current user's cards as name and detail rows. It can be started from any Context, and
 * it fetches the cards by UserManager's user id before binding them with ListItemAdapter.
 */
package com.zennerel.client.mvp.ui.aty.mycustomcard;

import android.content.Context;
import android.content.Intent;

import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.mvp.ui.adapter.ListItemAdapter;
import com.zennerel.client.mvp.ui.aty.base.BaseListAty;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.RetrofitClient;

import java.util.List;

import rx.Observable;

public class MyCustomCardAty extends BaseListAty<DataEntity<List<ListItemAdapter.Item>>> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCustomCardAty.class));
    }

    @Override
    protected Observable<DataEntity<List<ListItemAdapter.Item>>> load() {
        // The user id is read when the screen loads; the reply's items go straight to
        // ListItemAdapter without filtering.
        return RetrofitClient.getApiService().getCards(UserManager.getUserId());
    }

    @Override
    protected void showList(DataEntity<List<ListItemAdapter.Item>> reply) {
        mRvList.setAdapter(new ListItemAdapter(reply.getData()));
    }
}
