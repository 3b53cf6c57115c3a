/*
 * Butter Knife binding for LotteryRuleFragment. It looks up the root layout, the WebView, the
 * title and the back button, and routes title and back clicks through debounced listeners to
 * onTitleClick and onBackClick. unbind clears all of it once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryRuleFragment_ViewBinding implements Unbinder {
    private LotteryRuleFragment target;

    /**
     * Kept along with ivBackView so unbind can detach both listeners after the fragment's fields
     * are nulled.
     */
    private View tvTitleView;

    private View ivBackView;

    @UiThread
    public LotteryRuleFragment_ViewBinding(final LotteryRuleFragment target, View source) {
        this.target = target;

        View view;
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // findRequiredViewAsType throws when the id is missing, so webView is non-null right after
        // binding.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_question, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_lottery_title, "field 'tvTitle' and method 'onTitleClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_lottery_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lottery_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.tv_lottery_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        LotteryRuleFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.webView = null;
        target.tvTitle = null;
        target.ivBack = null;

        // Listeners are cleared before the view references are dropped, since each one reaches the
        // fragment through target.
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
