/*
 * Finds the fragment's views by id and stores them in its fields, and routes gift button clicks to
 * onViewClicked; unbind reverses all of it.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class LivingShowRoyalAudienceFragment_ViewBinding implements Unbinder {
    private LivingShowRoyalAudienceFragment target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View btnGiftView;

    @UiThread
    public LivingShowRoyalAudienceFragment_ViewBinding(final LivingShowRoyalAudienceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.mAudienceList = Utils.findRequiredViewAsType(source, R.id.audience_list, "field 'mAudienceList'", SnapPlayRecyclerView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.fltNotRank = Utils.findRequiredViewAsType(source, R.id.flt_not_rank, "field 'fltNotRank'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onViewClicked'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
        btnGiftView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.flt_info, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingShowRoyalAudienceFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAudienceList = null;
        target.ivAvatar = null;
        target.fltNotRank = null;
        target.btnGift = null;
        target.emptyLayout = null;

        btnGiftView.setOnClickListener(null);
        btnGiftView = null;
    }
}
