/*
 * Binds PackageFragment's categoryView and tvTips fields to views found by id in source, and
 * routes clicks on the tips text to target.onViewClicked through a debouncing listener. The
 * required-view lookups throw when an id is missing from the layout. unbind reverses all of this
 * by clearing both fields and the click listener, and it may run only once.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.giftdialog.view.PackageCategoryView;

public class PackageFragment_ViewBinding implements Unbinder {

    private PackageFragment target;

    @UiThread
    public PackageFragment_ViewBinding(PackageFragment target, View source) {
        this.target = target;
        target.categoryView = Utils.findRequiredViewAsType(source,
                R.id.categoryView, "field 'categoryView'", PackageCategoryView.class);
        View view = Utils.findRequiredView(source,
                R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
        target.tvTips = Utils.castView(view,
                R.id.tv_tips, "field 'tvTips'", TextView.class);
        // Kept so unbind can still detach the click listener after the target's tvTips field has
        // been cleared.
        this.tvTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call reaches the exception above.
        this.target = null;

        target.categoryView = null;
        target.tvTips = null;

        this.tvTipsView.setOnClickListener(null);
        this.tvTipsView = null;
    }

    private View tvTipsView;
}
