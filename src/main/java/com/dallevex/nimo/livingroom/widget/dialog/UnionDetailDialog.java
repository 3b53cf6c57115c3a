/*
 * Shows a centred dialog with a clan anchor's name, id, contract countries and logo, plus links to
 * a recruitment page and a clan page. onCreate reads the anchor from a Serializable argument.
 * onCreateView inflates the layout and sizes the window, and onViewCreated wires the clicks and
 * calls bindData, which logs tracking events and fills the views. The recruitment row appears only
 * when findClanForRegion matches the user's region against comma-separated lists from the switch
 * config. Tapping the root or close icon dismisses the dialog, and the two links open
 * WebBrowserActivity before dismissing.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.livingroom.utils.LivingConstant;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.DataTrackerManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 弹出指引用户去join
 */
public class UnionDetailDialog extends NimoBaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.guildId)
    TextView tvGuildId;
    @BindView(R.id.clan_country)
    TextView tvClanCountry;
    @BindView(R.id.tv_guildName)
    TextView tvGuildName;
    @BindView(R.id.rlt_recrument)
    RelativeLayout rltRecrument;
    @BindView(R.id.iv_avatar)
    ImageView imvAvatar;
    @BindView(R.id.rv_clan_page)
    TextView tvClanPage;

    /**
     * Root view from onCreateView. It serves as the loading target and as a click target that
     * dismisses the dialog.
     */
    private View view;
    private AnchorUnionResponse.UnionAnchor anchor;
    private String region;
    private UnionRecruitmentConfig recruitmentConfig;
    /**
     * Set by updateRecruitmentVisibility and used to build the recruitment URL. It is null when no
     * region matched.
     */
    private String recruitClanId;
    private String clanValue;


    /**
     * The anchor must not be null, because bindData and the clan-page click read it without a
     * check.
     */
    public static UnionDetailDialog newInstance(AnchorUnionResponse.UnionAnchor anchor) {
        UnionDetailDialog dialogFragment = new UnionDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("UnionAnchorData", anchor);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is created, hence its
        // place in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        if (bundle.containsKey("UnionAnchorData")) { // 主播公会实体对象
            anchor = (AnchorUnionResponse.UnionAnchor) bundle.getSerializable("UnionAnchorData");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // this.view is the field set in onCreateView, which is the same root as the parameter.
        this.view.setOnClickListener(this);
        imvClose.setOnClickListener(this);
        rltRecrument.setOnClickListener(this);
        tvClanPage.setOnClickListener(this);
        bindData();
    }

    private void bindData() {
        trackShow();
        // Computes recruitClanId here, before any click can read it.
        updateRecruitmentVisibility();
        String joinCountries = joinContractCountries();// 合约国家
        // Appending "" turns the name into a String; a null name would show as the text "null".
        tvGuildName.setText(anchor.getGuildName() + "");
        String strGuildId = CommonUtil.formatString(ResourceUtils.getString(R.string.clan2_clanid), anchor.getGuildId());
        tvGuildId.setText(strGuildId);
        // An empty country string, from a null or empty list, hides the row instead of showing an
        // empty label.
        if (CommonUtil.isEmpty(joinCountries)) {
            tvClanCountry.setVisibility(View.GONE);
        } else {
            tvClanCountry.setVisibility(View.VISIBLE);
            String clanCountry = CommonUtil.formatString(ResourceUtils.getString(R.string.clan2_operatingcountry), joinCountries);
            tvClanCountry.setText(clanCountry);
        }
        // With no logo URL, the icon_clan drawable is set as the background instead of loading an
        // image.
        if (CommonUtil.isEmpty(anchor.logo)) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_clan);
            imvAvatar.setBackground(drawable);
        } else {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .url(anchor.logo)
                    .into(imvAvatar);
        }

        DataTrackerManager.getInstance().onEvent("sys/enter/clan3_page", null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses the dialog on a rotation or other configuration change when the activity check
        // allows.
        if (shouldExecuteFragmentActions(getActivity())) {
            dismissSafely();
        }
    }

    /**
     * Does nothing once the fragment is detached, and any exception from the dismissal is printed
     * rather than thrown.
     */
    private void dismissSafely() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trackShow() {
        HashMap<String, String> map = new HashMap<>();
        // The show value "2" is sent with the UNION_DETAIL_SHOW event.
        map.put("show", "2");
        DataTrackerManager.getInstance().onEvent(LivingConstant.UNION_DETAIL_SHOW, map);
    }

    private void updateRecruitmentVisibility() {
        recruitClanId = findClanForRegion();
        if (!CommonUtil.isEmpty(recruitClanId)) {
            rltRecrument.setVisibility(View.VISIBLE);
        } else {
            rltRecrument.setVisibility(View.GONE);
        }
    }

    /**
     * 拼接合约国家
     */
    private String joinContractCountries() {
        // Joins the countries with "/". For example, ["ID","TH","VN"] gives "ID/TH/VN", and a null
        // or empty list gives "".
        List<String> guildContractCountry = anchor.getGuildContractCountry();
        StringBuilder stringBuilder = new StringBuilder();
        if (guildContractCountry != null && guildContractCountry.size() != 0) {
            for (int i = 0; i < guildContractCountry.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(guildContractCountry.get(i));
                } else {
                    stringBuilder.append("/" + guildContractCountry.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in the field before returning so that getLoadingTargetView and onClick can use
        // it.
        view = inflater.inflate(R.layout.dialog_union_detail_info, container, false);
        setupWindowSize();
        return view;
    }

    /**
     * Uses commitAllowingStateLoss, so showing the dialog after the activity saved its state does
     * not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    private void setupWindowSize() {
        WindowManager windowManager = (WindowManager) NiMoApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // Using the shorter side keeps the width the same in portrait and landscape. A 1080×1920
        // screen gives 1080 × 5 / 6 = 900 px.
        int width = Math.min(point.x, point.y);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = width * 5 / 6;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v == view || v == imvClose) {
            dismissAllowingStateLoss();
        } else if (v == rltRecrument) {
            // For a matched clan 34, this opens FANS_GROUP_TIPS_URL followed by
            // "34/nimoclan.html".
            WebBrowserActivity.start(getContext(), Constant.FANS_GROUP_TIPS_URL + recruitClanId + "/nimoclan.html", "");
            dismissAllowingStateLoss();
        } else if (v == tvClanPage) {
            DataTrackerManager.getInstance().onEvent("usr/click/clan3_page", null);
            WebBrowserActivity.start(getContext(), Constant.CLAN_PAGE + anchor.getGuildId(), "");
            dismissAllowingStateLoss();
        }
    }


    /**
     * Pairs area and clang entries by index, and the first exact, case-sensitive match wins. For
     * example, area "id,th" with clang "12,34" and region "th" returns "34". If clang has fewer
     * entries than area, get(i) throws, the exception is caught, and the method returns null. It
     * also stores region, the config and the result in fields.
     */
    public String findClanForRegion() {
        region = RegionHelper.getInstance().getRegionCode();
        recruitmentConfig = SwitchManager.getInstance().getConfig(UnionRecruitmentConfig.class);
        if (recruitmentConfig != null
                && !CommonUtil.isEmpty(region)
                && !CommonUtil.isEmpty(recruitmentConfig.area)
                && !CommonUtil.isEmpty(recruitmentConfig.clang)) {
            try {
                /**
                 * 如area：cn,hk,sg,eg,jp,us
                 * clang：1749,678,1647,927,217,287
                 * 则当你的地区为cn时，你应该去1749号公会招新
                 */
                List<String> regionList = Arrays.asList(recruitmentConfig.area.split(","));
                List<String> clangList = Arrays.asList(recruitmentConfig.clang.split(","));
                for (int i = 0; i < regionList.size(); i++) {
                    String region1 = regionList.get(i);
                    if (region1.equals(region)) {
                        clanValue = clangList.get(i);
                       return clanValue;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }






}
