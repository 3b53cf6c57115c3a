/*
 * Exposes a TeamPkListView as the binding root by returning the stored rootView field from
 * getRoot.
 */
package com.dallevex.nimo.gift.databinding;

import androidx.viewbinding.ViewBinding;

import com.dallevex.nimo.gift.view.TeamPkListView;

public final class LivingRoomTipsTeamPkListViewBinding implements ViewBinding {
    private TeamPkListView rootView;

    @Override
    public TeamPkListView getRoot() {
        return rootView;
    }

}
