/*
 * Turns the tag code and the sold-out code into drawable resource ids for list items. Subclasses
 * such as ServiceBean inherit both fields and read them only through these methods.
 */
package com.zennerel.client.bean.UIEntity.UiImpl;

import com.zennerel.client.bean.UIEntity.interfaces.IHomeEntity;
import com.zennerel.lnsy.android.client.R;

/**
 * The server's tag ("1": new, "2": hot, "3": discount) and sold-out flag ("1") as drawables.
 */
public class TagBean implements IHomeEntity.ITagBean {
    private String tag;
    private String soldOut;

    @Override
    public int getTagDrawable() {
        if ("1".equals(tag)) return R.drawable.tag_new;
        if ("2".equals(tag)) return R.drawable.tag_hot;
        if ("3".equals(tag)) return R.drawable.tag_discount;
        // A result of 0 means no badge. Callers test against it, as ServiceBean.hasTag does.
        return 0;
    }

    @Override
    public boolean hasSoldOutTag() {
        return "1".equals(soldOut);
    }

    public int getSoldOutTag() {
        // Returns the same drawable whatever the flag holds; hasSoldOutTag decides whether it
        // should be shown.
        return R.drawable.tag_sold_out;
    }
}
