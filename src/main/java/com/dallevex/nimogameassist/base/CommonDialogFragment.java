/*
 * Base dialog fragment that picks its theme, layout, window size, gravity and animation by
 * orientation. layoutType, BOTH by default, decides whether the window follows the current
 * configuration or is forced to landscape or portrait, while onCreateView always chooses the
 * content layout from the current configuration. show2 and dismissSafely use the showing flag to
 * guard against a double show or a double dismiss, and dismiss and onDismiss also clear that flag.
 * A tap on the root view dismisses the dialog, the back key goes to the subclass's onBackPressed,
 * and pausing while not hidden dismisses it.
 */
package com.dallevex.nimogameassist.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimogameassist.R;

public abstract class CommonDialogFragment extends BaseDialogFragment
        implements DialogInterface.OnKeyListener, View.OnClickListener {

    public static final String TAG = "CommonDialogFragment";

    /**
     * Set by show2 and cleared on every dismiss path. It is checked together with isAdded, so a
     * second show2 before the first transaction runs does not add the fragment twice.
     */
    private boolean showing = false;

    // fragment布局类型
    public enum LayoutType {
        ONLY_LAND, // 横屏
        ONLY_PORT, // 竖屏
        BOTH       // 跟随当前横竖屏
    }

    private LayoutType layoutType = LayoutType.BOTH;

    @Override
    protected <T extends View> T findView(int resId) {
        if (getView() != null) {
            return getView().findViewById(resId);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is fixed when the fragment is created, from the orientation at that moment.
        setStyle(STYLE_NORMAL, !isLandscape() ? R.style.br_commonDialog : R.style.br_commonLandspaceDialog);
        setCancelable(true);
    }

    protected boolean isLandscape() {
        Configuration config = getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // 子类可显式指定布局类型
    protected void setLayoutType(LayoutType layoutType) {
        this.layoutType = layoutType;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dlg = getDialog();
        if (dlg != null && dlg.getWindow() != null) {
            // The animation style follows layoutType, not the theme picked in onCreate.
            dlg.getWindow().getAttributes().windowAnimations = getAnimationRes();
        }
    }

    private int getAnimationRes() {
        switch (layoutType) {
            case ONLY_LAND:
                return R.style.br_commonLandspaceDialogAnim;
            case ONLY_PORT:
                return R.style.br_voteDialogAnim;
            case BOTH:
            default:
                // BOTH, and any other value, follow the current configuration.
                return isLandscape() ? R.style.br_commonLandspaceDialogAnim : R.style.br_voteDialogAnim;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dlg = getDialog();
        if (dlg != null && dlg.getWindow() != null) {
            // Window size and gravity are applied on every start, from layoutType.
            adjustWindowLayout(dlg.getWindow());
        }

        // Routes key events to onKey so the back key reaches the subclass.
        dlg.setOnKeyListener(this::onKey);
    }

    private void adjustWindowLayout(@NonNull Window window) {
        switch (layoutType) {
            case ONLY_LAND://强制横屏
                adjustWindowAttrs(window, true);
                break;
            case ONLY_PORT://强制竖屏
                adjustWindowAttrs(window, false);
                break;
            case BOTH://跟随app横竖屏跟dialog横竖屏方向一致
            default:
                adjustWindowAttrs(window, isLandscape());
                break;
        }
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    private void adjustWindowAttrs(@NonNull Window window, boolean isLandscape) {
        if (isLandscape) {// 强制横屏
            // Landscape: full height, pinned to the right edge. The width is getLandscapeWidth, or
            // wrap content when that returns 0.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.RIGHT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.width = getLandscapeWidth() != 0 ? getLandscapeWidth() : WindowManager.LayoutParams.WRAP_CONTENT;
        } else {//强制竖屏
            // Portrait: full width, pinned to the bottom. The height is getPortraitHeight, or wrap
            // content when that returns 0.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = getPortraitHeight() != 0 ? getPortraitHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    // 横屏时的指定宽度，0表示自适应
    protected abstract int getLandscapeWidth();

    // 竖屏时的指定高度，0表示自适应
    protected abstract int getPortraitHeight();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isLand = isLandscape();
        // Only the current configuration decides here, so a dialog with ONLY_LAND opened in
        // portrait inflates the portrait layout.
        View view = inflater.inflate(isLand ? getLandscapeLayout() : getPortraitLayout(), container, false);
        return view;
    }

    protected abstract int getLandscapeLayout();

    protected abstract int getPortraitLayout();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs once the fragment holds its view, so findView works inside it.
        initViews();
        setupCloseClick(view);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The fullscreen flag hides the status bar in landscape.
            if (isLandscape()) { // 在需要横屏展示的场景去除window的状态栏
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    protected abstract void initViews();

    private void setupCloseClick(View view) {
        // The whole root is clickable, so any tap that no child consumes dismisses the dialog.
        view.setClickable(true);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // The clicked view's id is not used; every click dismisses.
        dismissSafely();
    }

    protected void onLayoutReady() {
    }

    public void show2(FragmentManager manager) {
        // 防止正在显示时再次显示
        if (!isAdded() && !showing) {
            showing = true;
            super.show(manager, getFragmentTag());
        }
    }

    protected abstract String getFragmentTag();

    public void dismissSafely() {
        // Does nothing unless the fragment is both added and marked showing.
        if (isAdded() && showing) {
            showing = false;
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing dismisses a dialog that is not hidden, so it does not stay up after the screen
        // goes to the background.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets this run after state is saved, for example from onPause.
        super.dismissAllowingStateLoss();
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the ACTION_DOWN of the back key is consumed; returning true stops the dialog's own
        // handling of that event.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return false;
    }

    protected abstract void onBackPressed();
}
