/*
 * Fills the scrollable detail section of the user card (nickname, ID, sex, country flag, clan,
 * announcement, medals and a row of privilege entries) and opens follow-up dialogs from it. bind
 * must run first: it stores the UserCardDialog, wires the click listeners and observes the view
 * model's union data, so a clan tap requests union info and a valid reply opens UnionDetailDialog.
 * updateDetails then caches the dialog's user and privilege data, attaches one child row per
 * privilege type and fills in the text and icons. Tapping a privilege row builds a web or fans
 * dialog, adds it to the activity's fragment manager and dismisses the user card.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.dialog.UnionDetailDialog;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserFansDialog;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogFactory;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.living_room.bean.ClickedUserInfo;
import com.dallevex.nimo.repository.living_room.bean.CradPrivilegeInfo;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class UserCardDetailsLayout extends ScrollView implements UserCardView {

    //皇家
    private static final int TYPE_ROYAL = 1;
    //主播等级
    private static final int TYPE_STREAMER_LEVEL = 2;
    //粉丝
    private static final int TYPE_FANS = 3;
    //财富
    private static final int TYPE_WEALTH = 4;

    public View rootView;
    public TextView nickNameView,idView,unionView,announcementView;
    public ImageView sexIcon,countryIcon;
    public HorizontalScrollView iconScrollView;
    public LinearLayout scrollContainer,unionLayout,announcementLayout;
    public DetailsMedalLayout medalLayout;

    /**
     * These four rows are built in the constructor. A row is attached to scrollContainer only when
     * a privilege of its type arrives, and each row is attached at most once.
     */
    public DetailsChildLayout royalDetails,fansDetails,streamerLevelDetails,wealthDetails;

    private UserCardDialog dialog;
    /**
     * Cached copy of the dialog's clicked user. It is set by updateDetails and read by the click
     * handlers and URL builders.
     */
    private ClickedUserInfo userInfo;
    private List<CradPrivilegeInfo> privileges;

    // Fans
    private long ownerNimoId;
    /**
     * Owner ids of the fan club or fan badge privilege, taken from the last type 2 or 3 entry
     * seen. They stay 0 until such an entry arrives and are passed to UserFansDialog.
     */
    private long ownerUdbId;

    public UserCardDetailsLayout(Context context) {
        this(context,null);
    }

    public UserCardDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserCardDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The details layout is inflated into this ScrollView itself, so every findViewById below
        // resolves inside it.
        rootView = inflate(context, R.layout.laytout_user_info_details,this);
        // 昵称
        nickNameView = rootView.findViewById(R.id.tv_nick_name);
        // ID
        idView = rootView.findViewById(R.id.tv_nick_id);
        // 工会名称
        unionView = (TextView) rootView.findViewById(R.id.tv_union);
        //公告
        announcementView = (TextView) rootView.findViewById(R.id.tv_announcement);
        // 性别icon
        sexIcon = (ImageView) rootView.findViewById(R.id.img_sex);
        // 国籍icon
        countryIcon = (ImageView) rootView.findViewById(R.id.img_country);
        // icon&昵称 ScrollView
        iconScrollView = (HorizontalScrollView) rootView.findViewById(R.id.sv_icon_text);
        // 徽章Layout容器
        scrollContainer = (LinearLayout) rootView.findViewById(R.id.ll_scroll);
        // 工会
        unionLayout = (LinearLayout) rootView.findViewById(R.id.ll_union);
        //公告
        announcementLayout = (LinearLayout) rootView.findViewById(R.id.ll_announcement);

        // medalLayout comes from the XML. The four privilege rows below are created in code and
        // stay detached until addPrivilege attaches them.
        medalLayout = (DetailsMedalLayout) rootView.findViewById(R.id.layout_medal);
        // 皇家
        royalDetails = new DetailsChildLayout(context);
        // 粉丝, 包含粉丝牌、等级
        fansDetails = new DetailsChildLayout(context);
        // 主播等级
        streamerLevelDetails = new DetailsChildLayout(context);
        // 财富值
        wealthDetails = new DetailsChildLayout(context);

    }

    @Override
    public void bind(UserCardDialog dialog) {
        this.dialog = dialog;
        // medalLayout needs the dialog before updateDetails hands it any records.
        medalLayout.bindDialog(this.dialog);
        //工会点击事件
        unionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cached userInfo, so updateDetails must have run before the clan row is
                // tapped.
                UserCardDetailsLayout.this.dialog.viewModel.requestUnionInfo(userInfo.lUDBId);
            }
        });

        // The dialog is the lifecycle owner, so updates are delivered only while the dialog's
        // lifecycle is active.
        this.dialog.viewModel.unionInfoData.observe(this.dialog, new Observer<WarpResponse>() {
            @Override
            public void onChanged(WarpResponse warpResponse) {
                handleUnionResponse(warpResponse);
            }

            public void handleUnionResponse(WarpResponse<AnchorUnionResponse> results) {
                // A null reply, a code other than 200 or a guild id of 0 means there is no union
                // to show, so nothing opens.
                if (results == null || results.data == null || results.data.code != 200) {
                    return;
                }
                if (results.data == null || results.data.getData() == null || results.data.getData().getGuildId() == 0) {
                    return;
                }
                showUnionDetail(results.data.getData());

            }
        });

        //主播等级点击事件
        streamerLevelDetails.rootView.setOnClickListener(v -> onStreamerLevelClicked(v));
        //皇家点击事件
        royalDetails.rootView.setOnClickListener(v -> onRoyalClicked(v));
        //粉丝点击事件
        fansDetails.rootView.setOnClickListener(v -> onFansClicked(v));
        //财富点击事件
        wealthDetails.rootView.setOnClickListener(v -> onWealthClicked(v));

    }

    private void onStreamerLevelClicked(View view) {
        // Streamer level and royal require login through checkLogin(false). Fans only requires an
        // attached activity, and wealth has no check at all.
        if (dialog.checkLogin(false)) {
            openStreamerLevelPage();
            dialog.dataReport.reportStreamerLevelClick();
        }
    }

    private void onRoyalClicked(View view) {
        if (dialog.checkLogin(false)) {
            openDetailDialog(TYPE_ROYAL, Constant.ROYAL_URL);
            dialog.dataReport.reportRoyalClick();
        }
    }

    private void onFansClicked(View view) {
        if (dialog.getActivity() == null){
            return;
        }
        openDetailDialog(TYPE_FANS,"");
        dialog.dataReport.reportFanClick();
    }

    private void onWealthClicked(View view) {
        openDetailDialog(TYPE_WEALTH, Constant.WEALTH_URL);
    }

    private void openStreamerLevelPage() {
        if (userInfo == null){
            return;
        }
        // Builds the other-anchor level URL by appending the Nimo id to the base URL. It then adds
        // the UDB id and the UTF-8 URL-encoded avatar and nickname as parameters. If encoding
        // throws, the trace is logged and no dialog opens.
        try {
            String uid = userInfo.lUDBId + "";
            String avatar = URLEncoder.encode(userInfo.sAvatarUrl, "utf-8");
            String nickName = URLEncoder.encode(userInfo.sNickName, "utf-8");
            String url = new JsUrlBuilder()
                    .setUrl(Constant.OTHER_ANCHOR_LEVEL_URL + userInfo.lNimoId)
                    .appendExtraParams()
                    .appendBaseParams()
                    .addParam("lUid", uid)
                    .addParam("sAvatar", avatar)
                    .addParam("sNickName", nickName)
                    .build();
            openDetailDialog(TYPE_STREAMER_LEVEL, url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDetails() {
        // Does nothing until both the clicked user and the privilege list are on the dialog. An
        // empty privilege list still fills in the user info and medals.
        if (dialog.clickedUserInfo == null || dialog.privilegeInfos == null) {
            return;
        }
        userInfo = dialog.clickedUserInfo;
        privileges = dialog.privilegeInfos;

        //工会名
        if (!CommonUtil.isEmpty(userInfo.sClanName)){
            unionLayout.setVisibility(VISIBLE);
            // Shown as the localized clan label, a colon, then the clan name. The union-show event
            // is sent every time a clan is displayed.
            unionView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.clan)+":"+userInfo.sClanName);
            dialog.dataReport.reportShowClick();
        } else {
            unionLayout.setVisibility(GONE);
        }

        // Each entry refreshes its row. Repeated calls reuse the same row objects, and
        // addPrivilege's parent check keeps them from being attached twice.
        for (CradPrivilegeInfo privilege : privileges) {
            addPrivilege(privilege);
        }
        bindUserInfo();

        medalLayout.updateRecords(dialog.giftLightUpRecords,dialog.decorationLightUpRecords);
    }

    public void bindUserInfo(){
        nickNameView.setText(userInfo.sNickName);
        // A personalized ID takes priority and is shown in a highlight colour with a leading icon.
        // Otherwise the numeric Nimo id is shown in grey.
        if (!TextUtils.isEmpty(userInfo.sPersonalizedId)) {
            String id = "s ID: " + userInfo.sPersonalizedId;
            idView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_FF6D66));
            idView.setText(TextHelper.buildIconText(id,com.dallevex.nimo.R.drawable.ic_super_num,com.dallevex.nimo.R.dimen.dp14,com.dallevex.nimo.R.dimen.dp14,0,1));
        } else {
            idView.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_text_color_light_grey));
            idView.setText("ID: " + userInfo.lNimoId);
        }

        sexIcon.setVisibility(VISIBLE);
        // Sex values 1, 2 and 3 select the male, female and other icons; any other value hides the
        // icon.
        if (userInfo.iSex == 1) {
            sexIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_user_info_male);
        } else if (userInfo.iSex == 2) {
            sexIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_user_info_female);
        } else if (userInfo.iSex == 3) {
            sexIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_user_info_other);
        } else {
            sexIcon.setVisibility(GONE);
        }

        int countryId = AreaCodeUtil.getCountryFlagRes(userInfo.sCountryCode);
        // A resource id that is not positive means there is no flag for that country code, so the
        // icon is hidden.
        if (countryId > 0) {
            countryIcon.setImageDrawable(ResourceUtils.getDrawable(NiMoApplication.getContext(), countryId));
        } else {
            countryIcon.setVisibility(GONE);
        }

        if (CommonUtil.isEmpty(userInfo.sAnnouncement)) {
            announcementLayout.setVisibility(GONE);
        } else {
            announcementLayout.setVisibility(VISIBLE);
            announcementView.setText(userInfo.sAnnouncement);
        }

    }

    private void openDetailDialog(int type, String url) {
        // Returns at once if the activity is gone. Otherwise it restores full screen, then picks a
        // fragment and tag by type: royal, streamer level and wealth get a web dialog, and fans
        // gets UserFansDialog with the owner ids collected by addPrivilege, ignoring url.
        if (CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
            return;
        }

        dialog.restoreFullScreen();
        // The activity's fragment manager is used, so the new dialog belongs to the activity
        // rather than to the user card dismissed below.
        FragmentManager childFragmentManager = dialog.requireActivity().getSupportFragmentManager();
        BaseDialogFragment dialogFragment = null;
        String dialogTag = "";
        switch (type) {
            //皇家
            case TYPE_ROYAL:
                dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) dialogFragment).setShowAsDialog(true);
                dialogTag = "ROYAL";
                break;
            case TYPE_STREAMER_LEVEL:
                dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) dialogFragment).setShowAsDialog(true);
                dialogTag = "STREAMER_LEVEL";
                break;
            case TYPE_FANS:
                dialogFragment = UserFansDialog.newInstance(ownerNimoId, ownerUdbId);
                dialogTag = "FANS";
                break;
            case TYPE_WEALTH:
                // Wealth builds its URL here: the base URL with the Nimo id appended, then base
                // and extra params and lUid. For example, Nimo id 123 gives WEALTH_URL + "123"
                // followed by the query parameters.
                url = new JsUrlBuilder()
                        .setUrl(url + userInfo.lNimoId)
                        .appendBaseParams()
                        .appendExtraParams()
                        .addParam("lUid", userInfo.lUDBId + "")
                        .build();
                dialogFragment = LivingWebViewDialogFactory.createDialog(LivingRoomSubscriptionFragment.class, url, false);
                ((LivingRoomSubscriptionFragment) dialogFragment).setShowAsDialog(true);
                dialogTag = "WEALTH";
                break;
            default:
                return;
        }

        if (dialogFragment != null) {
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved. The card is dismissed only once a fragment has been added.
            childFragmentManager.beginTransaction().add(dialogFragment, dialogTag).commitAllowingStateLoss();
            dialog.dismissSafely();
        }
    }

    private void addPrivilege(CradPrivilegeInfo data) {
        DetailsChildLayout privilegeLayout = null;
        // iType 1 is royal, 2 fan club, 3 fan badge, 4 streamer level and 5 wealth. Any other type
        // leaves privilegeLayout null and attaches nothing.
        switch (data.iType) {
            // 皇家
            case 1:
                privilegeLayout = royalDetails;
                privilegeLayout.setRoyalDetails(data);
                // The royal value is also handed to the top layout as its decoration, narrowed to
                // int.
                dialog.topLayout.setRoyalDecoration((int)data.lValue);
                break;
            // 粉丝会员
            case 2:
            // 粉丝牌
            case 3:
                privilegeLayout = fansDetails;
                // Types 2 and 3 share one row, and whichever of them comes later overwrites the
                // owner ids.
                ownerUdbId = data.lOwnerUDBId;
                ownerNimoId = data.lOwnerNimoId;
                if (data.iType == 2) {
                    fansDetails.setFansClubDetails(data);
                } else {
                    fansDetails.setFansBadgeDetails(data);
                }

                break;
            // 主播等级
            case 4:
                privilegeLayout = streamerLevelDetails;
                privilegeLayout.setStreamerLevelDetails(data);
                break;
            // 财富值
            case 5:
                privilegeLayout = wealthDetails;
                privilegeLayout.setWealthDetails(data);
                break;
            default:
                break;
        }
        // A null parent means the row is not attached yet, so each row joins the container once,
        // in the order its type first appears. Layout params exist only after addView, which is
        // why the 16dp start margin is set afterwards.
        if (privilegeLayout != null && privilegeLayout.getParent() == null) {
            scrollContainer.addView(privilegeLayout);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) privilegeLayout.getLayoutParams();
            params.setMarginStart((int) NiMoApplication.getContext().getResources().getDimension(com.dallevex.nimo.R.dimen.dp16));
            privilegeLayout.setLayoutParams(params);
        }
    }

    /**
     * 展示工会详情
     * @param unionEntity 工会数据
     */
    private void showUnionDetail(AnchorUnionResponse.UnionAnchor unionEntity)
    {
        // The union dialog is shown on the activity's fragment manager only if the activity is
        // still valid and canShow allows it.
        if (CommonViewUtil.isActivityInvalid(dialog.getActivity())) {
            return;
        }
        UnionDetailDialog unionDetailDialog = UnionDetailDialog.newInstance(unionEntity);
        if ( unionDetailDialog.canShow(dialog.getActivity()))
        {
            unionDetailDialog.show(dialog.getActivity()
                    .getSupportFragmentManager(), UnionDetailDialog.class.getName());

        }
    }

}
