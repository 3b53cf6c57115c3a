/*
 * Centered dialog fragment that shows a union badge image with its level and badge names.
 * newInstance packs the three strings into arguments and onCreate unpacks them. onCreateView
 * inflates the layout and sizes the window, and onViewCreated wires the confirm button and fills
 * the views bound by UnionBadgeDetailDialog_ViewBinding. show adds the fragment through a
 * transaction that tolerates state loss, and a configuration change closes the dialog.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.R;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

/**
 * @Description: 工会徽章详情弹窗
 */
public class UnionBadgeDetailDialog extends NimoBaseDialogFragment implements View.OnClickListener {

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null until onCreateView has inflated the root view.
        return mRootView;
    }

    private View mRootView;
    /**
     * These fields are assigned by UnionBadgeDetailDialog_ViewBinding. onViewCreated uses them, so
     * they must be bound before it runs.
     */
    @BindView(R.id.tv_confirm)
    TextView ivConfirm;
    @BindView(R.id.iv_badge)
    ImageView ivBadgeView;
    @BindView(R.id.tv_level)
    TextView tvLevelView;

    private String badgeUrl;
    private String levelName;
    private String badgeName;

    /**
     * Dismisses only while attached to an activity, and swallows any exception from the dismiss.
     */
    private void close() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // With no URL the badge image keeps whatever the layout supplies. String.format renders a
        // null level or badge name as the text null.
        if (!TextUtils.isEmpty(badgeUrl)) {
            ImageLoadManager.getInstance().with(getContext()).url(badgeUrl).into(ivBadgeView);
        }
        tvLevelView.setText(String.format("%s %s", levelName, badgeName));
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        // Without arguments all three fields stay null.
        if (bundle == null) return;
        badgeUrl = bundle.getString("badgeUrl");
        levelName = bundle.getString("levelName");
        badgeName = bundle.getString("badgeName");
    }

    public static UnionBadgeDetailDialog newInstance(String badgeUrl, String levelName, String badgeName) {
        UnionBadgeDetailDialog fragment = new UnionBadgeDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("badgeUrl", badgeUrl);
        bundle.putString("levelName", levelName);
        bundle.putString("badgeName", badgeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupWindow() {
        WindowManager wm = (WindowManager) CommonApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // Uses the shorter screen side so the width is the same in portrait and landscape. A 1080
        // by 2340 display gives 1080 * 5 / 6 = 900 pixels. getDialog() is dereferenced below, so
        // this needs the fragment to be shown as a dialog.
        int width = Math.min(point.x, point.y);
        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the inflated layout define the
        // visible edges.
        window.setBackgroundDrawableResource(huya.com.libcommon.R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = width * 5 / 6;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_union_badge_detail_dialog, container, false);
        setupWindow();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivConfirm.setOnClickListener(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered, and it is compared by identity.
        if (v == ivConfirm) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on a configuration change when canShowDialog reports true for the host
        // activity.
        if (canShowDialog(getActivity())) {
            close();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

}
