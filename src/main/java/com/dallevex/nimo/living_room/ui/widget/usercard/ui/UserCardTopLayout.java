/*
 * Builds and runs the top strip of a user card: the avatar, badge icons, and the report, home and
 * more buttons, all driven by the owning UserCardDialog. bindDialog must run first, because
 * refresh and every click handler read that dialog. refresh takes the clicked user's info from the
 * dialog, sets the avatar and badges, and picks which menu actions are allowed through
 * setPermissions. The more button opens a bottom sheet that is built once and reused. Each time it
 * is shown, the sheet's entries are set again from the mute and admin flags.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.show.NimoLivingShowAnchorReportDialogFragment;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.ClickedUserInfo;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import java.util.List;

/**
 * Implements UserCardView, so the owning card talks to it only through bindDialog and refresh.
 */
public class UserCardTopLayout extends FrameLayout implements UserCardView {
    private NimoLivingShowAnchorReportDialogFragment reportDialogFragment;
    private UserCardDialog userCardDialog;
    private ClickedUserInfo userInfo;
    private View rootView;

    public ConstraintLayout rootLayout;
    public AvatarView avatarView;
    public ImageView royalDecorationView;
    public ImageView certificationView;
    public ImageView officialView;
    public ImageView reportView;
    public ImageView moreButton;
    public ImageView homeView;
    public Dialog moreDialog;
    public View moreDialogView;
    public TextView addAdminText;
    public TextView muteText;
    public TextView cancelText;

    /**
     * Both flags start false, so the more button stays hidden until setPermissions turns one on.
     * getMoreDialog reads them again on every show.
     */
    private boolean muteVisible = false;
    private boolean adminVisible = false;

    public UserCardTopLayout(@NonNull Context context) {
        this(context, null);
    }

    public UserCardTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCardTopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A root is passed, so the inflated children join this frame and the call returns this
        // layout itself. Every findViewById below therefore searches this view.
        rootView = inflate(context, R.layout.layout_user_info_top, this);

        rootLayout = rootView.findViewById(R.id.cl_root);
        avatarView = (AvatarView) rootView.findViewById(R.id.iv_avatar);
        royalDecorationView = (ImageView) rootView.findViewById(R.id.img_royal_decoration);
        certificationView = (ImageView) rootView.findViewById(R.id.img_certification);
        officialView = (ImageView) rootView.findViewById(R.id.img_official);
        reportView = (ImageView) rootView.findViewById(R.id.img_report);
        moreButton = (ImageView) rootView.findViewById(R.id.img_more);
        homeView = (ImageView) rootView.findViewById(R.id.img_home);

    }

    @Override
    public void bindDialog(UserCardDialog dialog) {
        // Every handler below uses this reference, so no click may arrive before binding.
        this.userCardDialog = dialog;
        // setPermissions may have run before binding, so the button's visibility is set again here
        // from the stored flags.
        moreButton.setVisibility(adminVisible || muteVisible ? View.VISIBLE : View.GONE);

        reportView.setOnClickListener(this::onReportClick);
        homeView.setOnClickListener(this::onHomeClick);
        moreButton.setOnClickListener(this::onMoreClick);
        avatarView.setOnClickListener(this::onAvatarClick);
    }

    private void onReportClick(View v) {
        userCardDialog.requestReport();
        userCardDialog.dataReport.trackReportClick();
    }

    private void onHomeClick(View v) {
        dismiss();
    }

    /**
     * The sheet is a separate Dialog built on the activity, not a child of the card. It is shown
     * first, and only then is the card dismissed.
     */
    private void onMoreClick(View v) {
        getMoreDialog().show();
        userCardDialog.dataReport.trackMoreClick();
        userCardDialog.dismissAllowingStateLoss();
    }

    /**
     * dismiss opens the user page when the clicked user is the anchor, then closes the card. The
     * avatar tap is tracked after that.
     */
    private void onAvatarClick(View v) {
        dismiss();
        userCardDialog.dataReport.trackAvatarClick();
    }

    @Override
    public void refresh() {
        // With no clicked user yet, the earlier display is kept as it was.
        if (userCardDialog.clickedUserInfo == null)
            return;

        userInfo = userCardDialog.clickedUserInfo;
        // 设置头像
        avatarView.setAvatar(userInfo.sAvatarUrl, userInfo.sDynamicAvatarBoxUrl);

        // The branches are checked in order and the first match wins. With no forbid listener, no
        // menu is shown. A logged-in viewer who is the anchor gets both mute and admin. A viewer
        // with admin permission whose target is not the anchor, when roomManager is false, gets
        // mute only. For example, a room admin tapping an ordinary viewer gets a sheet that shows
        // only the mute entry. Anyone else gets nothing.
        if (userCardDialog.forbidClickListener == null) {
            setPermissions(false, false);
        } else if (userCardDialog.checkLogin(true) && UserMgr.getInstance().getUdbId() == userCardDialog.anchorId) {
            setPermissions(true, true);
        } else if (LivingRoomManager.getInstance().hasAdminPermission()
                && userInfo.lUDBId != userCardDialog.anchorId
                && !userCardDialog.roomManager
                && UserMgr.getInstance().isLogin())
             {
            setPermissions(true, false);
        } else {
            setPermissions(false, false);
        }

        // The report icon shows only when the card belongs to the anchor, the room is in show or
        // PK mode, and the viewer is not that same user. Every other case hides it.
        if ( UserMgr.getInstance().getUdbId() != userInfo.lUDBId && userCardDialog.isAnchorClicked()&& userCardDialog.isShowOrPkMode()) {
            reportView.setVisibility(VISIBLE);
        } else if (UserMgr.getInstance().getUdbId() == userInfo.lUDBId &&userCardDialog.isAnchorClicked()&& userCardDialog.isShowOrPkMode()) {
            reportView.setVisibility(GONE);
        }
        else{
            reportView.setVisibility(GONE);
        }
        // The home icon, which leads to the user page through dismiss, appears only on the
        // anchor's card.
        homeView.setVisibility(userCardDialog.isAnchorClicked() ? VISIBLE : GONE);

        if (userInfo.iIsOfficial == 1) { // 官方账号
            officialView.setVisibility(View.VISIBLE);
        } else { // 普通用户
            // 隐藏官方认证
            officialView.setVisibility(View.GONE);
            // 显示实名认证
            certificationView.setVisibility(userInfo.iAuthenticated == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The sheet is built lazily on the first call and kept in moreDialog. Entry visibility and the
     * admin label are set again on every call, because permissions and roomManager can change
     * between shows. requireActivity throws if the card is no longer attached to an activity.
     */
    private Dialog getMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new Dialog(userCardDialog.requireActivity(), R.style.BottomAnimationDialogStyle);
            moreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            moreDialog.setCanceledOnTouchOutside(true);

            moreDialogView =LayoutInflater.from(userCardDialog.requireActivity()).inflate(R.layout.dialog_user_info_more,
                    null, false);

            moreDialog.setContentView(moreDialogView);

            // The window may be null. Its attributes are changed in place to make a full-width
            // sheet at the bottom.
            Window window = moreDialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (null != layoutParams) {
                    // A full-width sheet at the bottom.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                }
            }

            addAdminText = moreDialogView.findViewById(R.id.tv_add_admin);
            cancelText = moreDialogView.findViewById(R.id.tv_cancel);
            muteText = moreDialogView.findViewById(R.id.tv_mute);

            muteText.setOnClickListener(this::onMuteClick);
            addAdminText.setOnClickListener(this::onAddAdminClick);
            cancelText.setOnClickListener(this::onCancelClick);
        }

        muteText.setVisibility(muteVisible ? VISIBLE : GONE);
        addAdminText.setVisibility(adminVisible ? VISIBLE : GONE);

        // The plain label is chosen first. When roomManager is true, the compound drawables are
        // cleared and the label is replaced with TextHelper's image-span text using the
        // remove-admin icon.
        addAdminText.setText(userCardDialog.roomManager ? ResourceUtils.getString(R.string.usercard_notadmin) : ResourceUtils.getString(R.string.usercard_beadmin));
        if (userCardDialog.roomManager) {
            addAdminText.setCompoundDrawables(null, null, null, null);
            addAdminText.setText(TextHelper.buildImageSpanText("s  " + ResourceUtils.getString(R.string.usercard_notadmin),
                    R.drawable.ic_user_remove_admin, huya.com.libcommon.R.dimen.dp16, huya.com.libcommon.R.dimen.dp16, 0, 1));
        }

        return moreDialog;
    }

    /**
     * Each sheet action calls into the card dialog first and then closes the sheet.
     */
    private void onMuteClick(View v) {
        userCardDialog.forbidUser();
        moreDialog.dismiss();
    }

    private void onAddAdminClick(View v) {
        userCardDialog.toggleForbidUser();
        moreDialog.dismiss();
    }

    private void onCancelClick(View v) {
        moreDialog.dismiss();
    }

    /**
     * The user page opens only while the card is still added and belongs to the anchor. After that
     * the card is always dismissed and the dismissal tracked. The home and avatar clicks both come
     * through here.
     */
    public void dismiss() {
        if (userCardDialog.isAdded() && userCardDialog.isAnchorClicked()) {
            openUserPage();
        }
        userCardDialog.dismissAllowingStateLoss();
        userCardDialog.dataReport.trackCardDismiss();
    }

    private void openUserPage() {
        // This event is recorded before the checks below, so it is logged even when no page opens.
        DataTrackerManager.getInstance().onEvent(LivingConstant.EVENT_USER_CARD_HOMEPAGE, null);
        // The page is skipped when refresh never stored user info or when the activity is
        // finishing. The URL is the constant prefix followed by the user's nimo id.
        if (userInfo != null && !CommonViewUtil.isActivityFinishing(userCardDialog.getActivity())) {
            WebBrowserActivity.launch(getContext(), Constant.USER_PAGER_ANCHOR_URL + userInfo.lNimoId, "");
        }

    }

    /**
     * The icon is shown and looked up by name on every call. For example, level 3 gives
     * ic_user_card_royal_3 and the red border pair. Levels outside 1 to 5 leave the avatar border
     * as it was.
     */
    public void setRoyalDecoration(int royalLevel) {
        royalDecorationView.setVisibility(View.VISIBLE);
        // 韵味定级从V1到V5分别设置为1到5
        royalDecorationView.setImageResource(NiMoApplication.getContext().getResources().getIdentifier("ic_user_card_royal_" + royalLevel, "drawable",
                NiMoApplication.getContext().getPackageName()));
        // 设置头像边框颜色
        switch (royalLevel) {
            case 1:
                avatarView.setBorder(R.color.color_f4995f, R.color.color_a64e3d, R.dimen.dp3, R.dimen.dp1);
                break;
            case 2:
                avatarView.setBorder(R.color.color_dbeef8, R.color.color_437cb6, R.dimen.dp3, R.dimen.dp1);

                break;
            case 3:
                avatarView.setBorder(R.color.color_fc4626, R.color.color_9b0d10, R.dimen.dp3, R.dimen.dp1);

                break;
            case 4:
                avatarView.setBorder(R.color.color_f9d952, R.color.color_dd5311, R.dimen.dp3, R.dimen.dp1);

                break;
            case 5:
                avatarView.setBorder(R.color.color_ffd978, R.color.color_c35a1d, R.dimen.dp3, R.dimen.dp1);

                break;
            default:
                break;
        }
    }

    /**
     * Only the button is updated here. The sheet's entries pick up the new flags the next time
     * getMoreDialog runs.
     */
    public void setPermissions(boolean muteVisible, boolean adminVisible) {
        this.muteVisible = muteVisible;
        this.adminVisible = adminVisible;
        moreButton.setVisibility(adminVisible || muteVisible ? View.VISIBLE : View.GONE);
    }

    public void showReportDialog(List<ReportReasonBean> list) {
        if (CommonViewUtil.isActivityFinishing(userCardDialog.getActivity())) {
            return;
        }
        UserCardDialog itemDialog = userCardDialog;
        // An existing report fragment is found by its class-name tag in the card's fragment
        // manager, so a second call reuses it instead of stacking another.
        reportDialogFragment = (NimoLivingShowAnchorReportDialogFragment) userCardDialog.getFragmentManager().findFragmentByTag(NimoLivingShowAnchorReportDialogFragment.class.getName());
        if (reportDialogFragment == null) {
            reportDialogFragment = NimoLivingShowAnchorReportDialogFragment.newInstance(userCardDialog.nimoId, userCardDialog.currentUdbId);
        }
        if (!reportDialogFragment.isAdded()) {
            // Reasons are set only for a non-empty list. A null or empty list leaves the
            // fragment's current reasons in place.
            if (list != null && list.size() > 0) {
                reportDialogFragment.setReasons(list);
            }
            reportDialogFragment.show(itemDialog.getFragmentManager(),
                    NimoLivingShowAnchorReportDialogFragment.class.getName());
        }
        // The card is dismissed whether or not the report fragment was newly shown.
        itemDialog.dismissSafely();
    }
}
