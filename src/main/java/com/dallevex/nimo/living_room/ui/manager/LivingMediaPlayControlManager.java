/*
 * Manages the barrage and touch fragments of a living room. Both add methods reuse a cached or
 * tag-found instance, so repeated calls or a restored activity do not stack duplicates. Otherwise
 * they add a new fragment to a transaction that the caller owns and must commit. reloadBarrageView
 * replaces the barrage fragment with a fresh instance in its own transaction.
 */
package com.dallevex.nimo.living_room.ui.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingBarrageFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomTouchFragment;
import com.dallevex.nimo.utils.LogUtil;

public class LivingMediaPlayControlManager {
    private static final String TAG = "LivingMediaPlayControlManager";

    private LivingBarrageFragment barrageFragment;

    private LivingRoomTouchFragment touchFragment;


    public void addBarrageFragment(FragmentManager supportFragmentManager, FragmentTransaction transaction) {
        if (barrageFragment == null) {
            // instanceof also filters out null, so a missing fragment or one of another type under
            // this tag leads to a new one being added.
            Fragment fragment = supportFragmentManager.findFragmentByTag("LivingBarrageFragment");
            if (fragment instanceof LivingBarrageFragment) {
                barrageFragment = (LivingBarrageFragment) fragment;
            }
        }
        if (barrageFragment == null) {
            barrageFragment = LivingBarrageFragment.newInstance(true);
            transaction.add(R.id.living_barrage_area, barrageFragment, "LivingBarrageFragment");
        }
    }

    public void addTouchFragment(FragmentManager supportFragmentManager, FragmentTransaction transaction) {
        if (touchFragment == null) {
            Fragment fragment = supportFragmentManager.findFragmentByTag(LivingRoomTouchFragment.TAG);
            if (fragment instanceof LivingRoomTouchFragment) {
                touchFragment = (LivingRoomTouchFragment) fragment;
            }
        }
        if (touchFragment == null) {
            touchFragment = LivingRoomTouchFragment.newInstance();
            transaction.add(R.id.living_media_touch_container, touchFragment, LivingRoomTouchFragment.TAG);
        }
    }


    /**
     * Does nothing unless a barrage fragment was attached earlier through addBarrageFragment.
     */
    public void reloadBarrageView(FragmentManager compatMgr) {
        LogUtil.e(TAG, "enter reloadSomeView");
        if (barrageFragment != null) {
            // A null manager is only logged, and the old fragment stays in place.
            if (compatMgr == null) {
                LogUtil.d(TAG, "getCompatFragmentManager is null");
                return;
            }
            FragmentTransaction transaction = compatMgr.beginTransaction();
            barrageFragment = LivingBarrageFragment.newInstance(true);
            transaction.replace(R.id.living_barrage_area, barrageFragment, "LivingBarrageFragment");
            // commitAllowingStateLoss lets the swap go through even after the activity has saved
            // its state; the change may then be lost when that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
