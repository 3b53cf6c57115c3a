/*
 * Abstract data binding base whose constructor first hands the binding component, root view and
 * local field count to ViewDataBinding, then stores the AvatarView, ImageView and TextView it is
 * given in public final fields that callers read directly.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.common.widget.AvatarView;

public abstract class ItemListAudioInfoMemberBinding extends ViewDataBinding {
  public final AvatarView avatar;

  public final ImageView image;

  public final TextView text;

  protected ItemListAudioInfoMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView avatar, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.image = image;
    this.text = text;
  }
}
