/*
 * Binds a root view to its required Toolbar child, which is found by R.id.common_toolbar. The
 * constructor is private, so bind is the only way to get an instance. bind either returns both
 * views or throws.
 */
package com.dallevex.nimo.component.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.component.commons.ui.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private CommonToolbarBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below instead of
    // returning a binding.
    missingId: {
      id = R.id.common_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommonToolbarBinding((View) rootView, toolbar);
    }
    // Turns the numeric id into its resource name so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
