package com.dallevex.nimo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the nickname dialog's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class DialogRegisterNickEditBinding extends ViewDataBinding {
  public final Button cancel;

  public final Button confirm;

  public final ConstraintLayout clContent;

  public final EditText nickNameEdit;

  public final FrameLayout flNickName;

  public final ImageView ivBg;

  public final ImageView ivClearNameImage;

  public final ImageView ivUpdateDefaultNick;

  public final LinearLayout llButtons;

  public final TextView tvTips;

  public final TextView tvTitle;

  protected DialogRegisterNickEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancel, Button confirm, ConstraintLayout clContent,
      EditText nickNameEdit, FrameLayout flNickName, ImageView ivBg, ImageView ivClearNameImage,
      ImageView ivUpdateDefaultNick, LinearLayout llButtons, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.clContent = clContent;
    this.nickNameEdit = nickNameEdit;
    this.flNickName = flNickName;
    this.ivBg = ivBg;
    this.ivClearNameImage = ivClearNameImage;
    this.ivUpdateDefaultNick = ivUpdateDefaultNick;
    this.llButtons = llButtons;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }
}
