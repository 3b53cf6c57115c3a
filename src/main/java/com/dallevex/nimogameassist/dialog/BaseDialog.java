/*
 * Provides the common dialog base: the constructor binds a DialogInfo, applying its window type,
 * cancel rules and typed data, which subclasses read through getData() while building their layout
 * in initView. show() and dismiss() track a shown and hidden pair so repeated calls do nothing,
 * and each successful show applies gravity and status-bar options from the info. Dismissal runs
 * the info's dismiss listener, disposes added Rx disposables and drops the fragment and the info.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 弹窗基类，T 为 DialogInfo 中携带的数据类型
 */
public abstract class BaseDialog<T> extends Dialog {
    /** 封装了属性结构 */
    protected DialogBuild.DialogInfo<T> info;

    private View contentView;
    private boolean portrait;// 是否是竖屏
    protected CompositeDisposable disposables;
    protected T data;
    /**
     * Set by show() even when the permission or flag checks then keep the window from appearing;
     * reset by dismiss().
     */
    private boolean shown = false;// 标识本对象是否已经显示中
    private boolean hidden = false;// 标识本对象是否已经隐藏
    protected MyDialogFragment fragment;

    public interface OnDialogClickListener<T> {
        void onClick(BaseDialog<T> dialog, View view);
    }

    public interface OnDialogDismissListener<T> {
        void onDismiss(BaseDialog<T> dialog);
    }

    public BaseDialog(Context context, int theme, DialogBuild.DialogInfo info) {
        super(context, theme);
        bindInfo(info);
    }

    public BaseDialog(Context context, DialogBuild.DialogInfo info) {
        super(context);
        bindInfo(info);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating into a fresh LinearLayout attaches the layout to it, so contentView receives
        // the wrapper rather than the layout's own root.
        LinearLayout decorView = new LinearLayout(getContext());
        try {
            contentView = LayoutInflater.from(getContext()).inflate(
                    layoutResID, decorView);
            super.setContentView(decorView);
        } catch (Exception e) {
            KLog.error("BaseDialog", getClass().getSimpleName());
            KLog.error("BaseDialog", Log.getStackTraceString(e));
            dismiss();
        }
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(contentView, params);
    }

    public View getContentView() {
        return contentView;
    }

    protected void initView() {
    }

    protected void onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
    }


    public void addDisposable(Disposable disposable) {
        // Rebuilds the composite when missing or already disposed, as after each dismiss, so
        // disposables added after a re-show are still tracked; null disposables are ignored.
        if (RxJavaUtil.isNullOrDisposed(disposables)) {
            disposables = new CompositeDisposable();
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    private void bindInfo(DialogBuild.DialogInfo info) {
        this.info = info;
        portrait = computePortrait(getContext());
        // Runs from the constructor, so the no-title feature is requested before any
        // setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (this.info != null && this.info.windowType != 0)
            getWindow().setType(this.info.windowType);
        // A true canceledOnTouchOutside is always applied; a false one only when
        // applyCanceledOnTouchOutside asks for it, otherwise the platform default stays.
        if (this.info != null && info.canceledOnTouchOutside) {
            setCanceledOnTouchOutside(this.info.canceledOnTouchOutside);
        } else if (this.info != null && this.info.applyCanceledOnTouchOutside) {
            setCanceledOnTouchOutside(this.info.canceledOnTouchOutside);
        }
        if (this.info != null && !this.info.cancelable) {
            setCancelable(this.info.cancelable);
        }
        if (info != null && info.getData() != null) {
            // Data is kept only if it is an instance of the subclass's type argument, or if that
            // type cannot be resolved; for AccountNoticeType1 the type is AccountNoticeTypeData,
            // so any other object leaves data null.
            Class<T> tclass = getDataClass();
            if (tclass == null
                    || tclass.isAssignableFrom(info.getData().getClass()))
                data = (T) info.getData();
        }
    }

    public boolean isCancelDisabled() {
        return info != null && info.cancelable;
    }

    public T getData() {
        return data;
    }

    public Class<T> getDataClass() {
        // Reads the type argument the direct subclass gave its superclass: a concrete class is
        // returned as is, a type variable yields its first bound, and a raw superclass gives null.
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            Type[] ts = ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments();
            if (ts != null && ts.length > 0) {
                if (ts[0] instanceof Class)
                    return (Class<T>) ts[0];
                else {
                    Type[] bounds = ((TypeVariable) ts[0]).getBounds();
                    if (bounds != null && bounds.length > 0)
                        return (Class<T>) bounds[0];
                }
            }
        }
        return null;
    }

    public void setInfo(DialogBuild.DialogInfo<T> info) {
        this.info = info;
    }

    public MyDialogFragment getFragment() {
        return fragment;
    }

    protected boolean getPortrait() {
        return portrait;
    }

    public static boolean computePortrait(Context context) {
        int degrees = BaseAppManager.getDisplayRotationDegrees();
        return (degrees == 180 || degrees == 0);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void show() {
        // A fragment that has not requested showing can take over through showPendingDialog();
        // when that returns true this call does nothing.
        if (fragment != null && !fragment.isShowRequested() && fragment.showPendingDialog()) {
            return;
        }
        // Already visible: repeated calls are ignored until hide() or dismiss().
        if (shown && !hidden) {
            return;
        }
        hidden = false;
        shown = true;
        // 要求权限但未获得时不显示
        if (info != null && info.needPermission && !PermissionTool.hasPermission(getContext())) {
            return;
        }
        // Skips showing when the window flags contain every bit of the mask 2010; shown stays true
        // in that case.
        if ((getWindow().getAttributes().flags & 2010) == 2010) {
            return;
        }

        try {
            // A failure of the platform show is swallowed and the window parameters below are then
            // not applied.
            super.show();
        } catch (Throwable t) {
            return;
        }
        applyWindowParams();
    }

    @Override
    public void hide() {
        super.hide();
        hidden = true;
    }

    @Override
    public void dismiss() {
        if (!shown) {
            return;
        }
        try {
            if (info != null && info.dismissListener != null) {
                // The dismiss listener runs first, while info and the fragment are still set.
                info.dismissListener.onDismiss(this);
            }
            hidden = false;
            RxJavaUtil.dispose(disposables);
            shown = false;
            super.dismiss();
            if (fragment != null)
                fragment.dismiss();
            fragment = null;
            // With info cleared, a dialog shown again after dismiss has no permission, gravity or
            // status-bar settings and no dismiss listener.
            info = null;
        } catch (Throwable t) {
            // Any error during teardown is printed, not rethrown, so the steps after it are
            // skipped.
            t.printStackTrace();
        }
    }

    private void setTransparentStatusBar(Window window) {
        // API 21 and up lays content out under a white status bar, API 19 and 20 use the
        // translucent status flag, and older versions get neither.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.setStatusBarColor(Color.WHITE);
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    private void applyWindowParams() {
        Window window = getWindow();
        if (info != null && info.transparentStatusBar) {
            setTransparentStatusBar(window);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        }
        // A positive gravity makes the dialog full width with no decor padding, placed by that
        // gravity.
        if (info != null && info.gravity > 0) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = info.gravity;
            window.setAttributes(attributes);
        }
    }
}
