/*
 * Binds each home service group to a title, a more button and a nested list fed by its own
 * ServiceListItemAdapter. This adapter handles clicks at both levels. The more button opens
 * HomeMoreServiceAty in a mode chosen by the group's type flags, and a nested item click opens
 * ServiceDetailAty with that item's service id.
 */
package com.zennerel.home.tab.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.mvp.ui.adapter.BaseRecyclerAdapter;
import com.zennerel.client.mvp.ui.aty.ServiceDetailAty;
import com.zennerel.client.mvp.ui.aty.tab.HomeMoreServiceAty;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

/**
 * 首页服务列表
 */
public class ServiceListAdapter extends BaseRecyclerAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    public ServiceListAdapter(@Nullable List data) {
        super(R.layout.item_home_service_list, data);

        // Registered once here, while addOnClickListener in bind routes the more button to this
        // handler.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindServiceList(helper, (IHomeEntity.IServiceListBean) item);
    }

    protected void bindServiceList(BaseViewHolder helper, IHomeEntity.IServiceListBean item){
        helper
                .setText(R.id.home_service_list_tvTitle, item.getSerTitle())
                .addOnClickListener(R.id.home_service_list_llMore);

        RecyclerView rvItemList = (RecyclerView) helper.getView(R.id.home_service_list_rvItemList);
        rvItemList.setHasFixedSize(true);

        // Creating a new nested adapter on every bind keeps a recycled row from showing another
        // group's items.
        ServiceListItemAdapter serviceListItemAdapter = new ServiceListItemAdapter(item.getList());
        rvItemList.setAdapter(serviceListItemAdapter);

        // onItemClick therefore receives the nested adapter and a position within that group.
        serviceListItemAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Here the adapter is this outer adapter, so position indexes groups, and a null item ends
        // handling.
        IHomeEntity.IServiceListBean serviceListBean = (IHomeEntity.IServiceListBean) adapter.getItem(position);
        if (serviceListBean == null){
            return;
        }

        // The first true flag wins, checked in the order online-only, direct-only, all-type, and a
        // group with none set opens nothing.
        if (serviceListBean.isOnlyOnline()) {
            HomeMoreServiceAty.startOnlyOnline(mContext, serviceListBean.getSerTitle(), serviceListBean.getIndustryId());
        }else if (serviceListBean.isOnlyDirect()){
            HomeMoreServiceAty.startOnlyDirect(mContext, serviceListBean.getSerTitle(), serviceListBean.getIndustryId());
        }else if (serviceListBean.isAllType()){
            HomeMoreServiceAty.startAllType(mContext, serviceListBean.getSerTitle(), serviceListBean.getIndustryId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only nested item adapters register this listener, which is why the item is cast to the
        // item bean.
        IHomeEntity.IServiceListItemBean serviceListItemBean = (IHomeEntity.IServiceListItemBean) adapter.getItem(position);
        if (serviceListItemBean == null){
            return;
        }
        ServiceDetailAty.start(mContext, serviceListItemBean.getSerId());
    }
}
