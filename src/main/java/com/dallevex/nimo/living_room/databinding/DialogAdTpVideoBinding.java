/*
 * Binds the views of the dialog_ad_tp_video layout to typed fields so callers can reach them
 * without looking them up. inflate builds the layout from its resource and hands the root to bind.
 * bind looks up each required child by id, in a fixed order. It either returns a binding holding
 * all of them or throws naming the first id it could not find. Every field is final and set once
 * in the private constructor, so a binding keeps the views found when it was made.
 */
package com.dallevex.nimo.living_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAdTpVideoBinding implements ViewBinding {
    /**
     * The root view passed to bind; getRoot returns it typed as FrameLayout so callers need no
     * cast.
     */
    private final FrameLayout rootLayout;

    public final ConstraintLayout topConstraintLayout;
    public final ConstraintLayout bottomConstraintLayout;
    /**
     * Holds the same root view as rootLayout, because bind passes rootView for both arguments.
     */
    public final FrameLayout contentFrame;
    public final FrameLayout overlayFrame;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;

    /**
     * Private, so instances come from bind, which passes only views it has checked are non-null.
     */
    private DialogAdTpVideoBinding(
            FrameLayout rootLayout,
            ConstraintLayout topConstraintLayout,
            ConstraintLayout bottomConstraintLayout,
            FrameLayout contentFrame,
            FrameLayout overlayFrame,
            ImageView firstImageView,
            ImageView secondImageView,
            ImageView thirdImageView,
            TextView firstTextView,
            TextView secondTextView,
            TextView thirdTextView,
            TextView fourthTextView,
            TextView fifthTextView) {
        this.rootLayout = rootLayout;
        this.topConstraintLayout = topConstraintLayout;
        this.bottomConstraintLayout = bottomConstraintLayout;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    /**
     * Requires view to be the root of this layout: the lookups search its descendants, and the
     * root itself must be a FrameLayout.
     */
    @NonNull
    public static DialogAdTpVideoBinding bind(@NonNull View view) {
        // holds the id of the view being looked up, reported if it is missing
        int id = com.dallevex.nimo.R.id.cl_content_layout;
        // findChildViewById returns null when no descendant of view carries the id. Each null
        // check below then falls through to the throw, with id still set to that lookup.
        ConstraintLayout topConstraintLayout = ViewBindings.findChildViewById(view, id);
        if (topConstraintLayout != null) {
            id = com.dallevex.nimo.R.id.cl_text_content;
            ConstraintLayout bottomConstraintLayout = ViewBindings.findChildViewById(view, id);
            if (bottomConstraintLayout != null) {
                // The cast runs only after the first two lookups succeed. A root that is not a
                // FrameLayout therefore fails here with a ClassCastException, not with the
                // missing-view error.
                FrameLayout rootView = (FrameLayout) view;
                id = com.dallevex.nimo.R.id.fl_watch_video;
                FrameLayout overlayFrame = ViewBindings.findChildViewById(view, id);
                if (overlayFrame != null) {
                    id = com.dallevex.nimo.R.id.iv_close;
                    ImageView firstImageView = ViewBindings.findChildViewById(view, id);
                    if (firstImageView != null) {
                        id = com.dallevex.nimo.R.id.iv_head_bg;
                        ImageView secondImageView = ViewBindings.findChildViewById(view, id);
                        if (secondImageView != null) {
                            id = com.dallevex.nimo.R.id.iv_reward;
                            ImageView thirdImageView = ViewBindings.findChildViewById(view, id);
                            if (thirdImageView != null) {
                                id = com.dallevex.nimo.R.id.tv_countdown_expired;
                                TextView firstTextView = ViewBindings.findChildViewById(view, id);
                                if (firstTextView != null) {
                                    id = com.dallevex.nimo.R.id.tv_reward_desc;
                                    TextView secondTextView = ViewBindings.findChildViewById(view, id);
                                    if (secondTextView != null) {
                                        id = com.dallevex.nimo.R.id.tv_reward_title;
                                        TextView thirdTextView = ViewBindings.findChildViewById(view, id);
                                        if (thirdTextView != null) {
                                            id = com.dallevex.nimo.R.id.tv_subscript;
                                            TextView fourthTextView = ViewBindings.findChildViewById(view, id);
                                            if (fourthTextView != null) {
                                                id = com.dallevex.nimo.R.id.tv_watch_video;
                                                TextView fifthTextView = ViewBindings.findChildViewById(view, id);
                                                if (fifthTextView != null) {
                                                    // rootView is passed twice, filling both rootLayout
                                                    // and contentFrame; the other arguments follow the
                                                    // lookup order above.
                                                    return new DialogAdTpVideoBinding(
                                                            rootView,
                                                            topConstraintLayout,
                                                            bottomConstraintLayout,
                                                            rootView,
                                                            overlayFrame,
                                                            firstImageView,
                                                            secondImageView,
                                                            thirdImageView,
                                                            firstTextView,
                                                            secondTextView,
                                                            thirdTextView,
                                                            fourthTextView,
                                                            fifthTextView);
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
        // Reached only when a lookup returned null, and id still holds that lookup's value. For
        // example, a layout without tv_subscript yields a message with that full resource name and
        // not any earlier one.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogAdTpVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so parent only supplies layout parameters; the root
        // is added by hand below.
        View root = inflater.inflate(com.dallevex.nimo.R.layout.dialog_ad_tp_video, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child id throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
