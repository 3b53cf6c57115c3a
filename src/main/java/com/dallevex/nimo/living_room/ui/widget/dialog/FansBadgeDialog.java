/*
 * Shows a fan badge popup for one user: the badge, the user's nickname and a round avatar. The
 * data comes from a serialized UserBadgeInfoRsp passed under "badgeInfo". The badge, nickname and
 * avatar are filled, and a show event is tracked, only when that response and its data are
 * present. Clicks are routed by FansBadgeDialog_ViewBinding into onViewClick, which opens the fan
 * level help page, closes the dialog, or opens the streamer's page from the avatar or the name.
 * The dialog dismisses itself on configuration changes rather than re-laying itself out.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.OnClick;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.serviceapi.response.UserBadgeInfoRsp;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.utils.Constant;

/**
 * @Description 粉丝勋章dialog  带点击事件
 */
public class FansBadgeDialog extends BaseDialogFragment {

    /**
     * Null when no "badgeInfo" argument was given; every use checks both it and its data for null.
     */
    private UserBadgeInfoRsp badgeInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FansBadgeActDialog);
        // Lets back presses and outside touches close the dialog.
        setCancelable(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            badgeInfo = (UserBadgeInfoRsp) bundle.getSerializable("badgeInfo");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as a rotation, dismisses the dialog whenever
        // canShowDialog accepts the current activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the dialog style decides the window size.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fans_badge_dialog, null, false);
        FansBadgeView fansBadgeView = view.findViewById(R.id.v_badge);
        ImageView imvAvatar = view.findViewById(R.id.imv_avatar);
        TextView tvNickName = view.findViewById(R.id.tvName);

        // With missing data the layout's defaults stay in place, and no show event is tracked.
        if (badgeInfo != null && badgeInfo.data != null) {

            fansBadgeView.setLeftIcon(badgeInfo.data.leftBadgeIcon);

            fansBadgeView.setBadge(
                    badgeInfo.data.fanLevel,
                    badgeInfo.data.badgeName,
                    badgeInfo.data.badgeIcon,
                    1);

            tvNickName.setText(badgeInfo.data.nickName);
            // Loaded as a circle, using the round placeholder both while loading and when loading
            // fails.
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(badgeInfo.data.avatar).asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle).error(R.drawable.place_holder_avatar_circle)
                    .into(imvAvatar);
            // Tracked here, so the show event is counted each time the view is created with data.
            DataTrackerManager.getInstance().track("fanbadge/popup/show", null);
        }

        return view;
    }

    @OnClick({R.id.btnWhatIsLevel, R.id.imvClose, R.id.imv_avatar, R.id.tvName})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnWhatIsLevel: {
                // The help URL is the tips base, then the current language, then
                // "/fan-description.html"; this does not depend on badgeInfo.
                WebBrowserActivity.openWebPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getCurrentLanguage() + "/fan-description.html", "");
                break;
            }
            case R.id.imvClose:
                dismissAllowingStateLoss();
                break;
            case R.id.imv_avatar:
            case R.id.tvName:
                // The avatar and the name lead to the same page, built from the anchor page base
                // plus data.roomId, and this needs an attached activity.
                if (badgeInfo != null && badgeInfo.data != null && getActivity() != null) {
                    //跳转主播个页
                    WebBrowserActivity.openWebPage(getActivity(), Constant.USER_PAGER_ANCHOR_URL + String.valueOf(badgeInfo.data.roomId), "");
                    // Tracked only when the page was actually opened.
                    DataTrackerManager.getInstance().track("fanbadge/popup/streamer/click", null);
                }
                break;
            default: {
                break;
            }
        }
    }
}
