/*
 * Callback for a tap outside the photo in an ImageView.
 */
package com.dallevex.nimo.common.widget.picviewer;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
