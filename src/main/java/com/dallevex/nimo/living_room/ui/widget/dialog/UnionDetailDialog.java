/*
 * Shows a centered dialog describing the clan attached to an anchor: its name, id, operating
 * countries and logo. newInstance stores the anchor as a serialized argument, and onCreate reads
 * it back. onCreateView inflates the layout and sizes the window, then onViewCreated wires the
 * clicks and fills the views through updateUnionInfo. A recruitment row appears only when the
 * device region maps to a language in the remote recruitment config; tapping it opens a web page
 * built from that language. The dialog closes itself when the screen turns to landscape.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class UnionDetailDialog extends NimoBaseDialogFragment implements View.OnClickListener {
    /**
     * Filled from the arguments in onCreate; every field read in updateUnionInfo comes from this
     * object.
     */
    private AnchorUnionResponse.UnionAnchor anchor;
    private UnionRecruitmentConfig recruitmentConfig;
    private String region;
    /**
     * Language code found by matchClangByRegion. onClick uses it to build the recruitment URL; it
     * is null when no region matched, and then the row is hidden.
     */
    private String recruitLang;
    private String matchedClang;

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

    /**
     * Inflated in onCreateView and returned by getContentView. It is also a click target, so a tap
     * on the layout outside any child that handles clicks dismisses the dialog.
     */
    private View rootView;

    /**
     * The anchor is stored under the same key that readAnchorArgument looks up, so the two strings
     * must stay equal.
     */
    public static UnionDetailDialog newInstance(AnchorUnionResponse.UnionAnchor unionAnchor) {
        UnionDetailDialog fragment = new UnionDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("UnionAnchorData", unionAnchor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NO_TITLE, com.dallevex.nimo.R.style.Dialog_DatePicker);
        readAnchorArgument();
    }

    /**
     * Leaves anchor unchanged when there are no arguments or the key is absent.
     */
    private void readAnchorArgument() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        if (args.containsKey("UnionAnchorData")) {
            anchor = (AnchorUnionResponse.UnionAnchor) args.getSerializable("UnionAnchorData");
        }
    }

    @Override
    protected View getContentView() {
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three views share this one listener; onClick tells them apart by reference.
        rootView.setOnClickListener(this);
        imvClose.setOnClickListener(this);
        rltRecrument.setOnClickListener(this);
        updateUnionInfo();
    }

    /**
     * The recruitment check runs first so that recruitLang is set before any click. A show event
     * and a page-enter event are tracked on every fill.
     */
    private void updateUnionInfo() {
        trackShow();
        updateRecruitVisibility();
        String clanCountry = buildCountryText();
        tvGuildName.setText(anchor.getGuildName() + "");
        // Inserts the guild id into the localized clan-id template.
        String clanId = CommonUtil.formatString(ResourceUtils.getString(com.dallevex.nimo.R.string.clan2_clanid), anchor.getGuildId());
        tvGuildId.setText(clanId);

        // Hides the country line when buildCountryText returns an empty string, that is, when the
        // country list is null or empty.
        if (CommonUtil.isEmpty(clanCountry)) {
            tvClanCountry.setVisibility(View.GONE);
        } else {
            tvClanCountry.setVisibility(View.VISIBLE);
            tvClanCountry.setText(CommonUtil.formatString(ResourceUtils.getString(com.dallevex.nimo.R.string.clan2_operatingcountry), clanCountry));
        }

        // Falls back to the bundled clan icon when the anchor has no logo URL.
        if (CommonUtil.isEmpty(anchor.logo)) {
            imvAvatar.setBackground(getResources().getDrawable(com.dallevex.nimo.R.drawable.icon_clan));
        } else {
            ImageLoadManager
                    .getInstance()
                    .with(NiMoApplication.getContext())
                    .url(anchor.logo)
                    .into(imvAvatar);
        }
        DataTrackerManager.getInstance().onEvent("sys/enter/clan3_page", null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is built for portrait only, so rotating to landscape closes it.
        if (isLandscape(getActivity())) {
            dismissSafely();
        }
    }

    /**
     * Skips dismissal when already detached from an activity. The state-loss variant avoids an
     * exception after the state has been saved, and any other exception is printed rather than
     * thrown.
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
        map.put("show", "2");
        DataTrackerManager.getInstance().onEvent(LivingConstant.CLAN_DIALOG_SHOW_EVENT, map);
    }

    /**
     * Stores the matched language in recruitLang as a side effect, so onClick must not run before
     * this.
     */
    private void updateRecruitVisibility() {
        recruitLang = matchClangByRegion();
        if (!CommonUtil.isEmpty(recruitLang)) {
            rltRecrument.setVisibility(View.VISIBLE);
        } else {
            rltRecrument.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the countries with slashes and no trailing separator: ["ID","TH","VN"] gives
     * "ID/TH/VN", and a single entry gives just that entry.
     */
    private String buildCountryText() {
        List<String> clanCountries = anchor.getGuildContractCountry();
        StringBuilder sb = new StringBuilder();
        if (clanCountries != null && clanCountries.size() != 0) {
            for (int i = 0; i < clanCountries.size(); i++) {
                if (i == 0) {
                    sb.append(clanCountries.get(i));
                } else {
                    sb.append("/" + clanCountries.get(i));
                }
            }
        }
        return sb.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dialog_union_detail_info, container, false);
        // DialogFragment creates its dialog before onCreateView, so getDialog() is available for
        // window setup at this point.
        configureWindow();
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Width is five sixths of the shorter screen side. On a 1080x2340 screen that gives 1080*5/6 =
     * 900 px in both orientations. The transparent background and zero decor padding let the
     * layout's own background define the visible shape.
     */
    private void configureWindow() {
        WindowManager windowManager = (WindowManager) NiMoApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        // Multiplying before dividing keeps integer precision: 1080*5 = 5400, then 5400/6 = 900.
        int dialogWidth = Math.min(screenSize.x, screenSize.y) * 5 / 6;

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(com.dallevex.nimo.R.color.common_color_00000000);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = dialogWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // A tap on the root or the close icon only dismisses. The recruitment row first opens the
        // page at the base URL + recruitLang + "/nimoclan.html", then dismisses.
        if (v == rootView || v == imvClose) {
            dismissAllowingStateLoss();
        } else if (v == rltRecrument) {
            WebBrowserActivity.launch(getContext(), Constant.FANS_GROUP_TIPS_URL + recruitLang + "/nimoclan.html", "");
            dismissAllowingStateLoss();
        }
    }

    /**
     * area and clang in the config are parallel comma-separated lists matched by index. With area
     * "ID,TH", clang "id,th" and region "TH", index 1 gives "th". Returns null when the config,
     * the region or either list is empty, or when no area matches. If the clang list is shorter
     * than the matching index, the out-of-bounds exception is caught and null is returned. Also
     * stores region, recruitmentConfig and matchedClang in fields.
     */
    public String matchClangByRegion() {
        String clangStr;
        region = RegionProvider.getRegion();
        recruitmentConfig = SwitchManager.getInstance().getConfig(UnionRecruitmentConfig.class);
        if (recruitmentConfig != null
                && !CommonUtil.isEmpty(region)
                && !CommonUtil.isEmpty(recruitmentConfig.area)
                && !CommonUtil.isEmpty(recruitmentConfig.clang)) {
            try {
                String[] areas = recruitmentConfig.area.split(",");
                String[] clangs = recruitmentConfig.clang.split(",");
                List<String> areaList = Arrays.asList(areas);
                List<String> clangList = Arrays.asList(clangs);

                for (int i = 0; i < areaList.size(); i++) {
                    String area = areaList.get(i);
                    // Exact, case-sensitive comparison; the first matching area wins.
                    if (area.equals(region)) {
                        clangStr = clangList.get(i);
                        matchedClang = clangStr;
                        return matchedClang;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }
}
