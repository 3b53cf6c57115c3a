/*
 * Callback for a photo tap with the view and coordinates.
 */
package com.dallevex.nimo.common.widget.picviewer;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
