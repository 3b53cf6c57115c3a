/*
 * Binds the VIP customer entrance layout to typed views. bind finds two required children under a
 * root, tv_msg_num as titleText and tv_vip as marqueeText, and a missing one ends in a
 * NullPointerException naming its id. inflate first adds the layout's views to the given parent
 * and then binds against that parent, so the parent itself becomes the binding's root.
 */
package com.dallevex.nimo.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevex.nimogameassist.view.MarqueeTextView;

public final class ViewVipCustomerEntranceBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MarqueeTextView marqueeText;

    private ViewVipCustomerEntranceBinding(
            @NonNull View rootView,
            @NonNull TextView titleText,
            @NonNull MarqueeTextView marqueeText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVipCustomerEntranceBinding bind(@NonNull View rootView) {
        // Keeps the id of the last lookup so that after a break the message can name the child
        // that is missing.
        int id;
        // Any missing required child leaves this block and reports its id.
        missingId: {
            id = com.dallevex.nimo.mine.R.id.tv_msg_num;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.dallevex.nimo.mine.R.id.tv_vip;
            MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missingId;
            }
            return new ViewVipCustomerEntranceBinding(
                    rootView,
                    titleText,
                    marqueeText
            );
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflating with a parent attaches the layout's views to it; the result is ignored and bind
     * searches the parent, so getRoot returns the parent, not a view from the layout.
     */
    @NonNull
    public static ViewVipCustomerEntranceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent from a Java caller is reported
        // here by name instead of failing later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        int layout = com.dallevex.nimo.mine.R.layout.view_vip_customer_entrance;
        inflater.inflate(layout, parent);
        return bind(parent);
    }
}
