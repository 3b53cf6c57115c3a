/*
 * Binds a layout whose children are inflated straight into a caller's parent: inflate adds them to
 * parent, and bind then looks up five required child views by ID, using parent as the binding's
 * root. bind checks the IDs in a fixed order and stops at the first absent view. A binding is
 * therefore either complete or not created at all, and the missing view's resource name goes into
 * a NullPointerException.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LivingAudioPageInfoAnnouncementBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Filled from R.id.announcement_text; field names do not match the layout IDs, so check bind
     * to see which ID feeds which field.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView editText;

    @NonNull
    public final ImageView arrowImage;

    private LivingAudioPageInfoAnnouncementBinding(@NonNull View rootView, @NonNull TextView headerText,
            @NonNull LinearLayout contentLayout, @NonNull TextView bodyText, @NonNull TextView editText,
            @NonNull ImageView arrowImage) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.editText = editText;
        this.arrowImage = arrowImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LivingAudioPageInfoAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here because the views are attached to it and it becomes the
        // root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the new views to parent, so the view it returns is
            // not needed.
            inflater.inflate(com.dallevex.nimo.R.layout.living_audio_page_info_announcement, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static LivingAudioPageInfoAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so when control leaves this block it still names the
        // view that was not found.
        missingId:
        {
            id = com.dallevex.nimo.R.id.announcement_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = com.dallevex.nimo.R.id.announcement_text_layout;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = com.dallevex.nimo.R.id.announcement_tips;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (bodyText != null) {
                        id = com.dallevex.nimo.R.id.announcement_title;
                        TextView editText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (editText != null) {
                            id = com.dallevex.nimo.R.id.more_img1;
                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (arrowImage != null) {
                                return new LivingAudioPageInfoAnnouncementBinding(rootView, headerText, contentLayout, bodyText, editText, arrowImage);
                            }
                        }
                    }
                }
            }
        }
        // Example: if more_img1 is absent, id still equals R.id.more_img1, and that view's
        // resource name is what the exception reports.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
