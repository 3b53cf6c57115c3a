/*
 * Stand-in for androidx.viewbinding.ViewBinding, the view-binding runtime of the Android Gradle
 * plugin (androidx.databinding:viewbinding), which Maven Central does not serve.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: it holds the views of one layout, and its root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
