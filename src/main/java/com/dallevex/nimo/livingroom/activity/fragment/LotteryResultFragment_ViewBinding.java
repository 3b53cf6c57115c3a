/*
 * Connects LotteryResultFragment's annotated fields and its share-click method to the views of an
 * inflated layout, and undoes that link. The constructor looks up each view by id and throws if
 * one is missing or of the wrong type; unbind clears the fields and the share listener.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LotteryResultFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private LotteryResultFragment target;

    /**
     * Kept so unbind can remove the click listener from the share view.
     */
    private View shareView;

    @UiThread
    public LotteryResultFragment_ViewBinding(final LotteryResultFragment target, View source) {
        this.target = target;

        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
        target.tvCongratulate = Utils.findRequiredViewAsType(source, R.id.tv_congratulate, "field 'tvCongratulate'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
        target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
        target.tvResultAward = Utils.findRequiredViewAsType(source, R.id.tv_result_award, "field 'tvResultAward'", TextView.class);
        target.rcvUserList = Utils.findRequiredViewAsType(source, R.id.rcv_award_users, "field 'rcvUserList'", RecyclerView.class);
        View view;
        // The share view is looked up once and serves both as the lnLotteryShare field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.ln_share, "field 'lnLotteryShare' and method 'onLotteryShareClick'");
        target.lnLotteryShare = Utils.castView(view, R.id.ln_share, "field 'lnLotteryShare'", LinearLayout.class);
        shareView = view;
        // ButterKnife's debouncing listener ignores further clicks until the next main-thread
        // frame, so a quick double tap calls onLotteryShareClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLotteryShareClick();
            }
        });
        target.lnLotteryFinished = Utils.findRequiredViewAsType(source, R.id.ln_finished, "field 'lnLotteryFinished'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryResultFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnRoot = null;
        target.tvCongratulate = null;
        target.tvResultDesc = null;
        target.ivAwardUnit = null;
        target.tvResultAward = null;
        target.rcvUserList = null;
        target.lnLotteryShare = null;
        target.lnLotteryFinished = null;

        // The listener captures the fragment, so it is removed before the view reference is
        // dropped.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
