/*
 * Binds the layout_mine_info_me layout's twenty-four child views, each to a typed final field.
 * inflate adds that layout to a required parent and then hands the parent to bind. bind looks up
 * each id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * When every lookup succeeds, the private constructor stores all the references, and the view
 * given to bind becomes the root that getRoot returns.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;
import com.dallevex.nimo.mine.ui.widget.GradientTextView;
import com.dallevex.nimo.userinfo.VipIdView;

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class LayoutMineInfoMeBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate it is the parent container, not a view built from the
   * layout, so getRoot returns the container the layout was added to.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound to id cl_antml_info? No: bound to id cl_anchor_info. Like every public field, it is
   * found among rootView's descendants, never rootView itself.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Comes from id fl_id_layout, while linearLayout2 and linearLayout3 come from ll_chick and
   * ll_nick.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * imageView1 through imageView4 are bound, in order, to iv_arrow_right, iv_edit_name, iv_icon
   * and iv_svip_level_bg; avatarView comes from iv_avatar.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * textView1 to textView5 map to tv_chick, tv_fans, tv_fans_value, tv_follow and tv_follow_value;
   * textView6 to textView8 map to tv_id, tv_id_value and tv_nick_name.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final GradientTextView gradientTextView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final NiMoUserLevelView userLevelView;

  /**
   * view1 and view2 come from view_d and view_d1 and are typed only as View, so a view of any
   * class with those ids satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final VipIdView vipIdView;

  private LayoutMineInfoMeBinding(@NonNull View rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView1, @NonNull AvatarView avatarView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull GradientTextView gradientTextView, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull NiMoUserLevelView userLevelView, @NonNull View view1, @NonNull View view2,
      @NonNull VipIdView vipIdView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.avatarView = avatarView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.gradientTextView = gradientTextView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.userLevelView = userLevelView;
    this.view1 = view1;
    this.view2 = view2;
    this.vipIdView = vipIdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to a non-null root, so the content is added to parent and
   * parent itself becomes the binding's root.
   */
  @NonNull
  public static LayoutMineInfoMeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here by name; otherwise
    // inflate would leave the views detached and bind would receive null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(com.dallevex.nimo.mine.R.layout.layout_mine_info_me, parent);
    // Lookups search parent's children in order. If parent already held views with these ids
    // before this call, those earlier children match first, not the just-inflated copy.
    return bind(parent);
  }

  /**
   * Works on any view whose children already contain all twenty-four ids, whether they were
   * created by inflate or some other way.
   */
  @NonNull
  public static LayoutMineInfoMeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id at the failing lookup. For example, if
    // cl_anchor_info and cl_svip are found but fl_id_layout is not, the block exits with id set to
    // fl_id_layout and no later id is checked.
    missingId: {
      id = com.dallevex.nimo.mine.R.id.cl_anchor_info;
      // findChildViewById searches each child of rootView and its descendants, and the result is
      // cast to the variable's type. A view with the right id but the wrong class therefore fails
      // with ClassCastException, not on the null path.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.cl_svip;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.fl_id_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.fl_login_view;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.iv_arrow_right;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.iv_avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.iv_edit_name;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.iv_icon;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.iv_svip_level_bg;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.ll_chick;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.ll_nick;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_chick;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_fans;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_fans_value;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_follow;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_follow_value;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_icon_level;
      GradientTextView gradientTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradientTextView == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_id;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_id_value;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.tv_nick_name;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.user_level_view;
      NiMoUserLevelView userLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.view_d;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.view_d1;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = com.dallevex.nimo.mine.R.id.vip_lay_id;
      VipIdView vipIdView = ViewBindings.findChildViewById(rootView, id);
      if (vipIdView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The arguments must keep the
      // constructor's order, since many parameters share a type and a swap would still compile.
      return new LayoutMineInfoMeBinding(rootView, relativeLayout, constraintLayout, linearLayout,
          frameLayout, imageView1, avatarView, imageView2, imageView3, imageView4, linearLayout2,
          linearLayout3, textView1, textView2, textView3, textView4, textView5, gradientTextView,
          textView6, textView7, textView8, userLevelView, view1, view2, vipIdView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like id/fl_id_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
