/*
 * Stand-in for androidx.viewbinding.ViewBindings, the view-binding runtime of the Android Gradle
 * plugin (androidx.databinding:viewbinding), which Maven Central does not serve.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookups that generated bindings use. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** The first view with the given id below the direct children of rootView, or null. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
