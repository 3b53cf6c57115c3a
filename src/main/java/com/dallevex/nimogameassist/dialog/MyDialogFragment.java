/*
 * Hosts a BaseDialog inside a DialogFragment so that it follows the fragment lifecycle, with the
 * wrapped dialog and this fragment holding references to each other. onCreateDialog and
 * onCreateView hand the framework the wrapped dialog and its detached content view, and build a
 * default two-button dialog when the fragment was recreated without one. onActivityCreated hides
 * the mShowsDialog field from the superclass through reflection, so the superclass skips its own
 * dialog setup. It then applies the owner, cancel and dismiss wiring itself when a show was
 * requested. Any stop, any dismissal, or a restore from saved state ends the dialog and marks this
 * fragment dismissed, which blocks later pending shows.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.App;

import java.lang.reflect.Field;

public class MyDialogFragment extends DialogFragment {
    /**
     * Set by each show path and by onStart, cleared by both dismiss methods; onActivityCreated
     * applies its dialog setup only while this is true.
     */
    private boolean isShowRequested = false;

    private BaseDialog dialog;
    private FragmentManager fragmentManager;
    /**
     * Once true, showPendingDialog refuses to show this fragment again.
     */
    private boolean dismissed = false;
    private boolean showsDialogFieldFound = false;//判断拿到 dialog 的 ShowDialog 字段没

    public MyDialogFragment(BaseDialog dialog) {
        this.dialog = dialog;
        this.dialog.fragment = this;
        setCancelable(dialog.isCancelDisabled());
        showsDialogFieldFound = getShowsDialogField() != null;
        if(dialog!=null)
            KLog.info("MyDialogFragment->name1:" + dialog.getClass().getSimpleName());
    }

    /**
     * With this constructor the dialog stays null, so onCreateDialog or onCreateView has to build
     * a fallback dialog.
     */
    public MyDialogFragment() {
        super();
        showsDialogFieldFound = getShowsDialogField() != null;
    }

    /**
     * Stored only for showPendingDialog; without it that method returns false and shows nothing.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no wrapped dialog, a default TwoBtnMsgDialog is built only for a live activity that
        // is not finishing, and initView runs only when restoring from saved state; otherwise null
        // is returned.
        if (null == dialog) {
            Activity activity = getActivity();
            if (activity != null) {
                try {
                    if (!activity.isFinishing()) {
                        dialog = new TwoBtnMsgDialog(activity, new DialogBuild.DialogInfo());
                        if (savedInstanceState != null) {
                            dialog.initView();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = null;
        if (null == dialog) {

            // The context falls back from the container to the activity, then the fragment
            // context, and finally the application context, so this branch always creates a
            // dialog.
            if (container != null) {
                context = container.getContext();
            } else {
                if (getActivity() != null) {
                    context = getActivity();
                } else {
                    context = getContext();
                }
            }

            if (context != null) {
                dialog = new TwoBtnMsgDialog(context, new DialogBuild.DialogInfo());
            } else {
                dialog = new TwoBtnMsgDialog(App.getAppContext(), new DialogBuild.DialogInfo());
            }
        }

        //把 dialog content 从旧的父布局中移除
        // Always: the DialogFragment sets the returned view as its dialog's content and refuses
        // a view that still has a parent.
        View contentView = dialog.getContentView();
        if (contentView != null) {
            if (contentView.getParent() != null
                    && contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
        }

        dialog.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onStart() {
        isShowRequested = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        // Stopping the host always tears the dialog down, so it is not kept across a stop.
        super.onStop();
        dismiss();
    }

    @Override
    public void dismiss() {
        isShowRequested = false;
        FragmentActivity activity = getActivity();
        // The superclass dismissal runs only for a live activity, but the dialog reference and the
        // flags are cleared either way. Allowing state loss means a dismissal after the host saved
        // its state does not throw.
        if (activity != null && !activity.isDestroyed()) {
            super.dismissAllowingStateLoss();
        }

        dialog = null;
        dismissed = true;
    }

    @Override
    public void dismissAllowingStateLoss() {
        isShowRequested = false;
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isDestroyed()) {
            super.dismissAllowingStateLoss();
        }
        dismissed = true;
        dialog = null;
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        isShowRequested = true;
        super.showNow(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        isShowRequested = true;
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        isShowRequested = true;
        FragmentTransaction ft = manager.beginTransaction();
        // The tag argument is ignored: the fragment is added under its own class name and
        // committed allowing state loss, so showing after the host saved its state does not throw.
        ft.add(this, MyDialogFragment.this.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

    public boolean isShowRequested() {
        return isShowRequested;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        Log.d("MyDialogFragment", "isFindShowDialogFieldSuccess = " + showsDialogFieldFound);

        try {
            // When the field could not be found, the superclass runs unchanged, including its own
            // dialog setup.
            if (!showsDialogFieldFound) {
                super.onActivityCreated(savedInstanceState);
            } else {

                Log.d("MyDialogFragment", "isMyDialogFragmentShow = " + isShowRequested);

                //强制将父类 DialogFragment 中字段 mShowsDialog 设置为 false
                //源码 DialogFragment 类的 onActivityCreated 方法中对 mShowsDialog=true 情况进行处理设置了 dialog parent activity
                boolean mShowsDialog = readShowsDialog();
                writeShowsDialog(false);
                super.onActivityCreated(savedInstanceState);
                // The original value is put back right after the superclass call, so other
                // DialogFragment code still sees the real flag.
                writeShowsDialog(mShowsDialog);

                //在这里自行完成父类跳过的 dialog 设置
                if (isShowRequested && dialog != null) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        dialog.setOwnerActivity(activity);
                    }
                    // Cancelability here is taken from the dialog's autoDismiss setting.
                    dialog.setCancelable(dialog.info.autoDismiss);
                    dialog.setOnCancelListener(this);
                    dialog.setOnDismissListener(this);

                    if (null != savedInstanceState) {
                        // android:savedDialogState is the key DialogFragment uses when saving its
                        // dialog's state.
                        Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
                        if (null != dialogState) {
                            dialog.onRestoreInstanceState(dialogState);
                        }
                    }
                }
            }


            // 由于activity 重建造成的dialog 弹出，需要关闭
            if (savedInstanceState != null) {
                dismiss();
            }
        } catch (Exception e) {
            KLog.error(Log.getStackTraceString(e));

            //出现异常后，不展示弹窗
            dismiss();
        }
    }

    /**
     * 读字段 ShowDialog 的状态
     */
    private boolean readShowsDialog() {
        // Reflection failures return false, so after a failed read mShowsDialog is restored as
        // false.
        Field field = getShowsDialogField();
        if (null != field) {
            try {
                field.setAccessible(true);
                return (boolean) field.get(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 写字段 ShowDialog 的状态
     */
    private void writeShowsDialog(boolean showsDialog) {
        Field field = getShowsDialogField();
        if (null != field) {
            try {
                field.setAccessible(true);
                field.set(this, showsDialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获得字段 ShowDialog
     */
    private Field getShowsDialogField() {
        Field field = null;
        try {
            // Looks up the private mShowsDialog field declared on DialogFragment itself; returns
            // null when no such field exists.
            field = DialogFragment.class.getDeclaredField("mShowsDialog");
            if (field == null) {
                Log.d("MyDialogFragment", "getShowsDialogField getDeclaredField field = null");
                field = DialogFragment.class.getDeclaredField("mShowsDialog");
                Log.d("MyDialogFragment", "getShowsDialogField getDeclaredField field == null?" + (field == null));
            }
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        }
        return field;
    }

    /**
     * 展示等待显示的弹窗
     */
    public boolean showPendingDialog() {
        // Shows only when a manager was set, a dialog is still held and no dismissal has happened;
        // returns whether the show was issued.
        if (fragmentManager != null && dialog != null && !dismissed) {
            show(fragmentManager, dialog.getClass().getSimpleName());
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        // The child fragment manager is left in place: androidx's performDetach reads it right
        // after onDetach, so clearing it here made every dismissal throw.
        super.onDetach();
    }
}
