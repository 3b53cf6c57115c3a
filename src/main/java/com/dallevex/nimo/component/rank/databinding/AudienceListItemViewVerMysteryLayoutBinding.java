package com.dallevex.nimo.component.rank.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.common.widget.AvatarView;

/**
 * Holds a mystery audience item's views as final fields. A subclass supplies them through the
 * constructor.
 */
public abstract class AudienceListItemViewVerMysteryLayoutBinding extends ViewDataBinding {
    public final AvatarView avatar;
    public final ImageView ivBg;
    public final ImageView ivRoyalBg;
    public final TextView tvName;

    protected AudienceListItemViewVerMysteryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AvatarView avatar, ImageView ivBg, ImageView ivRoyalBg, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.ivBg = ivBg;
        this.ivRoyalBg = ivRoyalBg;
        this.tvName = tvName;
    }
}
