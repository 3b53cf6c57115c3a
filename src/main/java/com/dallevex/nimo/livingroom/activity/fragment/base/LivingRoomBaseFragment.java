/*
 * Base fragment for live-room screens. It ties the fragment lifecycle to the SensorManager
 * singleton when a subclass opts in through isSensorEnabled, and it tracks orientation and
 * right-to-left layout. It also offers helpers that add, replace, show, hide and remove child
 * fragments by tag through getCompatFragmentManager, committing with commitAllowingStateLoss so
 * commits after state save don't throw. configureSensor links the shared static fullScreen
 * property to the sensor: while the fragment lives, the sensor is switched on or off each time the
 * property changes.
 */
package com.dallevex.nimo.livingroom.activity.fragment.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.livingroom.utils.LivingRoomSystemUI;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.land.SensorManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.land.ILandView;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * description ：直播间基类fragment
 */
public abstract class LivingRoomBaseFragment<T, R extends AbsBasePresenter<T>> extends BaseFragment<T, R> implements ILandView {

    private static final String TAG = "LivingRoomBaseFragment";

    /**
     * Static, so every instance of every subclass reads and observes the same full-screen flag;
     * isFullScreen reads it and configureSensor subscribes to it.
     */
    protected static DependencyProperty<Boolean> fullScreen = DependencyProperty.create();// 是否是全屏

    /**
     * Built only while null, so it is created once in onCreate when an activity is available and
     * kept afterwards.
     */
    protected LivingRoomSystemUI systemUi;

    //是否横屏模式
    public boolean landscape;
    //是否从右向左排版
    public boolean layoutRtl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default isSensorEnabled returns false, so without a subclass override every
        // SensorManager call in the lifecycle methods is skipped.
        if (isSensorEnabled()) {
            SensorManager.getInstance().setILandView(this);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Set only here, so layoutRtl reflects the layout direction at creation time.
            layoutRtl = CommonUtil.isLayoutRTL(activity);

            //初始化状态栏
            if (systemUi == null) {
                systemUi = new LivingRoomSystemUI(activity, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isSensorEnabled()) {
            // Registration is repeated before onResume so the sensor resumes with this fragment as
            // its view even if it was set elsewhere while paused.
            SensorManager.getInstance().setILandView(this);
            SensorManager.getInstance().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isSensorEnabled()) {
            SensorManager.getInstance().onPause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The field changes only on a configuration change, not in onCreate, so it stays false
        // until the first change arrives.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same isSensorEnabled gate as onResume and onPause, so the sensor calls stay
        // paired.
        if (isSensorEnabled()) {
            SensorManager.getInstance().onDestroy();
        }
    }

    //region Fragment Transaction Support
    protected final void addFragment(@IdRes int viewId, final Fragment fragment,
                                     final String uniqueTag) {
        // When isFragmentExist reports the tag, nothing is added or committed.
        if (isFragmentExist(uniqueTag)) {
            return;
        }
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager == null) {
            LogManager.e(TAG, "cannot find fragment manager");
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A failed add leaves the transaction uncommitted; the failure is only logged with the
        // tag.
        if (addFragmentToTransaction(ft, viewId, fragment, uniqueTag)) {
            commitTransaction(fragmentManager, ft);
        }
    }

    protected final void addFragmentOfClass(@IdRes int viewId,
                                            final Class<? extends Fragment> clsOfFragment,
                                            final String uniqueTag) {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager == null) {
            LogManager.e(TAG, "cannot find fragment manager");
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // An existing fragment with this tag is shown rather than recreated, and clsOfFragment is
        // then ignored.
        BaseFragment fragment = findFragmentByTag(uniqueTag);
        if (fragment != null) {
            ft.show(fragment);
            commitTransaction(fragmentManager, ft);
        } else if (addFragmentClassToTransaction(ft, viewId, clsOfFragment, uniqueTag)) {
            commitTransaction(fragmentManager, ft);
        }
    }

    protected final void addFragments(@IdRes int viewId,
                                      @NonNull Map<String, Class<? extends Fragment>> fragmentInfos) {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager == null) {
            LogManager.e(TAG, "cannot find fragment manager");
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Iteration order follows the map; a tag that already exists is skipped, and the
        // remaining tags are still added.
        for (String uniqueTag : fragmentInfos.keySet()) {
            if (isFragmentExist(uniqueTag)) {
                continue;
            }
            addFragmentClassToTransaction(ft, viewId, fragmentInfos.get(uniqueTag), uniqueTag);
        }
        // Committed even when every tag was skipped or failed to add, so the transaction may be
        // empty.
        commitTransaction(fragmentManager, ft);
    }

    /**
     * Returns false instead of throwing when ft.add throws; callers use the result to decide
     * whether to commit.
     */
    private boolean addFragmentToTransaction(@NonNull FragmentTransaction ft,
                                             int viewId,
                                             final Fragment fragment,
                                             final String uniqueTag) {
        try {
            ft.add(viewId, fragment, uniqueTag);
            return true;
        } catch (Exception e) {
            LogManager.e(TAG, "add fragment failure -> %s", uniqueTag);
            return false;
        }
    }

    private boolean addFragmentClassToTransaction(@NonNull FragmentTransaction ft,
                                                  int viewId,
                                                  final Class<? extends Fragment> clsOfFragment,
                                                  final String uniqueTag) {
        try {
            // newInstance needs an accessible no-argument constructor; any exception yields false
            // and logs the class name.
            ft.add(viewId, clsOfFragment.newInstance(), uniqueTag);
            return true;
        } catch (Exception e) {
            LogManager.e(TAG, "add fragment failure -> %s", clsOfFragment.getSimpleName());
            return false;
        }
    }

    /**
     * Unlike addFragment, this checks the manager's own tag lookup and commits directly, bypassing
     * commitTransaction, so no fragment log is written; exceptions are logged and swallowed.
     */
    protected final void addFragmentIfAbsent(@IdRes int viewId, @NonNull Fragment fragment, String uniqueTag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm != null && fm.findFragmentByTag(uniqueTag) == null) {
                fm.beginTransaction().add(viewId, fragment, uniqueTag).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogManager.e(TAG, "add fragment failure -> %s", uniqueTag);
        }
    }

    protected final void replaceFragment(@IdRes int viewId, @NonNull Fragment fragment, String uniqueTag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm != null) {
                FragmentTransaction ft = fm.beginTransaction();
                // replace removes whatever fragments are in the container, and show makes the new
                // one visible in case it was previously hidden.
                ft.replace(viewId, fragment, uniqueTag).show(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogManager.e(TAG, "replaceFragment fragment failure -> %s", uniqueTag);
        }
    }

    protected final void showDialogFragment(DialogFragment dialog, String uniqueTag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager != null) {
                // Added without a container view, so the dialog fragment supplies its own window.
                fragmentManager.beginTransaction().add(dialog, uniqueTag).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogManager.e(TAG, "add fragment failure -> %s", dialog);
        }
    }

    /**
     * Returns true only when a fragment with the tag exists, is visible, and its removal was
     * committed; a hidden or absent fragment yields false and is left in place.
     */
    protected final boolean removeFragment(String uniqueTag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager == null) {
                LogManager.e(TAG, "cannot find fragment manager");
                return false;
            }
            Fragment fragment = fragmentManager.findFragmentByTag(uniqueTag);
            if (fragment != null && fragment.isVisible()) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            LogManager.e(TAG, e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Unlike removeFragment, this removes the fragment regardless of visibility, and a dialog
     * fragment is dismissed before removal.
     */
    protected final void removeFragmentByTag(String uniqueTag) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragmentManager == null) {
                LogManager.e(TAG, "cannot find fragment manager");
                return;
            }
            Fragment fragment = fragmentManager.findFragmentByTag(uniqueTag);
            if (fragment != null) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogManager.e(TAG, e.getLocalizedMessage());
        }
    }

    protected final void showOrHideFragment(Fragment fragment, String uniqueTag, boolean isShow) {
        try {
            FragmentManager fragmentManager = getCompatFragmentManager();
            if (fragment == null) {
                // A null fragment is looked up by tag, so callers can pass either the instance or
                // just its tag.
                fragment = findFragmentByTag(uniqueTag);
            }
            if (fragmentManager != null) {
                if (isShow) {
                    fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            LogManager.e(TAG, "add fragment failure -> %s", fragment);
        }
    }

    //endregion

    @Override
    public void onAutoFullScreen(int direction) {
    }

    /**
     * 获取是否全屏效果
     */
    @Override
    public boolean isFullScreen() {
        Activity activity = getActivity();
        // With no live activity, false is returned without reading the shared flag.
        if (activity == null || activity.isFinishing()) {
            LogManager.w(TAG, "isFullScreen activity is invalid");
            return false;
        }
        return fullScreen.getValue();
    }

    @Override
    public boolean isFinishing() {
        Activity activity = getActivity();
        if (activity != null) {
            return activity.isFinishing();
        }
        // No activity counts as finishing, so a detached fragment is treated as going away.
        return true;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        Activity activity = getActivity();
        // The destroyed check also keeps orientation requests from reaching an activity that has
        // already gone.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * 子类可覆盖以开启重力感应
     */
    public boolean isSensorEnabled() {
        return false;
    }

    /**
     * Consulted only when not in full screen: true enables the sensor and false disables it.
     */
    protected boolean shouldEnableSensor() {
        return true;
    }

    /**
     * 配置重力感应的显示模式，并随全屏状态开关重力感应
     *
     * @param landscape    横向纵向模式
     * @param render       传给显示模式的渲染参数
     * @param isFirstEnter 是否首次进入
     */
    @SuppressLint("CheckResult")
    protected void configureSensor(boolean landscape, boolean render, boolean isFirstEnter) {
        // The display mode is derived from the landscape argument, not the landscape field.
        SensorManager.getInstance().setDisplayMode(
                SensorManager.getInstance().getSystemDisplayMode(CommonApplication.getContext(), landscape),
                render, true, isFirstEnter
        );

        // The subscription lasts until the fragment's DESTROY event, and each call adds another
        // one. For example, a value of true disables the sensor; false with shouldEnableSensor
        // returning true enables it.
        fullScreen.compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean fullScreen) throws Exception {
                        onFullScreenChanged(fullScreen);
                    }

                    public void onFullScreenChanged(Boolean fullScreen) throws Exception {
                        if (!fullScreen) {
                            if (shouldEnableSensor()) {
                                SensorManager.getInstance().enableSensor();//打开重力感应
                            } else {
                                SensorManager.getInstance().disableSensor();//关闭
                            }
                        } else {
                            SensorManager.getInstance().disableSensor();//关闭
                        }
                    }
                });
    }

    protected void setEditTextFocus(EditText inputEditArea, boolean isSoftKeyboard) {
        if (null != inputEditArea) {
            // The input method service is taken from the application context, so this works even
            // when the fragment has no activity.
            InputMethodManager find = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (isSoftKeyboard) {
                // Focusability is set before requestFocus because a view that is not focusable
                // can't take focus.
                inputEditArea.setFocusable(isSoftKeyboard);
                inputEditArea.setFocusableInTouchMode(isSoftKeyboard);
                inputEditArea.requestFocus();
                find.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                find.showSoftInput(inputEditArea, InputMethodManager.SHOW_FORCED);
            } else {
                // Hides using the field's window token, then clears focus so the field no longer
                // holds input.
                find.hideSoftInputFromWindow(inputEditArea.getWindowToken(), 0);
                inputEditArea.clearFocus();
            }
        }
    }


    /**
     * 提交 Fragment 事务
     */
    public void commitTransaction(FragmentManager mgr, FragmentTransaction transaction) {
        // Each commit routed here allows state loss and then logs the manager's current fragments.
        transaction.commitAllowingStateLoss();
        LivingUtils.logFragments(TAG, mgr);
    }

}
