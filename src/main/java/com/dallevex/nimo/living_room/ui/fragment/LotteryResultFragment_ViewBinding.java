package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryResultFragment_ViewBinding implements Unbinder {
    private LotteryResultFragment target;

    private View lnLotteryShareView;

    @UiThread
    public LotteryResultFragment_ViewBinding(final LotteryResultFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the inflated layout, so both
        // layouts chosen in getLayoutId need every one of these ids.
        target.lnRoot = Utils.findRequiredViewAsType(source, 1979909124, "field 'lnRoot'", LinearLayout.class);
        target.tvCongratulate = Utils.findRequiredViewAsType(source, 1979909555, "field 'tvCongratulate'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, 1979909788, "field 'tvResultDesc'", TextView.class);
        target.ivAwardUnit = Utils.findRequiredViewAsType(source, 1979908700, "field 'ivAwardUnit'", ImageView.class);
        target.tvResultAward = Utils.findRequiredViewAsType(source, 1979909787, "field 'tvResultAward'", TextView.class);
        target.rcvUserList = Utils.findRequiredViewAsType(source, 1979909251, "field 'rcvUserList'", RecyclerView.class);
        view = Utils.findRequiredView(source, 1979909128, "field 'lnLotteryShare' and method 'onLotteryShareClick'");
        target.lnLotteryShare = Utils.castView(view, 1979909128, "field 'lnLotteryShare'", LinearLayout.class);
        lnLotteryShareView = view;
        // The debouncing listener drops rapid repeat taps before calling onLotteryShareClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLotteryShareClick();
            }
        });
        target.lnLotteryFinished = Utils.findRequiredViewAsType(source, 1979909117, "field 'lnLotteryFinished'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LotteryResultFragment target = this.target;
        // Unbinding is allowed only once. A second call throws.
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

        // Clears the click listener so the view no longer calls into the fragment.
        lnLotteryShareView.setOnClickListener(null);
        lnLotteryShareView = null;
    }
}
