/*
 * Base dialog fragment for the living room. It registers with the event bus from onCreate to
 * onDestroy, binds ButterKnife views once the view is created, and uses isStateSaved to track
 * whether the instance state has been saved since the last resume. The helpers give access to
 * resources, views and the soft keyboard when the dialog is not attached.
 */
package com.dallevex.nimo.livingroom.activity.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dallevex.nimo.NiMoApplication;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonViewUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;

public class LivingRoomBaseDialogFragment extends BaseDialogFragment {

    public static final String TAG = "LivingRoomBaseDialogFragment";
    /**
     * Set when the state is saved and cleared again on resume or re-creation. It is volatile so
     * that a read from another thread sees the latest write.
     */
    protected volatile boolean isStateSaved = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        isStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    public boolean isSafeToShow(Activity activity) {
        return !CommonViewUtil.isValidActivity(activity) && isAdded() && !isStateSaved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate; onDestroy unregisters, so the registration lasts for
        // the whole fragment lifetime.
        EventBusManager.register(this);
        if(savedInstanceState != null) {
            isStateSaved = false;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStateSaved = false;
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    public Resources getSafeResources(){
        // Once detached from an activity, the application's resources are used instead, so callers
        // still get a usable object.
        if(getActivity() != null){
            return getResources();
        } else {
            return NiMoApplication.getContext().getResources();
        }
    }

    protected <T extends View> T findViewById2(int viewId) {
        if (getView() != null) {
            // Unchecked cast: asking for the wrong view type fails with ClassCastException where
            // the result is used, not here.
            return (T) getView().findViewById(viewId);
        }
        // Null before onCreateView has returned a view, or after the view is destroyed.
        return null;
    }

    protected void setSoftInputVisible(EditText editText,boolean value) {
        // Uses the application context, so this works even when the fragment is detached; nothing
        // happens if the EditText or the service is null.
        InputMethodManager inputMethodManager = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null && inputMethodManager != null) {
            if (value) {
                // The field is made focusable and given focus before the keyboard is forced open,
                // so the keyboard attaches to it.
                editText.setFocusable(value);
                editText.setFocusableInTouchMode(value);
                editText.requestFocus();
                inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            } else {
                // Hiding goes through the field's window token; focus is cleared afterwards.
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
            }
        }
    }
}
