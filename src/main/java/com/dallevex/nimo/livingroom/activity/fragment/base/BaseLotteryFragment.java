/*
 * Base class for fragments that take turns inside a LotteryDialogFragment's child fragment
 * manager. switchFragment finds or creates the next fragment by its class name, passes it data
 * through setFragmentData, and shows it in R.id.fragment_container while hiding the current
 * fragment, with the given animations.
 */
package com.dallevex.nimo.livingroom.activity.fragment.base;

import android.support.annotation.AnimRes;
import android.support.annotation.AnimatorRes;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.lottery.LotteryDialogFragment;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

public abstract class BaseLotteryFragment<T, D extends AbsBasePresenter<T>> extends BaseFragment<T, D> {

    public <N extends BaseLotteryFragment> void switchFragment(Class<N> cls, Object data, @AnimRes @AnimatorRes int enterAnim, @AnimRes @AnimatorRes int exitAnim){
        // Nothing happens for a null class, or when this fragment is not hosted inside a
        // LotteryDialogFragment.
        if (cls == null) {
            return;
        }
        N switchFragment = null;
        if (getParentFragment() != null && getParentFragment() instanceof LotteryDialogFragment) {
            try {
                ((LotteryDialogFragment) getParentFragment()).setFallbackTimerText("");
                // Fragments are tagged with their class name, so each class has at most one
                // instance in the parent's container, and it is reused on later switches.
                switchFragment = (N)getParentFragment().getChildFragmentManager().findFragmentByTag(cls.getName());
                if (switchFragment == null) {
                    // Reflection needs an accessible no-argument constructor; if it fails, the
                    // exception is printed and switchFragment stays null, so no switch happens.
                    switchFragment = cls.newInstance();
                }
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

            if (switchFragment != null) {
                // Data is handed over before the transaction, both to a new fragment and to a
                // reused one.
                switchFragment.setFragmentData(data);
                if(!switchFragment.isAdded()) {
                    // The current fragment is hidden, not removed, so it stays in the manager
                    // under its own tag and a later switch can show it again.
                    getParentFragment().getChildFragmentManager().beginTransaction().setCustomAnimations(enterAnim, exitAnim).hide(this).add(R.id.fragment_container, switchFragment, cls.getName()).commitAllowingStateLoss();
                }else{
                    getParentFragment().getChildFragmentManager().beginTransaction().setCustomAnimations(enterAnim, exitAnim).hide(this).show(switchFragment).commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Receives the object given to switchFragment; it may be null.
     */
    protected abstract void setFragmentData(Object obj);
}
