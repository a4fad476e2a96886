/*
 * Lists the current flash sales for the city in BookingApi.city as a page of its own. load() gives
 * the request and showList() turns a reply into the list, passing the reply's three state strings
 * to the adapter. Tapping a row opens that sale's service detail.
 */
package com.zennerel.client.mvp.ui.aty.tab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.bean.DataEntity;
import com.zennerel.client.bean.UIEntity.UiImpl.HomeEntity;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.mvp.ui.aty.ServiceDetailAty;
import com.zennerel.client.mvp.ui.aty.base.BaseListAty;
import com.zennerel.client.netwrok.BookingApi;
import com.zennerel.client.netwrok.RetrofitClient;
import com.zennerel.home.tab.adapter.FlashSaleAdapter;

import java.util.List;

import rx.Observable;

public class HomeMoreFlashSaleAty extends BaseListAty<DataEntity<HomeMoreFlashSaleAty.FlashSales>> implements BaseQuickAdapter.OnItemClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HomeMoreFlashSaleAty.class));
    }

    @Override
    protected Observable<DataEntity<FlashSales>> load() {
        return RetrofitClient.getApiService().getFlashSales(BookingApi.city);
    }

    @Override
    protected void showList(DataEntity<FlashSales> reply) {
        FlashSales sales = reply.getData();
        // The reply's list feeds the adapter directly. The three state strings are set on it after
        // construction and before it is attached to the list.
        FlashSaleAdapter adapter = new FlashSaleAdapter(sales.list);
        adapter.setOnItemClickListener(this);
        adapter.setTags(sales.activeTag, sales.limitState, sales.buyState);
        mRvList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter's items to implement IFlashSaleBean. The item's service id
        // picks the detail page.
        ServiceDetailAty.start(this, ((IHomeEntity.IFlashSaleBean) adapter.getItem(position)).getSerId());
    }

    /**
     * Holds the reply's data. Its package-private fields are read only in showList().
     */
    public static class FlashSales {
        String activeTag, limitState, buyState;
        List<HomeEntity.FlashSaleBean> list;
    }
}
