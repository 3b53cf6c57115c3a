/*
 * A process-wide singleton that shows and dismisses the landscape input dialog, kept in a fragment
 * manager under the fixed tag "LivingLandDialogFragment". showInputBarDialog reuses a dialog
 * already registered under that tag, or builds a new one from the request code and flags, and adds
 * and shows it in one commit. hideInputBarDialog looks the tag up in two fragment managers and
 * asks the first match to dismiss its input.
 */
package com.dallevex.nimo.livingroom.manager;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dallevex.nimo.livingroom.activity.fragment.LivingLandDialogFragment;

import huya.com.libcommon.log.LogManager;

public class LivingInputBarManager {
    private static volatile LivingInputBarManager instance;
    private static final String TAG = "LivingInputBarManager";
    private LivingInputBarManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static LivingInputBarManager getInstance() {
        if (instance == null) {
            synchronized (LivingInputBarManager.class) {
                if (instance == null) {
                    instance = new LivingInputBarManager();
                }
            }
        }
        return instance;
    }

    public void showInputBarDialog(FragmentManager fragmentManager, int requestSendMessageResCode, boolean showSpeakCaution, boolean fromSpeak) {
        if (fragmentManager == null) {
            LogManager.i(TAG, "fragmentManager is null");
            return;
        }

        // A reused dialog keeps its old arguments. The values passed here reach only a newly
        // created dialog.
        Fragment dialogFragment = fragmentManager.findFragmentByTag("LivingLandDialogFragment");
        if (dialogFragment == null) {
            dialogFragment = LivingLandDialogFragment.newInstance(requestSendMessageResCode, showSpeakCaution, fromSpeak);
        }
        // A fragment of another type under this tag stops the method without any transaction.
        if (!(dialogFragment instanceof DialogFragment))
            return;
        DialogFragment dialogFragment1 = (DialogFragment) dialogFragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A DialogFragment added without a container is shown as a dialog. Skipping the add when
        // it is already added keeps the same fragment from being added twice.
        if (!dialogFragment1.isAdded()) {
            fragmentTransaction.add(dialogFragment1, "LivingLandDialogFragment");
        }
        Dialog dialog = dialogFragment1.getDialog();
        // getDialog is null until the fragment creates its dialog, so a freshly added fragment
        // skips this step. An existing one whose dialog is hidden is shown again.
        if (dialog != null && !dialog.isShowing()) {
            fragmentTransaction.show(dialogFragment1);
        }
        // Allowing state loss lets the commit run even after the activity has saved its state, but
        // the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as showInputBarDialog with fromSpeak set to false.
     */
    public void showInputBarDialogBasic(FragmentManager fragmentManager, int requestSendMessageResCode, boolean showSpeakCaution) {
        showInputBarDialog(fragmentManager,requestSendMessageResCode,showSpeakCaution,false);
    }

    public void hideInputBarDialog(FragmentManager fragmentManager, FragmentManager videoDialogFragmentManager) {
        LogManager.d(TAG,"hideInputBarDialog111111");
        Fragment dialogFragment =  null;
        Fragment videoDialog= null;

        if (fragmentManager!=null) {
            videoDialog = fragmentManager.findFragmentByTag("LivingLandDialogFragment");
        }
        if (videoDialogFragmentManager!=null) {
            dialogFragment = videoDialogFragmentManager.findFragmentByTag("LivingLandDialogFragment");
        }

        // The first fragment manager is checked first. The second is used only when the first
        // holds no such dialog, so at most one dialog dismisses its input.
        if (videoDialog  instanceof LivingLandDialogFragment) {
            ((LivingLandDialogFragment) videoDialog).dismissInput();
            LogManager.d(TAG,"hideInputBarDialog2222222");
        }else if  (dialogFragment instanceof LivingLandDialogFragment) {
            ((LivingLandDialogFragment) dialogFragment).dismissInput();
            LogManager.d(TAG,"hideInputBarDialog3333333");
        }
    }
}
