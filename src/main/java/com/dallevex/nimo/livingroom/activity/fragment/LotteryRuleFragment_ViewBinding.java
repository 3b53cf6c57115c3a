/*
 * Binds LotteryRuleFragment's view fields to an inflated layout and routes clicks on the title and
 * back views to onTitleClick and onBackClick. unbind reverses this by clearing the fields and both
 * listeners; calling it a second time throws.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LotteryRuleFragment_ViewBinding implements Unbinder {
    private LotteryRuleFragment target;

    /**
     * Kept so unbind can detach the title click listener.
     */
    private View titleView;
    /**
     * Kept so unbind can detach the back click listener.
     */
    private View backView;

    @UiThread
    public LotteryRuleFragment_ViewBinding(final LotteryRuleFragment target, View source) {
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // Bound as a required view, so the fragment's webView starts non-null; onDestroyView later
        // sets it to null.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_question, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_lottery_title, "field 'tvTitle' and method 'onTitleClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_lottery_title, "field 'tvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lottery_back, "field 'ivBack' and method 'onBackClick'");
        // The back view is cast to ImageView, so the layout must declare tv_lottery_back as an
        // ImageView or a subclass of it.
        target.ivBack = Utils.castView(view, R.id.tv_lottery_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // Debounced like the title view: clicks are ignored until the next frame, so a quick
        // double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryRuleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.webView = null;
        target.tvTitle = null;
        target.ivBack = null;

        // Both listeners capture the fragment, so they are removed before the view references are
        // dropped.
        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
