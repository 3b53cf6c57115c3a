package com.dallevex.mtp.utils.bind;

/**
 * Shows a value on a view: called with the current value when the view is bound and again each
 * time the value changes. Returns whether the view took the value.
 */
public interface ViewBinder<View, Value> {

    boolean bindView(View view, Value value);
}
