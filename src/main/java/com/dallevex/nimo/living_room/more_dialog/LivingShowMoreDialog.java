/*
 * Shows the bottom-sheet "more" panel of a show live room, with a horizontal row of function
 * entries, rows of activities, interactive play and game items, and a flipping notice of recent
 * game wins. onCreate reads the paid and private room flags and the activity-scoped view models,
 * then onViewCreated builds the base entry list, wires the four adapters and starts the record and
 * clip switch requests. The server replies and the LiveData observers later add or remove entries
 * in the one moreFunctions list the function adapter also holds, then post it to
 * moreFunctionsLiveData so the adapter redraws. Click handlers track the tap, open a page, a
 * dialog or an event-bus event, and most of them dismiss the panel. setRoomBean has to be called
 * before the view is created, because building the list and the tracking read roomBean.
 */
package com.dallevex.nimo.living_room.more_dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.common.webview.GameWebDialogFragment;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.OpenActivityPositionEvent;
import com.dallevex.nimo.event.UserLoginToClipEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingInteractivePlayFragment;
import com.dallevex.nimo.living_room.ui.reporter.ClipEntranceReporter;
import com.dallevex.nimo.living_room.ui.reporter.ScreenRecordReporter;
import com.dallevex.nimo.living_room.ui.utils.FamilyCallDialogUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.FamilyViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.SubtitleMenuDialog;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.clip.api.ClipVideoService;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ShowRoomPullBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.utils.ShareUtil;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListRsp;
import com.calnorel.wup.gamehallbase.FunnyGameNotice;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.RoomActivityListRsp;
import com.calnorel.wup.nimo_buss.UserClipReq;
import com.calnorel.wup.nimo_buss.UserClipSwitchRsp;
import com.calnorel.wup.nimo_buss.UserRecordSwitchReq;
import com.calnorel.wup.nimo_buss.UserRecordSwitchRsp;
import com.calnorel.wup.sundryserverbase.DiceGameRsp;
import com.calnorel.wup.sundryserverbase.FingerGuessingGameRsp;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom dialog whose function entries are MoreFunctionBean objects kept in one sorted list; each
 * mutation re-sorts that list and refreshes the adapter that shares it.
 */
public class LivingShowMoreDialog extends BaseDialogFragment {

    private static final String TAG = "LivingShowMoreDialog";

    private RecyclerView functionList;
    private RecyclerView activitiesList;
    private RecyclerView interactivePlayList;
    private RecyclerView gameInteractivePlayList;
    private TextView interactivePlayTitle;
    private TextView gameTitle;
    private TextView activitiesTitle;
    private ViewGroup noticeContainer;
    private ViewFlipper noticeFlipper;
    private View gameEntryView;
    private View activitiesEntry;
    /**
     * clipItem is created on each addClipItem call. familyCallItemNullable is created the first
     * time the family call conditions hold and stays set afterwards, even once its entry is
     * removed from the list.
     */
    private MoreFunctionBean clipItem, familyCallItemNullable;
    /**
     * Created by buildMoreFunctions; updateCdnItem later keeps or removes this same instance, so
     * it has to be built before updateCdnItem runs.
     */
    private MoreFunctionBean cdnClarityItem;
    /**
     * The same list object is handed to MoreFunctionAdapter, so adding to it or removing from it
     * changes what the adapter shows once it is notified.
     */
    private List moreFunctions;
    private MoreFunctionAdapter functionAdapter;
    private MoreActivitiesAdapter activitiesAdapter;
    private MoreInteractivePlayAdapter interactivePlayAdapter;
    private MoreInteractivePlayAdapter gameInteractivePlayAdapter;
    private MoreFunctionViewModel moreFunctionViewModel;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private FamilyViewModel familyViewModel;
    private LiveSubtitleViewModel subtitleViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    /**
     * Re-posted after every async change to moreFunctions; its observer only calls
     * notifyDataSetChanged, because the posted list is the adapter's own list.
     */
    public MutableLiveData<List<MoreFunctionBean>> moreFunctionsLiveData = new MutableLiveData<>();

    /**
     * True when the websocket subscriber holds a non-empty subscribe token; share, record and clip
     * then show a toast or a greyed look instead of running.
     */
    private boolean privateRoomFlag;
    /**
     * True when the pulled room info reports iLiveType 3; it greys and blocks sharing the same way
     * privateRoomFlag does.
     */
    private boolean paidRoomFlag;
    private RoomBean roomBean;
    private CommonTextDialog feedbackDialog;
    /**
     * Gate for the record-screen entry; it is set by the record switch reply and by the ban check,
     * and addRecordScreenItem returns at once while it is false.
     */
    private boolean recordSwitchOn = false;
    /**
     * Non-null once the record entry has been added; it keeps the entry from being added twice
     * when both the clip reply and the record reply call addRecordScreenItem.
     */
    private MoreFunctionBean recordScreenItem;

    /**
     * The arguments are an empty Bundle; the room comes only from setRoomBean, so the caller must
     * set it before the view is created.
     */
    public static LivingShowMoreDialog newInstance() {
        LivingShowMoreDialog fragment = new LivingShowMoreDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Decides from the selected and the saved stream code whether the clarity entry is listed, and
     * picks its icon. Example: selected -1 and saved 720P removes the entry; selected -1 and saved
     * -1 keeps it with the auto icon; selected 720P and saved 720P shows the 720p icon.
     */
    private void updateCdnItem(int currentCode, int code) {
        if (currentCode != -1
                || code == MultiCode.CODE_AUTO.getValue()
                || code == -1) {
            // The contains check keeps the entry from being added twice when this runs more than
            // once, and the re-sort puts it back in its ordered place.
            if (!moreFunctions.contains(cdnClarityItem)) {
                moreFunctions.add(cdnClarityItem);
                Collections.sort(moreFunctions);
            }
            // A saved value of auto or -1 wins over the selected code, so the auto icon shows even
            // when a concrete code is currently playing.
            if (code == MultiCode.CODE_AUTO.getValue()
                    || code == -1) {
                cdnClarityItem.setImageResourceId(R.drawable.ic_show_auto);
            } else {
                // Selected codes not listed here fall through to the 480p icon, the same icon the
                // entry is created with.
                if (currentCode == MultiCode.CODE_720P.getValue()) {
                    cdnClarityItem.setImageResourceId(R.drawable.ic_show_720p);
                } else if (currentCode == MultiCode.CODE_480P.getValue()) {
                    cdnClarityItem.setImageResourceId(R.drawable.ic_show_480p);
                } else if (currentCode == MultiCode.CODE_360P.getValue()) {
                    cdnClarityItem.setImageResourceId(R.drawable.ic_show_360p);
                } else if (currentCode == MultiCode.CODE_240P.getValue()) {
                    cdnClarityItem.setImageResourceId(R.drawable.ic_show_240p);
                } else if (currentCode == MultiCode.CODE_1080P.getValue()) {
                    cdnClarityItem.setImageResourceId(R.drawable.ic_show_1080p);
                } else {
                    cdnClarityItem.setImageResourceId(R.drawable.ic_show_480p);
                }
            }

        } else {
            // Reached only when nothing is selected (-1) and a concrete quality is saved; remove
            // on an absent entry changes nothing.
            moreFunctions.remove(cdnClarityItem);
        }
        // Needed because the adapter shares moreFunctions and cannot tell on its own that the
        // entry was added or removed.
        functionAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the entries that need no server reply: feedback, clarity and report always, message
     * center and share only for a known room that is not a live house, and subtitle translation
     * when subtitle configs exist. Clip, record and family call are added later by the async
     * paths.
     */
    private List buildMoreFunctions() {
        List<MoreFunctionBean> moreFunctions = new ArrayList<>();
        MoreFunctionBean msgCenterItem =
                new MoreFunctionBean(getString(R.string.user_profile_message), R.drawable.ic_audio_more_message, 15);
        // Reads the current unread state once; the badge is not updated if the count changes while
        // the panel is open.
        ImUnreadNotification imUnreadNotification = (ImUnreadNotification) MsgCenterNotifyManager.getInstance().unreadNotification.getPropertiesValue();
        if (imUnreadNotification != null) {
            // A positive count shows the number; otherwise only the red point flag is copied, so a
            // count of 0 with the flag set shows a plain dot.
            if (imUnreadNotification.getUnreadCount() > 0) {
                msgCenterItem.setNoticeNumber(imUnreadNotification.getUnreadCount());
            } else {
                msgCenterItem.setShowNoticeRedPoint(imUnreadNotification.isShowRedPoint());
            }
        }
        MoreFunctionBean shareItem = new MoreFunctionBean(getString(R.string.more_features3), R.drawable.ic_audio_more_share, 20);
        // Private and paid rooms get a different share icon; the click handler still catches the
        // tap and only shows a toast.
        if (privateRoomFlag || paidRoomFlag){
            shareItem.setImageResourceId(R.drawable.ic_more_share_private);
        }

        cdnClarityItem = new MoreFunctionBean(getString(R.string.living_cdn_title_line), R.drawable.ic_show_480p, 40);
        MoreFunctionBean feedbackItem = new MoreFunctionBean(getString(R.string.feedback_lag), R.drawable.ic_audio_kadun, 50);

        MoreFunctionBean complainItem = new MoreFunctionBean(getString(R.string.report), R.drawable.ic_show_report, 55);
        // A null roomBean drops both the message and share entries, the same as a live house room
        // (isLiveHouse 1).
        if (roomBean!=null && roomBean.isLiveHouse!=1){
            moreFunctions.add(msgCenterItem);
            moreFunctions.add(shareItem);
        }
        moreFunctions.add(feedbackItem);
        moreFunctions.add(cdnClarityItem);
        moreFunctions.add(complainItem);

        // Subtitle entry needs subtitle configs and no audience link
        if (subtitleViewModel != null && subtitleViewModel.getLiveSubtitleRsp().getValue() != null
                && ((GetLiveSubtitleListRsp) subtitleViewModel.getLiveSubtitleRsp().getValue()).vLiveSubtitleConf != null
                && ((GetLiveSubtitleListRsp) subtitleViewModel.getLiveSubtitleRsp().getValue()).vLiveSubtitleConf.size() > 0
                && !AudienceLinkManager.Companion.getInstance().isInLink()
        ) {
            MoreFunctionBean subtitleTranslateItem = new MoreFunctionBean(getString(R.string.subtitle_translation_2), R.drawable.ic_show_subtitle, 41);
            subtitleTranslateItem.setNoticeText("beta");
            moreFunctions.add(subtitleTranslateItem);
        }
        // Sorting with MoreFunctionBean's own ordering fixes the display order no matter in which
        // order the entries were added above.
        Collections.sort(moreFunctions);
        return moreFunctions;
    }

    /**
     * Maps an entry number to the "button" value of the click tracking event; numbers not listed
     * here, such as 15, 25 and 55, are tracked as "unknown".
     */
    private String functionTypeName(int id) {
        switch (id) {
            case 20:
                return "share";
            case 30:
                return "record";
            case 40:
                return "clarity";
            case 41:
                return "translate";
            case 45:
                return "video";
            case 50:
                return "lag";
            case 70:
                return "mora";
            case 80:
                return "dice";
            default:
                return "unknown";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so root layout params come from the window setup in
        // onConfigureWindow rather than from the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_more_function, null, false);

        functionList = view.findViewById(R.id.rv_more_function);
        activitiesList = view.findViewById(R.id.rv_activity);
        interactivePlayList = view.findViewById(R.id.rv_interactive_play);
        gameInteractivePlayList = view.findViewById(R.id.rv_game_interactive_play);
        interactivePlayTitle = view.findViewById(R.id.tv_interactive_play_title);
        gameTitle = view.findViewById(R.id.tv_game_title);
        noticeContainer = view.findViewById(R.id.vg_more_notice);
        noticeFlipper = view.findViewById(R.id.vf_more_notice);
        gameEntryView = view.findViewById(R.id.cl_more_game);
        activitiesTitle = view.findViewById(R.id.tv_activity_title);
        activitiesEntry = view.findViewById(R.id.cl_activity_center);

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets a back press or an outside tap dismiss the panel.
        setCancelable(true);
        // Scoped to this fragment, unlike the family, subtitle, more-function and activity view
        // models, which are scoped to the activity and shared with it.
        roomInfoViewModel = ViewModelProviders.of(this).get(NiMoLivingRoomInfoViewModel.class);
        // Dice reply: code 7 shows a toast and keeps the panel open so the user can see it; any
        // other non-null reply closes the panel.
        roomInfoViewModel.diceGameLiveData.observe(this, new Observer<DiceGameRsp>() {
            @Override
            public void onChanged(DiceGameRsp diceGameRsp) {
                if (diceGameRsp != null) {
                    LogUtil.debugWithTag(TAG, "diceGame code:" + diceGameRsp.iCode);
                    if (diceGameRsp.iCode == 7) {
                        ToastUtil.showShortText(getResources().getString(R.string.voice_emoji_fast));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
        // Same rule as the dice reply, for the finger guessing game started by entry 80.
        roomInfoViewModel.fingerGuessingLiveData.observe(this, new Observer<FingerGuessingGameRsp>() {
            @Override
            public void onChanged(FingerGuessingGameRsp boxingGameRsp) {
                if (boxingGameRsp != null) {
                    LogUtil.debugWithTag(TAG, "boxingGameRsp code:" + boxingGameRsp.iCode);
                    if (boxingGameRsp.iCode == 7) {
                        ToastUtil.showShortText(getResources().getString(R.string.voice_emoji_fast));
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }
        });

        // Each step of the chain is null-checked, so missing pull info simply leaves paidRoomFlag
        // false.
        ShowRoomPullBean pullBean = (ShowRoomPullBean) roomInfoViewModel.pullInfoLiveData.getValue();
        paidRoomFlag = pullBean != null && (pullBean.getPullInfoRsp() != null &&
                pullBean.getPullInfoRsp().getTLiveRoomInfo() != null &&
                pullBean.getPullInfoRsp().getTLiveRoomInfo().iLiveType == 3);
        // getActivity() is used without a check here; onCreate runs while attached, so the
        // activity is present at this point.
        familyViewModel = ViewModelProviders.of(getActivity()).get(FamilyViewModel.class);
        subtitleViewModel = ViewModelProviders.of(getActivity()).get(LiveSubtitleViewModel.class);
        // Set in onCreate, before onViewCreated calls buildMoreFunctions, so the share icon choice
        // sees the final flag.
        privateRoomFlag = !TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity check guards these two view models only; later code still dereferences them
        // when the user is logged in.
        if (getActivity() != null) {
            moreFunctionViewModel = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
            operationActivitiesViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);
        }

        // The list is built after the flags from onCreate are set and after setRoomBean, which
        // both decide which base entries appear.
        moreFunctions = buildMoreFunctions();
        functionAdapter = new MoreFunctionAdapter(moreFunctions);
        functionList.setAdapter(functionAdapter);
        functionList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // postValue delivers later on the main thread; because the observer below is registered in
        // the same call, it receives this first value once the lifecycle is active.
        moreFunctionsLiveData.postValue(moreFunctions);
        moreFunctionsLiveData.observe(this, new Observer<List<MoreFunctionBean>>() {
            @Override
            public void onChanged(List<MoreFunctionBean> o) {
                functionAdapter.notifyDataSetChanged();
            }
        });

        interactivePlayAdapter = new MoreInteractivePlayAdapter();
        // The adapter callback returns Unit; the handler returns null, which works for callers
        // that ignore the result.
        interactivePlayAdapter.setOnItemClickListener((pos, item) -> onInteractivePlayClick(pos, item));
        interactivePlayList.setAdapter(interactivePlayAdapter);
        interactivePlayList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));


        gameInteractivePlayAdapter = new MoreInteractivePlayAdapter();
        gameInteractivePlayAdapter.setOnItemClickListener((pos, item) -> onGameClick(pos, item));
        gameInteractivePlayList.setAdapter(gameInteractivePlayAdapter);
        gameInteractivePlayList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        activitiesAdapter = new MoreActivitiesAdapter();
        activitiesList.setAdapter(activitiesAdapter);
        activitiesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        activitiesAdapter.setOnItemClickListener((pos, item) -> onActivityClick(pos, item));

        // Both switch requests run at the same time and their replies can arrive in either order;
        // addRecordScreenItem checks its own preconditions so the record entry appears after
        // whichever reply satisfies them last.
        requestRecordSwitch();
        requestClipSwitch();
        // The argument 2 is passed to both lookups so the selected and saved codes come from the
        // same slot.
        updateCdnItem(MultiCodeUtil.getSelectedMultiCode(2),
                MultiCodeUtil.getSavedMultiCode(2));
        // Page-show tracking is sent only when a room is known, because the event carries the
        // anchor id.
        if (roomBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", String.valueOf(roomBean.anchorId));
            map.put("type", "show");
            DataTrackerManager.getInstance().track("sys/pageshow/room_more_feature", map);
        }

        // The observer is attached only for a known, non-live-house room, but the fetch below
        // always runs, so live house rooms load the clump info without showing the family call
        // entry.
        if (roomBean != null && roomBean.isLiveHouse!=1) {
            familyViewModel.clumpInfo.observe(this, (Observer<GetWealthFamilyRoomClumpInfoRsp>) rsp -> {
                updateFamilyCallItem(rsp);

            });
        }
        // Fetches for the manager's current room id, not roomBean's id.
        familyViewModel.fetchClumpInfo(LivingRoomManager.getInstance().getCurrentRoomId());

        // Activity and interactive play rows are observed only when the activity view model exists
        // and the room is a known non-live-house room; otherwise those rows keep their layout
        // visibility.
        if (moreFunctionViewModel != null && roomBean != null && roomBean.isLiveHouse!=1) {
            moreFunctionViewModel.getActivityListLiveData().observe(this, list -> {
                updateActivities(list);
            });

            moreFunctionViewModel.getPlayListLiveData().observe(this, list -> {
                updateInteractivePlay(list);
            });
        }

        // The activity center entry gets its click listener for every room; its visibility is
        // switched by updateActivities.
        activitiesEntry.setOnClickListener(this::onActivityCenterClick);
        // Game activities are observed only for logged-in users; otherwise the game rows are never
        // filled.
        if (UserMgr.getInstance().hasUserInfo()) {
            operationActivitiesViewModel.activityList.observe(this, (Observer<RoomActivityListRsp>) list -> {
                updateGameActivities(list);
            });
        }

        // The game lobby entry and the win notices need both a logged-in user and the followed A/B
        // test flag.
        if (UserMgr.getInstance().hasUserInfo()
                && LivingRoomManager.getInstance().isFollowedInAbTest()) {
            gameEntryView.setVisibility(View.VISIBLE);
            // The request starts before the observer below is attached; LiveData still delivers
            // the latest value when the observer becomes active.
            moreFunctionViewModel.requestFunnyGameNotice();
            gameEntryView.setOnClickListener(this::openGameLobby);

            moreFunctionViewModel.getFunnyNoticeLiveData().observe(this, new Observer<ArrayList<FunnyGameNotice>>() {
                @Override
                public void onChanged(ArrayList<FunnyGameNotice> funnyGameNotices) {
                    // A null or empty notice list hides the whole notice area and leaves the
                    // flipper's old children untouched.
                    if (funnyGameNotices == null || funnyGameNotices.isEmpty()) {
                        noticeContainer.setVisibility(View.GONE);
                        return;
                    }

                    noticeContainer.setVisibility(View.VISIBLE);
                    // Bottom-in and top-out animations make each notice scroll upward when the
                    // flipper advances.
                    noticeFlipper.setInAnimation(getContext(), huya.com.libcommon.R.anim.common_bottom_in);
                    noticeFlipper.setOutAnimation(getContext(), huya.com.libcommon.R.anim.common_top_out);
                    // Advances to the next notice every 5000 ms once startFlipping is called.
                    noticeFlipper.setFlipInterval(5000);

                    // Stopping and clearing first makes each new emission replace the old notices
                    // instead of appending to them.
                    noticeFlipper.stopFlipping();
                    noticeFlipper.removeAllViews();
                    for (FunnyGameNotice notice : funnyGameNotices) {
                        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_more_game_notice, null);
                        TextView noticeText = v.findViewById(R.id.tv_more_txt);

                        // The currency icon defaults to diamond; type 1003 uses the coin icon and
                        // 3008 the chips icon.
                        int currency = huya.com.libcommon.R.drawable.ic_account_unit_diamond;
                        if (notice.iCurrencyType == 1003) {
                            currency = huya.com.libcommon.R.drawable.ic_account_unit_coin;
                        } else if (notice.iCurrencyType == 3008) {
                            currency = huya.com.libcommon.R.drawable.ic_account_unit_chips;
                        }

                        // The amount is prefixed with the "{res}" marker so its position in the
                        // formatted, localized sentence can be found afterwards.
                        String text = String.format(ResourceUtils.getString2(R.string.wintips), notice.getSUserNick(), notice.getTGameInfo().getSName(), "{res}" + notice.getLWinAmount());
                        // indexOf finds the first "{res}", so a user nickname or game name that
                        // contains that marker text would move where the icon is placed.
                        int index = text.indexOf("{res}");
                        // The image span covers index to index + 5, exactly the five characters of
                        // "{res}", so the marker is drawn as a 12dp currency icon directly before
                        // the amount digits.
                        CharSequence charSequence = TextHelper.createImageSpanFromResource(text, currency, huya.com.libcommon.R.dimen.dp12, huya.com.libcommon.R.dimen.dp12, index, index + 5);
                        noticeText.setText(charSequence);
                        // Each notice view opens its own game page, so a tap opens whichever
                        // notice is showing.
                        v.setOnClickListener(v1 -> openGameNotice(notice, v1));
                        noticeFlipper.addView(v);
                    }
                    noticeFlipper.startFlipping();
                }

                // Opens the notice's game URL, with app parameters appended, in a game web dialog
                // on the parent fragment manager; the URL is first marked as pending for the web
                // view collector.
                private void openGameNotice(FunnyGameNotice notice, View v) {
                    String url = UrlUtil.appendAppParams(notice.getTGameInfo().getSUrl());
                    NiMoWebViewCollectorHelper.markPending(url);
                    Bundle args = new Bundle();
                    args.putString("url", url);
                    GameWebDialogFragment browserFragment = new GameWebDialogFragment();
                    browserFragment.setArguments(args);
                    CommonExtensionsKt.showSafely(browserFragment, getParentFragmentManager(), GameWebDialogFragment.class.getSimpleName());
                }
            });
        }
    }

    /**
     * Shows the family call entry only when both iStartClumpAuth and iOpenSwitch are 1 and removes
     * it otherwise; the rsp argument is dereferenced without a null check.
     */
    private void updateFamilyCallItem(GetWealthFamilyRoomClumpInfoRsp rsp) {
        if (rsp.iStartClumpAuth == 1
                && rsp.iOpenSwitch == 1) {

            // Creation happens only while the field is null, so repeated replies do not add a
            // second family call entry.
            if (familyCallItemNullable == null) {

                familyCallItemNullable = new MoreFunctionBean(getString(R.string.wealth_family_3475), R.drawable.ic_show_family_call, 25);
                // The red point defaults to true and is switched off for good when entry 25 is
                // clicked.
                familyCallItemNullable.setShowNoticeRedPoint(SharedPreferenceManager.getBoolean("living_preference", "living_show_family_call_red_point", true));
                moreFunctions.add(familyCallItemNullable);
                Collections.sort(moreFunctions);
                moreFunctionsLiveData.postValue(moreFunctions);
            }
        } else {
            // The contains check keeps an unneeded post when the entry was never added.
            if (familyCallItemNullable != null && moreFunctions.contains(familyCallItemNullable)){
                moreFunctions.remove(familyCallItemNullable);
                Collections.sort(moreFunctions);
                moreFunctionsLiveData.postValue(moreFunctions);
            }
        }
    }

    /**
     * Shows the activity title, the center entry and the list when positions exist, and hides all
     * three otherwise.
     */
    private void updateActivities(ArrayList<ActivityPosition> activityPositions) {
        if (activityPositions != null && activityPositions.size() > 0) {
            activitiesTitle.setVisibility(View.VISIBLE);
            activitiesEntry.setVisibility(View.VISIBLE);
            activitiesList.setVisibility(View.VISIBLE);
            activitiesAdapter.setData(activityPositions);

            // Each redirect URL is queued for web preloading so opening an activity from the panel
            // is faster.
            for (ActivityPosition activityPosition : activityPositions) {
                WebPreLoadManager.INSTANCE.enqueueUrl(activityPosition.getRedirectUrl());
            }
        } else {
            activitiesTitle.setVisibility(View.GONE);
            activitiesEntry.setVisibility(View.GONE);
            activitiesList.setVisibility(View.GONE);
            // Clears the adapter's current data in place, so items from a previous non-empty
            // emission do not remain.
            activitiesAdapter.getData().clear();
        }
        activitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Filters the positions through MoreDialogHelper and fills the interactive play row; an empty
     * result also hides the game notices and the game lobby entry.
     */
    private void updateInteractivePlay(ArrayList<ActivityPosition> positions) {
        ArrayList<ActivityPosition> interactivePlayPositions = MoreDialogHelper.filterPositions(positions);
        if (interactivePlayPositions != null && interactivePlayPositions.size() > 0) {
            interactivePlayAdapter.setData(interactivePlayPositions);
            // When more than two items pass the filter, a blank ActivityPosition is inserted at
            // index 2 of the adapter data. Example: A, B, C becomes A, B, blank, C; with only A
            // and B nothing is inserted.
            if (interactivePlayPositions.size() > 2) {
                interactivePlayAdapter.getData().add(2, new ActivityPosition());
            }
            interactivePlayTitle.setVisibility(View.VISIBLE);
            interactivePlayList.setVisibility(View.VISIBLE);

            // Preloads the URLs of the filtered positions, iterating interactivePlayPositions
            // after the blank insertion above.
            for (ActivityPosition activityPosition : interactivePlayPositions) {
                WebPreLoadManager.INSTANCE.enqueueUrl(activityPosition.getRedirectUrl());
            }
        } else {
            // The empty path hides the notice area and the game entry as well, even if
            // onViewCreated had made them visible.
            interactivePlayAdapter.getData().clear();
            interactivePlayTitle.setVisibility(View.GONE);
            interactivePlayList.setVisibility(View.GONE);
            noticeContainer.setVisibility(View.GONE);
            gameEntryView.setVisibility(View.GONE);
        }
        interactivePlayAdapter.notifyDataSetChanged();
        // The show report is sent for both paths, with empty anchor and template values when no
        // room is set.
        MoreFunctionHandler.reportActivityGameListShow(interactivePlayPositions,
                roomBean!=null?roomBean.anchorId+"":"",
                roomBean!=null?roomBean.templateType+"":"");
    }

    /**
     * Opens the activity center URL from AppConfig in a web activity that follows the page title,
     * using the localized activity center title as the starting title.
     */
    private void onActivityCenterClick(View view) {
        new JsUrlBuilder()
                .startUrl((String) AppConfig.activityCenterUrl.getValue())
                .gotoWebActivityListenTitle(getContext(), ResourceUtils.getString2(R.string.activity_center4), true);

    }

    /**
     * Only the list under map key 17 fills the game row; when the key is absent or its list is
     * empty the game title and list are left as they are.
     */
    private void updateGameActivities(RoomActivityListRsp rsp) {
        if (rsp != null && rsp.positionListMap != null) {
            ArrayList<ActivityPosition> activityPositions = rsp.positionListMap.get(17);
            if (activityPositions != null && !activityPositions.isEmpty()) {
                gameInteractivePlayAdapter.setData(activityPositions);
                gameTitle.setVisibility(View.VISIBLE);
                gameInteractivePlayList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the game lobby page, with app parameters appended, in the web browser activity.
     */
    private void openGameLobby(View v) {
        String url = UrlUtil.appendAppParams(Constant.GAME_LOBBY_PAGE_URL);
        WebBrowserActivity.startWebPage(getContext(), url, "");
    }

    /**
     * Holds the views of one function entry; both view types use the same item layout, so all
     * fields are always present.
     */
    private static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView noticeCountView;
        TextView noticeTextView;
        ImageView iconView;
        ImageView redPointView;
        ViewGroup container;

        public MoreFunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_more_title);
            noticeCountView = itemView.findViewById(R.id.tv_more_notice_number);
            noticeTextView = itemView.findViewById(R.id.tv_more_notice_text);
            iconView = itemView.findViewById(R.id.iv_more_icon);
            redPointView = itemView.findViewById(R.id.iv_more_red_point);
            container = itemView.findViewById(R.id.rl_function_container);
        }
    }

    /**
     * Renders the entries of the shared moreFunctions list and routes each tap by the entry's id.
     */
    private class MoreFunctionAdapter extends RecyclerView.Adapter<MoreFunctionViewHolder> {
        private List<MoreFunctionBean> items;
        /**
         * Entries with id 200 or more use typeSpecial; giving them their own view type keeps their
         * enlarged icon from being reused for a normal row.
         */
        private int typeNormal = 0;
        private int typeSpecial = 1;

        MoreFunctionAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of throwing.
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // A null bean at a position is treated as a normal row.
            if (items != null && items.get(position) != null) {
                if (items.get(position).getId() >= 200) {
                    return typeSpecial;
                }
            }
            return typeNormal;
        }

        @NonNull
        @Override
        public MoreFunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Attached to the parent with attachToRoot false, which RecyclerView requires.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_function, parent, false);
            return new MoreFunctionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MoreFunctionViewHolder holder, int position) {
            MoreFunctionBean item = items.get(position);
            if (item != null) {
                holder.titleView.setText(item.getTitle());
                holder.iconView.setImageResource(item.getImageResourceId());
                // Special rows have their icon width and height set to dp50; normal rows keep the
                // layout's size.
                if (getItemViewType(position) == typeSpecial) {
                    holder.iconView.getLayoutParams().width = holder.iconView.getLayoutParams().height = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp50);
                }
                // A notice text such as the subtitle entry's "beta" takes priority over a notice
                // count; with neither, both badges are hidden.
                if (!TextUtils.isEmpty(item.getNoticeText())) {
                    holder.noticeTextView.setText(item.getNoticeText());
                    holder.noticeCountView.setVisibility(View.GONE);
                    holder.noticeTextView.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(item.getNoticeCount())) {
                    holder.noticeCountView.setText(item.getNoticeCount());
                    holder.noticeCountView.setVisibility(View.VISIBLE);
                    holder.noticeTextView.setVisibility(View.GONE);
                } else {
                    holder.noticeCountView.setVisibility(View.GONE);
                    holder.noticeTextView.setVisibility(View.GONE);
                }
                // Non-clickable entries get the light d9d9d9 title; the next check can override
                // this for share, clip and record.
                holder.titleView.setTextColor(ResourceUtils.getColorOrDefault(getContext(),item.isItemClickable() ? huya.com.libcommon.R.color.common_text_color_dark_grey : huya.com.libcommon.R.color.color_d9d9d9));
                // In private or paid rooms the share (20), clip (45) and record (30) titles are
                // greyed, matching the toasts their clicks show.
                if ((privateRoomFlag || paidRoomFlag)&& (item.getId() == 20||item.getId() == 45||item.getId() == 30)){
                    holder.titleView.setTextColor(ResourceUtils.getColorOrDefault(getContext(),huya.com.libcommon.R.color.common_text_color_grey));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-clickable entry ignores the tap and sends no tracking event.
                        if (!item.isItemClickable()) {
                            return;
                        }
                        // Click tracking is sent before the per-entry action, and only when a room
                        // is known.
                        if (roomBean != null) {
                            Map<String, String> map = new HashMap<>();
                            map.put("user_id", String.valueOf(roomBean.anchorId));
                            map.put("type", "show");
                            map.put("button", functionTypeName(item.getId()));
                            DataTrackerManager.getInstance().track("usr/click/room_more_feature", map);
                        }
                        Bundle bundle = new Bundle();
                        switch (item.getId()) {
                            // Message center: a logged-out user is sent to login, otherwise the
                            // message center activity opens with display_type 2; the panel closes
                            // in both cases.
                            case 15:
                                DataTrackerManager.getInstance().track("usr/click/voiceroom/im",null);
                                if (!UserMgr.getInstance().hasUserInfo()) {
                                    bundle.putString("from", "live_message");
                                    LoginUtil.openLogin(getActivity(), 4026, bundle);
                                } else {
                                    if (getContext() != null) {
                                        bundle.putInt("display_type", 2);
                                        PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.im.ui.ImMessageCenterActivity", bundle);
                                    }
                                }
                                dismissAllowingStateLoss();
                                break;
                            case 20:
                                // When both flags are set, paidRoomFlag picks the paid toast; the
                                // panel stays open after a toast and closes only after sharing.
                                if (privateRoomFlag || paidRoomFlag){
                                    ToastUtil.showShortText(getResources().getString(paidRoomFlag?R.string.roomtype_paid_sharing_limit:R.string.room_type_private_share_toast));
                                } else {
                                    shareLiving();
                                    dismissAllowingStateLoss();
                                }

                                break;
                            case 30:
                                // Record is blocked only for private rooms; a paid room falls
                                // through to the login and ban check.
                                if (privateRoomFlag){
                                    ToastUtil.showShortText(getResources().getString(R.string.room_type_private_feature_toast));
                                } else if (LivingRoomUtil.ensureLoggedIn(getContext(), "show_record", false, 4031) && ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getAnchorName() != null) {
                                    requestBanUserClip(true, false);
                                }
                                break;
                            case 40:
                                // Posts 1 on the "living_show_multi_click" bus observable for
                                // another screen to act on, then closes the panel.
                                NiMoMessageBus.getInstance().getOrCreateObservable("living_show_multi_click",
                                        Integer.class).setValue(1);
                                dismissAllowingStateLoss();
                                break;
                            case 41:
                                showSubtitleMenu();
                                break;
                            case 45:
                                if (privateRoomFlag){
                                    ToastUtil.showShortText(getResources().getString(R.string.room_type_private_feature_toast));
                                } else {
                                    // A ban flag or a positive mute value blocks clipping with a
                                    // warning toast; break leaves the switch without closing the
                                    // panel.
                                    if (LivingPunishmentManager.Companion
                                        .getInstance().getBanFlag().getValue() ||
                                        LivingPunishmentManager.Companion
                                        .getInstance().getMuteFlag().getValue() > 0
                                ) {
                                    ToastUtil.showShort(R.string.punishment_warning_1);
                                    break;
                                }

                                // Passing the login and anchor name check starts the ban check,
                                // and a clip that is allowed then opens the web clip page; a
                                // failed login or a missing anchor name is reported as
                                // fail_logout.
                                if (LivingRoomUtil.ensureLoggedIn(getContext(),
                                        "show_clip",
                                        false,
                                        4025) && ((RoomBean) LivingRoomManager.getInstance()
                                        .getHostRoomProperty().getPropertiesValue()).getAnchorName() != null) {
                                    requestBanUserClip(true, true);
                                } else {
                                    ClipEntranceReporter.INSTANCE
                                            .reportPortraitClipButtonClick(
                                                    "fail_logout"
                                            );
                                }
                                }
                                break;
                            case 50:
                                showFeedbackDialog();
                                break;
                            case 55:
                                openReport();
                                break;
                            case 70:
                                // Dice needs a logged-in user who is in an audience link; each
                                // failed check returns before the game request.
                                if (!LivingRoomUtil.ensureLoggedIn(getContext(), "emoji_game", false, 4005)) {
                                    return;
                                }
                                // The opposite of the subtitle entry's rule: dice and finger
                                // guessing run only while the user is in a link.
                                if (!AudienceLinkManager.Companion.getInstance().isInLink()) {
                                    ToastUtil.showShortText(getResources().getString(R.string.liveroom_dice_tips));
                                    return;
                                }
                                if (roomBean != null) {
                                    roomInfoViewModel.fetchDiceGame(roomBean.getId());
                                }
                                break;
                            case 80:
                                if (!LivingRoomUtil.ensureLoggedIn(getContext(), "emoji_game", false, 4005)) {
                                    return;
                                }
                                if (!AudienceLinkManager.Companion.getInstance().isInLink()) {
                                    ToastUtil.showShortText(getResources().getString(R.string.liveroom_dice_tips));
                                    return;
                                }
                                if (roomBean != null) {
                                    roomInfoViewModel.fetchFingerGuessingGame(roomBean.getId());
                                }
                                break;
                            // Family call clears the red point on the bean and persists false, so
                            // the dot stays off in later panels, then shows the call dialog with
                            // the latest clump info.
                            case 25:
                                item.setShowNoticeRedPoint(false);
                                SharedPreferenceManager.putBoolean("living_preference", "living_show_family_call_red_point", false);
                                // The dialog's callback opens the family clump page, which also
                                // closes this panel.
                                FamilyCallDialogUtil.showInShowRoomCallDialog(getActivity(),
                                        (GetWealthFamilyRoomClumpInfoRsp) familyViewModel.clumpInfo.getValue(),
                                        ()->{
                                            openFamilyClump();
                                        }
                                        );
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens the family clump page for the current room in a scaled web view with factor 1.3f,
     * tagged "family_clump_fragment".
     */
    private void openFamilyClump() {
        // An invalid activity returns before the panel is dismissed, so it stays open.
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        LivingWebViewDialogManager.getInstance()
                .showScaledWebView(getActivity().getSupportFragmentManager(),
                        new JsUrlBuilder()
                                .startUrl((String) AppConfig.startFamilyClump.getValue())
                                .append("_roomId",
                                String.valueOf(
                                        LivingRoomManager.getInstance().getCurrentRoomId()))
                                .build(),
                        "family_clump_fragment",
                        1.3f
                );
        // Dismissed only after the web view was requested, so the panel does not close when
        // nothing was opened.
        dismissAllowingStateLoss();
    }

    /**
     * Asks the user to confirm a lag report; confirming sends the device and room details through
     * reportDelayConfirm.
     */
    private void showFeedbackDialog() {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }
        // One dialog instance is created lazily and reused on later taps.
        if (feedbackDialog == null) {
            feedbackDialog = new CommonTextDialog(getActivity());
        }
        // A dialog that is already showing is not reconfigured or shown again, so a second tap
        // does nothing.
        if (!feedbackDialog.isShowing()) {
            feedbackDialog.setMessage(ResourceUtils.getStringFrom(getContext(), R.string.feedback_collect))
                    .setNegativeText(ResourceUtils.getStringFrom(getContext(), R.string.feedback_cancel))
                    .setNegativeVisible(true)
                    .setPositiveText(ResourceUtils.getStringFrom(getContext(), R.string.feedback_confirm))
                    .setPositiveVisible(true)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            // The dialog is dismissed before tracking, so the report runs even if
                            // the panel itself has closed.
                            dialog.dismiss();
                            reportDelayConfirm();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {
                            DataTrackerManager.getInstance().track("usr/clck/delay-button/cancel", null);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Sends the lag report with game type, phone model, "versionName_versionCode", OS release,
     * room id and uid.
     */
    private void reportDelayConfirm(){
        String version = VersionUtil.getVersionName(CommonApplication.getContext())
                + "_" + VersionUtil.getVersionCode(CommonApplication.getContext());
        Map<String, String> map = new HashMap<>();
        long roomType = 0;
        long roomId = 0;
        if (roomBean != null) {
            roomType = roomBean.getRoomType();
            roomId = roomBean.getId();
        }
        map.put("game_id", roomType + "");
        map.put("phone", Build.MODEL);
        map.put("app", version);
        map.put("system", Build.VERSION.RELEASE + "");
        // A missing roomBean or a room id of 0 falls back to the manager's current room id.
        // Example: roomBean null gives game_id 0 and the current room id as streamer.
        if (roomId == 0) {
            roomId = LivingRoomManager.getInstance().getCurrentRoomId();
        }
        map.put("streamer", roomId + "");
        // getUid can add -1 when no login data exists.
        map.put("uid", getUid() + "");
        DataTrackerManager.getInstance().track("usr/clck/delay-button/confirm", map);
    }

    /**
     * Requires login, then opens the report page for the current anchor and room, passing the live
     * type or 0 when no room info is loaded.
     */
    private void openReport() {
        if (!LivingRoomUtil.ensureLoggedIn(getContext(), "live_report", true, 4005)) {
            return;
        }
        // The live type is read from the manager's room info, not from roomBean.
        int liveType = (LivingRoomManager.getInstance().getLiveRoomInfo() != null
                && LivingRoomManager.getInstance().getLiveRoomInfo().getTLiveRoomInfo() != null) ?
                LivingRoomManager.getInstance().getLiveRoomInfo().getTLiveRoomInfo().iLiveType : 0;
        new JsUrlBuilder()
                .startUrl(Constant.NEW_REPORT)
                .append("reportedUid", LivingRoomManager.getInstance().getCurrentAnchorId() + "")
                .append("roomId", LivingRoomManager.getInstance().getCurrentRoomId() + "")
                .append("liveType", liveType + "")
                .gotoWebActivity(requireContext(), "");
    }

    /**
     * Reports that the clip button is displayed and adds the clip entry, greyed for private and
     * paid rooms; unlike the record entry there is no guard against a second add.
     */
    private void addClipItem() {
        ClipEntranceReporter.INSTANCE.reportPortraitClipButtonDisplay();

        clipItem = new MoreFunctionBean(getString(R.string.personalpage_clip), R.drawable.icon_clipvideo_show, 45);
        if (privateRoomFlag || paidRoomFlag){
            clipItem.setImageResourceId(R.drawable.ic_more_clipvideo_private);
        }
        // Posting the list refreshes the adapter that shares moreFunctions.
        moreFunctions.add(clipItem);
        Collections.sort(moreFunctions);
        moreFunctionsLiveData.postValue(moreFunctions);
    }

    /**
     * Builds a share event for the current room and posts it on the event bus only when some
     * subscriber is registered.
     */
    private void shareLiving() {
        LivingShareEvent.ShareEventData eventData = new LivingShareEvent.ShareEventData();
        eventData.setShareSuccess(false);
        eventData.setShareType(6);
        eventData.setPlatform(ShareUtil.getLiveRoomShareContent());
        eventData.setSource(LivingConstant.roomBaseUrl + LivingRoomManager.getInstance().getCurrentRoomId());
        eventData.setPosition(2);
        eventData.setCount(4);
        if(roomBean != null) {
            // Rooms whose lcid is "1066" or "1057" also carry a deep link built from SHARE_AD_URL
            // with {ROOM_ID} replaced by the room id.
            if ("1066".equalsIgnoreCase(roomBean.getLcid()) || "1057".equalsIgnoreCase(roomBean.getLcid())) {
                LivingShareEvent.AfDpData afDpData = new LivingShareEvent.AfDpData();
                String deepLink = UrlUtil.appendAppParams(Constant.SHARE_AD_URL);
                deepLink = deepLink.replace("{ROOM_ID}", roomBean.id + "");
                afDpData.setDeepLink(deepLink);
                eventData.setDeepLinkData(afDpData);
            }
        }
        // The share content uses the host room property's first screenshot, and only when its URL
        // is not empty.
        List<HomeRoomScreenShotBean> cardUrls = ((RoomBean) LivingRoomManager.getInstance()
                .getHostRoomProperty().getPropertiesValue())
                .getRoomScreenshots();
        if (cardUrls != null && cardUrls.size() > 0 && !CommonUtil.isEmptyString(cardUrls.get(0).getUrl())) {
            eventData.setContent(cardUrls.get(0).getUrl());
        }
        // Event code 1013 carries the share data; the caller dismisses the panel right after this.
        EventBusManager.postIfHasSubscriber(new LivingShareEvent(1013,
                eventData));
    }

    /**
     * Opens the subtitle menu on the activity's fragment manager so it outlives this panel, which
     * is then closed.
     */
    private void showSubtitleMenu(){
        if (getActivity() != null) {
            new SubtitleMenuDialog().show(getActivity().getSupportFragmentManager(),SubtitleMenuDialog.class.getSimpleName());
            dismissAllowingStateLoss();
        }
    }

    /**
     * Reports the record video entrance, posts EventCenter code 1088 for the screen that records,
     * and closes the panel.
     */
    private void stopScreenRecord() {

        ScreenRecordReporter.Companion.reportRecordVideoEntrance();
        EventBusManager.postIfHasSubscriber(new EventCenter<>(1088));
        dismissAllowingStateLoss();
    }

    /**
     * Asks whether clipping is enabled for the current anchor; the reply may add the clip and
     * record entries.
     */
    private void requestClipSwitch() {
        UserClipReq userClipReq = new UserClipReq();
        userClipReq.baseParam = RepositoryUtil.buildBaseParam();
        userClipReq.lAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();

        // addDisposable ties the request to the dialog's disposables, and observing on the main
        // thread lets the reply mutate the list and views.
        addDisposable(((ClipVideoService) NS.get(ClipVideoService.class)).getClipSwitch(userClipReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userClipRsp -> {
                    onClipSwitchRsp(userClipRsp);
                }, throwable -> {
                    logClipError(throwable);
                }));
    }

    /**
     * A failed switch request marks the room as not subscribed, which also keeps
     * addRecordScreenItem from adding the record entry.
     */
    private static void logClipError(@NonNull Throwable throwable) {
        LogUtil.info("Bright.clip", throwable.getLocalizedMessage());
        LivingRoomManager.getInstance().setRoomSubscribed(false);
    }

    /**
     * A logged-in user still has to pass the ban check before entries appear; a logged-out user
     * gets the clip entry and, if the record conditions hold, the record entry at once.
     */
    private void onClipSwitchRsp(@Nullable UserClipSwitchRsp response) {
        if ((response != null) && (response.userClipSwitch == 1)) {
            boolean logined = UserMgr.getInstance().hasUserInfo();
            if (logined) {
                requestBanUserClip(false, true);
            } else {
                addClipItem();
                addRecordScreenItem();
            }
        } else {
            // A disabled switch or a null reply marks the room as not subscribed.
            LivingRoomManager.getInstance().setRoomSubscribed(false);
        }
    }

    /**
     * Asks whether screen recording is enabled for the current anchor; the reply feeds
     * recordSwitchOn and the record entry.
     */
    private void requestRecordSwitch() {
        UserRecordSwitchReq req = new UserRecordSwitchReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
        addDisposable(((ClipVideoService) NS.get(ClipVideoService.class))
                .getUserRecordSwitch(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onRecordSwitchRsp(rsp), e -> onRecordSwitchError(e) ));
    }

    /**
     * A switch that is off or a null reply leaves recordSwitchOn unchanged.
     */
    private void onRecordSwitchRsp(@Nullable UserRecordSwitchRsp response) {
        if ((response != null) && (response.getUserRecordSwitch() == 1)) {
            boolean isLogined = (UserMgr.getInstance().hasUserInfo());
            // Logged-out users get recordSwitchOn true at once; logged-in users start at false and
            // are switched on only if the ban check below passes.
            recordSwitchOn = !isLogined;
            if (isLogined) {
                requestBanUserClip(false, false);
            } else {
                addRecordScreenItem();
            }
        }
    }

    /**
     * A failed request turns the record gate off and logs the message.
     */
    private void onRecordSwitchError(@NonNull Throwable err) {
        recordSwitchOn = false;
        LogUtil.info("Bright.record", err.getLocalizedMessage());
    }

    /**
     * Adds the record entry at most once, and only while recordSwitchOn is true and the manager
     * reports the room as subscribed.
     */
    private void addRecordScreenItem() {
        if (!recordSwitchOn ) {
            return;
        }
        // The subscribed flag is set by the clip paths, so the record entry can wait until the
        // clip reply or the clip ban check has run.
        if (!LivingRoomManager.getInstance().isRoomSubscribed()) {
            return;
        }
        if (recordScreenItem != null) {
            return;
        }
        recordScreenItem = new MoreFunctionBean(getString(R.string.record_screen_6), R.drawable.icon_screen_record_show, 30);
        moreFunctions.add(recordScreenItem);
        Collections.sort(moreFunctions);
        moreFunctionsLiveData.postValue(moreFunctions);
    }

    /**
     * Checks whether this user may clip for the current anchor; fromClipBtn tells whether a tap
     * asked for it (act now) or the panel is only filling its entries, and the second flag picks
     * clip (true) or record (false).
     */
    private void requestBanUserClip(boolean fromClipBtn, boolean clipFeatrue) {
        UserClipReq userClipReq = new UserClipReq();
        userClipReq.baseParam = RepositoryUtil.buildBaseParam();
        userClipReq.lAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
        addDisposable(((ClipVideoService) NS.get(ClipVideoService.class))
                .getBanUserClip(userClipReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onBanClipRsp(clipFeatrue, fromClipBtn, response);
        },
                throwable -> {
                    onBanClipError(clipFeatrue, fromClipBtn, throwable);
                }));
    }

    /**
     * Applies the ban check reply: an allowed user gets the entry or the action, a refused user
     * gets the related flag cleared and, after a tap, a banned toast.
     */
    private void onBanClipRsp(boolean clipFeature,
                              boolean fromClipBtn,
                              @Nullable UserClipSwitchRsp response) {

        if ((response != null) && (response.userClipSwitch == 1)) {
            // For clip, the room is marked subscribed before addRecordScreenItem so a record entry
            // already allowed by recordSwitchOn can appear now.
            if (clipFeature) {
                LivingRoomManager.getInstance().setRoomSubscribed(true);
                addRecordScreenItem();
                if (fromClipBtn) {
                    jumpToWebClip();
                } else {
                    addClipItem();
                }
            }
            else {
                // For record, the gate is opened before adding the entry; a tap additionally needs
                // the room subscribed before the record event is posted.
                recordSwitchOn = true;
                addRecordScreenItem();
                // A tap on an allowed record entry while the room is not subscribed adds the entry
                // if missing and leaves the panel open.
                if (fromClipBtn && LivingRoomManager.getInstance().isRoomSubscribed()) {
                    stopScreenRecord();
                }
            }
        } else {
            // A refusal clears only the state of the feature that was checked: subscribed for
            // clip, recordSwitchOn for record.
            if (clipFeature) {
                LivingRoomManager.getInstance().setRoomSubscribed(false);
            } else {
                recordSwitchOn = false;
            }
            // Background checks fail silently; only a tap shows the banned toast and closes the
            // panel, and only a clip tap is reported as fail_ban.
            if (fromClipBtn) {
                if (clipFeature) {
                    ClipEntranceReporter.INSTANCE.reportPortraitClipButtonClick(
                            "fail_ban"
                    );
                }
                ToastUtil.showShortText(
                        ResourceUtils.getString2(R.string.user_banned_clip)
                );
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * A failed ban check marks the room unsubscribed for clip; for a tap it reports fail_unknown
     * for clip, shows the generic error toast and closes the panel.
     */
    private void onBanClipError(boolean clipFeature,
                                boolean fromClipBtn,
                                @NonNull Throwable err) {
        // The record path leaves recordSwitchOn unchanged on a request error, unlike a refused
        // reply.
        if (clipFeature) {
            LivingRoomManager.getInstance().setRoomSubscribed(false);
        }
        LogUtil.info("Bright.clip", err.getLocalizedMessage());
        if (fromClipBtn) {
            if (clipFeature) {
                ClipEntranceReporter.INSTANCE.reportPortraitClipButtonClick(
                        "fail_unknown"
                );
            }
            ToastUtil.showShortText(
                    ResourceUtils.getString2(huya.com.libcommon.R.string.common_show_exception)
            );
            dismissAllowingStateLoss();
        }

    }

    /**
     * Opens the web clip page for the host room; a missing room only logs an error and leaves the
     * panel open.
     */
    private void jumpToWebClip() {
        RoomBean roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (roomBean == null) {
            LogUtil.error(TAG, "jumpToWebClip roomBean is null");
            return;
        }
        ClipEntranceReporter.INSTANCE.reportPortraitClipButtonClick(
                "succ"
        );
        // When the "changePlayer" observable holds 1 a toast is shown instead and the panel stays
        // open; null or any other value continues.
        Integer changePlayer = (Integer) NiMoMessageBus.getInstance().getOrCreateObservable("changePlayer",
                Integer.class).getValue();
        if (changePlayer != null && changePlayer == 1) {
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.app_clip_line));
            return;
        }
        boolean isNightShift = NightShiftManager.getInstance().isNightMode();
        String lang = LanguageUtil.getCurrentLanguage();
        // Night mode maps to theme "2", otherwise "1", for the [theme] placeholder.
        String theme = isNightShift ? "2" : "1";
        // Each bracket placeholder is replaced in turn; the anchor name and game name are
        // URL-encoded, and [time] gets the current epoch milliseconds.
        String url = Constant.CLIP_VIDEO_WEB_URL.replace("[RoomId]", roomBean.getId() + "")
                .replace("[AnchorName]", UrlUtil.encodeUrl(roomBean.getAnchorName()))
                .replace("[AnchorUid]", roomBean.getAnchorId() + "")
                .replace("[gameId]", roomBean.getRoomType() + "")
                .replace("[gameName]", UrlUtil.encodeUrl(roomBean.getRoomTypeName()))
                .replace("[time]", System.currentTimeMillis() + "")
                .replace("[lang]", lang)
                .replace("[theme]", theme);
        WebBrowserActivity.startWebPage(getActivity(), url, "");
        dismissAllowingStateLoss();
    }

    /**
     * Handles a tap in the interactive play row: clears a pending remind, reports the click and
     * posts an event with the full play list and the matching index, then closes the panel.
     */
    private Unit onInteractivePlayClick(@NonNull Integer pos, @NonNull ActivityPosition item) {
        MoreDialogHelper.recordClick(item);

        // Remind type 1 is cleared in the view model and persisted under the item id, so the
        // remind stays cleared in later panels.
        if (moreFunctionViewModel != null && item.remindType == 1) {
            moreFunctionViewModel.clearPlayRemind(item.id);
            SharedPreferenceManager.putBoolean("living_preference", String.valueOf(item.id), true);
        }

        //enter new page, show room
        MoreFunctionHandler.reportItemClick(item.title, MoreFunctionType.InteractivePlay.INSTANCE, MoreFunctionRoomType.ShowRoom.INSTANCE);
        LogUtil.info(TAG, "Show room Interactive Play item clicked. Original url:" + item.redirectUrl);
        // The full, unfiltered play list from the view model is sent, not the adapter's filtered
        // list with the blank slot.
        ArrayList playList = (ArrayList) moreFunctionViewModel.getPlayListLiveData().getValue();
        // playIndexOf maps the tapped item and its adapter position to an index in that full list.
        int index = MoreDialogHelper.playIndexOf(playList, item, pos);
        EventBusManager.postIfHasSubscriber(new OpenActivityPositionEvent(item.title, item.redirectUrl, item.jump, playList, index));
        dismissAllowingStateLoss();
        return null;
    }

    /**
     * Handles a tap in the game row; redirect 5 opens the URL through PageDispatcher, any other
     * value posts an open event with no list and the tapped position.
     */
    private Unit onGameClick(@NonNull Integer pos, @Nullable ActivityPosition item) {
        //enter new page, game room
        if (item != null) {
            MoreFunctionHandler.reportItemClick(item.title, MoreFunctionType.InteractivePlay.INSTANCE, MoreFunctionRoomType.GameRoom.INSTANCE);
            LogUtil.info(TAG, "Game item clicked. redirectUrl:" + item.redirectUrl);
            if (item.redirect == 5) {
                Uri uri = Uri.parse(item.redirectUrl);
                new PageDispatcher.Builder().setContext(getActivity()).build().launchUri(uri);
            } else {
                EventBusManager.postIfHasSubscriber(new OpenActivityPositionEvent(item.title, item.redirectUrl, item.jump, null, pos));
            }
        }
        // The panel closes even when the item is null.
        dismissAllowingStateLoss();
        return null;
    }

    /**
     * Handles a tap in the activity row: reports it, records the click by remind strategy, then
     * opens the page in the way given by jump.
     */
    private Unit onActivityClick(@NonNull Integer pos, @Nullable ActivityPosition item) {
        if (moreFunctionViewModel != null && moreFunctionViewModel.getActivityListLiveData().getValue() != null
                && item != null) {
            //Record the activity click in SharedPreference.
            MoreFunctionHandler.reportItemClick(item.title, MoreFunctionType.Activities.INSTANCE, MoreFunctionRoomType.ShowRoom.INSTANCE);

            // Strategy 1 stores the click time in "living_more_function_preference"; strategy 2
            // stores true in "living_preference"; other values record nothing.
            if (item.remindStrategy == 1) {
                LogUtil.debugWithTag(TAG,
                        item.title + " activity had be clicked, record to SharedPreference.");
                moreFunctionViewModel.markActivityClicked(item.id);
                SharedPreferenceManager.putLong("living_more_function_preference", item.id + "", System.currentTimeMillis());

            } else if (item.remindStrategy == 2) {
                LogUtil.debugWithTag(TAG,
                        item.title + " activity had be clicked, record to SharedPreference.");
                moreFunctionViewModel.markActivityClicked(item.id);
                SharedPreferenceManager.putBoolean("living_preference", item.id + "", true);
            }

            //enter new page, Show room
            LogUtil.info(TAG, "Show room Activity item clicked. Original url:" + item.redirectUrl);
            if (item.jump == 1) {//内置
                String originUrl = item.redirectUrl;
                String url = H5InfoUtil.buildH5Url(originUrl, roomBean, 1);
                WebBrowserActivity.startWebPage(getContext(), url, item.title);
            } else if (item.jump == 2) {//弹窗
                String originUrl = item.redirectUrl;
                String url = H5InfoUtil.buildH5Url(originUrl, roomBean, 1);
                LivingWebViewDialogManager.getInstance()
                        .showTransparentWebView(getFragmentManager(),
                                url, "bottom_of_more_function_tag", true);
            } else {
                // Any jump other than 1 or 2 opens the interactive play fragment with the whole
                // activity list, starting at the tapped position.
                LivingInteractivePlayFragment.Companion
                        .newInstance((ArrayList) moreFunctionViewModel.getActivityListLiveData().getValue(), pos)
                        .show(getFragmentManager(), "activities");
            }
        }
        // The panel closes even when the view model, its list or the item is missing and nothing
        // was opened.
        dismissAllowingStateLoss();
        return null;
    }

    /**
     * Returns the logged-in user's id; without user info it falls back to the login data's uid,
     * and to -1 when there is no login data either.
     */
    public long getUid() {
        long lUid = 0;
        if (UserMgr.getInstance().hasUserInfo()) {
            lUid = UserMgr.getInstance().getUdbUserId();
        } else {
            AppLoginData appLoginData = UserMgr.getInstance().getLoginData();
            if (appLoginData != null) {
                lUid = appLoginData.uid;
            } else {
                lUid = -1;
            }
        }
        return lUid;
    }

    /**
     * Has to be called before onViewCreated, since the entry list, the family and activity
     * observers and the tracking events all read roomBean.
     */
    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    /**
     * Registration is needed so onUserLoginToClip receives login events.
     */
    @Override
    protected boolean shouldRegisterEventBus() {
        return true;
    }

    /**
     * Places the panel at the bottom at full width and content height, with the helper's animation
     * setup.
     */
    @Override
    protected void onConfigureWindow(Window window) {
        CommonExtensionsKt.setWindowAttributesWithAnim(window, 0f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    /**
     * After a login started from the clip entry, the ban check runs again as a tap (fromClipBtn
     * true) so an allowed user goes straight to the web clip page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginToClip(UserLoginToClipEvent event) {
        if (!CommonViewUtil.isInvalidActivity(getActivity())) {
            requestBanUserClip(true, true);
        }
    }

    /**
     * Any exception from the base onStart is printed and swallowed, so it does not propagate to
     * the host.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A configuration change such as rotation closes the panel when canShowDialog reports the
     * activity is usable, so the panel is not shown again in the new layout.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
