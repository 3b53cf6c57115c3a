/*
 * Puts the interact fragment into living_fragment_root at most once per manager. It keeps the
 * instance in a field and falls back to a lookup by the tag LivingRoomInteractFragment. Otherwise
 * it adds a new fragment to the caller's transaction, which the caller commits.
 */
package com.dallevex.nimo.living_room.ui.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomInteractFragment;

public class LivingMediaRootManager {
    private LivingRoomInteractFragment interactFragment;

    public synchronized void addInteractFragment(FragmentManager supportFirmMgr, FragmentTransaction transaction) {
        if (interactFragment == null) {
            interactFragment = (LivingRoomInteractFragment) supportFirmMgr.findFragmentByTag("LivingRoomInteractFragment");
        }
        if (interactFragment == null) {
            interactFragment = LivingRoomInteractFragment.newInstance();
            transaction.add(R.id.living_fragment_root, interactFragment, "LivingRoomInteractFragment");
        }
    }
}
