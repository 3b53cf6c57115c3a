/*
 * Provides an MVP fragment base on top of RxBaseFragment. onCreate builds the presenter through
 * createPresenter and attaches this fragment as its view. onDestroyView detaches the presenter,
 * disposes collected RxJava subscriptions and clears pending main-thread tasks. Each
 * IBaseFragmentView show or hide call maps onto one of the inherited toggleLoading methods. Child
 * fragments go through the child fragment manager, which getCompatFragmentManager returns only
 * while this fragment is added. Permission results go to an OnGrantedListener, and isLandscape
 * follows orientation from onCreate and from configuration changes.
 */
package com.dallevex.nimo.commons.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public abstract class BaseFragment<V, P extends AbsBasePresenter<V>> extends RxBaseFragment implements IBaseFragmentView {

    /**
     * Set in onCreate from the activity's screen orientation and updated on every configuration
     * change.
     */
    public boolean isLandscape;
    /**
     * Created once in onCreate and detached in onDestroyView.
     */
    protected P presenter;
    protected CompositeDisposable disposables;
    /**
     * Main-looper handler created by getHandler on first use. Its queue is cleared in
     * onDestroyView, in onPause when the activity is finishing, or through clearHandlerCallbacks.
     */
    private Handler handler;
    private OnGrantedListener grantedListener;

    @Override
    protected boolean keepNetworkReceiver() {
        return false;
    }

    @Override
    protected boolean isNetworkListenerEnabled() {
        return false;
    }

    @Override
    public void showLoading(String msg) {
        toggleLoadingWithAction(true, msg, null);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onVisible() {

    }

    /**
     * Called once from onCreate. It may return null, and then no presenter is attached. onCreate
     * casts the result to P, so it must return a presenter of the subclass's declared type.
     */
    public abstract AbsBasePresenter createPresenter();

    @Override
    public void hideLoading() {
        toggleLoadingWithAction(false, "", null);
    }

    @Override
    public void showEmptyView() {
        toggleLoading(true, null);
    }

    @Override
    public void showToast(String msg) {
        toggleLoadingWithMessage(true, msg, null);
    }

    /**
     * Created on first use; its entries are disposed together and the field reset to null in
     * onDestroyView.
     */
    protected final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * If a fragment already has the tag, it is only shown and the passed fragment is ignored;
     * otherwise the passed fragment is added to containId under the tag. Does nothing when this
     * fragment is not added.
     */
    protected void showFragment(int containId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        //开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment hideFragment = fragmentManager.findFragmentByTag(tag);
        if (hideFragment != null) {
            transaction.show(hideFragment);
        } else {
            transaction.add(containId, fragment, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * finish 当前activity
     */
    protected void finishActivity() {
        Activity activity = getActivity();
        // Skipped when CommonViewUtil reports the activity null or unusable.
        if (!CommonViewUtil.isActivityUnavailable(activity)) {
            activity.finish();
        }
    }

    /**
     * Searches the child fragment manager only; returns null when this fragment is not added or no
     * fragment has the tag. The result is cast to BaseFragment.
     */
    public final BaseFragment findFragment(String tag) {
        FragmentManager manager = getCompatFragmentManager();
        if (manager != null) {
            return (BaseFragment)manager.findFragmentByTag(tag);
        }
        return null;
    }

    /**
     * Default tag returned for every subclass that does not override it.
     */
    public String getFragmentTag() {
        return "fragmentTag";
    }

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void hideProgress() {
        toggleLoading(false, null);
    }

    protected boolean hasFragment(String tag) {
        return findFragment(tag) != null;
    }

    /**
     * The default consumes no key code; an override returns true for the codes it handles.
     */
    public boolean handleKeyCode(int keyCode) {
        return false;
    }

    protected void postTask(Runnable task) {
        // A zero delay still queues the task for a later pass of the main loop; it does not run
        // inside this call.
        postDelayedTask(task, 0L);
    }

    protected void postDelayedTask(Runnable task, long delayInMills) {
        getHandler().postDelayed(task, delayInMills);
    }

    @Override
    public void showError(String errorMsg) {
        toggleLoadingWithText(true, errorMsg);
    }

    protected void clearHandlerCallbacks() {
        // Does nothing when the handler was never created.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected void removeTask(Runnable task) {
        // Goes through getHandler, so it creates the handler if none exists yet.
        getHandler().removeCallbacks(task);
    }

    public FragmentManager getCompatFragmentManager() {
        // Returns the child manager, not the activity's, and null while this fragment is not
        // added.
        return isAdded() ?  getChildFragmentManager(): null;
    }

    /**
     * 删除内部Fragment
     *
     * @param fragmentTag 需要删除的内部Fragment
     */
    protected final boolean removeFragment(String fragmentTag) {
        // Returns true only when a fragment was found and its removal committed; a missing
        // manager, an unknown tag or a caught exception gives false.
        try {
            FragmentManager manager = getCompatFragmentManager();
            if (manager == null) {
                LogUtil.error("BaseFragment", "cannot find fragment manager");
                return false;
            }
            Fragment fragment = manager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            LogUtil.error("BaseFragment", e.getLocalizedMessage());
        }
        return false;
    }

    protected void setMargins(int top, int bottom) {
        // Requires a created view whose layout params are MarginLayoutParams. Only the top and
        // bottom margins change, and setting the params again applies them.
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        ((ViewGroup.MarginLayoutParams) params).topMargin = top;
        ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottom;
        getView().setLayoutParams(params);
    }

    public void setOnGrantedListener(OnGrantedListener grantedListener) {
        this.grantedListener = grantedListener;
    }

    public void showStatus(String message, int resId) {
        toggleLoadingWithColor(true, message, resId);
    }

    public void showMessageWithType(String msg, int type) {
        toggleLoadingWithLabelAndAction(true, msg, type, null);
    }

    public void showMessage(String msg) {
        toggleLoadingWithButton(true, msg, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only ORIENTATION_LANDSCAPE sets true; every other orientation value sets false.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both casts are unchecked: the presenter is taken as P and this fragment as V, so a
        // subclass must implement V.
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        if (getActivity() != null) {
            // Both landscape and reverse landscape count as landscape; any other value CommonUtil
            // returns leaves isLandscape false.
            int screenOrientation = CommonUtil.getScreenOrientation(getActivity());
            isLandscape = screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Clears the inherited isViewDestroyed flag each time a view is created.
        isViewDestroyed = false;
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs after super. Nulling disposables lets addDisposable start a fresh container, and
        // clearing the handler drops tasks queued for the destroyed view.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears queued tasks as soon as a finishing activity pauses, before onDestroyView runs.
        if (getActivity() != null && getActivity().isFinishing()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantedListener != null) {
            // With a target SDK below 23, onDenied is reported whenever checkPermissions returns
            // false, and grantResults is not read.
            if (PermissionUtils.getTargetSdkVersion(getActivity()) < 23 && !PermissionUtils.checkPermissions(getActivity(), permissions)) {
                grantedListener.onDenied(this, permissions);
                return;
            }

            // All granted calls onGranted; otherwise false from
            // PermissionUtils.shouldShowRationale sends the result to onNeverAsk and true sends it
            // to onDenied.
            if (PermissionUtils.allGranted(grantResults)) {
                grantedListener.onGranted(this, permissions);
            } else {
                if (!PermissionUtils.shouldShowRationale(getActivity(), permissions)) {
                    LogUtil.debugFormat("BaseFragment", "current permission is:%s", Arrays.toString(permissions));
                    grantedListener.onNeverAsk(this, permissions);
                } else {
                    grantedListener.onDenied(this, permissions);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void hideError() {
        toggleLoadingWithText(false, null);
    }

    @Override
    public void hideToast() {
        toggleLoadingWithMessage(false, "", null);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }
}
