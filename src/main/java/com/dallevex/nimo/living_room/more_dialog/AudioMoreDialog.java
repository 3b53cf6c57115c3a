/*
 * Shows a voice room's "more functions" menu as a bottom dialog with three horizontal rows of
 * tiles. Each tile is a MoreFunctionBean whose numeric id selects its click action, its icon
 * source and its size. The first row is built locally from the user's role, the voice state and
 * feature switches. The second and third rows start with local tiles and then receive server
 * entries through activity-scoped view models, which are observed once the views exist. One
 * adapter class serves all three rows over the fragment's own lists, so every update changes a
 * list and then notifies. Most taps open another dialog, page or web view, or post an event, and
 * then close the menu.
 */
package com.dallevex.nimo.living_room.more_dialog;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.component.music_impl.dialog.MusicPagerDialog;
import com.dallevex.nimo.component.music_impl.manager.SoundEffectManager;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.OpenActivityPositionEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.RoomSettingActivity;
import com.dallevex.nimo.living_room.ui.fragment.HospitalityChooiseDialog;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioGiftRecordFragment;
import com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioTurntableSettingDialog;
import com.dallevex.nimo.living_room.ui.utils.FamilyCallDialogUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LuTurnViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.PickupViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioAssemblyDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.VoiceCharmOperateDialog;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.gamehallbase.GameHallInfo;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.turntableservant.GetTurntableStatusInfoRsp;
import com.calnorel.wup.turntableservant.TurntableStatusInfo;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioMoreDialog extends BaseDialogFragment {

    /**
     * This code only ever sets the row headers and lists to VISIBLE, once a row has items; it
     * never hides them again.
     */
    private TextView secondaryTitleView;
    private TextView tertiaryTitleView;
    private RecyclerView primaryList;
    private RecyclerView secondaryList;
    private RecyclerView tertiaryList;
    /**
     * Set only through setRoomBean and not kept in the arguments bundle, so it can be null;
     * several actions and tracking calls check for that.
     */
    private RoomBean roomBean;
    /**
     * Backing lists of MoreFunctionBean, shared by reference with the adapters, so each change
     * here must be followed by a notify on the matching adapter. The first row is re-sorted after
     * every change, the second row gets server entries prepended, and the third row only grows.
     */
    private List primaryItems = new ArrayList<>();
    private List secondaryItems = new ArrayList();
    private List tertiaryItems = new ArrayList();
    /**
     * The second adapter stays null when the second row is empty at view creation, and
     * updateSecondaryItems creates it later; the other two adapters are always created in
     * onViewCreated.
     */
    private MoreFunctionAdapter primaryAdapter;
    private MoreFunctionAdapter secondaryAdapter;
    private MoreFunctionAdapter tertiaryAdapter;

    /**
     * Created on the first lag tap and reused afterwards.
     */
    private CommonTextDialog feedbackDialog;

    private FamilyViewModel familyViewModel;
    private MoreFunctionViewModel moreFunctionViewModel;
    private LuTurnViewModel luTurnViewModel;

    /**
     * Kept after creation so updateFamilyCallEntry can tell whether the tile was already added,
     * and can remove that same instance later.
     */
    private MoreFunctionBean familyCallBean;

    private PickupViewModel pickupViewModel;

    /**
     * Snapshot of the pickup feature switch, taken once in onCreate; a null switch value counts as
     * false. It decides whether the pickup tile exists and whether tapping it sends a toggle.
     */
    private boolean pickupEnabled;
    /**
     * Held so the switch observer and the click handler can change its icon and red dot in place.
     */
    private MoreFunctionBean pickupBean;
    private MoreFunctionBean receptionSeatBean;
    /**
     * Set just before a turntable status request and cleared by the first reply that is handled.
     * This lets the observer ignore a value replayed from an earlier request when it is attached.
     */
    private boolean turntableRequestPending = false;

    /**
     * Sends the confirm event of the lag feedback dialog. It carries the device model, the OS
     * release, a "package_version" app string, the room type as game_id, the streamer room id and
     * the current user id; game_id and streamer start at 0 when there is no room bean.
     */
    private void trackConfirmClick() {

        String appPkg = VersionUtil.getPackageName(CommonApplication.getContext());
        String appVersion = VersionUtil.getVersionName(CommonApplication.getContext());
        String appVersionWithPkg = appPkg + "_" + appVersion;

        HashMap<String, String> trackMap = new HashMap<>();

        long gameId = 0;
        long streamer = 0;
        if (roomBean != null) {
            gameId = roomBean.getRoomType();
            streamer = roomBean.getId();
        }

        trackMap.put("game_id", gameId + "");
        trackMap.put("phone", Build.MODEL);
        trackMap.put("app", appVersionWithPkg);
        trackMap.put("system", Build.VERSION.RELEASE + "");
        // A zero streamer, from a missing room bean or a room id of 0, falls back to the room id
        // held by LivingRoomManager. For example, a null roomBean with current room 123 sends
        // game_id "0" and streamer "123".
        if (streamer == 0) {
            streamer = LivingRoomManager.getInstance().getCurrentRoomId();
        }
        trackMap.put("streamer", streamer + "");
        // getCurrentUserId gives -1 when no login data exists, and that value is sent as it is.
        trackMap.put("uid", getCurrentUserId() + "");

        DataTrackerManager.getInstance().track("usr/clck/delay-button/confirm", trackMap);
    }

    /**
     * Asks the user to confirm a lag report. Nothing is sent until the positive button, which
     * dismisses and then tracks; cancel tracks a separate event with no parameters.
     */
    private void showFeedbackDialog() {

        // Returns early when the host activity is unusable or the fragment is detached, since the
        // dialog needs that activity and getContext for its strings.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }

        if (feedbackDialog == null) {
            feedbackDialog = new CommonTextDialog(getActivity());
        }

        // Only a dialog that is not already showing is configured and shown, so a second tap while
        // it is open does nothing.
        if (!feedbackDialog.isShowing()) {
            feedbackDialog.setMessage(ResourceUtils.getStringFrom(getContext(), R.string.feedback_collect))
                    .setNegativeText(ResourceUtils.getStringFrom(getContext(), R.string.feedback_cancel))
                    .setNegativeVisible(true)
                    .setPositiveText(ResourceUtils.getStringFrom(getContext(), R.string.feedback_confirm))
                    .setPositiveVisible(true)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dlg, View view) {
                            dlg.dismiss();
                            trackConfirmClick();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dlg, View view) {
                            DataTrackerManager.getInstance().track("usr/clck/delay-button/cancel", null);
                            dlg.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Fills the first and second rows before the adapters are created. The third MoreFunctionBean
     * argument is the tile id used for click dispatch, tracking names and tile size; ids of 200
     * and up render with a large icon.
     */
    private void buildMenuItems() {

        primaryItems.add(new MoreFunctionBean(getString(R.string.feedback_lag), R.drawable.ic_audio_kadun, 50));
        primaryItems.add(new MoreFunctionBean(getString(R.string.live_draw_share), R.drawable.ic_audio_more_share, 90));
        // The settings tile keeps its red dot until the tile is tapped, which writes false to this
        // preference. The default is true, so the dot shows when nothing has been stored yet.
        boolean redVisible = SharedPreferenceManager.getBoolean("living_preference", "pref_key_voice_theme_red_point_menu", Boolean.TRUE);
        MoreFunctionBean onsiteSettings = new MoreFunctionBean(getString(R.string.voice_admin_room_setting), R.drawable.ic_room_settings, 100);
        onsiteSettings.setShowNoticeRedPoint(redVisible);
        primaryItems.add(onsiteSettings);

        // The sound effect tile appears when the remote config is 1, including when the config is
        // absent, since 1 is the default.
        int effectSwitch = ABTestManager.getInstance().getConfigIntWithDefault("voice_sound_effect_function_switch", 1);
        if (effectSwitch == 1) {
            primaryItems.add(new MoreFunctionBean(getString(R.string.voiceroom_sound_effect), R.drawable.ic_room_sound_effect, 11));
        }

        // The call-up tile is only for the room's anchor, detected by the current anchor id
        // matching the signed-in user's udb id.
        if (LivingRoomManager.getInstance().getCurrentAnchorId() == UserMgr.getInstance().getUdbUserId()) {
            primaryItems.add(new MoreFunctionBean(getString(R.string.voiceroom_callup), R.drawable.living_assembly_more_icon, 15));
        }
        if (LivingAudioManager.getInstance().isSpeakingEnabled()) {
            MoreFunctionBean durationTaskBean = new MoreFunctionBean(getString(R.string.streamer_duration_task), R.drawable.ic_dutation_task_dialog, 18);
            primaryItems.add(durationTaskBean);
        }
        MoreFunctionBean giftRecord = new MoreFunctionBean(getString(R.string.liveroom_gift_record_title), R.drawable.ic_gift_record_dialog, 20);
        MoreFunctionBean bgm = new MoreFunctionBean(getString(R.string.voiceroom_music), R.drawable.ic_music, 10);
        // Gift record needs an active voice session, and music also needs a voice state other than
        // 1. The music click checks both again, because they can change while the menu is open.
        if (LivingAudioManager.getInstance().isVoiceActive()) {
            primaryItems.add(giftRecord);
            if (LivingAudioManager.getInstance().getVoiceState() != 1) {
                primaryItems.add(bgm);
            }
        }
        // Sorting uses MoreFunctionBean's natural order, so the order of the add calls above does
        // not set the final tile order.
        Collections.sort(primaryItems);

        // The second row is not sorted. Pickup comes first, followed by the calculator, reception
        // and turntable tiles in insertion order, and game hall entries later go in front of all
        // of them.
        if (pickupEnabled) {
            pickupBean = new MoreFunctionBean("PICK UP", R.drawable.ic_couple_match, 200);
            boolean showPairingRedPoint = SharedPreferenceManager.getBoolean("living_preference", "pref_key_voice_pair_red_point", Boolean.TRUE);
            pickupBean.setShowNoticeRedPoint(showPairingRedPoint);
            secondaryItems.add(pickupBean);
        }

        // Calculator and reception tiles appear for any viewer while live is playing, and the
        // anchor sees them even when not playing; the turntable tile is for the anchor only in
        // both cases.
        if (LivingRoomManager.getInstance().isLivePlaying() || LivingRoomManager.getInstance().getCurrentAnchorId() == UserMgr.getInstance().getUdbUserId()) {
            MoreFunctionBean charmOperationBean = new MoreFunctionBean(getString(R.string.voiceroom_calculator), R.drawable.ic_charm_operation, 201);//魅力运算器
            secondaryItems.add(charmOperationBean);

            receptionSeatBean = new MoreFunctionBean(getString(R.string.voiceroom_receptionseat), R.drawable.ic_hospitality_operation, 202);//接待位
            secondaryItems.add(receptionSeatBean);

            if (LivingRoomManager.getInstance().getCurrentAnchorId() == UserMgr.getInstance().getUdbUserId()) {
                MoreFunctionBean luTurt = new MoreFunctionBean(getString(R.string.game_luckyturntable), R.drawable.icon_tool_luturn, 203);//幸运转盘
                secondaryItems.add(luTurt);
            }
        }
    }

    /**
     * Maps a tile id to the "button" value of the click tracking event. Ids without a case, such
     * as 11, 15, 18, 202, 203, 303, 10000 and 20000, report "unknown".
     */
    private String getButtonName(int menuType) {
        switch (menuType) {
            case 10:
                return "bgm";
            case 20:
                return "gift_record";
            case 25:
                return "family_call";
            case 50:
                return "lag";
            case 90:
                return "share";
            case 100:
                return "setting";
            case 201:
                return "charm_operation";
            case 200:
                return "couples_match";
            case 300:
                return "slot_machine";
            case 301:
                return "diamond_game";
            case 302:
                return "gold_bean_game";
            default:
                return "unknown";

        }
    }

    /**
     * The arguments bundle is empty. Callers must pass the room through setRoomBean, and that
     * value is not restored if the fragment is recreated.
     */
    public static AudioMoreDialog newInstance() {
        AudioMoreDialog audioMoreDialog = new AudioMoreDialog();
        Bundle args = new Bundle();
        audioMoreDialog.setArguments(args);
        return audioMoreDialog;
    }

    /**
     * When the shake switch config is 0 (its default) and the user is the room bean's anchor or
     * live is playing, the shake tile is appended first, then the given items. Nothing is cleared
     * here, so each call adds to what the row already holds. The row is shown only when the list
     * is non-empty, but the adapter is always notified, which is why onViewCreated creates that
     * adapter before the observers.
     */
    private void updateTertiaryItems(List items) {
        if (ABTestManager.getInstance().getConfigIntWithDefault("living_shake_switch", 0) == 0) {
            if (roomBean != null) {
                if (roomBean.anchorId == UserMgr.getInstance().getUdbUserId() || LivingRoomManager.getInstance().isLivePlaying()) {
                    tertiaryItems.add(new MoreFunctionBean("Happy shake", R.drawable.ic_shake_game, 303));
                }
            }
        }
        tertiaryItems.addAll(items);
        if (!tertiaryItems.isEmpty()) {
            tertiaryTitleView.setVisibility(View.VISIBLE);
            tertiaryList.setVisibility(View.VISIBLE);
        }
        tertiaryAdapter.notifyDataSetChanged();
    }

    /**
     * Puts game hall entries at the front of the second row. If that row had no adapter because it
     * was empty at view creation, the adapter and layout manager are created now that items exist.
     * For example, with no local second-row tiles and two entries arriving, the list holds two
     * beans and the row appears. An empty update with no adapter leaves the row hidden.
     */
    private void updateSecondaryItems(List items) {
        secondaryItems.addAll(0, items);
        if (secondaryAdapter == null) {
            if (!secondaryItems.isEmpty()) {
                secondaryTitleView.setVisibility(View.VISIBLE);
                secondaryList.setVisibility(View.VISIBLE);
                secondaryAdapter = new MoreFunctionAdapter(secondaryItems);
                secondaryList.setAdapter(secondaryAdapter);
                secondaryList.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
            }
        } else {
            if (!secondaryItems.isEmpty()) {
                secondaryTitleView.setVisibility(View.VISIBLE);
                secondaryList.setVisibility(View.VISIBLE);
            }
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the pickup switch LiveData: a null value is ignored, true shows the active icon and
     * false the normal one. pickupBean is non-null only when the tile was added before the second
     * adapter was created, so that adapter exists whenever the icon changes.
     */
    private void updatePickupIcon(Boolean open) {
        if (open == null) {
            return;
        }
        if (open) {
            if (pickupBean != null) {
                pickupBean.setImageResourceId(R.drawable.ic_couple_match_active);
                secondaryAdapter.notifyDataSetChanged();
            }
        } else {
            if (pickupBean != null) {
                pickupBean.setImageResourceId(R.drawable.ic_couple_match);
                secondaryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Turns activity positions into third-row tiles with id 10000. Their icon comes from the
     * picture URL, because the adapter loads a URL for that id instead of the -1 resource. A
     * remind type of 1 shows the red dot, and each redirect URL is queued for web preloading
     * before it is tapped.
     */
    private void onActivityPositionsLoaded(ArrayList<ActivityPosition> pos) {
        List<MoreFunctionBean> items = new ArrayList<>();
        if (pos != null && pos.size() > 0) {
            for (ActivityPosition position : pos) {
                MoreFunctionBean bean = new MoreFunctionBean(position.title, -1, 10000);
                bean.setImageUrl(position.picture);
                boolean showRedPoint = (position.remindType == 1);
                bean.setShowNoticeRedPoint(showRedPoint);
                bean.setJumpType(position.jump);
                bean.setRedirectUrl(position.redirectUrl);
                items.add(bean);
                WebPreLoadManager.INSTANCE.enqueueUrl(position.redirectUrl);
            }
        }
        // Called even for a null or empty list, so the shake tile can still be added and the
        // exposure report still runs. Missing room data reports empty anchor and template strings.
        updateTertiaryItems(items);
        MoreFunctionHandler.reportActivityGameListShow(pos,
                roomBean != null ? roomBean.anchorId + "" : "",
                roomBean != null ? roomBean.templateType + "" : "");
    }

    /**
     * Turns game hall entries into second-row tiles with id 20000. Each bean keeps its
     * GameHallInfo as data, which the click handler forwards in an event.
     */
    private void onGameHallInfosLoaded(ArrayList<GameHallInfo> infos) {
        List<MoreFunctionBean> items = new ArrayList<>();
        if (infos != null && infos.size() > 0) {
            for (GameHallInfo info : infos) {
                MoreFunctionBean bean = new MoreFunctionBean(info.sName, -1, 20000);
                bean.setImageUrl(info.sEntranceIcon);
                bean.setRedirectUrl(info.sUrl);
                bean.setData(info);
                items.add(bean);
            }
        }
        updateSecondaryItems(items);
    }

    /**
     * Shows the family call tile only when both the start-clump authority and the open switch
     * equal 1; the null check on familyCallBean stops repeated emissions from adding a second
     * tile. Otherwise the tile is removed if it is in the list. Each change re-sorts the first row
     * and notifies its adapter.
     */
    private void updateFamilyCallEntry(GetWealthFamilyRoomClumpInfoRsp value) {
        if (value.iStartClumpAuth == 1 && value.iOpenSwitch == 1) {
            if (familyCallBean == null) {
                familyCallBean = new MoreFunctionBean(getString(R.string.wealth_family_3475), R.drawable.ic_show_family_call, 25);//家族召集令
                boolean redPoint = SharedPreferenceManager.getBoolean("living_preference", "living_show_family_call_red_point", Boolean.TRUE);
                familyCallBean.setShowNoticeRedPoint(redPoint);
                primaryItems.add(familyCallBean);
                Collections.sort(primaryItems);
                primaryAdapter.notifyDataSetChanged();
            }
        } else {
            if (familyCallBean != null && primaryItems.contains(familyCallBean)) {
                primaryItems.remove(familyCallBean);
                Collections.sort(primaryItems);
                primaryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles a turntable tap by asking the server for status and acting on the reply. Old
     * observers are removed first so repeated taps do not stack callbacks. The flag is false while
     * observing starts, so a value replayed on attach is ignored; it is set true just before the
     * request, so only the coming reply is handled, and only once.
     */
    private void observeTurntableStatus() {
        if (luTurnViewModel == null || luTurnViewModel.getTurntableInfo() == null) {
            return;
        }
        turntableRequestPending = false;
        luTurnViewModel.getTurntableInfo().removeObservers(this);
        luTurnViewModel.getTurntableInfo().observe(this, new Observer<GetTurntableStatusInfoRsp>() {
            @Override
            public void onChanged(GetTurntableStatusInfoRsp rsp) {
                if (!turntableRequestPending) {
                    return;
                }
                turntableRequestPending = false;
                if (rsp == null) {
                    showTurntableSettingsDialog();
                    return;
                }
                Map<Long, TurntableStatusInfo> infoMap = rsp.mTurntableStatusInfo;
                // A status entry keyed by the current room id opens the turntable; a null reply, a
                // null map or a missing entry opens the settings dialog instead.
                if (infoMap != null && infoMap.containsKey(LivingRoomManager.getInstance().getCurrentRoomId())) {
                    openLuckyTurntable();
                } else {
                    showTurntableSettingsDialog();
                }
            }
        });
        turntableRequestPending = true;
        luTurnViewModel.requestTurntableStatus(LivingRoomManager.getInstance().getCurrentAnchorId(), LivingRoomManager.getInstance().getCurrentRoomId());
    }

    /**
     * For a signed-in user whose id equals the room bean's id, posts a GoldSlotEvent naming the
     * turntable web fragment and closes the menu; a signed-in user who fails that check gets no
     * action. Without user info, it shows a login prompt and opens login with request code 4000.
     */
    private void openLuckyTurntable() {
        DataTrackerManager.getInstance().track("usr/click/Luckyturntable_entry", null);
        if (UserMgr.getInstance().hasUserInfo()) {
            if (roomBean != null && roomBean.id == UserMgr.getInstance().getUserId()) {
                EventBusManager.postIfHasSubscriber(new GoldSlotEvent(3, true, false, "LuTurnWebFragment"));
                dismissAllowingStateLoss();
            }
        } else {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "follow_anchor");
            bundle.putInt("templateType", 1);
            bundle.putInt("businessType", 1);
            LoginUtil.openLoginFromFragment(this, 4000, bundle);
        }
    }

    /**
     * Uses the same login and room checks as openLuckyTurntable, but opens the turntable settings
     * dialog with the anchor id, room id and lcid. The login bundle differs only in its source and
     * type values.
     */
    private void showTurntableSettingsDialog() {
        if (UserMgr.getInstance().hasUserInfo()) {
            if (roomBean != null && roomBean.id == UserMgr.getInstance().getUserId()) {
                addDialogFragment(LivingAudioTurntableSettingDialog.Companion.newInstance(roomBean.anchorId, roomBean.id, roomBean.lcid), "LivingAudioTurntableSettingDialog");
                dismissAllowingStateLoss();
            }
        } else {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "other");
            bundle.putInt("templateType", 3);
            bundle.putInt("businessType", 3);
            LoginUtil.openLoginFromFragment(this, 4000, bundle);
        }
    }

    /**
     * Prefers the udb id of a fully loaded user. Otherwise it falls back to the uid in stored
     * login data, and to -1 when there is none.
     */
    public long getCurrentUserId() {
        if (UserMgr.getInstance().hasUserInfo()) {
            return UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData loginData = UserMgr.getInstance().getLoginData();
            if (loginData != null) {
                return loginData.uid;
            }
            return -1;
        }
    }

    /**
     * Must be called before the dialog is shown for room-dependent tiles, tracking and actions to
     * work; a null value makes those paths skip.
     */
    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    @Override
    protected void onConfigureWindow(Window window) {
        // Anchors the window to the bottom of the screen, full width and wrapping its content
        // height.
        CommonExtensionsKt.setWindowAttributesWithAnim(window, 0F, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    @Override
    protected boolean shouldRegisterEventBus() {
        return true;
    }

    /**
     * Closes the menu on any configuration change, such as a rotation, as long as canShowDialog
     * accepts the current activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * View models are taken from the activity, so their state is shared with other room screens
     * and outlives this dialog. The pickup switch is read here because buildMenuItems, run later
     * in onViewCreated, depends on pickupEnabled. The switch observer is tied to this fragment's
     * lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        familyViewModel = ViewModelProviders.of(getActivity()).get(FamilyViewModel.class);
        pickupViewModel = ViewModelProviders.of(getActivity()).get(PickupViewModel.class);
        moreFunctionViewModel = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
        luTurnViewModel = ViewModelProviders.of(getActivity()).get(LuTurnViewModel.class);
        if (pickupViewModel != null) {
            pickupEnabled = pickupViewModel.getShowSwitch().getValue() != null && pickupViewModel.getShowSwitch().getValue();
            pickupViewModel.getSwitchOn().observe(this, open -> updatePickupIcon(open));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the activity's inflater with no parent, ignoring the inflater and
        // container that are passed in.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_living_audio_more, null, false);

        secondaryTitleView = root.findViewById(R.id.tv_secondary_title);
        tertiaryTitleView = root.findViewById(R.id.tv_tertiary_title);
        primaryList = root.findViewById(R.id.rv_primary_list);
        secondaryList = root.findViewById(R.id.rv_secondary_list);
        tertiaryList = root.findViewById(R.id.rv_tertiary_list);

        return root;
    }

    @Override
    public void onStart() {
        // Any exception from the base onStart is caught and printed rather than rethrown.
        try {
            super.onStart();
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: buildMenuItems fills the lists before the adapters are created, and the
        // adapters exist before any observer below can call notify on them.
        buildMenuItems();

        primaryAdapter = new MoreFunctionAdapter(primaryItems);
        primaryList.setAdapter(primaryAdapter);
        primaryList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));

        // The second row gets an adapter only when it already has tiles; otherwise
        // updateSecondaryItems creates one later.
        if (!secondaryItems.isEmpty()) {
            secondaryTitleView.setVisibility(View.VISIBLE);
            secondaryList.setVisibility(View.VISIBLE);
            secondaryAdapter = new MoreFunctionAdapter(secondaryItems);
            secondaryList.setAdapter(secondaryAdapter);
            secondaryList.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false));
        }
        // The third row always gets an adapter, even while empty, because updateTertiaryItems
        // notifies it unconditionally.
        tertiaryAdapter = new MoreFunctionAdapter(tertiaryItems);
        tertiaryList.setAdapter(tertiaryAdapter);
        tertiaryList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));

        // Both lists are observed with the fragment lifecycle. A value the shared view model
        // already holds is delivered once the fragment starts, so cached entries show without a
        // request from here.
        moreFunctionViewModel.getPlayListLiveData().observe(this, list -> onActivityPositionsLoaded(list));
        moreFunctionViewModel.getEntranceLiveData().observe(this, infos -> onGameHallInfosLoaded(infos));
        // 曝光
        if (roomBean != null) {
            // Page exposure event, sent only when a room bean is present.
            Map<String, String> map = new HashMap<>();
            map.put("user_id", String.valueOf(roomBean.anchorId));
            map.put("type", "voice");
            DataTrackerManager.getInstance().track("sys/pageshow/room_more_feature", map);
        }

        // The fetch result arrives through clumpInfo and adds or removes the family call tile. The
        // room id comes from LivingRoomManager, not from the room bean.
        familyViewModel.clumpInfo.observe(this, value -> updateFamilyCallEntry(value));
        familyViewModel.fetchClumpInfo(LivingRoomManager.getInstance().getCurrentRoomId());
    }

    /**
     * Shared by all three rows. It holds the given list by reference, so the fragment's later
     * edits show after a notify.
     */
    private class MoreFunctionAdapter extends RecyclerView.Adapter<MoreFunctionViewHolder> {
        private List items;
        /**
         * Both view types use the same item layout and differ only in the icon size set during
         * binding.
         */
        private int viewTypeNormal = 0;
        private int viewTypeLarge = 1;

        MoreFunctionAdapter(List items) {
            this.items = items;
        }

        @NonNull
        @Override
        public MoreFunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MoreFunctionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_audio_more_item, parent, false));
        }

        /**
         * Returns the large type for ids of 200 and up, for example pickup 200, the shake tile 303
         * and server tiles 10000 and 20000. A null entry falls back to the normal type.
         */
        @Override
        public int getItemViewType(int position) {
            if (items != null && items.get(position) != null) {
                MoreFunctionBean bean = (MoreFunctionBean) items.get(position);
                if (bean.getId() >= 200) {
                    return viewTypeLarge;
                }
            }
            return viewTypeNormal;
        }

        /**
         * Binds the title, icon, count and red dot, and installs a fresh click listener that
         * captures this bean and position. Ids 10000 and 20000 load the remote image URL; every
         * other id uses its drawable resource.
         */
        @Override
        public void onBindViewHolder(@NonNull MoreFunctionViewHolder holder, int position) {
            MoreFunctionBean bean = (MoreFunctionBean) items.get(position);
            if (bean != null) {
                holder.titleView.setText(bean.getTitle());

                if (bean.getId() == 10000 || bean.getId() == 20000) {
                    ImageLoadManager.getInstance().with(holder.iconView.getContext())
                            .url(bean.getImageUrl())
                            .into(holder.iconView);
                } else {
                    holder.iconView.setImageResource(bean.getImageResourceId());
                }

                if (getItemViewType(position) == viewTypeLarge) {
                    // Large tiles set both icon width and height to the 50dp dimension. Normal
                    // holders are pooled under their own view type, so they keep the layout's
                    // size.
                    holder.iconView.getLayoutParams().width = holder.iconView.getLayoutParams().height = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp50);
                }

                // The count badge is hidden when its text is empty or null, and the red dot
                // follows the bean flag.
                holder.noticeCountView.setText(bean.getNoticeCount());
                holder.noticeCountView.setVisibility(TextUtils.isEmpty(bean.getNoticeCount()) ? View.GONE : View.VISIBLE);
                holder.redPointView.setVisibility(bean.getShowNoticeRedPoint() ? View.VISIBLE : View.GONE);

                // Unclickable tiles get the lighter title colour, and onClick ignores their taps.
                holder.titleView.setTextColor(ResourceUtils.getColorOrDefault(getContext(),
                        bean.isItemClickable() ? huya.com.libcommon.R.color.common_text_color_dark_grey : huya.com.libcommon.R.color.color_d9d9d9));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    private void onFamilyCallConfirm() {
                        openFamilyClumpWeb();
                    }

                    // Ignores unclickable tiles before any tracking. Clicks are tracked only when
                    // a room bean exists, then dispatched on the tile id. Most branches close the
                    // menu; lag, family call, 301, 302, the duration task and the turntable either
                    // keep it open or leave closing to their own paths.
                    @Override
                    public void onClick(View v) {
                        if (!bean.isItemClickable()) {
                            return;
                        }
                        // 统计玩法点击
                        if (roomBean != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", String.valueOf(roomBean.anchorId));
                            map.put("type", "voice");
                            map.put("button", getButtonName(bean.getId()));
                            DataTrackerManager.getInstance().track("usr/click/room_more_feature", map);
                        }
                        Bundle bundle = new Bundle();
                        switch (bean.getId()) {
                            case 20://礼物记录
                                addDialogFragment(LivingAudioGiftRecordFragment.newInstance(), "LivingAudioGiftRecordFragment");
                                dismissAllowingStateLoss();
                                break;
                            case 90://分享
                                shareLivingRoom();
                                dismissAllowingStateLoss();
                                break;
                            case 100://设置
                                // Without a room bean the settings tap returns without closing the
                                // menu. With one, the settings red dot preference is cleared, so
                                // buildMenuItems hides the dot next time.
                                if (roomBean == null) {
                                    return;
                                }
                                SharedPreferenceManager.putBoolean(
                                        "living_preference",
                                        "pref_key_voice_theme_red_point_menu", Boolean.FALSE);
                                DataTrackerManager.getInstance().track("usr/click/voiceroom/setting", null);
                                Intent intent = new Intent(requireContext(), RoomSettingActivity.class);
                                // isRoomHost is true only for a signed-in user whose udb id equals
                                // the room's anchor id.
                                bundle.putBoolean("isRoomHost", UserMgr.getInstance().hasUserInfo() ? (UserMgr.getInstance().getUdbUserId() == roomBean.anchorId ? true : false) : false);
                                bundle.putLong("anchorId", roomBean.anchorId);
                                bundle.putString("loading_pic_url", roomBean.anchorAvatarUrl);
                                intent.putExtras(bundle);
                                requireContext().startActivity(intent);
                                dismissAllowingStateLoss();
                                break;
                            case 10://音乐
                                // Failing the voice check does nothing and keeps the menu open.
                                if (LivingAudioManager.getInstance().isVoiceActive() && LivingAudioManager.getInstance().getVoiceState() != 1) {
                                    DataTrackerManager.getInstance().track("usr/click/voiceroom/more/music", null);
                                    addDialogFragment(new MusicPagerDialog(), "MusicPagerDialog");
                                    dismissAllowingStateLoss();
                                }
                                break;
                            case 50://卡顿
                                showFeedbackDialog();
                                break;
                            case 200://PickUp
                                // The pairing red dot is cleared both in preferences and on the
                                // tile. The toggle sends the opposite of the current switch: on
                                // sends action 0, while off or null sends 1. Without a room bean,
                                // or with pickup disabled, nothing is sent and the menu stays
                                // open.
                                SharedPreferenceManager.putBoolean("living_preference", "pref_key_voice_pair_red_point", Boolean.FALSE);
                                if (pickupBean != null) {
                                    pickupBean.setShowNoticeRedPoint(false);
                                    notifyDataSetChanged();
                                }
                                if (pickupViewModel != null && roomBean != null && pickupEnabled) {
                                    int action = pickupViewModel.getSwitchOn().getValue() != null && pickupViewModel.getSwitchOn().getValue() ? 0 : 1;
                                    pickupViewModel.controlPairingSwitch2(roomBean.anchorId, action);
                                    dismissAllowingStateLoss();
                                }
                                break;
                            case 201://魅力运算器
                                DataTrackerManager.getInstance().track("usr/click/calculator/buttone", null);
                                addDialogFragment(new VoiceCharmOperateDialog(), VoiceCharmOperateDialog.class.getSimpleName());
                                dismissAllowingStateLoss();
                                break;
                            case 25://家族召集令
                                // The red dot preference is cleared, so later menus start without
                                // the dot. The confirm callback opens the family clump page, which
                                // also closes this menu.
                                bean.setShowNoticeRedPoint(false);
                                SharedPreferenceManager.putBoolean("living_preference", "living_show_family_call_red_point", Boolean.FALSE);

                                FamilyCallDialogUtil.showInShowRoomCallDialog(getActivity(), familyViewModel.clumpInfo.getValue(), () -> onFamilyCallConfirm());
                                break;
                            case 10000:
                                // Activity position and game hall taps hand off to the helpers
                                // below and then close the menu.
                                onInteractiveItemClick(position, bean);
                                dismissAllowingStateLoss();
                                break;
                            case 20000:
                                onGameHallItemClick(position, bean);
                                dismissAllowingStateLoss();
                                break;
                            case 300:
                                EventBusManager.postIfHasSubscriber(new GoldSlotEvent(3, true, false, "GoldWebFragment"));
                                dismissAllowingStateLoss();
                                break;
                            case 301:
                                // The 301 and 302 tiles launch WebBrowserActivity with constant
                                // URLs and leave the menu open.
                                WebBrowserActivity.launch(getContext(), Constant.BOX_LIOTTERY_URL, "");
                                break;
                            case 302:
                                WebBrowserActivity.launch(getContext(), Constant.COINBEAN_LIOTTERY_URL, "");
                                break;
                            case 303:
                                EventBusManager.postIfHasSubscriber(new GoldSlotEvent(3, true, false, "SetShakeWebFragment"));
                                dismissAllowingStateLoss();
                                break;
                            case 18://主播时长任务
                                openNewStreamerPage();
                                break;
                            case 15://召集组队
                                if (roomBean != null) {
                                    addDialogFragment(
                                            LivingAudioAssemblyDialog.Companion.newInstance(roomBean.id, roomBean.anchorId, 3),
                                            "LivingAudioAssemblyDialog");
                                    dismissAllowingStateLoss();
                                }
                                break;
                            case 202:
                                // The reception dialog uses the same tag string as the assembly
                                // dialog, and the menu closes here even without a room bean.
                                if (roomBean != null) {
                                    addDialogFragment(
                                            HospitalityChooiseDialog.Companion.newInstance(roomBean.anchorId, LivingAudioManager.getInstance().getEntertainStatus()),
                                            "LivingAudioAssemblyDialog");
                                }
                                dismissAllowingStateLoss();
                                break;
                            case 203:
                                // Closing is left to the turntable reply handling, which dismisses
                                // only on its opening paths.
                                observeTurntableStatus();
                                break;
                            case 11://音效
                                // Sound effects need the same voice conditions as music; otherwise
                                // a toast is shown and the menu stays open.
                                if (LivingAudioManager.getInstance().isVoiceActive() && LivingAudioManager.getInstance().getVoiceState() != 1) {
                                    SoundEffectManager.getInstance().start3();
                                    dismissAllowingStateLoss();
                                } else {
                                    ToastUtil.showShortResource(R.string.voiceroom_sound_effect_use_in_mic);
                                }
                                break;
                        }
                    }

                    // For a tile showing a red dot, clears the remind both in the view model and
                    // under a preference keyed by the tile id, then reports the click. The open
                    // event carries the view model's whole activity list and this tile's adapter
                    // position, and is posted only when a redirect URL exists.
                    private void onInteractiveItemClick(int position, MoreFunctionBean bean) {
                        if (moreFunctionViewModel != null && bean != null && bean.getShowNoticeRedPoint()) {
                            moreFunctionViewModel.clearPlayRemind(bean.getId());
                            SharedPreferenceManager.putBoolean(
                                    "living_preference",
                                    String.valueOf(bean.getId()),
                                    Boolean.TRUE);
                        }
                        if (bean != null) {
                            MoreFunctionHandler.reportItemClick(bean.getTitle(),
                                    MoreFunctionType.InteractivePlay.INSTANCE,
                                    MoreFunctionRoomType.ShowRoom.INSTANCE);
                            LogUtil.info("AudioMoreDialog",
                                    "Show room Interactive Play item clicked. Original url:" + bean.getRedirectUrl());
                            if (bean.getRedirectUrl() != null) {
                                EventBusManager.postIfHasSubscriber(new OpenActivityPositionEvent(bean.getTitle(),
                                        bean.getRedirectUrl(),
                                        bean.getJumpType(),
                                        moreFunctionViewModel.getPlayListLiveData().getValue(),
                                        position));
                            }
                        }
                    }

                    // Opens the new streamer task page in a web view scaled by 1.3 and closes the
                    // menu; an unusable activity makes the tap do nothing.
                    private void openNewStreamerPage() {
                        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                            LivingWebViewDialogManager.getInstance()
                                    .showScaledWebView(getActivity().getSupportFragmentManager(),
                                            new JsUrlBuilder()
                                                    .startUrl(Constant.ANCHOR_NEW_STREAMER_URL)
                                                    .build(),
                                            "family_clump_fragment",
                                            1.3F);
                            dismissAllowingStateLoss();
                        }
                    }

                    // Reports the tap as an interactive play. When the game panel switch is off
                    // the user sees an upgrade toast; otherwise the GameHallInfo stored on the
                    // bean is posted in an event with code 1084. A bean without such data posts
                    // nothing.
                    private void onGameHallItemClick(int position, MoreFunctionBean bean) {
                        MoreFunctionHandler.reportItemClick(bean.getTitle(),
                                MoreFunctionType.InteractivePlay.INSTANCE,
                                MoreFunctionRoomType.ShowRoom.INSTANCE);
                        if (!ABTestManager.getInstance().isGamePanelSwitchEnabled()) {
                            ToastUtil.showShortResource(R.string.not_support_upgrade);
                        } else {
                            if (bean.getData() instanceof GameHallInfo) {
                                EventBusManager.postIfHasSubscriber(new EventCenter<GameHallInfo>(1084, (GameHallInfo) bean.getData()));
                            }
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

    /**
     * Caches the views of one tile, looked up in the item layout.
     */
    private static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView noticeCountView;
        ImageView iconView;
        ImageView redPointView;
        ViewGroup containerView;

        public MoreFunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            noticeCountView = itemView.findViewById(R.id.tv_notice_count);
            iconView = itemView.findViewById(R.id.iv_icon);
            redPointView = itemView.findViewById(R.id.view_red_point);
            containerView = itemView.findViewById(R.id.cl_container);
        }
    }

    /**
     * Posts a share request for the voice room, with its source set to LivingConstant.configValueQ
     * followed by the current room id. For rooms whose lcid is 1066 or 1057, it adds a deep link
     * built from the share URL, with app parameters appended and the {ROOM_ID} placeholder
     * replaced by the room bean's id.
     */
    private void shareLivingRoom() {
        LivingShareEvent.ShareEventData data = new LivingShareEvent.ShareEventData();
        data.setShareSuccess(false);
        data.setShareType(31);
        data.setPlatform(ShareUtil.getVoiceRoomShareContent());
        data.setSource(LivingConstant.configValueQ + LivingRoomManager.getInstance().getCurrentRoomId());
        data.setPosition(3);
        data.setCount(4);
        if (roomBean != null && ("1066".equalsIgnoreCase(roomBean.getLcid())
                || "1057".equalsIgnoreCase(roomBean.getLcid()))) {
            LivingShareEvent.AfDpData afData = new LivingShareEvent.AfDpData();
            String shareUrl = Constant.SHARE_AD_URL;
            shareUrl = UrlUtil.appendAppParams(shareUrl).replace("{ROOM_ID}", roomBean.id + "");
            afData.setDeepLink(shareUrl);
            data.setDeepLinkData(afData);
        }
        // Screenshots come from the host room properties. A null or empty list, or an empty first
        // URL, leaves the content unset.
        List<HomeRoomScreenShotBean> mRoomScreenshots = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue().getRoomScreenshots();
        if (mRoomScreenshots != null && mRoomScreenshots.size() > 0 && !CommonUtil.isEmptyString(mRoomScreenshots.get(0).getUrl())) {
            data.setContent(mRoomScreenshots.get(0).getUrl());
        }
        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013, data));
    }

    /**
     * Opens the family clump page from the remote config URL, with the current room id appended as
     * _roomId, in the same scaled web view, then closes the menu. Nothing happens when the
     * activity is unusable.
     */
    private void openFamilyClumpWeb() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        LivingWebViewDialogManager.getInstance().showScaledWebView(getActivity().getSupportFragmentManager(),
                new JsUrlBuilder().startUrl((String) AppConfig.familyClumpUrl.getValue())
                        .append("_roomId", String.valueOf(LivingRoomManager.getInstance().getCurrentRoomId()))
                        .build(),
                "family_clump_fragment",
                1.3f);
        dismissAllowingStateLoss();
    }
}
