/*
 * Binds the follow list fragment's views by id into its fields, wires the login button, and undoes
 * both on unbind. The constructor looks up each required view in the source view, casts it to the
 * field's type and stores it on the target. The login view is also kept in loginButton so that
 * unbind can detach its listener. unbind must run once: it clears the target reference first, so a
 * second call throws IllegalStateException.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class FollowListFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; null after unbind, which is how repeated unbinding is
     * detected.
     */
    private FollowListFragment target;
    /**
     * Login view, kept only so unbind can remove its click listener.
     */
    private View loginButton;

    @UiThread
    public FollowListFragment_ViewBinding(FollowListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // layout, so the layout must keep every id used below.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRootView'", RelativeLayout.class);
        target.mIvNoRecommend = Utils.findRequiredViewAsType(source, R.id.iv_no_recommend, "field 'mIvNoRecommend'", ImageView.class);
        target.mLnRecommendPanel = Utils.findRequiredViewAsType(source, R.id.ln_recommend_panel, "field 'mLnRecommendPanel'", LinearLayout.class);
        target.mFlHeaderNotLoginPanel = Utils.findRequiredViewAsType(source, R.id.fl_header_not_login, "field 'mFlHeaderNotLoginPanel'"
                , FrameLayout.class);
        target.mLnHeaderNoFollowPanel = Utils.findRequiredViewAsType(source, R.id.ln_header_no_follow, "field 'mLnHeaderNoFollowPanel'"
                , LinearLayout.class);
        target.mLnLoginPanel = Utils.findRequiredViewAsType(source, R.id.ln_login_panel, "field 'mLnLoginPanel'",LinearLayout.class);
        target.mLnEmptyPanel = Utils.findRequiredViewAsType(source, R.id.ln_empty_panel, "field 'mLnEmptyPanel'",LinearLayout.class);
        target.mRcvFollow = Utils.findRequiredViewAsType(source, R.id.rcv_follow_list, "field 'mRcvFollow'", SnapPlayRecyclerView.class);
        target.mRcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'mRcvRecommend'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'",TextView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'",TextView.class);
        // One view serves as both the mTvLogin field and the click target for loginClick, hence
        // the plain lookup followed by a separate cast.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'mTvLogin' and method 'loginClick'");
        target.mTvLogin = Utils.castView(view, R.id.btn_login, "field 'mTvLogin'", TextView.class);
        loginButton = view;
        // Debounced listener, so rapid repeated taps do not call loginClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick();
            }
        });

        target.mTvLoginTipsTop = Utils.findRequiredViewAsType(source, R.id.tv_login_tips_top, "field 'mTvLoginTipsTop'", TextView.class);
        target.mTvLoginTipsBottom = Utils.findRequiredViewAsType(source, R.id.tv_login_tips_bottom, "field 'mTvLoginTipsBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowListFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind call fails at the check above.
        this.target = null;

        target.mRootView = null;
        target.mIvNoRecommend = null;
        target.mLnRecommendPanel = null;
        target.mFlHeaderNotLoginPanel = null;
        target.mLnHeaderNoFollowPanel = null;
        target.mLnLoginPanel = null;
        target.mLnEmptyPanel = null;
        target.mRcvFollow = null;
        target.mRcvRecommend = null;
        target.mTvNoData = null;
        target.mTvEmpty = null;
        target.mTvLogin = null;
        target.mTvLoginTipsTop = null;
        target.mTvLoginTipsBottom = null;

        // Removing the listener drops the anonymous listener's hold on the fragment it captured.
        loginButton.setOnClickListener(null);
        loginButton = null;
    }
}
