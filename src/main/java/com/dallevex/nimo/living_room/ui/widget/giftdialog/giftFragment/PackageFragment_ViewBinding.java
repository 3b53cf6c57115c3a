/*
 * Binds a PackageFragment to views found under a source view. It looks up the required root
 * FrameLayout and the tips TextView by id and stores them in the target's fields. Debounced clicks
 * on the tips view are routed to target.onViewClicked. unbind reverses this exactly once: it
 * clears the fields and the click listener, and a second call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class PackageFragment_ViewBinding implements Unbinder {
    private PackageFragment target;

    /**
     * The view that received the click listener is kept here so that unbind can detach the
     * listener again.
     */
    private View clickedView;

    public PackageFragment_ViewBinding(final PackageFragment target, View source) {
        this.target = target;


        target.rootView = Utils.findRequiredViewAsType(source, R.id.gift_root, "field 'rootView'", FrameLayout.class);
        // findRequiredView throws when the id is absent; the description string names both the
        // field and the click method for that error message.
        View view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
        target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        clickedView = view;
        // ButterKnife's debouncing listener swallows rapid repeat clicks, so onViewClicked does
        // not fire twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PackageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes any later unbind call fail at the check
        // above.
        this.target = null;

        target.rootView = null;
        target.tvTips = null;

        clickedView.setOnClickListener(null);
        clickedView = null;

    }
}
