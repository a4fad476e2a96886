/*
 * Launches MainAty against the stub server, switches to the mine tab, and checks MineFrag_DZ025
 * logged out and logged in: the counters, the tile and menu targets, and the list screens they
 * lead to. setUp asserts that the home tab is fragment 0 and visible, and that tapping the mine
 * tab adds MineFrag_DZ025 as fragment 1 while hiding home; the field mine depends on that index.
 * Login is simulated by saving a user and sending the login-success broadcast, not by going
 * through LoginAty.
 */
package com.zennerel.client.mvp.ui.frag;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennerel.client.TestApi;
import com.zennerel.client.mvp.ui.aty.MainAty;
import com.zennerel.client.mvp.ui.frag.base.BaseFrag;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.netwrok.receiver.LoginResultReceiver;
import com.zennerel.home.tab.adapter.MineMenuAdapter.MenuItem;
import com.zennerel.lnsy.android.client.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragTest {
    private MainAty main;
    private MineFrag_DZ025 mine;

    @Before
    public void setUp() {
        TestApi.useStubServer();
        main = Robolectric.setupActivity(MainAty.class);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFrag_DZ025);
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        main.findViewById(R.id.main_TvMine).performClick();
        mine = (MineFrag_DZ025) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden() && !mine.isHidden());
    }

    @Test
    public void recreatedLauncherKeepsTwoTabsAndShowsOne() {
        // After a recreate the fragment manager may also hold fragments that are not BaseFrag, so
        // those are removed before counting the tabs.
        List<Fragment> tabs = Robolectric.buildActivity(MainAty.class).setup().recreate().get().getSupportFragmentManager().getFragments();
        tabs.removeIf(f -> !(f instanceof BaseFrag));
        assertEquals(2, tabs.size());
        // The two tabs must differ in hidden state, meaning exactly one of them is visible.
        assertTrue(tabs.get(0).isHidden() != tabs.get(1).isHidden());
    }

    /**
     * Clicks, runs the posted handler, and describes the started intent. An intent without a
     * component, such as a dial intent, is reported by its data URI. Otherwise it gives the class
     * name and the url extra, with "null" when the extra is absent. The classes sit outside the
     * app package, so getShortClassName returns their full name.
     */
    private String open(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent() == null ? next.getData().toString() : next.getComponent().getShortClassName() + " " + next.getStringExtra("url");
    }

    private void loginAs(String userId) throws Exception {
        UserManager.saveUser(userId, "13800000000", "e14fcd72fc01736928c70c08a0328de5");
        LoginResultReceiver.sendLoginSuccess(main, null);
        // Waits until the broadcast has made the fragment reload its data.
        TestApi.waitFor(() -> mine.mineEntity != null);
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndEveryTileAsksToLogIn() throws Exception {
        assertEquals(View.VISIBLE, mine.mTvLogin.getVisibility());
        // The three counters are joined into one string: "000" when logged out, "213" after login
        // for 2 packs, 1 card and 3 coupons.
        assertEquals("000", mine.mTvPackNum.getText().toString() + mine.mTvCardNum.getText() + mine.mTvCouponNum.getText());
        // The three menus hold 11 items in all.
        assertEquals(2 + 3 + 6, mine.mRvMenuFirst.getAdapter().getItemCount() + mine.mRvMenuSecond.getAdapter().getItemCount() + mine.mRvMenuThird.getAdapter().getItemCount());
        for (int tile : new int[]{R.id.mine_LlPack, R.id.mine_LlCard, R.id.mine_LlCoupon}) {
            // Every tile sends a logged-out user to LoginAty without a url.
            assertEquals("com.zennerel.client.mvp.ui.aty.user.LoginAty null", open(tile));
        }
        loginAs("1");
        assertEquals(View.GONE, mine.mTvLogin.getVisibility());
        assertEquals("213", mine.mTvPackNum.getText().toString() + mine.mTvCardNum.getText() + mine.mTvCouponNum.getText());
        assertEquals("黄金会员", mine.mTvGrade.getText().toString());
        assertEquals("小美", mine.mTvName.getText().toString());
    }

    @Test
    public void loggedInTilesOpenTheirScreens() throws Exception {
        loginAs("1");
        assertEquals("com.zennerel.client.mvp.ui.aty.mine.MinePackListAty null", open(R.id.mine_LlPack));
        assertEquals("com.zennerel.client.mvp.ui.aty.mycustomcard.MyCustomCardAty null", open(R.id.mine_LlCard));
        assertEquals("com.zennerel.client.mvp.ui.aty.WebAty http://localhost/coupon", open(R.id.mine_LlCoupon));
        // The call icon starts a tel: intent with no component, so open returns its URI.
        assertEquals("tel:02488886666", open(R.id.mine_ivCall));
        RecyclerView menu = mine.mRvMenuFirst;
        // Measuring and laying out the menu makes it create the child views that are tapped next.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 400);
        menu.getChildAt(0).performClick();
        assertEquals("http://localhost/wallet", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // TestApi.rows returns the activity's list, which must show two pack rows from the stub.
        RecyclerView packs = TestApi.rows(Robolectric.setupActivity(com.zennerel.client.mvp.ui.aty.mine.MinePackListAty.class));
        assertEquals(2, packs.getChildCount());
        RecyclerView cards = TestApi.rows(Robolectric.setupActivity(com.zennerel.client.mvp.ui.aty.mycustomcard.MyCustomCardAty.class));
        assertEquals("中街店会员卡", TestApi.text(cards.getChildAt(0), R.id.item_TvName));
    }

    @Test
    public void menuCountsBadgesAndGrades() {
        // A null or "0" count hides the number, while "0.0元" still counts, so that text is not
        // treated as zero.
        assertFalse(new MenuItem("a", 0, (String) null).hasCount());
        assertFalse(new MenuItem("a", 0, "0").hasCount());
        assertTrue(new MenuItem("a", 0, "0.0元").hasCount());
        assertTrue(new MenuItem("a", 0, true).isPointVisible());
        // A non-member with a null value gets the plain-member text, the no-member background and
        // no right-hand drawable (index 2 of getCompoundDrawables).
        mine.updateGrade(mine.mTvGrade, false, null);
        assertEquals("普通会员", mine.mTvGrade.getText().toString());
        assertEquals(R.drawable.bg_shape_no_member, shadowOf(mine.mTvGrade.getBackground()).getCreatedFromResId());
        assertEquals(null, mine.mTvGrade.getCompoundDrawables()[2]);
    }
}
