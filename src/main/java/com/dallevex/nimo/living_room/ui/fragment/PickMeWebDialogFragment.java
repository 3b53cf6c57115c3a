/*
 * Hosts a web task-page fragment inside a full-screen dialog with no dim. show3 either reuses a
 * dialog already added under its tag and updates its URL, or creates a new one with the URL stored
 * in its arguments. onCreate reads the URL back, and onViewCreated attaches the child fragment
 * into a container anchored to the bottom, whose height is derived from the screen width. The
 * dialog closes when a gesture starts and ends outside that container, or when the child's close
 * callback fires.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

/**
 * 任务页的挂载宿主。
 *
 * 自己只负责：
 * 1. 创建一个全屏透明 Dialog
 * 2. 把任务页承接到 Dialog 的 childFragmentManager 中
 * 3. 处理外层点击关闭，并将子页内部关闭行为统一收敛给外层 Dialog
 */
public class PickMeWebDialogFragment extends SafeDialogFragment {
    /**
     * Argument key that lets the URL survive fragment recreation.
     */
    private static final String KEY_URL = "url";

    private String url;
    /**
     * Records whether the current gesture began outside the container; a release outside only
     * closes the dialog when this is true, so a drag from inside to outside does not close it.
     */
    private boolean pressedOutside = false;

    /**
     * 仅在按下和抬起都落在容器外的透明区域时关闭 Dialog。
     * 落在容器内的触摸不在宿主层消费，交给任务页处理。
     */
    private boolean handleOutsideTouch(MotionEvent event, View touchView) {
        // While the dialog is not cancelable, touches are never consumed here.
        if (!isCancelable() || event == null || touchView == null) {
            return false;
        }
        boolean touchOutside = isOutsideView(event, touchView);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedOutside = touchOutside;
            // Consuming an outside down event is what lets the root receive the later move and up
            // events of that gesture.
            return touchOutside;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pressedOutside && touchOutside) {
                pressedOutside = false;
                LogUtil.info("PickMeChain", "PickMeWebDialogFragment dismiss by outside touch");
                dismissAllowingStateLoss();
                return true;
            }
            pressedOutside = false;
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressedOutside = false;
        }
        // For move and other events, the gesture stays consumed only if it began outside; after a
        // cancel this is false.
        return pressedOutside;
    }

    /**
     * The event coordinates are relative to the root that received the touch, and the bounds are
     * the container's position within that root, so both use the same frame.
     */
    private boolean isOutsideView(MotionEvent event, View touchView) {
        float x = event.getX();
        float y = event.getY();
        return x < touchView.getLeft()
                || x > touchView.getRight()
                || y < touchView.getTop()
                || y > touchView.getBottom();
    }

    /**
     * 根布局的触摸事件，按子容器的区域判断是否为外部点击。
     */
    private boolean onLayoutTouch(FrameLayout layout, View touchView, MotionEvent event) {
        // Tests against the container's bounds; the touched view here is the root itself.
        return handleOutsideTouch(event, layout);
    }

    /**
     * Installed as the child's close callback, so a close inside the page closes the whole dialog.
     */
    private void onChildClose() {
        LogUtil.infoFormat("PickMeChain", "PickMeWebDialogFragment child onClose dismiss url=%s", url);
        dismissAllowingStateLoss();
    }

    private static PickMeWebDialogFragment newInstance(String url) {
        PickMeWebDialogFragment instance = new PickMeWebDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Keeps the field, the arguments and any attached child in step, so both a recreated dialog
     * and the visible page use the new URL.
     */
    private void setUrl(String url) {
        this.url = url;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(KEY_URL, url);
        }
        FragmentTaskFullFragment existing = getChildFragmentManager().findFragmentByTag("PickMeWebDialogFragment.Child") instanceof FragmentTaskFullFragment
                ? (FragmentTaskFullFragment) getChildFragmentManager().findFragmentByTag("PickMeWebDialogFragment.Child")
                : null;
        if (existing != null) {
            existing.setUrl(url);
        }
        LogUtil.infoFormat("PickMeChain", "PickMeWebDialogFragment setUrl url=%s hasChild=%s", url, existing != null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style; onStart additionally forces the window to match its parent and
        // removes the dim.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString(KEY_URL);
        }
        setCancelable(true);
        LogUtil.infoFormat("PickMeChain", "PickMeWebDialogFragment onCreate url=%s", url);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_pick_me_web_dialog_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 关闭整体蒙层暗度，背景持续透出。
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
        LogUtil.info("PickMeChain", "PickMeWebDialogFragment onStart");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showChildFragment();
    }

    /**
     * 把任务页 Fragment 挂到 Dialog 内部。
     * 容器贴底，高度为 screenWidth * 1.45；
     * 容器以上区域的点击由宿主拦截并关闭 Dialog。
     */
    private void showChildFragment() {
        // An empty URL leaves nothing to load, so the dialog closes itself.
        if (TextUtils.isEmpty(url)) {
            LogUtil.info("PickMeChain", "PickMeWebDialogFragment showChildFragment skip empty url");
            dismissAllowingStateLoss();
            return;
        }
        View root = getView();
        FrameLayout container = root == null ? null : root.findViewById(R.id.fl_child_container);
        if (container == null) {
            return;
        }
        int screenWidth = CommonUtil.getScreenWidth(CommonApplication.getContext());
        // For example, a screen 1080 px wide gives a container 1566 px tall at the bottom; the
        // part of the root above it is the outside area.
        int totalHeight = (int) (screenWidth * 1.45f);
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        containerParams.height = totalHeight;
        containerParams.gravity = Gravity.BOTTOM;
        container.setLayoutParams(containerParams);
        FrameLayout self = container;
        // Touches that the page consumes never reach this listener; any that do are tested against
        // the container's bounds.
        root.setOnTouchListener((touchView, event) -> onLayoutTouch(self, touchView, event));

        final String childTag = "PickMeWebDialogFragment.Child";
        FragmentTaskFullFragment fragment;
        // A child restored under the tag is reused with the new URL; the one-time settings are
        // applied only to a new instance.
        Fragment existing = getChildFragmentManager().findFragmentByTag(childTag);
        if (existing instanceof FragmentTaskFullFragment) {
            fragment = (FragmentTaskFullFragment) existing;
            fragment.setUrl(url);
        } else {
            fragment = new FragmentTaskFullFragment();
            fragment.enableCloseOnSingleTap();
            fragment.enableFragmentMode();
            fragment.setUrl(url);
            fragment.setJustHide();
        }
        // Set in both branches, so a reused child also reports its close to this host.
        fragment.setCloseCallback(() -> onChildClose());
        // Replacing under the same tag keeps a single child in the container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_child_container, fragment, childTag)
                .commitAllowingStateLoss();
        LogUtil.infoFormat("PickMeChain", "PickMeWebDialogFragment showChildFragment url=%s height=%s", url, totalHeight);
    }

    public static void show3(FragmentManager fm, String url) {
        // Skips a null manager, an empty URL, or a manager that has already saved its state, where
        // show would throw.
        if (fm == null || TextUtils.isEmpty(url) || fm.isStateSaved()) {
            LogUtil.infoFormat("PickMeChain", "PickMeWebDialogFragment show skip fm=%s url=%s", fm, url);
            return;
        }
        Fragment existing = fm.findFragmentByTag("PickMeWebDialogFragment");
        PickMeWebDialogFragment dialog;
        if (existing instanceof PickMeWebDialogFragment) {
            dialog = (PickMeWebDialogFragment) existing;
            dialog.setUrl(url);
        } else {
            dialog = PickMeWebDialogFragment.newInstance(url);
        }
        // An existing dialog that is already added only gets its URL updated and is not shown
        // again.
        if (!dialog.isAdded()) {
            dialog.show(fm, "PickMeWebDialogFragment");
        }
    }
}
