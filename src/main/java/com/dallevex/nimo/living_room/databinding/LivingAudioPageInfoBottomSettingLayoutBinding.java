/*
 * Binds ten required views of a layout that inflate adds directly to a caller's parent, which is
 * then the root that bind searches. bind resolves the IDs one by one in the order
 * btn_room_setting, join_layout, join_text, ll_join_room, setting_icon, setting_layout,
 * setting_text, store_icon, store_layout and store_text. It builds the binding only when all ten
 * are found. The first absent ID ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivingAudioPageInfoBottomSettingLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Field names are positional and do not mirror the IDs: containerLayout is btn_room_setting,
     * topLayout is join_layout and topTitle is join_text.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView topTitle;

    /**
     * secondLayout is ll_join_room while secondIcon is setting_icon, so the two "second" fields do
     * not come from one group of IDs.
     */
    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final ImageView secondIcon;

    /**
     * thirdLayout and thirdTitle come from setting_layout and setting_text.
     */
    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final TextView thirdTitle;

    /**
     * fourthIcon, fourthLayout and fourthTitle come from store_icon, store_layout and store_text.
     */
    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final TextView fourthTitle;

    private LivingAudioPageInfoBottomSettingLayoutBinding(@NonNull View rootView, @NonNull FrameLayout containerLayout,
            @NonNull LinearLayout topLayout, @NonNull TextView topTitle, @NonNull LinearLayout secondLayout,
            @NonNull ImageView secondIcon, @NonNull LinearLayout thirdLayout, @NonNull TextView thirdTitle,
            @NonNull ImageView fourthIcon, @NonNull LinearLayout fourthLayout, @NonNull TextView fourthTitle) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.topLayout = topLayout;
        this.topTitle = topTitle;
        this.secondLayout = secondLayout;
        this.secondIcon = secondIcon;
        this.thirdLayout = thirdLayout;
        this.thirdTitle = thirdTitle;
        this.fourthIcon = fourthIcon;
        this.fourthLayout = fourthLayout;
        this.fourthTitle = fourthTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LivingAudioPageInfoBottomSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before the inflater is called, since
        // the views must be attached to it.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // Attaches the layout's views to parent rather than producing a separate root view.
            inflater.inflate(com.dallevex.nimo.R.layout.living_audio_page_info_bottom_setting_layout, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static LivingAudioPageInfoBottomSettingLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; every failed null check falls out of the labeled block
        // with id still set to that view's ID.
        int id;
        missingId:
        {
            id = com.dallevex.nimo.R.id.btn_room_setting;
            FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
                id = com.dallevex.nimo.R.id.join_layout;
                LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (topLayout != null) {
                    id = com.dallevex.nimo.R.id.join_text;
                    TextView topTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (topTitle != null) {
                        id = com.dallevex.nimo.R.id.ll_join_room;
                        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (secondLayout != null) {
                            id = com.dallevex.nimo.R.id.setting_icon;
                            ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (secondIcon != null) {
                                id = com.dallevex.nimo.R.id.setting_layout;
                                LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (thirdLayout != null) {
                                    id = com.dallevex.nimo.R.id.setting_text;
                                    TextView thirdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (thirdTitle != null) {
                                        id = com.dallevex.nimo.R.id.store_icon;
                                        ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (fourthIcon != null) {
                                            id = com.dallevex.nimo.R.id.store_layout;
                                            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (fourthLayout != null) {
                                                id = com.dallevex.nimo.R.id.store_text;
                                                TextView fourthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (fourthTitle != null) {
                                                    // All ten lookups succeeded; the constructor stores
                                                    // them in the final fields along with rootView.
                                                    return new LivingAudioPageInfoBottomSettingLayoutBinding(rootView, containerLayout, topLayout, topTitle, secondLayout, secondIcon, thirdLayout, thirdTitle, fourthIcon, fourthLayout, fourthTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if setting_icon is missing, the first four lookups pass, id is
        // R.id.setting_icon, and that resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
