/*
 * Binds a layout whose one required child is a ViewStub. inflate adds the layout straight into a
 * required parent and then binds that parent, so getRoot() returns the parent rather than a fresh
 * view.
 */
package com.dallevex.nimo.gift.databinding;

import com.dallevex.nimo.gift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutBackpackGiftTipsBinding implements ViewBinding {
  private final View root;

  public final ViewStub stub;

  private LayoutBackpackGiftTipsBinding(View root, ViewStub stub) {
    this.root = root;
    this.stub = stub;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LayoutBackpackGiftTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with the message parent, because the layout is inflated into it and
    // the parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.layout_backpack_gift_tips, parent);
    return bind(parent);
  }

  public static LayoutBackpackGiftTipsBinding bind(View root) {
    // a missing view leaves the block with its id for the error message
    int id;
    missingId: {
      ViewStub stub = ViewBindings.findChildViewById(root, R.id.view_stub_garage_tips);
      if (stub == null) {
        id = R.id.view_stub_garage_tips;
        break missingId;
      }
      return new LayoutBackpackGiftTipsBinding(root, stub);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
