/*
 * Binds four required views from a layout that inflate adds directly to a caller's parent, which
 * then serves as the root for bind. bind looks the IDs up in the order iv_bonus, iv_more, tv_bonus
 * and tv_bonus_info. It throws a NullPointerException naming the first one absent instead of
 * returning a partial binding.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivingAudioPageInfoBonusBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * firstIcon comes from R.id.iv_bonus and secondIcon from R.id.iv_more, not from IDs matching
     * their names.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private LivingAudioPageInfoBonusBinding(@NonNull View rootView, @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LivingAudioPageInfoBonusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null: the views are attached to it, and bind searches it rather than
        // a freshly inflated view.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(com.dallevex.nimo.R.layout.living_audio_page_info_bonus, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static LivingAudioPageInfoBonusBinding bind(@NonNull View rootView) {
        // Holds the ID being resolved; because it is set before each lookup, the exception below
        // names exactly the missing view.
        int id;
        missingId:
        {
            id = com.dallevex.nimo.R.id.iv_bonus;
            ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstIcon != null) {
                id = com.dallevex.nimo.R.id.iv_more;
                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondIcon != null) {
                    id = com.dallevex.nimo.R.id.tv_bonus;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = com.dallevex.nimo.R.id.tv_bonus_info;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            return new LivingAudioPageInfoBonusBinding(rootView, firstIcon, secondIcon, firstText, secondText);
                        }
                    }
                }
            }
        }
        // Example: with iv_bonus and iv_more present but tv_bonus absent, id is R.id.tv_bonus here
        // and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
