package com.tormedex.view.store;

import android.content.Context;

import com.ishugui.R;
import com.tormedex.bean.Store.VipInfo;

/**
 * The head of a VIP channel: the channel's VIP offer, or the default one.
 */
public class VipStoreView extends BookListView {

    public VipStoreView(Context context) {
        super(context);
    }

    public void bindDefault() {
        removeAllViews();
        addText(this, getContext().getString(R.string.store_vip_default), 16);
    }

    public void bindData(VipInfo info) {
        removeAllViews();
        addText(this, info.title, 16);
        addText(this, info.desc, 12);
    }
}
