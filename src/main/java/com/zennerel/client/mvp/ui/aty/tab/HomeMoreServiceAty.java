/*
 * Shows one industry's services in a list, with the title, industry id and service-type code
 * carried as intent extras. The three public starters each fix the type code and share one private
 * start(). load() reads the extras back to build the request, and showList() puts the reply's list
 * into an adapter whose row taps open the service detail.
 */
package com.zennerel.client.mvp.ui.aty.tab;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.ServiceBean;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.mvp.ui.aty.ServiceDetailAty;
import com.zennerel.client.mvp.ui.aty.base.BaseListAty;
import com.zennerel.client.netwrok.RetrofitClient;
import com.zennerel.home.tab.adapter.ServiceListItemAdapter;

import java.util.List;

import rx.Observable;

/**
 * An industry's services of one kind ("serviceType" "1": online, "2": direct, "": both); a row
 * opens its service.
 */
public class HomeMoreServiceAty extends BaseListAty<DataEntity<List<ServiceBean>>> implements BaseQuickAdapter.OnItemClickListener {

    public static void startOnlyOnline(Context context, String title, String industryId) {
        start(context, title, industryId, "1");
    }

    public static void startOnlyDirect(Context context, String title, String industryId) {
        start(context, title, industryId, "2");
    }

    public static void startAllType(Context context, String title, String industryId) {
        start(context, title, industryId, "");
    }

    /**
     * The extras go in under "industryId" and "serviceType", and load() reads them back by the
     * same keys, so renaming a key on one side alone sends null in the request.
     */
    private static void start(Context context, String title, String industryId, String serviceType) {
        context.startActivity(new Intent(context, HomeMoreServiceAty.class).putExtra("title", title)
                .putExtra("industryId", industryId).putExtra("serviceType", serviceType));
    }

    @Override
    protected Observable<DataEntity<List<ServiceBean>>> load() {
        // Launched through start(), both extras are always set, with "" standing for both types. A
        // missing extra would come back as null.
        return RetrofitClient.getApiService().getServices(getIntent().getStringExtra("industryId"), getIntent().getStringExtra("serviceType"));
    }

    @Override
    protected void showList(DataEntity<List<ServiceBean>> reply) {
        // The reply's list goes to the adapter as it is, and the adapter is rebuilt on each reply.
        ServiceListItemAdapter adapter = new ServiceListItemAdapter(reply.getData());
        adapter.setOnItemClickListener(this);
        mRvList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter's items to implement IServiceListItemBean. The item's
        // service id picks the detail page.
        ServiceDetailAty.start(this, ((IHomeEntity.IServiceListItemBean) adapter.getItem(position)).getSerId());
    }
}
