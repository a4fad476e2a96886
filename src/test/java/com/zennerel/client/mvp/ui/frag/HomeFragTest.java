/*
 * Hosts HomeFrag_DZ025 in a plain FragmentActivity against the stub server and checks how the home
 * data binds: banner, message bar, flash-sale countdown, the lists, the golden egg dialog with its
 * floating icon, and what each click opens. setUp blocks until the data has loaded and a dialog
 * has appeared, so every test starts with both in place. The last test feeds hand-made HomeEntity
 * JSON to onHomeDataLoaded, so it reaches each countdown branch without the server.
 */
package com.zennerel.client.mvp.ui.frag;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;
import com.zennerel.client.TestApi;
import com.zennerel.client.bean.UIEntity.UiImpl.HomeEntity;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.lnsy.android.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragTest {
    private FragmentActivity host;
    private HomeFrag_DZ025 home;

    @Before
    public void setUp() throws Exception {
        TestApi.useStubServer();
        host = Robolectric.setupActivity(FragmentActivity.class);
        home = HomeFrag_DZ025.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Both conditions are needed: the data and the golden egg dialog arrive separately.
        TestApi.waitFor(() -> home.homeEntity != null && ShadowDialog.getLatestDialog() != null);
    }

    /** a ButterKnife click: later clicks wait for the main looper */
    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started no activity.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheHomeDataWithATickingSpike() {
        // Integer division by 100 means any adapter count from 200 to 299 passes, so the banner
        // adapter reports about 100 times the two stub banners.
        assertEquals(2, home.mBannerMain.getViewPager().getAdapter().getCount() / 100);
        assertEquals("新人专享：首单立减20元", home.mTvMessage.getText().toString());
        assertEquals(View.VISIBLE, home.mVSalesTopic.getVisibility());
        String spike = home.mTvFlashTime.getText().toString();
        // The pattern accepts 01:02:03 to 01:02:05, which allows a couple of seconds to pass
        // between loading and this check.
        assertTrue(spike, spike.matches("距结束 01:02:0[3-5]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Index 11 is the last seconds digit ("距结束 " takes indices 0 to 3, then "01:02:05" runs
        // from 4 to 11). After one idle second it drops by one, for example from '5' to '4'.
        assertEquals(spike.charAt(11) - 1, home.mTvFlashTime.getText().toString().charAt(11));
        assertEquals(1, home.mRvFlashSale.getAdapter().getItemCount());
        assertEquals(1, home.mRvRecommend.getAdapter().getItemCount());
        assertEquals(1, home.mRvService.getAdapter().getItemCount());
        assertEquals(1, home.mRvBargain.getAdapter().getItemCount());
        assertEquals(1, home.mRvBeautician.getAdapter().getItemCount());
        // The divider stays hidden while the message bar shows; closing the bar brings the divider
        // back.
        assertEquals(View.GONE, home.mHomeBannerVDivider.getVisibility());
        click(home.getView().findViewById(R.id.home_IvMessageClose));
        assertEquals(View.GONE, home.mVMessage.getVisibility());
        assertEquals(View.VISIBLE, home.mHomeBannerVDivider.getVisibility());
    }

    @Test
    public void goldenEggThenFloatingIconThatScrollingHides() throws Exception {
        Dialog egg = ShadowDialog.getLatestDialog();
        assertTrue(egg.isShowing());
        // The dialog's content must be wider than half the window.
        assertTrue(egg.findViewById(android.R.id.content).getWidth() > host.getWindow().getDecorView().getWidth() / 2);
        // The floating icon stays hidden while the egg dialog shows, and appears only after the
        // dismissal has been handled on the main looper.
        assertEquals(View.GONE, home.mIvLittlePopup.getVisibility());
        egg.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.mIvLittlePopup.getVisibility());
        // A 480 by 100 viewport gives the scroll view room to scroll. A scroll to 150 hides the
        // icon and a scroll back to 60 shows it again.
        home.mScrollView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        home.mScrollView.layout(0, 0, 480, 100);
        home.mScrollView.scrollTo(0, 150);
        assertEquals(View.GONE, home.mIvLittlePopup.getVisibility());
        home.mScrollView.scrollTo(0, 60);
        assertEquals(View.VISIBLE, home.mIvLittlePopup.getVisibility());

        home.onPageResume();
        TestApi.waitFor(() -> home.mIvLittlePopup.getVisibility() == View.VISIBLE);
        // Resuming the page shows the icon again without opening a new dialog; the latest dialog
        // is still the original egg.
        assertTrue(ShadowDialog.getLatestDialog() == egg);
    }

    @Test
    public void clicksOpenWhatTheyName() {
        // When logged out, the message bar leads to LoginAty; after saveUser the same click opens
        // a page whose url extra is the message address.
        assertEquals("com.zennerel.client.mvp.ui.aty.user.LoginAty", click(home.mVMessage).getComponent().getClassName());
        UserManager.saveUser("1", "13800000000", "x");
        assertEquals("http://localhost/message", click(home.mVMessage).getStringExtra("url"));
        assertEquals("com.zennerel.client.mvp.ui.aty.tab.HomeMoreFlashSaleAty", click(home.mTvFlashTime).getComponent().getClassName());
        // The decor view is laid out so the sales-topic pager creates a page view that can be
        // clicked.
        host.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        host.getWindow().getDecorView().layout(0, 0, 480, 800);
        assertEquals("http://localhost/sale/1", click(home.mCbSalesTopic.getViewPager().getChildAt(0)).getStringExtra("url"));
    }

    @Test
    public void bindsEachSpikeAndTopicBranch() {
        Gson gson = new Gson();
        // With spikeIsOpen '0', a spikeStartTime of 90061 seconds becomes 25 h 1 min 1 s, giving
        // "距开始 25:01:01", so hours are not wrapped at 24. The empty userMessageContent hides the
        // message bar, so the divider shows.
        home.onHomeDataLoaded(gson.fromJson("{spikeIsOpen:'0',spikeStartTime:'90061',spikeEndTime:'90',salesTopicBeanList:[{topicUrl:'t'}],userMessageContent:''}", HomeEntity.class));
        assertEquals("距开始 25:01:01", home.mTvFlashTime.getText().toString());
        assertEquals(1, home.mCbSalesTopic.getViewPager().getAdapter().getCount());
        assertEquals(View.VISIBLE, home.mHomeBannerVDivider.getVisibility());
        // With spikeIsOpen '1' and no times, a fixed "更多秒杀" text is shown, and an empty topic list
        // hides the whole topic section.
        home.onHomeDataLoaded(gson.fromJson("{spikeIsOpen:'1',salesTopicBeanList:[]}", HomeEntity.class));
        assertEquals("更多秒杀", home.mTvFlashTime.getText().toString());
        assertEquals(View.GONE, home.mVSalesTopic.getVisibility());
        home.onHomeDataLoaded(gson.fromJson("{spikeIsOpen:'0',salesTopicBeanList:[]}", HomeEntity.class));
        // spikeIsOpen '0' with no start time leaves the countdown empty.
        assertEquals("", home.mTvFlashTime.getText().toString());
    }
}
