/*
 * Dialog fragment that shows a guild's name and badge with a button that closes it. newInstance
 * stores the GuildInfo in the arguments, and onCreate reads it back into guildInfo. onCreateView
 * then inflates the layout, finds the views and sizes the window, and onViewCreated wires the
 * click listener and fills the views. initData therefore relies on guildInfo and the view fields
 * having been set by those earlier callbacks. Showing and closing both allow state loss, so the
 * dialog can be added or removed after the host has saved its state.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.personal_view.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.guild.GuildInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

/**
 * @Desc:                   工会详情窗口
 */
public class UnionDetailDialog extends NimoBaseDialogFragment implements View.OnClickListener {
    /**
     * Set only by readArguments, and stays null when the arguments lack the "UnionAnchorData" key.
     */
    private GuildInfo guildInfo;
    private View contentView;
    TextView confirmButton;
    TextView clanNameView;
    ImageView badgeView;

    /**
     * Dismisses only while attached to an activity; any exception from the dismiss is printed and
     * swallowed.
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
        reportShow();
        // Shows the localized clan label, a colon and the guild name.
        clanNameView.setText(ResourceUtils.getStringFrom(getContext(), R.string.clan)+":"+guildInfo.guildName);
        // An empty badge URL falls back to a local icon set as the background, while any other URL
        // is loaded into the image itself.
        if(CommonUtil.isEmptyString(guildInfo.guildBadgeIcon)){
            badgeView.setBackground(getResources().getDrawable(R.drawable.icon_clan));
        }else{
            ImageLoadManager.getInstance().with(getContext()).url(guildInfo.guildBadgeIcon).into(badgeView);
        }

        DataReportManager.getInstance().reportEvent("sys/enter/clan3_page",null);

    }

    private void reportShow() {
        // Capacity 1 because exactly one parameter is sent.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("show", "2");
        DataReportManager.getInstance().reportEvent("usr/show/clan2_biaoqiandetail", params);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey("UnionAnchorData")){
            guildInfo = arguments.getParcelable("UnionAnchorData");
        }
    }

    /**
     * The argument key must match the one readArguments looks for, or guildInfo stays null.
     */
    public static UnionDetailDialog newInstance(GuildInfo unionPresent) {
        UnionDetailDialog clearUnionDialogFragment = new UnionDetailDialog();
        Bundle args = new Bundle();
        args.putParcelable("UnionAnchorData",unionPresent);
        clearUnionDialogFragment.setArguments(args);

        return clearUnionDialogFragment;
    }

    private void configureWindow() {
        // The smaller screen side keeps the width the same in portrait and landscape. For example,
        // a 1080 by 2340 screen gives 1080 * 5 / 6 = 900 pixels wide.
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenSizePoint = new Point();
        manager.getDefaultDisplay().getSize(screenSizePoint);
        int width = screenSizePoint.x;
        int height = screenSizePoint.y;
        int smallWidth = Math.min(width,height);

        Window window = getDialog().getWindow();
        // Transparent background and zero decor padding let the inflated layout alone set the
        // dialog's look and size.
        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = smallWidth * 5 / 6;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Tapping the content root or the confirm button dismisses the dialog.
        if(v == contentView||v == confirmButton){
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the base class's canShowDialog check passes for the host activity, a configuration
        // change such as rotation closes the dialog instead of keeping it.
        if (canShowDialog(getActivity())) {
            close();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style is set here, before the dialog is built, so that it takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.Dialog_DatePicker);
        readArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_union_detail_info, container, false);

        confirmButton = contentView.findViewById(R.id.btn_confirm);
        clanNameView = contentView.findViewById(R.id.tv_clan);
        badgeView = contentView.findViewById(R.id.iv_badge);

        // Run in onCreateView because the dialog and its window exist by then, which getDialog
        // relies on.
        configureWindow();

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        initData();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment in a transaction committed with state loss allowed, so showing after
        // the host saved its state does not throw.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this,tag);
        transaction.commitAllowingStateLoss();
    }
}
