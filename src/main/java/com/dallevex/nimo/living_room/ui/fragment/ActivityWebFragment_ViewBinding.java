/*
 * Butter Knife binding for ActivityWebFragment that looks up mWebView and mRoot in the source view
 * by id, failing if either is missing or of the wrong type. unbind clears both fields.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;

public class ActivityWebFragment_ViewBinding implements Unbinder {

   private ActivityWebFragment fragment;

   @UiThread
   public ActivityWebFragment_ViewBinding(ActivityWebFragment fragment, View source) {
      this.fragment = fragment;
      fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'",
          RevenuWebView.class);
      fragment.mRoot = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mRoot'",
          FrameLayout.class);
   }

   @Override
   public void unbind() {
      ActivityWebFragment target = this.fragment;
      // A second unbind throws because the first one already cleared the fragment reference.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;

         target.mWebView = null;
         target.mRoot = null;
      }
   }
}
