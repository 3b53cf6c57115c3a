/*
 * Attaches the live room's interaction fragment to the root container. It reuses the fragment
 * tagged "LivingRoomInteractFragment" if present, and otherwise adds a new one to the caller's
 * transaction, which the caller must commit.
 */
package com.dallevex.nimo.livingroom.manager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomInteractFragment;

public class LivingMediaRootManager {
    private LivingRoomInteractFragment interactFragment;

    /**
     * Once the field is set, later calls on this instance skip the lookup and add nothing.
     */
    public synchronized void attachInteractFragment( FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        if (interactFragment == null) {
            interactFragment  = (LivingRoomInteractFragment) fragmentManager.findFragmentByTag("LivingRoomInteractFragment");
        }
        if (interactFragment == null) {
            interactFragment = LivingRoomInteractFragment.newInstance();
            fragmentTransaction.add(R.id.living_fragment_root, interactFragment, "LivingRoomInteractFragment");
        }

    }
}
