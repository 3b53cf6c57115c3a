/*
 * Stand-in for com.yalantis.ucrop.NimoCropActivity (a modified build of uCrop, which no registry here serves).
 * Working replacement: the crop screen shows the picture and crops its centre to the asked aspect
 * ratio and size, without gestures.
 */
package com.yalantis.ucrop;

import android.view.ViewGroup;
import android.widget.TextView;

/** The app's crop screen, opened by class name; its crop button shows the text of the "ext_key" extra. */
public class NimoCropActivity extends UCropActivity {

    @Override
    protected void setTitleLayout(ViewGroup titleContainer, ViewGroup titleParent) {
        super.setTitleLayout(titleContainer, titleParent);
        String label = getIntent().getStringExtra("ext_key");
        if (label != null && titleContainer.getChildCount() > 0 && titleContainer.getChildAt(0) instanceof TextView) {
            ((TextView) titleContainer.getChildAt(0)).setText(label);
        }
    }
}
