/*
 * Installs an exit shared-element callback. When a shared-element transition ends, it sets the
 * drawable of each SimpleDraweeView among the shared elements to visible.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class FixBugUtils {
    public static void fixSharedElementVisibility(Activity activity) {
        // This replaces any exit shared-element callback the activity already had.
        ActivityCompat.setExitSharedElementCallback(activity, new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                // Returns early when the element list is null or no names were shared.
                if (null == sharedElements || sharedElementNames.isEmpty()) return;
                for (View sharedElement : sharedElements) {
                    // Views of other types are left unchanged.
                    if (sharedElement instanceof SimpleDraweeView) {
                        Drawable drawable = ((SimpleDraweeView) sharedElement).getDrawable();
                        drawable.setVisible(true, true);  // make the image visible again once the transition ends
                    }
                }
            }
        });
    }
}
