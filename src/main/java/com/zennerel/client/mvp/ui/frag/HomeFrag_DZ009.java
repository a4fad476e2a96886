/*
 * Home page fragment that builds on the PT018 home screen and adds a marketing-topic carousel, a
 * dismissable user notice bar, a flash-sale countdown and a small floating popup icon. On each
 * resume or new intent, the floating icon is hidden and the presenter is asked for start-popup
 * data. The StartPopupView callbacks onStartPopupLoaded and onStartPopupFailed then decide whether
 * a golden-egg dialog or the icon appears, and record the outcome in popupLoaded and popupShown.
 * When home data arrives, the notice bar is filled, the carousel is built, and a one-second
 * CountDownTimer that rewrites mTvFlashTime is started or replaced. The scroll listener reads
 * popupShown to hide the icon once the scroll passes one viewport height.
 */
package com.zennerel.client.mvp.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.baselib.utils.DpUtils;
import com.zennerel.baselib.utils.SpanTextUtils;
import com.zennerel.baselib.utils.TextUtils2;
import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.client.bean.UIEntity.interfaces.IStartPopupEntity;
import com.zennerel.client.utils.ImageLoader;
import com.zennerel.client.util.SpikeTimeHelper;
import com.zennerel.client.mvp.presenter.impl.HomePresenterImpl;
import com.zennerel.client.mvp.presenter.contract.HomePresenter;
import com.zennerel.client.mvp.ui.aty.WebAty;
import com.zennerel.client.mvp.ui.aty.tab.HomeMoreFlashSaleAty;
import com.zennerel.client.mvp.ui.aty.user.LoginAty;
import com.zennerel.client.mvp.ui.preference.LocationHelper;
import com.zennerel.client.mvp.ui.manager.UserManager;
import com.zennerel.client.mvp.ui.view.StartPopupView;
import com.zennerel.client.mvp.ui.dialog.GoldenEggDialog;
import com.zennerel.client.view.convenientbanner.ConvenientBanner;
import com.zennerel.client.view.convenientbanner.holder.BannerHolder;
import com.zennerel.client.view.convenientbanner.holder.HolderCreator;
import com.zennerel.client.view.convenientbanner.listener.OnItemClickListener;
import com.zennerel.client.view.convenientbanner.view.CBLoopViewPager;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

/**
 *
 * DZ009 版首页视图
 *
 */
public class HomeFrag_DZ009 extends HomeFrag_PT018 implements StartPopupView {
    @BindView(R.id.home_CBSalesTopic)
    ConvenientBanner<IHomeEntity.ISalesTopicBean> mCbSalesTopic;                //营销专题轮播图
    @BindView(R.id.home_ScMain)
    NestedScrollView mScrollView;
    @BindView(R.id.home_IvMessageIcon)
    ImageView mIvMessageIcon;       //通知提醒icon
    @BindView(R.id.home_TvMessage)
    TextView mTvMessage;            //通知提醒内容
    @BindView(R.id.home_VMessage)
    View mVMessage;                 //通知提醒
    /**
     * Only ever hidden in this class.
     */
    @BindView(R.id.home_TvFlashTime_time)
    TextView mTvFlashTimeTime;
    @BindView(R.id.home_TvFlashTime)
    TextView mTvFlashTime;          //秒杀活动时间及更多秒杀
    @BindView(R.id.home_VSalesTopic)
    View mVSalesTopic;              //营销专题轮播图
    @BindView(R.id.popUp_IvLittlePopup)
    ImageView mIvLittlePopup;

    /**
     * Layout modes returned by getPageMode; configureBannerPager uses the card-scale transformer
     * for modeDefault, and the shrink transformer plus margins and side padding for modeWide.
     */
    protected final int modeDefault = 0;
    protected final int modeWide = 1;

    private HomePresenter presenter;
    /**
     * Measured height of the scroll view, cached on the first scroll event where it is non-zero
     * and used as the threshold for hiding the floating icon.
     */
    private int scrollHeight;
    private IStartPopupEntity startPopupEntity;
    /**
     * Set true after the first popup response, whether it succeeds or fails; once true, later
     * responses show the floating icon directly instead of opening the golden-egg dialog again.
     */
    private boolean popupLoaded;//弹窗否加载
    /**
     * Whether the floating icon is meant to be visible; the scroll listener does nothing while
     * this is false.
     */
    private boolean popupShown;
    /**
     * The current flash-sale countdown; it is cancelled and replaced on each home-data load and
     * cancelled in onDestroy, so at most one timer writes to mTvFlashTime.
     */
    CountDownTimer spikeCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the view the presenter reports popup results to.
        presenter = new HomePresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The listener is attached once here and reads popupShown and scrollHeight on every scroll
        // event.
        bindScrollListener();
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Every resume requests popup data again, so the popup flow reruns each time the page
        // comes back.
        loadHomeData();
    }

    private void loadHomeData() {
        // The icon starts hidden on every request and only reappears through the popup callbacks
        // or, once popupShown is true, through the scroll listener.
        mIvLittlePopup.setVisibility(View.GONE);
        if (presenter != null) {
            // Skipped while presenter is null, so no request is made before onCreate has run.
            presenter.requestStartPopup(UserManager.getUserId(), LocationHelper.getLocation(getActivity()), "1");
        }
    }

    private void bindScrollListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // There is nothing to toggle unless the popup flow marked the icon as shown.
                if (!popupShown) {
                    return;
                }

                // The view may not be measured yet, so the height is cached only once it is known.
                if (scrollHeight == 0) {
                    scrollHeight = mScrollView.getMeasuredHeight();
                }

                // Still unmeasured: comparing against zero here would hide the icon on any scroll,
                // so the event is skipped.
                if (scrollHeight == 0) {
                    return;
                }

                // Example: with a measured height of 1600 px, scrolling to 1700 hides the icon and
                // scrolling back to 1500 shows it again; the visibility checks avoid repeated
                // setVisibility calls.
                if (scrollY > scrollHeight && mIvLittlePopup.getVisibility() == View.VISIBLE) {
                    mIvLittlePopup.setVisibility(View.GONE);
                } else if (scrollY <= scrollHeight && mIvLittlePopup.getVisibility() == View.GONE) {
                    mIvLittlePopup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Like onPageResume, this entry path restarts the popup request.
        loadHomeData();
    }

    @Override
    public void onIntentChanged(Intent intent){
        super.onIntentChanged(intent);
        // Same popup reload as for a new intent.
        loadHomeData();
    }

    @Override
    public void onHomeDataLoaded(IHomeEntity entity) {
        super.onHomeDataLoaded(entity);
        bindUserMessage(entity);
        bindSalesAndSpike(entity);
    }

    private void bindSalesAndSpike(final IHomeEntity entity) {
        final List<IHomeEntity.ISalesTopicBean> salesTopics = entity.getSalesTopicBeanList();
        // Any running countdown is cancelled first so repeated loads never leave two timers
        // updating the same text view.
        if (spikeCountDown != null) {
            spikeCountDown.cancel();
        }

        spikeCountDown = null;

        if (salesTopics != null && salesTopics.size() > 0) {
            mVSalesTopic.setVisibility(View.VISIBLE);
            // A single topic turns looping off; two or more keep it on. configureBannerPager
            // repeats this choice.
            if (homeEntity.getSalesTopicBeanList().size() == 1){
                mCbSalesTopic.setCanLoop(false);
            }else{
                mCbSalesTopic.setCanLoop(true);
            }
            // Each page gets a new BannerHolder, and salesTopics supplies the page data.
            mCbSalesTopic.setPages(new HolderCreator() {
                @Override
                public Object create() {
                    return createHolder();
                }

                public BannerHolder createHolder() {
                    return new BannerHolder();
                }
            }, salesTopics);
            // Sets the offscreen limit, loop mode, page transformer and, in wide mode, the margins
            // from the topic count.
            configureBannerPager(mCbSalesTopic.getViewPager());
            mCbSalesTopic.startTurning();
            mCbSalesTopic.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes the same salesTopics list the pages were built from, so a
                    // click opens that topic's URL in WebAty.
                    WebAty.start(getActivity(), salesTopics.get(position).getTopicUrl());
                }
            });
        } else {
            mVSalesTopic.setVisibility(View.GONE);
        }

        // With neither a start nor an end time to show, mTvFlashTime becomes a plain "更多秒杀" label
        // with an icon when the spike flag is "1", or is emptied with no icon otherwise.
        if (!entity.showSpikeStartTime() && !entity.showSpikeEndTime()) {
            if (homeEntity.getSpikeIsOpen().equals("1")){
                setFlashText(mTvFlashTime,getSpikeText());
                setFlashDrawable(mTvFlashTime, R.drawable.home_til_spiketime);
                mTvFlashTime.setText("更多秒杀");
                mTvFlashTime.setTextColor(getActivity().getResources().getColor(R.color.color_font_3));
                mTvFlashTimeTime.setVisibility(View.GONE);
            }else{
                setFlashText(mTvFlashTime,"");
                setFlashDrawable(mTvFlashTime, 0);
                mTvFlashTimeTime.setVisibility(View.GONE);
            }

        }else {
            // A shared helper turns a seconds total into hour, minute and second strings; reset is
            // switched off before use.
            final SpikeTimeHelper spikeTimeHelper = SpikeTimeHelper.getInstance();
            spikeTimeHelper.setResetEnabled(false);

            // The start time wins when both flags are set; the value is parsed as whole seconds,
            // and a non-numeric string throws NumberFormatException.
            long totalSeconds = 0;
            if (entity.showSpikeStartTime()) {
                totalSeconds = Long.parseLong(entity.getSpikeStartTime());
            } else {
                totalSeconds = Long.parseLong(entity.getSpikeEndTime());
            }

            // The text is written once right away so the count shows before the first tick.
            spikeTimeHelper.update(totalSeconds);
            setCountdownText(entity.showSpikeStartTime(), spikeTimeHelper.hour, spikeTimeHelper.minute, spikeTimeHelper.second);

            // A total of zero or less leaves spikeCountDown null, and only the initial text
            // remains.
            if (totalSeconds > 0) {
                // Example: 90 seconds gives a 90000 ms timer ticking every 1000 ms; a tick with
                // 45000 ms left updates the helper with 45 seconds.
                spikeCountDown = new CountDownTimer(totalSeconds * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        spikeTimeHelper.update(millisUntilFinished / 1000);
                        setCountdownText(entity.showSpikeStartTime(), spikeTimeHelper.hour, spikeTimeHelper.minute, spikeTimeHelper.second);
                    }

                    @Override
                    public void onFinish() {
                        // On finish, the display is pinned to 00:00:00 rather than relying on a
                        // last tick.
                        setCountdownText(entity.showSpikeStartTime(), "00", "00", "00");
                    }
                };

                spikeCountDown.start();
            }

            // After the first countdown text, flag "1" sets the label text, icon and color; a
            // running timer's next tick writes the countdown text again.
            if (homeEntity.getSpikeIsOpen().equals("1")){
                System.out.println("55555555556666666666===============" + homeEntity.getSpikeIsOpen());
                setFlashDrawable(mTvFlashTime,R.drawable.home_til_spiketime);
                mTvFlashTime.setText("更多秒杀");
                mTvFlashTime.setTextColor(getActivity().getResources().getColor(R.color.color_font_3));
            }else{
                setFlashDrawable(mTvFlashTime,0);
                mTvFlashTime.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setFlashText(TextView view, String name) {
        view.setText(name);
    }

    /**
     * A resource id of 0 clears the right-hand drawable instead of loading one.
     */
    public void setFlashDrawable(TextView view, @DrawableRes int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                resId != 0 ? getResources().getDrawable(resId) : null,
                null);
    }

    /**
     * Example: two topics give an offscreen limit of 2 with looping, five topics cap the limit at
     * 3, and one topic gives limit 1 with no looping.
     */
    public void configureBannerPager(CBLoopViewPager pager) {
        if (homeEntity.getSalesTopicBeanList().size() < 3) {
            if (homeEntity.getSalesTopicBeanList().size() == 1){
                mCbSalesTopic.setCanLoop(false);
            }else{
                mCbSalesTopic.setCanLoop(true);
            }
            pager.setOffscreenPageLimit(homeEntity.getSalesTopicBeanList().size());
        } else {
            pager.setOffscreenPageLimit(3);
            mCbSalesTopic.setCanLoop(true);
        }
        // modeDefault uses the card-scale transformer and any other mode uses the shrink
        // transformer; the true argument draws pages in reverse order.
        pager.setPageTransformer(true, getPageMode() == modeDefault ? createScaleTransformer(pager) : new ShrinkPageTransformer());
        // Wide mode adds 10 dp between pages and 28 dp of padding on each side.
        if (getPageMode() == modeWide) {
            pager.setPageMargin(DpUtils.dp2px(10F));
            pager.setPadding(DpUtils.dp2px(28F), 0, DpUtils.dp2px(28F), 0);
        }

    }

    /**
     * Subclasses override this to switch the layout mode.
     */
    public int getPageMode() {
        return modeDefault;
    }

    /**
     * 创建卡片缩放的 viewpager transformer
     */
    public ViewPager.PageTransformer createScaleTransformer(final ViewPager pager) {
        final float smallerScale = 0.88F;
        return new ViewPager.PageTransformer() {
            public void transformPage(@NonNull View page, float position) {
                int pageLimit = pager.getOffscreenPageLimit();
                int pageWidth = pager.getWidth();

                // Horizontal step per stacked card: half the width freed by scaling, divided by
                // the offscreen limit, plus 18 dp. Example: width 1000 px and limit 3 give (1000 -
                // 880) / 2 / 3 = 20 px, plus 18 dp.
                float offsetX = (pageWidth - pageWidth * smallerScale) / 2 / pageLimit + DpUtils.dp2px(18F);
                // Pages one or more positions to the left, or at or beyond the offscreen limit on
                // the right, are hidden.
                if (position >= pageLimit || position <= -1) {
                    page.setVisibility(View.GONE);
                } else {
                    page.setVisibility(View.VISIBLE);
                }
                if (position >= 0) {
                    // Right-hand pages are pulled back over the current page so they stack behind
                    // it, each shifted by offsetX per position.
                    page.setTranslationX((offsetX - page.getWidth()) * position);
                }

                if (position == 0) {
                    page.setScaleX(smallerScale);
                    page.setScaleY(smallerScale);
                } else {
                    // Each position to the right shrinks the card by another 0.1, for example 0.78
                    // at position 1; pages to the left are capped at 0.88 by the min.
                    float scale = Math.min(smallerScale - 0.1f * position, smallerScale);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            }
        };
    }

    public String getSpikeText() {
        return "更多秒杀";
    }

    private void bindUserMessage(IHomeEntity entity) {
        // The text view is set selected, which TextView needs before it runs a marquee.
        if (entity.showUserMessage()) {
            mVMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(entity.getUserMessageContent());
            ImageLoader.loadResource(mIvMessageIcon, R.drawable.home_icon_msg);
            mTvMessage.setSelected(true);
        } else {
            mVMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the timer so it no longer writes into views after the fragment is destroyed.
        if (spikeCountDown != null) {
            spikeCountDown.cancel();
            spikeCountDown = null;
        }
    }

    /**
     * Builds a span of 距开始 or 距结束 followed by hour, minute and second, each on a rounded red
     * background.
     */
    public void setCountdownText(boolean start, String hour, String min, String sec) {
        mTvFlashTime.setText(new SpanTextUtils.SpanTextBuilder()
                .append("距" + (start ? "开始" : "结束"))
                .setForegroundColor(getResources().getColor(R.color.txt_red))
                .append(hour).setRoundBackground(getResources().getColor(R.color.txt_red), -1, 5)
                .append(":")
                .append(min).setRoundBackground(getResources().getColor(R.color.txt_red), -1, 5)
                .append(":")
                .append(sec).setRoundBackground(getResources().getColor(R.color.txt_red), -1, 5)
                .build());
    }

    @OnClick({R.id.home_IvMessageClose, R.id.home_VMessage, R.id.home_TvFlashTime, R.id.popUp_IvLittlePopup})
    void onViewClick(View v) {
        // The notice bar sends users with no user id to LoginAty with 10, and otherwise opens the
        // message URL if there is one. The flash-time label opens the flash-sale list only when
        // the spike flag is "1". The floating icon opens the popup's go-url.
        switch (v.getId()) {
            case R.id.home_IvMessageClose:
                hideUserMessage();
                break;
            case R.id.home_VMessage:
                if (TextUtils2.isEmpty(UserManager.getUserId())) {
                    LoginAty.start(getActivity(), 10);
                } else if (!TextUtils2.isEmpty(homeEntity.getMessageUrl())) {
                    WebAty.start(getActivity(), homeEntity.getMessageUrl());
                }
                break;
            case R.id.home_TvFlashTime:
                if (homeEntity.getSpikeIsOpen().equals("1")){
                    HomeMoreFlashSaleAty.start(getActivity());
                }
                break;
            case R.id.popUp_IvLittlePopup:
                if (startPopupEntity != null && !TextUtils2.isEmpty(startPopupEntity.getGourl())) {
                    WebAty.open(getActivity(), startPopupEntity.getGourl());
                }
                break;
        }
    }

    public void hideUserMessage() {
        mVMessage.setVisibility(View.GONE);
    }

    @Override
    public void onStartPopupLoaded(List<IStartPopupEntity> popupWindowBeanList) {
        // A null or empty list only marks the popup as loaded, and the icon keeps its current
        // state.
        if (popupWindowBeanList != null && !popupWindowBeanList.isEmpty()) {
            //取第一个弹窗信息
            IStartPopupEntity startPopup = popupWindowBeanList.get(0);
            startPopupEntity = startPopup;

            // The icon image loads whenever imgIndex is present, even if the icon stays hidden.
            if (!TextUtils2.isEmpty(startPopup.getImgIndex())) {
                ImageLoader.loadUrl(mIvLittlePopup, startPopup.getImgIndex());
            }

            // When both dialog images are present, the first response opens the golden-egg dialog,
            // whose toggle callback drives popupShown and the icon; later responses skip the
            // dialog and show the icon.
            if (!TextUtils2.isEmpty(startPopup.getImgShow()) && !TextUtils2.isEmpty(startPopup.getImgButton())) {
                if (!popupLoaded) {
                    GoldenEggDialog dialog = new GoldenEggDialog(startPopup, getActivity());
                    dialog.setOnEggToggleListener(new GoldenEggDialog.OnEggToggleListener() {
                        @Override
                        public void onEggToggle(boolean show) {
                            popupShown = show;
                            mIvLittlePopup.setVisibility(show ? View.VISIBLE : View.GONE);
                        }
                    });
                    dialog.showDialog();
                } else {
                    mIvLittlePopup.setVisibility(View.VISIBLE);
                    popupShown = true;
                }
            } else {
                // The type check also needs an icon image and a go-url; otherwise the icon is
                // hidden and the scroll listener stops toggling it.
                if (!TextUtils2.isEmpty(startPopup.getType())
                        && startPopup.getType().equals("1") //为1则显示悬浮图标
                        && !TextUtils2.isEmpty(startPopup.getImgIndex())
                        && !TextUtils2.isEmpty(startPopup.getGourl())) {
                    mIvLittlePopup.setVisibility(View.VISIBLE);
                    popupShown = true;
                } else {
                    popupShown = false;
                    mIvLittlePopup.setVisibility(View.GONE);
                }
            }
        }

        // Set only after handling, so popupLoaded is still false while the first response is being
        // processed.
        popupLoaded = true;
    }

    @Override
    public void onStartPopupFailed() {
        // A failure counts as loaded too, so a later successful response skips the dialog.
        popupLoaded = true;
        popupShown = false;
        mIvLittlePopup.setVisibility(View.GONE);
    }

    /**
     * Scales pages by distance from the centre, clamped to one page either side. The width goes
     * from 1.05 at the centre down to 0.95 one page off, and the height is always 0.2 less than
     * the width, from 0.85 to 0.75.
     */
    public class ShrinkPageTransformer implements ViewPager.PageTransformer {

        private float scaleBase = 0.95f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            float ratio;
            if (position < -1) {
                ratio = -1;
            } else if (position > 1) {
                ratio = 1;
            } else {
                ratio = position;
            }

            if (ratio < 0) {
                float scaleTmp = scaleBase + 0.1f * (1 + ratio);
                page.setScaleX(scaleTmp);
                page.setScaleY(scaleTmp - 0.2f);
            } else {
                float scaleTmp = scaleBase + 0.1f * (1 - ratio);
                page.setScaleX(scaleTmp);
                page.setScaleY(scaleTmp - 0.2f);
            }

        }
    }
}
