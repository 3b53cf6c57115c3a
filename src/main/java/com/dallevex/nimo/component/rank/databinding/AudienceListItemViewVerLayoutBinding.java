/*
 * Holds final references to the child views of one audience list item layout so callers can reach
 * them directly. A subclass must call the protected constructor, which passes the binding
 * component, root view and local field count up to ViewDataBinding and then stores each view once.
 * The fields cannot be reassigned afterwards.
 */
package com.dallevex.nimo.component.rank.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView;

public abstract class AudienceListItemViewVerLayoutBinding extends ViewDataBinding {

    public final AvatarView avatarView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout;
    public final FansBadgeView fansBadgeView;
    public final NiMoUserLevelView userLevelView;
    public final TextView textView1;
    public final TextView textView2;
    public final View divider;
    

    /**
     * Views are assigned by position, and this parameter order differs from the field declarations
     * because userLevelView comes after both text views. The six ImageViews share a type, as do
     * the two TextViews. Passing either group out of order still compiles but binds the wrong view
     * to a field.
     */
    protected AudienceListItemViewVerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarView avatarView
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , ImageView imageView6
        , LinearLayout linearLayout
        , RelativeLayout relativeLayout
        , FansBadgeView fansBadgeView
        , TextView textView1
        , TextView textView2
        , NiMoUserLevelView userLevelView
        , View divider
    ) {
        // The superclass constructor must run before the fields are set, and it receives the root
        // view and the count of observable local fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.fansBadgeView = fansBadgeView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.userLevelView = userLevelView;
        this.divider = divider;
    }


}
