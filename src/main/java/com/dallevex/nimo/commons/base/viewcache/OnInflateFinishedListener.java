package com.dallevex.nimo.commons.base.viewcache;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told of a layout that was inflated, with the parent it was asked for, and whether it was
 * inflated off the main thread.
 */
public interface OnInflateFinishedListener {
    void onInflateFinished(View view, int resId, ViewGroup parent, boolean async);
}
