/*
 * Base for the registration fragments: it binds the host activity as a listener on attach and
 * forwards loading, message, toast, refresh, completion and result events to it. Each forwarding
 * helper checks for a listener first, so calls made after detach, or under a host that does not
 * implement the interface, do nothing. hideKeyboardOnTouch lets subclasses dismiss the keyboard
 * when a layout area is touched.
 */
package com.ralravel.zalo.zalosdk.oauth.register;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.ralravel.zalo.zalosdk.core.helper.Utils;
import com.ralravel.zalo.zalosdk.core.log.Log;
import com.ralravel.zalo.zalosdk.oauth.WebLoginActivity;

public class ZaloWebLoginBaseFragment extends Fragment {

    /**
     * Set from the host context in onAttach and cleared in onDetach. Subclasses may cast it to a
     * wider interface.
     */
    protected ZaloWebLoginBaseFragmentListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ZaloWebLoginBaseFragmentListener only logs an error, and
            // listener stays null.
            listener = (ZaloWebLoginBaseFragmentListener) context;
        } catch (ClassCastException e) {
            Log.logError(context.getClass()
                    .getSimpleName() + " must implement " +
                    ZaloWebLoginBaseFragmentListener.class.getSimpleName());
        }
    }

    public void hideKeyboardOnTouch(View rootView, String parentID) {
        int idParent = Utils.getResourceId(getActivity(), parentID, "id");
        // The view id is looked up by name, and the touch listener is attached only when the
        // lookup gives a positive id.
        if (idParent > 0)
            rootView.findViewById(idParent).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideKeyboard(getActivity());
                    // Returning false leaves the touch unconsumed, so the touched view still
                    // handles it normally.
                    return false;
                }
            });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    protected void showLoading() {
        if (listener != null) {
            listener.onShowLoading();
        }
    }

    protected void hideLoading() {
        if (listener != null) {
            listener.onHideLoading();
        }
    }

    protected void showMessage(String title, String message) {
        if (listener != null) {
            listener.onShowMessage(title, message);
        }
    }

    protected void refreshView() {
        if (listener != null) { listener.onRefresh(); }
    }

    protected void showCompleteView() {
        if (listener != null) { listener.onComplete(); }
    }

    protected void showToast(String message) {
        if (listener != null) {
            listener.onToast(message);
        }
    }

    /**
     * Forwards the final outcome of the flow to the host unchanged.
     */
    protected void notifyResult(
            int errorCode,
            long oauthCode,
            String phoneNumber,
            int resetFlag,
            String uidPartner,
            boolean backFromInitView
    ) {
        if (listener != null) {
            listener.onResult(
                    errorCode, oauthCode, phoneNumber,
                    resetFlag, uidPartner, backFromInitView
            );
        }
    }

    /**
     * Implemented by the hosting activity. The dialog methods take the activity and a
     * WebLoginActivity click listener, so the host decides how dialogs are shown.
     */
    public interface ZaloWebLoginBaseFragmentListener {
        void onShowLoading();

        void onHideLoading();

        void onShowMessage(String title, String message);

        void onToast(String message);

        void onRefresh();

        void onComplete();

        void onResult(
                int errorCode,
                long oauthCode,
                String phoneNumber,
                int resetFlag,
                String uidPartner,
                boolean backFromInitView
        );

        void showConfirmDialog(
                Activity activity,
                WebLoginActivity.OnDialogClickListener dialogClick,
                String ok, String cancel, String message
        );

        void showOptionsDialog(
                Activity activity,
                WebLoginActivity.OnDialogClickListener dialogClick,
                String first, String second, String third,
                String cancel, String header
        );
    }

}
