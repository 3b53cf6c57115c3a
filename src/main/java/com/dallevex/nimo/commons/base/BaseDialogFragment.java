/*
 * Provides a dialog-fragment base that adds, shows and removes other dialog fragments and ties
 * RxJava subscriptions to the life of its view. It can also register with the app event bus from
 * onCreate to onDestroy. A volatile stateSaved flag is set in onSaveInstanceState and cleared in
 * onResume, and canShowDialog and isActivityAlive return false while it is set. Permission results
 * go to an OnGrantedListener given through setOnGrantedListener, which receives a granted, denied
 * or never-ask outcome. onStart passes the dialog window to the onConfigureWindow hook, and
 * onViewCreated binds ButterKnife fields.
 */
package com.dallevex.nimo.commons.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public class BaseDialogFragment extends SafeDialogFragment{

    /**
     * Created by addDisposable on first use; disposed and reset to null in onDestroyView, so a
     * later addDisposable starts a fresh container.
     */
    protected CompositeDisposable disposables;
    /**
     * True from onSaveInstanceState until the next onResume; volatile, so a read on another thread
     * sees the latest write.
     */
    protected  volatile  boolean stateSaved = false;

    /**
     * Receives permission outcomes in onRequestPermissionsResult; while null, results go only to
     * the superclass.
     */
    private OnGrantedListener grantedListener;

    /**
     * Adds the dialog under the tag to this fragment's manager using commitAllowingStateLoss, so
     * the commit does not throw after state is saved. A null manager makes the call do nothing,
     * and any exception is logged with the dialog's class name.
     */
    protected final void addDialogFragment(DialogFragment fragment, String tag) {
        try {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().add(fragment, tag)
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.error("BaseDialogFragment", "add fragment failure -> "
                    + fragment.getClass().getName());
        }
    }

    /**
     * Creates the container on first use; everything added here is disposed together in
     * onDestroyView.
     */
    protected final void addDisposable(Disposable disposable){
        if (disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Returns without showing when the activity is null or finishing. A fragment already
     * registered under the same tag is dismissed with dismissAllowingStateLoss before this one is
     * shown.
     */
    public void showDialog(FragmentActivity fragmentActivity, String tag) {
        if (fragmentActivity==null||fragmentActivity.isFinishing()){
            return;
        }
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        DialogFragment fragment = (BaseDialogFragment) fragmentManager
                .findFragmentByTag(tag);
        if (fragment != null) {
            LogUtil.debug("BaseDialogFragment show, fragment not null, dismiss!");
            fragment.
                    dismissAllowingStateLoss();
        }
        this.show(fragmentManager, tag);
    }

    /**
     * Returns null before the view is created or after it is destroyed, so callers must check the
     * result.
     */
    protected View findChildView(int id) {
        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }

    /**
     * Hook called from onStart only when both the dialog and its window are non-null; exceptions
     * it throws are caught and printed there. The default does nothing.
     */
    protected void onConfigureWindow(Window window) {
        
    }

    /**
     * Subclasses return true to have onCreate register and onDestroy unregister this instance with
     * the event bus; the value must not change between the two calls, or only one of them runs.
     */
    protected boolean shouldRegisterEventBus() {
        return false;
    }

    /**
     * A DialogFragment found under the tag is dismissed and then also removed in a separate
     * transaction; any other fragment is only removed. A missing manager is logged, an unknown tag
     * does nothing, and exceptions are logged instead of thrown.
     */
    protected final void removeDialogFragment(String fragmentTag) {
        try {
            FragmentManager manager = getFragmentManager();
            if (manager == null) {
                LogUtil.error("BaseDialogFragment", "cannot find fragment manager");
                return;
            }
            Fragment fragment = manager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.error("BaseDialogFragment", e.getLocalizedMessage());
        }
    }

    public void setOnGrantedListener(OnGrantedListener grantedListener) {
        this.grantedListener = grantedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate; stateSaved is cleared when the fragment is
        // recreated from saved state.
        if (shouldRegisterEventBus()) {
            EventBusManager.registerSafely(this);
        }
        if (savedInstanceState != null) {
            stateSaved = false;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (shouldRegisterEventBus()) {
            EventBusManager.unregisterSafely(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; nulling the field lets addDisposable build a new
        // container if the view is created again.
        if (disposables != null){
            disposables.dispose();
            disposables = null;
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

            // With every permission granted, onGranted is called; otherwise
            // PermissionUtils.shouldShowRationale decides, sending false to onNeverAsk and true to
            // onDenied.
            if (PermissionUtils.allGranted(grantResults)) {
                grantedListener.onGranted(this, permissions);
            } else {
                if (!PermissionUtils.shouldShowRationale(getActivity(), permissions)) {
                    LogUtil.debugFormat("BaseDialogFragment", "current permission is:%s", Arrays.toString(permissions));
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
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before the superclass saves, so the flag is already true during that save.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Exceptions from the hook are printed and do not stop the rest of onStart.
        if (getDialog() != null && getDialog().getWindow() != null){
            try {
                onConfigureWindow(getDialog().getWindow());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds this fragment's ButterKnife fields to the view; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
    }

    public boolean canShowDialog(Activity activity) {
        // True only when CommonViewUtil reports the activity usable, this fragment is added and
        // state has not been saved.
        return !CommonViewUtil.isActivityUnavailable(activity) && isAdded() && !stateSaved;
    }

    /**
     * 不检查isAdded
     */
    public boolean isActivityAlive(Activity activity) {
        return !CommonViewUtil.isActivityUnavailable(activity) && !stateSaved;
    }

    /**
     * Uses the application's input method service. Showing makes the field focusable, requests
     * focus and forces the keyboard with both toggleSoftInput and showSoftInput. Hiding uses the
     * field's window token and then clears focus. A null field or service does nothing.
     */
    protected void setInputFocus(EditText editText,boolean isFocus){
        InputMethodManager imm = (InputMethodManager) NiMoAppApi.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText == null
                || imm == null)
            return ;
        if(isFocus){
            //显示软键盘
            editText.setFocusable(isFocus);
            editText.setFocusableInTouchMode(isFocus);
            editText.requestFocus();
            //强制显示软键盘
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

        }else{
            //隐藏软键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }
}
