/*
 * Binds three views of the show-media fragment: two FrameLayouts and the NiMoShowFullFrameLayout
 * container. Each lookup throws when its id is missing or the view has the wrong type. unbind
 * clears all three fields and throws IllegalStateException on a second call.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowFullFrameLayout;

public class LivingShowMediaFragment_ViewBinding implements Unbinder {
  private LivingShowMediaFragment target;

  public LivingShowMediaFragment_ViewBinding(LivingShowMediaFragment target, View source) {
    this.target = target;

    target.mShowMediaRootLayout = Utils.findRequiredViewAsType(source,R.id.living_show_content_media_root, "field 'mShowMediaRootLayout'", FrameLayout.class);
    target.mShowFullFrameLayout = Utils.findRequiredViewAsType(source,R.id.living_show_content_media_area, "field 'mShowFullFrameLayout'", FrameLayout.class);
    // The container must be a NiMoShowFullFrameLayout. The other two views only need to be
    // FrameLayouts.
    target.mNiMoShowFullFrameContainer = Utils.findRequiredViewAsType(source,R.id.living_show_media_container, "field 'mNiMoShowFullFrameContainer'", NiMoShowFullFrameLayout.class);
  }

  @Override
  public void unbind() {
    LivingShowMediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowMediaRootLayout = null;
    target.mShowFullFrameLayout = null;
    target.mNiMoShowFullFrameContainer = null;
  }
}
