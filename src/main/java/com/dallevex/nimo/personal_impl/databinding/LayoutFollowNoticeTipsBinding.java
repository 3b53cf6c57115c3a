/*
 * Implements ViewBinding by handing back the stored BubbleLayout as the root, typed so callers
 * need no cast.
 */
package com.dallevex.nimo.personal_impl.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.commons.views.widget.BubbleLayout;

public final class LayoutFollowNoticeTipsBinding implements ViewBinding {

    private BubbleLayout rootView;

    @Override
    public BubbleLayout getRoot() {
        return rootView;
    }

}
