/*
 * Single-method contract for objects that hand out an Android View.
 */
package com.dallevex.nimo.homepage.viewmodel;

import android.view.View;

public interface IViewLocation {
    View getView();
}
