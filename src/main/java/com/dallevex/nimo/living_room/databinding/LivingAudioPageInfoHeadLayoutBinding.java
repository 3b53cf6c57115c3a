/*
 * Binds three required views, a CardView, an ImageView and a TextView, from a layout that inflate
 * adds directly to a caller's parent, which bind then treats as the root. Lookups run in the order
 * cv_header, head_img, room_name_text. The first one missing is named in a NullPointerException
 * instead of producing a binding.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivingAudioPageInfoHeadLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * avatarCard is R.id.cv_header, avatarImage is R.id.head_img and nameText is
     * R.id.room_name_text.
     */
    @NonNull
    public final CardView avatarCard;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    private LivingAudioPageInfoHeadLayoutBinding(@NonNull View rootView, @NonNull CardView avatarCard,
            @NonNull ImageView avatarImage, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarCard = avatarCard;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LivingAudioPageInfoHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent cannot be null because the inflated views are attached to it and it is passed to
        // bind as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(com.dallevex.nimo.R.layout.living_audio_page_info_head_layout, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static LivingAudioPageInfoHeadLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.dallevex.nimo.R.id.cv_header;
            CardView avatarCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (avatarCard != null) {
                id = com.dallevex.nimo.R.id.head_img;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = com.dallevex.nimo.R.id.room_name_text;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        return new LivingAudioPageInfoHeadLayoutBinding(rootView, avatarCard, avatarImage, nameText);
                    }
                }
            }
        }
        // Example: a layout with cv_header but without head_img leaves id at R.id.head_img, so
        // that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
