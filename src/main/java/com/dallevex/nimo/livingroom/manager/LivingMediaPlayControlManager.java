/*
 * Holds the live room's barrage and touch fragments and attaches each to its own container. Both
 * attach methods first look up a tag in the fragment manager. They add a new fragment to the
 * caller's uncommitted transaction only when none is found. reloadBarrageView puts in a fresh
 * barrage fragment and commits at once, but only once a barrage fragment has been attached.
 */
package com.dallevex.nimo.livingroom.manager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.LivingBarrageFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomTouchFragment;

import huya.com.libcommon.log.LogManager;

public class LivingMediaPlayControlManager {
    private static final String TAG = "LivingMediaPlayControlManager";
    private LivingBarrageFragment barrageFragment;
    private LivingRoomTouchFragment touchFragment;

    public void attachBarrageFragment(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        if (barrageFragment == null) {
            Fragment fragment = fragmentManager.findFragmentByTag("LivingBarrageFragment");
            // The instanceof check leaves the field null when the tag holds some other fragment
            // type, and then a new fragment is added.
            if (fragment instanceof LivingBarrageFragment) {
                barrageFragment = (LivingBarrageFragment) fragment;
            }
        }
        if (barrageFragment == null) {
            // reloadBarrageView passes the same true argument, so a reload builds the barrage
            // fragment with the same setting.
            barrageFragment = LivingBarrageFragment.newInstance(true);
            fragmentTransaction.add(R.id.living_barrage_area, barrageFragment, "LivingBarrageFragment");
        }
    }

    public void attachTouchFragment(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        if (touchFragment == null) {
            // LOG_TAG also serves as the fragment tag, so the lookup and the add must keep using
            // the same constant.
            Fragment fragment = fragmentManager.findFragmentByTag(LivingRoomTouchFragment.LOG_TAG);
            if (fragment instanceof LivingRoomTouchFragment) {
                touchFragment = (LivingRoomTouchFragment) fragment;
            }

        }
        if (touchFragment == null) {
            touchFragment = LivingRoomTouchFragment.newInstance();
            fragmentTransaction.add(R.id.living_media_touch_container, touchFragment, LivingRoomTouchFragment.LOG_TAG);
        }

    }

    public void reloadBarrageView(FragmentManager compatFragmentManager) {
        LogManager.i(TAG, "enter reloadSomeView");
        // A barrage fragment that was never attached is not reloaded, and the method only logs its
        // entry.
        if (barrageFragment != null) {
            if (compatFragmentManager == null) {
                LogManager.e(TAG, "getCompatFragmentManager is null");
                return;
            }

            FragmentTransaction fragmentTransaction = compatFragmentManager.beginTransaction();
            barrageFragment = LivingBarrageFragment.newInstance(true);
            // replace removes the fragments in living_barrage_area and adds the new one under the
            // same tag, so later tag lookups find the new fragment.
            fragmentTransaction.replace(R.id.living_barrage_area, barrageFragment, "LivingBarrageFragment");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
