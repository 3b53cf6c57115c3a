package com.dallevex.nimo.component.rank.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the mystery confirm sheet's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class DialogOpenMysteryConfirmBinding extends ViewDataBinding {
    public final ConstraintLayout clRoot;
    public final ToggleButton tbRight;
    public final TextView tvDesc;
    public final TextView tvTips;

    protected DialogOpenMysteryConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, ToggleButton tbRight, TextView tvDesc, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.tbRight = tbRight;
        this.tvDesc = tvDesc;
        this.tvTips = tvTips;
    }
}
