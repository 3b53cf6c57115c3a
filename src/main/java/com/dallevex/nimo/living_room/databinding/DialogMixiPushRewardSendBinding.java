/*
 * Holds references to the views of a reward-sending dialog layout, so callers reach them as fields
 * instead of looking each one up. These are the content and container layouts, the icon and close
 * images, the send button, and the title, subtitle and price texts. The class only stores views. A
 * concrete binding passes them into the protected constructor, which first hands the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMixiPushRewardSendBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final FrameLayout containerLayout;
    public final ImageView iconImage;
    public final ImageView closeImage;
    public final Button sendButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;

    /**
     * Parameter order differs from field order, since sendButton comes first, so a subclass must
     * pass its views in exactly this sequence.
     */
    protected DialogMixiPushRewardSendBinding(Object bindingComponent, View root, int localFieldCount,
                                              Button sendButton,
                                              ConstraintLayout contentLayout,
                                              FrameLayout containerLayout,
                                              ImageView iconImage,
                                              ImageView closeImage,
                                              TextView titleText,
                                              TextView subtitleText,
                                              TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
