/*
 * Provides the base for living-room fragments. It ties optional sensor-driven auto-rotation to the
 * lifecycle and shares full-screen and playback state through static properties. It also wraps
 * fragment transactions so failures are logged instead of thrown. Sensor calls run only when a
 * subclass makes isSensorEnabled return true, and they all go to the one SensorManager instance.
 * View models are cleared when a fragment is removed by tag or paused while its activity finishes,
 * but only if shouldClearViewModel is overridden to return true.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.livingroom.utils.LivingRoomSystemUI;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ReflectUtil;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.land.ILandView;

public abstract class LivingRoomBaseFragment<T, R extends AbsBasePresenter<T>> extends BaseFragment<T, R> implements ILandView {

    /**
     * Static, so every instance reads and writes the same full-screen value; isFullScreen returns
     * it.
     */
    protected static DependencyProperty<Boolean> fullScreenProperty = DependencyProperty.create();
    /**
     * Whether the room plays a replay rather than the live stream; shared by every instance.
     */
    protected static DependencyProperty<Boolean> playBackStatusProperty = DependencyProperty.create();
    /**
     * Whether the room's recommendations are shown; false withdraws them. Shared by every instance.
     */
    public static final io.reactivex.subjects.PublishSubject<Boolean> mRecommendControlStatus = io.reactivex.subjects.PublishSubject.create();
    /**
     * Set in onCreate from CommonUtil.isRtlLocale for the host activity; it stays false if no
     * activity is attached then.
     */
    public boolean isTablet;

    /**
     * Created once per instance in onCreate when an activity is present; it stays null otherwise.
     */
    protected LivingRoomSystemUI systemUI;

    /**
     * Subclasses return true to have onCreate, onResume, onPause and onDestroy drive the shared
     * SensorManager.
     */
    public boolean isSensorEnabled() {
        return false;
    }

    @Override
    public void onAutoFullScreen(int originOrientation) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSensorEnabled()) {
            SensorManager.getInstance().setILandView(this);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            isTablet = CommonUtil.isRtlLocale(activity);
            // The null check keeps an existing instance if onCreate runs again.
            if (systemUI ==  null) {
                systemUI = new LivingRoomSystemUI(activity, false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isSensorEnabled()) {
            SensorManager.getInstance().onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isSensorEnabled()) {
            SensorManager.getInstance().onPause();
        }

        // isFinishing also returns true with no activity, so a detached pause clears too. A pause
        // that is not finishing keeps the view models.
        if (isFinishing()) {
            clearViewModelStore();
        }
    }

    private void logException(Exception e) {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSensorEnabled()) {
            enableLandSensor();
        }
    }

    @Override
    protected void onNetworkStateChanged(int netState) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    // ----------- 方向变化通知 ------------- start ---------------
    /**
     * 允许全屏幕自动旋转
     */
    protected void enableLandSensor() {
        // Registers this fragment on the shared manager again at each resume, so callbacks come
        // here even if another view registered since onCreate.
        SensorManager.getInstance().setILandView(this);
        SensorManager.getInstance().enableSensor();
        SensorManager.getInstance().onResume();
    }

    @Override
    public boolean isFullScreen() {
        Activity activity = getActivity();
        // The shared value is read only while the activity is alive; otherwise the result is false
        // and a warning is logged.
        if (activity != null && !activity.isFinishing()) {
            return (Boolean) fullScreenProperty.getValue();
        }
        LogUtil.warn("LivingRoomBaseFragment", "isFullScreen activity is invalid");
        return false;
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        Activity activity = getActivity();
        // Orientation requests made while the activity is finishing or destroyed are dropped.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * 全屏 / 竖屏 的显示模式
     */
    protected void applyDisplayMode(boolean isFullScreen, boolean isLandScape, boolean isAutoRotate) {
        // The system display mode comes from the application context and the full-screen flag; the
        // third argument is always true.
        SensorManager.getInstance().setDisplayMode(
                SensorManager.getInstance()
                        .getSystemDisplayMode(NiMoAppApi.application.getApplicationContext(), isFullScreen),
                isLandScape, true, isAutoRotate);
    }

    @Override
    public boolean isFinishing() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.isFinishing();
        }
        return true;
    }

    // ----------- 方向变化通知 ------------- end ---------------

    /**
     * 当Fragment因界面离开(decouple/remove)应该重设需要在create中初始化
     * 段状态时调用
     */
    protected void clearFragmentState() {
        // removeFragmentByTag calls this on the target before removing it.
        clearViewModelStore();
    }

    private void clearViewModelStore() {
        if (shouldClearViewModel()) {
            try {
                // Errors are printed and swallowed, so clearing never breaks a pause or removal.
                getViewModelStore().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Default false, so no clearing happens unless a subclass overrides this.
     */
    protected boolean shouldClearViewModel() {
        return false;
    }


    /*
     * here is more safely method to operate Fragment events,
     * Be careful if you are not familiar with FragmentTransaction
     * Before IllegalStateException, are you sure you want it ？
     * */
    /**
     * 将指定Fragment添加到指定的id容器中
     *
     * @param containerViewId 容器id
     * @param fragment        需要添加的Fragment
     * @param tag             Fragment的tag
     */
    protected final void addFragment(int containerViewId, Fragment fragment, String tag) {
        // An existing fragment with this tag makes the call a no-op.
        if (hasFragment(tag)) {
            return;
        }

        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager == null) {
            LogUtil.error("LivingRoomBaseFragment", "cannot find fragment manager");
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Commits only if the add was accepted, then runs pending transactions at once through
        // commitTransactionSafely.
        if (addFragmentSafely(fragmentTransaction, containerViewId, fragment, tag)) {
            commitTransactionSafely(fragmentManager, fragmentTransaction);
        }
    }

    private boolean addFragmentSafely(FragmentTransaction transaction, int containerId, Fragment fragment, String fragmentTag) {
        boolean addSuccessfully = false;
        try {
            // add can throw, for example when the fragment is already added; the error is logged
            // and false returned.
            transaction.add(containerId, fragment, fragmentTag);
            addSuccessfully = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorFormat("LivingRoomBaseFragment", "add fragment failure -> %s", fragmentTag);
            logException(e);
        }
        return addSuccessfully;
    }

    // 将Fragment替换指定id容器中的Fragment
    protected final void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(containerViewId, fragment, tag);
                // Asynchronous commit; the replace happens later, and state loss is tolerated.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorFormat("LivingRoomBaseFragment", "replaceFragment fragment failure -> %s", tag);
            logException(e);
        }
    }

    // 将Fragment替换指定id容器中的Fragment
    protected final void replaceFragmentNow(int containerViewId, Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(containerViewId, fragment, tag);
                // Unlike replaceFragment, the replace has taken effect when this returns.
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorFormat("LivingRoomBaseFragment", "replaceFragment fragment failure -> %s", tag);
            logException(e);
        }
    }

    protected final void dismissFragmentByTag(String tag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager == null) {
                LogUtil.error("LivingRoomBaseFragment", "cannot find fragment manager");
                return;
            }

            Fragment removeFragment = fragmentManager.findFragmentByTag(tag);
            if (removeFragment != null) {
                // A dialog is dismissed first, then removed in its own transaction as well.
                if (removeFragment instanceof DialogFragment) {
                    ((DialogFragment) removeFragment).dismiss();
                }

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(removeFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("LivingRoomBaseFragment", e.getLocalizedMessage());
        }
    }

    /**
     * Both variants return true only when a fragment with the tag was found, was added, and its
     * removal was committed.
     */
    protected final boolean removeFragmentAsync(String tag) {
        return removeFragmentByTag(tag, false);
    }

    protected final boolean removeFragmentNow(String tag) {
        return removeFragmentByTag(tag, true);
    }

    private boolean removeFragmentByTag(String tag, boolean execNow) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager == null) {
                LogUtil.error("LivingRoomBaseFragment", "cannot find fragment manager");
                return false;
            }

            Fragment removeFragment = fragmentManager.findFragmentByTag(tag);
            // A missing or not-yet-added fragment returns false.
            if (removeFragment != null && removeFragment.isAdded()) {
                // State is cleared before the transaction, so the view models are gone even when
                // the commit is deferred.
                if (removeFragment instanceof LivingRoomBaseFragment) {
                    ((LivingRoomBaseFragment) removeFragment).clearFragmentState();
                }

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(removeFragment);

                if (execNow) {
                    fragmentTransaction.commitNowAllowingStateLoss();
                } else {
                    fragmentTransaction.commitAllowingStateLoss();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error("LivingRoomBaseFragment", e.getLocalizedMessage());
        }
        return false;
    }

    // 将DialogFragment添加进来
    protected final void addDialogFragmentSafely(DialogFragment dialogFragment, String tag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // No container id is given, since the dialog shows in its own window.
                fragmentTransaction.add(dialogFragment, tag);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorFormat("LivingRoomBaseFragment", "add fragment failure -> %s", dialogFragment);
            logException(e);
        }

    }

    protected final void showOrHideFragment(Fragment targetFragment, String tag, boolean isShow) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();

            // With no fragment passed, the tag is used to look one up.
            if (targetFragment == null) {
                targetFragment = findFragment(tag);
            }

            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (isShow) {
                    fragmentTransaction.show(targetFragment);
                } else {
                    fragmentTransaction.hide(targetFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorFormat("LivingRoomBaseFragment", "add fragment failure -> %s", targetFragment);
        }
    }

    public void commitTransactionSafely(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        // Running pending transactions right after commit makes addFragment take effect before it
        // returns.
        fragmentTransaction.commitAllowingStateLoss();
        executePendingTransactionsSafely("LivingRoomBaseFragment", fragmentManager);
    }

    /**
     * module is only the log tag. A null manager is logged and ignored.
     */
    public static void executePendingTransactionsSafely(String module, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            LogUtil.error(module, "executePendingTransactionsSafely fragmentManager == null");
            return;
        }

        try {
            // On failure, reflection sets the manager's private mExecutingActions field to false,
            // so a failed run does not leave that flag set. Reflection errors are only logged.
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            LogUtil.error(module, e.getStackTrace().toString());
            try {
                ReflectUtil.setFieldValue(fragmentManager, "mExecutingActions", Boolean.FALSE);
            } catch (Exception noSuchFieldException) {
                LogUtil.errorFormat(module, "set field value fail", noSuchFieldException);
            }
            LogUtil.error(module, "executePendingTransactionsSafely: " + e.getMessage());
        }
    }

}
