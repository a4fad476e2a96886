/*
 * setPages installs a fresh adapter whose count is a hundred times the page count when looping and
 * starts in its middle, so the pager can be swiped far either way; each pager position maps back
 * to a page by modulo. The turning runnable steps the pager forward through the view's message
 * queue.
 */
package com.zennerel.client.view.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennerel.client.view.convenientbanner.holder.BannerHolder;
import com.zennerel.client.view.convenientbanner.holder.HolderCreator;
import com.zennerel.client.view.convenientbanner.listener.OnItemClickListener;
import com.zennerel.client.view.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of data in a pager that loops (when it can and has more than one page) and, after
 * startTurning(), turns every three seconds.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final CBLoopViewPager viewPager;
    private HolderCreator creator;
    private List<T> pages = new ArrayList<>();
    private boolean canLoop = true;
    private OnItemClickListener listener;
    /**
     * Reposts itself after each step, so it runs until removeCallbacks takes it off the queue.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, 3000);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context, null);
        addView(viewPager);
    }

    public ConvenientBanner<T> setPages(HolderCreator creator, List<T> pages) {
        this.creator = creator;
        this.pages = pages == null ? new ArrayList<T>() : pages;
        viewPager.setAdapter(new PageAdapter());
        // With 3 pages and looping, the count is 300 and the start is 150, and 150 % 3 = 0 shows
        // the first page without animation; a null list gives count 0.
        viewPager.setCurrentItem(loops() ? this.pages.size() * 50 : 0, false);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        // Rebuilds only once pages have been set, since before that there is no adapter.
        if (viewPager.getAdapter() != null) setPages(creator, pages);
    }

    private boolean loops() {
        return canLoop && pages.size() > 1;
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ConvenientBanner<T> startTurning() {
        removeCallbacks(turning);
        // Removing first means a repeat call never queues a second runnable; with one page or
        // looping off nothing is posted and turning stops.
        if (loops()) postDelayed(turning, 3000);
        return this;
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return loops() ? pages.size() * 100 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 151 with 3 pages gives index 1, the second page; with no pages getCount is
            // 0, so this is not reached.
            final int index = position % pages.size();
            // Each page instance gets a new holder, and the creator's result must be a
            // BannerHolder or the cast fails.
            BannerHolder holder = (BannerHolder) creator.create();
            View view = holder.createView(getContext());
            holder.update(getContext(), index, pages.get(index));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set later still fires, and it
                    // gets the data index, not the pager position.
                    if (listener != null) listener.onItemClick(index);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
