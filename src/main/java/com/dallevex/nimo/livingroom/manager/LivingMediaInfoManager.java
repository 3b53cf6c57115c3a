/*
 * Attaches one media info fragment to its container. It reuses a fragment the fragment manager
 * already holds under the class-name tag, or otherwise adds a new one to the caller's transaction,
 * which the caller must commit.
 */
package com.dallevex.nimo.livingroom.manager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomMediaInfoFragment;

public class LivingMediaInfoManager {
    private LivingRoomMediaInfoFragment mediaInfoFragment;

    /**
     * Synchronized, so two calls on this instance cannot both see a null field and queue two adds.
     */
    public synchronized void attachMediaInfoFragment(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        if (mediaInfoFragment == null) {
            mediaInfoFragment = (LivingRoomMediaInfoFragment) fragmentManager.findFragmentByTag(LivingRoomMediaInfoFragment.class.getSimpleName());
        }
        if (mediaInfoFragment == null) {
            mediaInfoFragment = LivingRoomMediaInfoFragment.newInstance();
            fragmentTransaction.add(R.id.living_media_info_container, mediaInfoFragment, LivingRoomMediaInfoFragment.class.getSimpleName());
        }
    }


}
