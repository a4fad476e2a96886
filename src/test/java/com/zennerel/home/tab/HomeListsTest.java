/*
 * Checks the home lists against their screens. The flash-sale list and a section's service list
 * are read from laid-out rows, and clicks are followed through the intents they start into the
 * detail, more and web screens. Bargain rows are bound straight from beans to check how each type
 * and reserve state is shown. TestApi.useStubServer() runs before each test, and the detail screen
 * is polled until its name appears.
 */
package com.zennerel.home.tab;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennerel.client.TestApi;
import com.zennerel.client.bean.UIEntity.UiImpl.HomeEntity;
import com.zennerel.client.mvp.ui.aty.ServiceDetailAty;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.mvp.ui.aty.tab.HomeMoreFlashSaleAty;
import com.zennerel.client.mvp.ui.aty.tab.HomeMoreServiceAty;
import com.zennerel.home.tab.adapter.BargainAdapter;
import com.zennerel.home.tab.adapter.ServiceListAdapter;
import com.zennerel.lnsy.android.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {
    /**
     * One plain activity hosts the lists built by show() and records the intents their clicks
     * start.
     */
    private final Activity host = Robolectric.setupActivity(Activity.class);

    @Before
    public void setUp() {
        TestApi.useStubServer();
    }

    /**
     * Picks BargainAdapter when the first bean is a BargainBean and ServiceListAdapter otherwise,
     * so beans must be non-empty and all of one kind. Laying out to 480 by 2000 pixels is what
     * creates the row views, without which getChildAt would return null.
     */
    private RecyclerView show(Object... beans) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        list.setAdapter(beans[0] instanceof HomeEntity.BargainBean ? new BargainAdapter(Arrays.asList(beans)) : new ServiceListAdapter(Arrays.asList(beans)));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void flashSalesListWithBuyNowRuleAndOpenTheirService() throws Exception {
        Activity aty = Robolectric.setupActivity(HomeMoreFlashSaleAty.class);
        RecyclerView list = TestApi.rows(aty);
        View first = list.getChildAt(0), second = list.getChildAt(1);
        assertEquals("补水护理", TestApi.text(first, R.id.home_flash_sale_TvName));
        assertEquals("￥99.00", TestApi.text(first, R.id.home_flash_sale_TvPrice));
        assertEquals("已售128单", TestApi.text(first, R.id.tv_sold_orders_number));
        assertEquals(R.drawable.tag_hot, shadowOf(((android.widget.ImageView) first.findViewById(R.id.home_flash_sale_IvTag)).getDrawable()).getCreatedFromResId());
        assertTrue(first.findViewById(R.id.tv_buy_now).isEnabled());
        assertFalse(second.findViewById(R.id.tv_buy_now).isEnabled());
        assertEquals(View.VISIBLE, second.findViewById(R.id.home_more_flash_sale_SrivState).getVisibility());
        first.performClick();
        Intent opened = shadowOf(aty).getNextStartedActivity();
        assertEquals(ServiceDetailAty.class.getName(), opened.getComponent().getClassName());

        ServiceDetailAty detail = Robolectric.buildActivity(ServiceDetailAty.class, opened).setup().get();
        // The detail screen fills in its name after setup returns, so the test waits for non-empty
        // text before comparing.
        TestApi.waitFor(() -> TestApi.text(detail.getWindow().getDecorView(), R.id.detail_TvName).length() > 0);
        assertEquals("补水护理", TestApi.text(detail.getWindow().getDecorView(), R.id.detail_TvName));
        assertEquals("深层补水，60分钟。", TestApi.text(detail.getWindow().getDecorView(), R.id.detail_TvDesc));
    }

    @Test
    public void serviceSectionsOpenTheirKindAndTheirRows() throws Exception {
        // Gson's string parsing is lenient, so this single-quoted JSON with unquoted keys is
        // accepted; the section holds one service, S1.
        HomeEntity.ServiceListBean section = new Gson().fromJson("{serTitle:'美容',industryId:'1',serviceType:'1',list:[{serId:'S1',serName:'补水护理',serTag:['补水']}]}", HomeEntity.ServiceListBean.class);
        RecyclerView list = show(section);
        // The more button starts a screen carrying the section's serviceType "1", and that same
        // intent opens HomeMoreServiceAty below.
        list.getChildAt(0).findViewById(R.id.home_service_list_llMore).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals("1", more.getStringExtra("serviceType"));
        // Each section row holds its own nested RecyclerView of services; clicking its first row
        // starts a screen with serId "S1".
        RecyclerView items = list.getChildAt(0).findViewById(R.id.home_service_list_rvItemList);
        items.getChildAt(0).performClick();
        assertEquals("S1", shadowOf(host).getNextStartedActivity().getStringExtra("serId"));

        Activity services = Robolectric.buildActivity(HomeMoreServiceAty.class, more).setup().get();
        RecyclerView rows = TestApi.rows(services);
        assertEquals(1, rows.getChildCount());
        assertEquals("补水护理", TestApi.text(rows.getChildAt(0), R.id.service_list_item_TvName));
        assertEquals("美容", TestApi.text(services.getWindow().getDecorView(), R.id.title_TvTitle));
    }

    @Test
    public void webScreenLoadsItsUrl() {
        WebAty.start(host, "http://localhost/topic");
        // WebAty.start only queues an intent on host; building the activity from that intent is
        // what loads the url.
        WebAty web = Robolectric.buildActivity(WebAty.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("http://localhost/topic", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_Wv)).getLastLoadedUrl());
    }

    @Test
    public void bargainRowsFollowTheirTypeAndReserveState() {
        Gson gson = new Gson();
        // Three rows cover the cases: a sold-out type 1 bargain, a type 1 with reserveState 2 that
        // shows as a free item, and a type 2 group buy.
        RecyclerView list = show(gson.fromJson("{type:'1',reserveState:'1',reservePrice:'59',limitPurchases:'12',soldOut:'1'}", HomeEntity.BargainBean.class),
                gson.fromJson("{type:'1',reserveState:'2'}", HomeEntity.BargainBean.class),
                gson.fromJson("{type:'2',reservePrice:'88',collageTypeStr:'3人团',collagePersionStr:'已拼20件'}", HomeEntity.BargainBean.class));
        View bargain = list.getChildAt(0), free = list.getChildAt(1), collage = list.getChildAt(2);
        // The price string '59' comes back as ￥59.0, so it is shown as a number with one decimal
        // rather than as given.
        assertEquals("￥59.0", TestApi.text(bargain, R.id.tv_bargain_price));
        assertEquals("12人砍价成功", TestApi.text(bargain, R.id.tv_bottom));
        assertEquals("砍价", TestApi.text(bargain, R.id.home_bargain_tag));
        // soldOut '1' shows the over mark; the free row, which has no soldOut, hides it.
        assertEquals(View.VISIBLE, bargain.findViewById(R.id.iv_over).getVisibility());
        assertEquals(View.GONE, bargain.findViewById(R.id.tv_collage_tag).getVisibility());
        assertEquals("￥0元免费拿", TestApi.text(free, R.id.tv_bargain_price));
        assertEquals(View.GONE, free.findViewById(R.id.iv_over).getVisibility());
        // A type 2 row puts collageTypeStr in the bottom line and shows collagePersionStr in the
        // collage tag, which type 1 rows hide.
        assertEquals("￥88.0", TestApi.text(collage, R.id.tv_bargain_price));
        assertEquals("3人团", TestApi.text(collage, R.id.tv_bottom));
        assertEquals("已拼20件", TestApi.text(collage, R.id.tv_collage_tag));
        assertEquals(View.VISIBLE, collage.findViewById(R.id.tv_collage_tag).getVisibility());
    }
}
