/*
 * Attaches a single media-info fragment to living_media_info_container. It reuses the instance
 * cached in the field or one found by its class-name tag. Only when neither exists does it add a
 * new one to the caller's transaction, which the caller must commit.
 */
package com.dallevex.nimo.living_room.ui.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMediaInfoFragment;

public class LivingMediaInfoManager {

    private LivingRoomMediaInfoFragment infoFragment;


    public synchronized void addMediaInfoFragment(FragmentManager supportFirmMgr, FragmentTransaction transaction) {
        if (infoFragment == null) {
            infoFragment = (LivingRoomMediaInfoFragment) supportFirmMgr.findFragmentByTag(LivingRoomMediaInfoFragment.class.getSimpleName());
        }
        if (infoFragment == null) {
            infoFragment = LivingRoomMediaInfoFragment.newInstance();
            transaction.add(R.id.living_media_info_container, infoFragment, LivingRoomMediaInfoFragment.class.getSimpleName());
        }
    }
}
