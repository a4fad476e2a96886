/*
 * Renders mine-page MenuItem entries in one of two styles. The one-argument constructor uses
 * item_mine_menu with vertical binding, and the two-argument one uses item_mine_menu_horizon and
 * binds according to the flag passed. Vertical rows show a left icon, a count badge and a dot,
 * while horizontal rows show a top icon and a divider.
 */
package com.zennerel.home.tab.adapter;

import android.support.annotation.DrawableRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.baselib.utils.StringUtils;
import com.zennerel.lnsy.android.client.R;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter {
    List<MineMenuAdapter.MenuItem> items;
    /**
     * Defaults to false, so the one-argument constructor always binds vertically.
     */
    boolean horizontal;

    public MineMenuAdapter(List data) {
        super(R.layout.item_mine_menu, data);
        items = data;
    }

    public MineMenuAdapter(List<MineMenuAdapter.MenuItem> data, boolean horizontal) {
        super(R.layout.item_mine_menu_horizon, data);
        items = data;
        this.horizontal = horizontal;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMenuItem(helper, (MenuItem) item);
    }

    protected void bindMenuItem(BaseViewHolder helper, MenuItem item) {
        // Both branches attach the icon only when getIconRes is positive, so 0 means no icon.
        if (!horizontal) {
            helper.setText(R.id.item_mine_menu_TvTitle, item.getTitle())
                    .setGone(R.id.item_mine_menu_TvCount, item.hasCount())
                    .setGone(R.id.item_mine_menu_IvPoint, item.isPointVisible());
            // The count text is written only when the badge is shown.
            if (item.hasCount()) {
                helper.setText(R.id.item_mine_menu_TvCount, item.getCount());
            }
            ((TextView) helper.getView(R.id.item_mine_menu_TvTitle)).setCompoundDrawablesWithIntrinsicBounds(item.getIconRes() > 0 ? mContext.getResources().getDrawable(item.getIconRes()) : null, null, null, null);
        } else {
            // The divider is hidden at adapter positions 2 and 5 and shown everywhere else, so
            // among six entries the third and sixth lose it.
            helper.setText(R.id.item_mine_menu_TvTitle, item.getTitle())
                    .setGone(R.id.item_mine_menu_VLine, helper.getAdapterPosition() != 2 && helper.getAdapterPosition() != 5);
            ((TextView) helper.getView(R.id.item_mine_menu_TvTitle)).setCompoundDrawablesWithIntrinsicBounds(null, item.getIconRes() > 0 ? mContext.getResources().getDrawable(item.getIconRes()) : null, null, null);
        }
    }

    /**
     * Entry data is fixed at construction, and count stays null and pointVisible false unless the
     * chosen constructor sets them.
     */
    public static class MenuItem {
        private String title;
        @DrawableRes
        private int iconRes;
        private String count;
        private boolean pointVisible;

        public MenuItem(String title, @DrawableRes int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        public MenuItem(String title, @DrawableRes int iconRes, String count) {
            this.title = title;
            this.iconRes = iconRes;
            this.count = count;
        }

        public MenuItem(String title, @DrawableRes int iconRes, boolean pointVisible) {
            this.title = title;
            this.iconRes = iconRes;
            this.pointVisible = pointVisible;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public boolean isPointVisible() {
            return pointVisible;
        }

        /**
         * Null, empty and "0" all count as no count, so "0" hides the badge while "3" shows it.
         */
        public boolean hasCount() {
            return !(StringUtils.isEmpty(count) || count.equals("0"));
        }

        public String getCount() {
            return count;
        }
    }
}
