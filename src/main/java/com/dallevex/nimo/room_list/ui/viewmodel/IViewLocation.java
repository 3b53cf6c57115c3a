/*
 * Exposes a single View from the implementing object through getLocationView.
 */
package com.dallevex.nimo.room_list.ui.viewmodel;

import android.view.View;

public interface IViewLocation {
    View getLocationView();
}
