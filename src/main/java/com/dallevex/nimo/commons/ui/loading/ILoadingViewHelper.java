/*
 * Contract for inflating placeholder views and showing one in place of, or restoring, a target
 * view.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface ILoadingViewHelper {

    void restore();

    View inflate2(@LayoutRes int layoutId);

    void show(View view);
}
