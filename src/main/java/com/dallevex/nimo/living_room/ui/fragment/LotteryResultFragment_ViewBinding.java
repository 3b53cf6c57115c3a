/*
 * Butter Knife binding for LotteryResultFragment. The constructor looks up each view under source,
 * stores it in the fragment's fields and wires the ln_share view to onLotteryShareClick. unbind
 * reverses all of it, and can run only once.
 */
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

    /**
     * Kept so unbind can remove the click listener after the fragment's own field has been
     * cleared.
     */
    private View lnLotteryShareView;

    @UiThread
    public LotteryResultFragment_ViewBinding(final LotteryResultFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or has another
        // view type, so both result layouts need every id.
        target.lnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'lnRoot'", LinearLayout.class);
        target.tvCongratulate = Utils.findRequiredViewAsType(source, R.id.tv_congratulate, "field 'tvCongratulate'", TextView.class);
        target.tvResultDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tvResultDesc'", TextView.class);
        target.ivAwardUnit = Utils.findRequiredViewAsType(source, R.id.iv_award_unit, "field 'ivAwardUnit'", ImageView.class);
        target.tvResultAward = Utils.findRequiredViewAsType(source, R.id.tv_result_award, "field 'tvResultAward'", TextView.class);
        target.rcvUserList = Utils.findRequiredViewAsType(source, R.id.rcv_award_users, "field 'rcvUserList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ln_share, "field 'lnLotteryShare' and method 'onLotteryShareClick'");
        target.lnLotteryShare = Utils.castView(view, R.id.ln_share, "field 'lnLotteryShare'", LinearLayout.class);
        lnLotteryShareView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap posts one share event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLotteryShareClick();
            }
        });
        target.lnLotteryFinished = Utils.findRequiredViewAsType(source, R.id.ln_finished, "field 'lnLotteryFinished'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LotteryResultFragment target = this.target;
        // A second unbind throws instead of nulling the fields again.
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

        // The listener reaches the fragment through target, so it is removed before the view
        // reference is dropped.
        lnLotteryShareView.setOnClickListener(null);
        lnLotteryShareView = null;
    }
}
