/*
 * Exposes a TeamPkGroupView as the binding root, returning the stored rootView field from the
 * ViewBinding getRoot method.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.TeamPkGroupView;

public final class LivingRoomTipsTeamPkGroupViewBinding implements ViewBinding {
    private TeamPkGroupView rootView;

    @Override
    public TeamPkGroupView getRoot() {
        return rootView;
    }

}
