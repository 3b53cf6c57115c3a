/*
 * Wires the close view of ExitRecommendMixRoomDialog to its onViewClick method through a
 * debouncing click listener that ignores rapid repeat taps, and removes that listener on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class ExitRecommendMixRoomDialog_ViewBinding implements Unbinder {
    private ExitRecommendMixRoomDialog target;

    private View cancelView;

    @UiThread
    public ExitRecommendMixRoomDialog_ViewBinding(final ExitRecommendMixRoomDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no close view, naming the bound method in the message.
        view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops its reference to the dialog; a second unbind throws before
        // reaching this line.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
