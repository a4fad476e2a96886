/*
 * Checks that ParlorInfoFrag puts its intro HTML into the WebView, reports scroll state changes,
 * and opens the qualifications screen for its parlor id. The subclass Page records each
 * onContentScrolled value so the sequence can be asserted.
 */
package com.zennerel.client.mvp.ui.frag;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.zennerel.client.TestApi;
import com.zennerel.lnsy.android.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ParlorInfoFragTest {

    /**
     * It is public static so the fragment manager can create it again with its no-argument
     * constructor.
     */
    public static class Page extends ParlorInfoFrag {
        final List<Boolean> scrolled = new ArrayList<>();

        @Override
        protected void onContentScrolled(boolean scrolled) {
            this.scrolled.add(scrolled);
        }
    }

    /**
     * Reads the data from the last loadDataWithBaseURL call on the fragment's WebView.
     */
    private static String html(ParlorInfoFrag page) {
        return shadowOf(page.mWvBpInfo).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void loadsItsIntroAndOpensItsQualifications() throws Exception {
        TestApi.useStubServer();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Page page = new Page();
        // The arguments come from newInstance, so Page carries the bpId "B1" as the factory would
        // set it.
        page.setArguments(ParlorInfoFrag.newInstance("B1").getArguments());
        // The HTML is set before the fragment is attached, yet it must still reach the WebView
        // once the view exists.
        page.setBpInfo("<p>十年老店</p>");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("<p>十年老店</p>", html(page));
        page.setBpInfo("<p>新址开业</p>");
        assertEquals("<p>新址开业</p>", html(page));
        // An empty string leaves the previous page loaded.
        page.setBpInfo("");
        assertEquals("<p>新址开业</p>", html(page));
        // A 10 px tall viewport lets a scroll to 20 and back produce true, then false.
        page.mNSMain.measure(0, 0);
        page.mNSMain.layout(0, 0, 480, 10);
        page.mNSMain.scrollTo(0, 20);
        page.mNSMain.scrollTo(0, 0);
        assertEquals("[true, false]", page.scrolled.toString());

        page.getView().findViewById(R.id.Qualifications_LlInto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("B1", opened.getStringExtra("bpId"));
        // The started intent carries the bpId, and launching the qualifications activity with it
        // shows two stub rows.
        assertEquals(2, TestApi.rows(Robolectric.buildActivity(com.zennerel.client.mvp.ui.aty.BeautyParlorQualificationsAty.class, opened).setup().get()).getChildCount());
    }
}
