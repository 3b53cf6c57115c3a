/*
 * Shows a bottom-sheet menu for a game live room. It has a fixed row of shortcut buttons (messages
 * and lag feedback), server-fed activity and interactive-play rows, and a game tab row. Logged-in
 * users in an A/B group also get a game lobby entry with a rotating win ticker. onViewCreated
 * wires each RecyclerView to its adapter and subscribes to LiveData from activity-scoped view
 * models; the changed/loaded callbacks then fill the adapters and toggle section visibility.
 * Clicks send tracking events, may store remind state in SharedPreferences, and then post an
 * OpenActivityPositionEvent, launch a page or show another dialog. setRoomBean must be called
 * before the view is created, because room tracking and the activity and play subscriptions are
 * skipped while roomBean is null.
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

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.GameWebDialogFragment;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.OpenActivityPositionEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.VersionUtil;
import com.calnorel.wup.gamehallbase.FunnyGameNotice;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.RoomActivityListRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class GameRoomMoreDialog extends BaseDialogFragment {

    private RecyclerView functionRecyclerView;
    private RecyclerView activitiesRecyclerView;
    private RecyclerView interactivePlayRecyclerView;
    private RecyclerView gameInteractiveRecyclerView;
    private ViewGroup flipperContainer;
    private ViewFlipper noticeFlipper;
    private View gameLobbyEntry;
    private TextView activitiesTitle;
    private View activityCenterEntry;
    private TextView interactivePlayTitle;
    private TextView gameInteractiveTitle;

    /**
     * Carries the very list instance handed to MoreFunctionAdapter, so the observer registered in
     * onViewCreated only has to call notifyDataSetChanged when a value arrives. Posting a
     * different list object would not change what the adapter shows, since the adapter keeps its
     * own reference.
     */
    public MutableLiveData functionListLiveData = new MutableLiveData();

    private MoreFunctionAdapter functionAdapter;
    private MoreActivitiesAdapter activitiesAdapter;
    private MoreInteractivePlayAdapter interactivePlayAdapter;
    private MoreInteractivePlayAdapter gameInteractiveAdapter;
    /**
     * Kept as a field only for the interactive play row; the other rows create their layout
     * managers inline.
     */
    private LinearLayoutManager linearLayoutManager;
    private MoreFunctionViewModel moreFunctionViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private RoomBean roomBean;
    /**
     * Created on first use in showFeedbackDialog and reused afterwards, so repeated lag taps
     * reconfigure one dialog instead of stacking new ones.
     */
    private CommonTextDialog feedbackDialog;

    /**
     * The arguments bundle is empty. roomBean is set afterwards through setRoomBean and lives only
     * in a field, so an instance recreated by the system starts with roomBean null and skips room
     * tracking and the activity and play subscriptions.
     */
    public static GameRoomMoreDialog newInstance() {
        GameRoomMoreDialog dialog = new GameRoomMoreDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected boolean shouldRegisterEventBus() {
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Any configuration change, rotation included, closes the sheet when the base class's
     * canShowDialog accepts the host activity. dismissAllowingStateLoss avoids the exception a
     * plain dismiss throws once state has been saved.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (canShowDialog(getActivity()))
            dismissAllowingStateLoss();
    }

    /**
     * Pins the window to the bottom edge at full width and content height, so the window settings,
     * not a parent container, size the content view.
     */
    @Override
    protected void onConfigureWindow(Window window) {
        CommonExtensionsKt.setWindowAttributesWithAnim(window, 0f,
                Gravity.BOTTOM,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the window configuration above decides the size. The view
        // references are cached here for the callbacks that later toggle section visibility.
        View containerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_game_room_more, null, false);
        functionRecyclerView = containerView.findViewById(R.id.rv_function);
        activitiesRecyclerView = containerView.findViewById(R.id.rv_activities);
        interactivePlayRecyclerView = containerView.findViewById(R.id.rv_interactive_play);
        gameInteractiveRecyclerView = containerView.findViewById(R.id.rv_game_interactive);
        interactivePlayTitle = containerView.findViewById(R.id.tv_interactive_play_title);
        gameInteractiveTitle = containerView.findViewById(R.id.tv_game_interactive_title);
        flipperContainer = containerView.findViewById(R.id.ll_feed_container);
        noticeFlipper = containerView.findViewById(R.id.vf_notice_container);
        gameLobbyEntry = containerView.findViewById(R.id.game_lobby_entry_container);
        activitiesTitle = containerView.findViewById(R.id.tv_activities_title);
        activityCenterEntry = containerView.findViewById(R.id.activity_center_entry_container);
        return containerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        // Exceptions thrown by the base onStart are caught and only printed, so the fragment
        // carries on with whatever state the base class left.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Both view models are scoped to the host activity, so any other fragment of that
            // activity asking for the same class shares the instance, and it outlives this dialog.
            // Without an activity they stay null.
            moreFunctionViewModel = ViewModelProviders.of(getActivity()).get(MoreFunctionViewModel.class);
            operationActivitiesViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);
        }

        List functionList = buildFunctionList();
        functionAdapter = new MoreFunctionAdapter(functionList);
        functionRecyclerView.setAdapter(functionAdapter);
        functionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // postValue delivers on the main thread after this method returns. The observer registered
        // right below still receives this first value and triggers one refresh.
        functionListLiveData.postValue(functionList);
        functionListLiveData.observe(this, new Observer<List<MoreFunctionBean>>() {
            @Override
            public void onChanged(List list) {
                functionAdapter.notifyDataSetChanged();
            }
        });

        interactivePlayAdapter = new MoreInteractivePlayAdapter();
        interactivePlayAdapter.setOnItemClickListener((id, item) -> onInteractivePlayClicked(id, item));
        interactivePlayRecyclerView.setAdapter(interactivePlayAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        interactivePlayRecyclerView.setLayoutManager(linearLayoutManager);

        gameInteractiveAdapter = new MoreInteractivePlayAdapter();
        gameInteractiveAdapter.setOnItemClickListener((id, item) -> onGameItemClicked(id, item));
        gameInteractiveRecyclerView.setAdapter(gameInteractiveAdapter);
        gameInteractiveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        activitiesAdapter = new MoreActivitiesAdapter();
        activitiesRecyclerView.setAdapter(activitiesAdapter);
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        activitiesAdapter.setOnItemClickListener((position, item) -> onActivityClicked(position, item));

        // Page-show tracking sends the anchor id as user_id and happens only when setRoomBean was
        // called before the view was created.
        if (roomBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", String.valueOf(roomBean.anchorId));
            params.put("type", "game");
            DataTrackerManager.getInstance().track("sys/pageshow/room_more_feature", params);
        }

        // The activity and play rows are only fed when the view model exists and a room is set;
        // otherwise those sections keep their layout-default visibility.
        if (moreFunctionViewModel != null && roomBean != null) {
            moreFunctionViewModel.getActivityListLiveData().observe(this, it -> onActivitiesChanged((ArrayList) it));
            moreFunctionViewModel.getPlayListLiveData().observe(this, it -> onInteractivePlayChanged((ArrayList<ActivityPosition>) it));
        }
        activityCenterEntry.setOnClickListener(v -> {
            onActivityCenterClick(v);
        });

        // The game tab row is loaded only for users with user info; guests never register this
        // observer.
        if (UserMgr.getInstance().hasUserInfo()) {
            operationActivitiesViewModel.activityList.observe(this, (Observer<RoomActivityListRsp>) it -> {
                onActivityListLoaded(it);
            });
        }

        // The lobby entry and win ticker need both user info and the A/B flag.
        // onInteractivePlayChanged hides both when the filtered play list is empty. A notice
        // emission arriving after that shows the ticker again, while the lobby entry stays hidden.
        if (UserMgr.getInstance().hasUserInfo() && LivingRoomManager.getInstance().isFollowedInAbTest()) {
            gameLobbyEntry.setVisibility(View.VISIBLE);
            moreFunctionViewModel.requestFunnyGameNotice();

            gameLobbyEntry.setOnClickListener(v -> onGameLobbyClick(v));

            moreFunctionViewModel.getFunnyNoticeLiveData().observe(this, new Observer<ArrayList<FunnyGameNotice>>() {
                @Override
                public void onChanged(ArrayList<FunnyGameNotice> notices) {
                    // A null or empty notice list hides the whole ticker container rather than
                    // leaving an empty flipper on screen.
                    if (notices == null || notices.isEmpty()) {
                        flipperContainer.setVisibility(View.GONE);
                    } else {
                        flipperContainer.setVisibility(View.VISIBLE);
                        noticeFlipper.setInAnimation(getContext(), huya.com.libcommon.R.anim.common_bottom_in);
                        noticeFlipper.setOutAnimation(getContext(), huya.com.libcommon.R.anim.common_top_out);
                        noticeFlipper.setFlipInterval(5000);
                        // Each emission rebuilds the flipper from scratch, so items from an
                        // earlier notice list never linger. The animations and the 5000 ms
                        // (five-second) interval are reapplied every time.
                        noticeFlipper.removeAllViews();
                        for (FunnyGameNotice funnyGameNotice : notices) {
                            View flipperItem = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper_game_win, null);
                            TextView tvFlipperItem = flipperItem.findViewById(R.id.tv_room_msg_item);

                            // The diamond icon is the default; currency type 1003 switches to the
                            // coin icon and 3008 to the chips icon, and any other type keeps the
                            // diamond.
                            int iconId = huya.com.libcommon.R.drawable.ic_account_unit_diamond;
                            if (funnyGameNotice.iCurrencyType == 1003) {
                                //金币类型
                                iconId = huya.com.libcommon.R.drawable.ic_account_unit_coin;
                            } else if (funnyGameNotice.iCurrencyType == 3008) {
                                //筹码类型
                                iconId = huya.com.libcommon.R.drawable.ic_account_unit_chips;
                            }

                            // The amount is prefixed with the {res} marker so the currency icon
                            // can be drawn in its place. If the format yields "Nick won in Game
                            // {res}500", the icon covers {res} and the digits 500 stay as text.
                            String content = String.format(ResourceUtils.getString2(R.string.wintips),
                                    funnyGameNotice.getSUserNick(),
                                    funnyGameNotice.getTGameInfo().getSName(),
                                    "{res}" + funnyGameNotice.getLWinAmount());

                            // Finds where the marker landed in the formatted text. The span below
                            // runs from resIndex to resIndex + 5, exactly the five characters of
                            // {res}.
                            int resIndex = content.indexOf("{res}");

                            tvFlipperItem.setText(TextHelper.createImageSpanFromResource(
                                    content,
                                    iconId,
                                    huya.com.libcommon.R.dimen.dp12,
                                    huya.com.libcommon.R.dimen.dp12,
                                    resIndex, resIndex + 5));

                            // Tapping a notice opens the game in a web dialog on the parent
                            // fragment manager. App parameters are appended to the game URL, and
                            // the URL is marked pending for the web view collector before the
                            // dialog is shown. This sheet itself stays open.
                            flipperItem.setOnClickListener(v -> {
                                String targetUrl = UrlUtil.appendAppParams(funnyGameNotice.getTGameInfo().getSUrl());
                                NiMoWebViewCollectorHelper.markPending(targetUrl);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", targetUrl);
                                GameWebDialogFragment dialog = new GameWebDialogFragment();
                                dialog.setArguments(bundle);
                                CommonExtensionsKt.showSafely(dialog, getParentFragmentManager(), GameWebDialogFragment.class.getSimpleName());
                            });
                            noticeFlipper.addView(flipperItem);
                        }
                        noticeFlipper.startFlipping();
                    }
                }
            });
        }
    }

    /**
     * Falls back in order: the UDB user id when user info exists, then the uid from the login
     * data, and -1 when neither is available.
     */
    public long getUid() {
        if (UserMgr.getInstance().hasUserInfo()) {
            return UserMgr.getInstance().getUdbUserId();
        }

        AppLoginData loginData = UserMgr.getInstance().getLoginData();
        if (loginData != null) {
            return loginData.uid;
        }
        return -1;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    /**
     * Reports the confirm click of the lag feedback dialog.
     */
    private void reportConfirmClick() {
        // The app field is the version name and version code joined by an underscore.
        String app = VersionUtil.getVersionName(CommonApplication.getContext()) + "_" + VersionUtil.getVersionCode(CommonApplication.getContext());
        Map<String, String> parmas = new HashMap<>();
        // Game and anchor default to 0 when no room is set.
        long gameId = 0;
        long anchorId = 0;
        if (roomBean != null) {
            gameId = roomBean.getRoomType();
            anchorId = roomBean.getId();
        }
        parmas.put("game_id", gameId + "");
        parmas.put("phone", Build.MODEL);
        parmas.put("app", app);
        parmas.put("system", Build.VERSION.RELEASE + "");
        // A zero anchor id, whether because no room is set or because the room id is 0, makes the
        // streamer field fall back to the current room id from LivingRoomManager.
        parmas.put("streamer", anchorId == 0 ? (LivingRoomManager.getInstance().getCurrentRoomId() + "") : (anchorId + ""));
        parmas.put("uid", getUid() + "");
        DataTrackerManager.getInstance().track("usr/clck/delay-button/confirm", parmas);
    }

    private void showFeedbackDialog() {
        // Returns without showing anything once the activity is invalid or the fragment is
        // detached, because the dialog is built on getActivity().
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }

        //Show feedback dialog
        if (feedbackDialog == null) {
            feedbackDialog = new CommonTextDialog(getActivity());
        }
        // Buttons and listener are configured only when the dialog is not already visible, so a
        // second tap while it is open does nothing.
        if (!feedbackDialog.isShowing()) {
            feedbackDialog.setMessage(ResourceUtils.getStringFrom(getContext(), R.string.feedback_collect))
                    .setNegativeText(ResourceUtils.getStringFrom(getContext(), R.string.feedback_cancel))
                    .setNegativeVisible(true)
                    .setPositiveText(ResourceUtils.getStringFrom(getContext(), R.string.feedback_confirm))
                    .setPositiveVisible(true).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                    // Confirm closes the dialog and then reports the lag details; cancel only
                    // records a cancel event with no parameters.
                    dialog.dismiss();
                    reportConfirmClick();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                    DataTrackerManager.getInstance().track("usr/clck/delay-button/cancel", null);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Builds the fixed function row: the message shortcut with 15, the value the click switch
     * handles as message, and the lag shortcut with 50, handled as lag. Sorting uses
     * MoreFunctionBean's own ordering, so the display order comes from that class and not from the
     * add order.
     */
    private List buildFunctionList() {
        List<MoreFunctionBean> gameFunctionList = new ArrayList<>();
        MoreFunctionBean messageItem = new MoreFunctionBean(getString(R.string.user_profile_message), R.drawable.ic_audio_more_message, 15);

        // The badge is a snapshot taken when the list is built. A positive unread count is shown
        // as a number; otherwise the red point follows isShowRedPoint. With no notification object
        // the item has neither.
        ImUnreadNotification unreadNotification = (ImUnreadNotification) MsgCenterNotifyManager.getInstance().unreadNotification.getPropertiesValue();
        if (unreadNotification != null) {
            if (unreadNotification.getUnreadCount() > 0) {
                messageItem.setNoticeNumber(unreadNotification.getUnreadCount());
            } else {
                messageItem.setShowNoticeRedPoint(unreadNotification.isShowRedPoint());
            }
        }
        gameFunctionList.add(messageItem);

        MoreFunctionBean feedbackItem = new MoreFunctionBean(getString(R.string.feedback_lag), R.drawable.ic_audio_kadun, 50);
        gameFunctionList.add(feedbackItem);
        Collections.sort(gameFunctionList);
        return gameFunctionList;
    }

    /**
     * Turns a function id into the button name sent with click tracking: 50 gives "lag", 15 gives
     * "message" and any other id "unknown".
     */
    private String getFunctionTypeName(int id) {
        String buttonName = "unknown";
        switch (id) {
            case 50:
                buttonName = "lag";
                break;
            case 15:
                buttonName = "message";
                break;
        }
        return buttonName;
    }

    /**
     * Handles a tap on an interactive play item. It returns null where the Kotlin-typed listener
     * expects Unit.
     */
    private Unit onInteractivePlayClicked(Integer position, ActivityPosition activityPosition) {
        MoreDialogHelper.recordClick(activityPosition);

        // For items with remindType 1, the reminder is cleared in the view model and true is
        // stored in living_preference under the item id, so the flag outlives the view model.
        if(activityPosition != null && activityPosition.remindType == 1) {
            if(moreFunctionViewModel != null) {
                moreFunctionViewModel.clearPlayRemind(activityPosition.id);
            }
            SharedPreferenceManager.putBoolean(
                    "living_preference",
                    String.valueOf(activityPosition.id),
                    true);
        }

        // The open event carries the whole current play list and the clicked play's index in it.
        // It is posted only when that list is non-null, yet the dialog is dismissed either way.
        if (moreFunctionViewModel != null
                && moreFunctionViewModel.getPlayListLiveData().getValue() != null
                && activityPosition != null) {
            MoreFunctionHandler.reportItemClick(activityPosition.title, MoreFunctionType.InteractivePlay.INSTANCE,
                    MoreFunctionRoomType.GameRoom.INSTANCE);
            LogUtil.info("GameRoomMoreDialog", "Game room Interactive Play item clicked. Original url:" + activityPosition.redirectUrl);
            ArrayList<ActivityPosition> playList = (ArrayList<ActivityPosition>) moreFunctionViewModel.getPlayListLiveData().getValue();
            int playIndex = MoreDialogHelper.playIndexOf(playList, activityPosition, position);
            EventBusManager.postIfHasSubscriber(new OpenActivityPositionEvent(activityPosition.title,
                    activityPosition.redirectUrl,
                    activityPosition.jump,
                    playList, playIndex));
        }
        // The sheet closes after every tap, including taps that arrive with a null item.
        dismissAllowingStateLoss();
        return null;
    }

    /**
     * A game tab tap with redirect 5 is passed straight to PageDispatcher as a URI. Any other
     * redirect posts an OpenActivityPositionEvent with no list and the raw adapter position as its
     * index.
     */
    private Unit onGameItemClicked(Integer position, ActivityPosition activityPosition) {
        if (activityPosition != null) {
            MoreFunctionHandler.reportItemClick(activityPosition.title, MoreFunctionType.InteractivePlay.INSTANCE,
                    MoreFunctionRoomType.GameRoom.INSTANCE);
            LogUtil.info("GameRoomMoreDialog", "Game item clicked. redirectUrl:" + activityPosition.redirectUrl);
            if (activityPosition.redirect == 5) {
                new PageDispatcher.Builder().setContext(getActivity()).build().launchUri(Uri.parse(activityPosition.redirectUrl));
            } else {
                EventBusManager.postIfHasSubscriber(new OpenActivityPositionEvent(activityPosition.title,
                        activityPosition.redirectUrl,
                        activityPosition.jump,
                        null, position));
            }
        }
        dismissAllowingStateLoss();
        return null;
    }

    /**
     * Apart from dismissal, an activity tap is ignored when the view model or the item is null.
     */
    private Unit onActivityClicked(Integer position, ActivityPosition activityPosition) {
        if (moreFunctionViewModel != null && activityPosition != null) {
            MoreFunctionHandler.reportItemClick(activityPosition.title, MoreFunctionType.Activities.INSTANCE,
                    MoreFunctionRoomType.GameRoom.INSTANCE);
            // remindStrategy decides how the click is stored, keyed by item id: 1 stores the click
            // time in milliseconds in living_more_function_preference, and 2 stores true in
            // living_preference. Other values store nothing and skip markActivityClicked.
            int remindStrategy = activityPosition.remindStrategy;
            if (remindStrategy == 1) {
                LogUtil.debugWithTag("GameRoomMoreDialog", activityPosition.title + " activity had be clicked, record to SharedPreference.");
                moreFunctionViewModel.markActivityClicked(activityPosition.id);
                SharedPreferenceManager.putLong("living_more_function_preference",
                        activityPosition.id + "",
                        System.currentTimeMillis());
            } else if(remindStrategy == 2) {
                LogUtil.debugWithTag("GameRoomMoreDialog", activityPosition.title + " activity had be clicked, record to SharedPreference.");
                moreFunctionViewModel.markActivityClicked(activityPosition.id);
                SharedPreferenceManager.putBoolean("living_preference",
                        activityPosition.id + "",
                        true);
            }
            LogUtil.info("GameRoomMoreDialog", "Game room Activity item clicked. Original url:" + activityPosition.redirectUrl);
            // The event carries the view model's current activity list, the same one
            // onActivitiesChanged handed to the adapter unfiltered, so the adapter position serves
            // directly as the index.
            EventBusManager.postIfHasSubscriber(new OpenActivityPositionEvent(activityPosition.title,
                    activityPosition.redirectUrl,
                    activityPosition.jump,
                    (ArrayList<ActivityPosition>) moreFunctionViewModel.getActivityListLiveData().getValue(),
                    position));
        }
        dismissAllowingStateLoss();
        return null;
    }

    /**
     * Shows or hides the activities title, center entry and row together. A non-empty list has
     * each redirect URL queued in WebPreLoadManager. An empty or null list clears the adapter's
     * data before the shared refresh at the end.
     */
    private void onActivitiesChanged(ArrayList<ActivityPosition> activityPositionList) {
        if (activityPositionList != null && activityPositionList.size() > 0) {
            activitiesTitle.setVisibility(View.VISIBLE);
            activityCenterEntry.setVisibility(View.VISIBLE);
            activitiesRecyclerView.setVisibility(View.VISIBLE);
            activitiesAdapter.setData(activityPositionList);
            for (ActivityPosition item : activityPositionList) {
                WebPreLoadManager.INSTANCE.enqueueUrl(item.getRedirectUrl());
            }
        } else {
            activitiesTitle.setVisibility(View.GONE);
            activityCenterEntry.setVisibility(View.GONE);
            activitiesRecyclerView.setVisibility(View.GONE);
            activitiesAdapter.getData().clear();
        }
        activitiesAdapter.notifyDataSetChanged();
    }

    /**
     * Filters the raw play list through MoreDialogHelper before display. When more than two plays
     * remain, an empty ActivityPosition is inserted at index 2 of the adapter's data, so plays A,
     * B, C show as A, B, empty, C. Preloading walks positions.
     */
    private void onInteractivePlayChanged(ArrayList<ActivityPosition> originalPlayList) {
        ArrayList<ActivityPosition> positions = MoreDialogHelper.filterPositions(originalPlayList);
        if (positions != null && positions.size() > 0) {
            interactivePlayAdapter.setData(positions);
            if (positions.size() > 2) {
                interactivePlayAdapter.getData().add(2, new ActivityPosition());
            }
            interactivePlayTitle.setVisibility(View.VISIBLE);
            interactivePlayRecyclerView.setVisibility(View.VISIBLE);
            for (ActivityPosition item : positions) {
                WebPreLoadManager.INSTANCE.enqueueUrl(item.getRedirectUrl());
            }
        } else {
            interactivePlayAdapter.getData().clear();
            interactivePlayTitle.setVisibility(View.GONE);
            interactivePlayRecyclerView.setVisibility(View.GONE);
            // An empty play list also hides the game lobby entry and the win ticker, even when the
            // A/B gate in onViewCreated showed them.
            flipperContainer.setVisibility(View.GONE);
            gameLobbyEntry.setVisibility(View.GONE);
        }
        interactivePlayAdapter.notifyDataSetChanged();

        // The show report goes out on every emission, null or empty lists included, with empty
        // strings for anchor and template when no room is set.
        MoreFunctionHandler.reportActivityGameListShow(
                positions,
                roomBean != null ? roomBean.anchorId + "" : "",
                roomBean != null ? roomBean.templateType + "" : "");
    }

    /**
     * Builds the activity center URL from AppConfig and opens it through JsUrlBuilder with a
     * localized title. The sheet is not dismissed.
     */
    private void onActivityCenterClick(View view) {
        JsUrlBuilder urlBuilder = new JsUrlBuilder().startUrl((String) AppConfig.activityCenterUrl.getValue());
        urlBuilder.gotoWebActivityListenTitle(getContext(),
                ResourceUtils.getString2(R.string.activity_center4),
                true);
    }

    /**
     * Fills the game tab row from the list stored under key 17 of positionListMap. A null
     * response, null map or empty list changes nothing, so the row keeps its current visibility
     * and any earlier data.
     */
    private void onActivityListLoaded(RoomActivityListRsp ret) {
        if (ret != null && ret.positionListMap != null) {
            ArrayList<ActivityPosition> gameTabPositionList = ret.positionListMap.get(17);
            if (gameTabPositionList != null && !gameTabPositionList.isEmpty()) {
                gameInteractiveAdapter.setData(gameTabPositionList);
                gameInteractiveTitle.setVisibility(View.VISIBLE);
                gameInteractiveRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the game lobby page in WebBrowserActivity with app parameters appended to its URL; the
     * sheet stays open.
     */
    private void onGameLobbyClick(View view) {
        WebBrowserActivity.start(getContext(), UrlUtil.appendAppParams(Constant.GAME_LOBBY_PAGE_URL), "");
    }

    /**
     * Adapter over the list from buildFunctionList. It keeps that very reference, which is why the
     * LiveData observer only needs notifyDataSetChanged.
     */
    private class MoreFunctionAdapter extends RecyclerView.Adapter<MoreFunctionViewHolder> {

        private List functionList;
        private int normalType = 0;
        private int highlightType = 1;

        MoreFunctionAdapter(List datas) {
            functionList = datas;
        }

        @Override
        public int getItemCount() {
            return functionList != null ? functionList.size() : 0;
        }

        /**
         * Ids of 200 or more get the highlight view type. The list built in buildFunctionList
         * holds only 15 and 50, so both of its items use the normal type.
         */
        @Override
        public int getItemViewType(int position) {
            if (functionList != null && functionList.get(position) != null) {
                if (((MoreFunctionBean) functionList.get(position)).getId() >= 200) {
                    return highlightType;
                }
            }
            return normalType;
        }

        @Override
        public void onBindViewHolder(MoreFunctionViewHolder holder, int position) {
            MoreFunctionBean bean = (MoreFunctionBean) functionList.get(position);
            if (bean != null) {
                holder.titleView.setText(bean.getTitle());
                holder.iconView.setImageResource(bean.getImageResourceId());
                // Highlighted items get a 50dp square icon. Because the highlight is its own view
                // type, RecyclerView reuses those holders only for highlighted items, so the
                // enlarged size never carries over to normal ones.
                if (getItemViewType(position) == highlightType) {
                    holder.iconView.getLayoutParams().width = holder.iconView.getLayoutParams().height = ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp50);
                }
                // An empty notice count hides the badge; otherwise the bean's text is shown as
                // given.
                holder.noticeView.setText(bean.getNoticeCount());
                holder.noticeView.setVisibility(TextUtils.isEmpty(bean.getNoticeCount()) ? View.GONE : View.VISIBLE);
                holder.redPointView.setVisibility(bean.getShowNoticeRedPoint() ? View.VISIBLE : View.GONE);
                // Non-clickable items get a lighter grey title, and their taps are dropped before
                // any tracking.
                holder.titleView.setTextColor(ResourceUtils.getColor(getContext(), bean.isItemClickable() ?
                        huya.com.libcommon.R.color.common_text_color_dark_grey : huya.com.libcommon.R.color.color_d9d9d9));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bean.isItemClickable()) {
                            return;
                        }
                        // Click tracking needs a room; without one the action still runs,
                        // untracked.
                        if (roomBean != null) {
                            Map<String, String> params = new HashMap<>();
                            params.put("user_id", String.valueOf(roomBean.anchorId));
                            params.put("type", "game");
                            params.put("button", getFunctionTypeName(bean.getId()));
                            DataTrackerManager.getInstance().track("usr/click/room_more_feature", params);
                        }
                        // Lag (50) opens the feedback dialog on top and leaves the sheet open.
                        // Message (15) dismisses the sheet after starting login or the message
                        // center. Other ids do nothing beyond tracking.
                        switch (bean.getId()) {
                            case 50:
                                showFeedbackDialog();
                                break;
                            case 15:
                                Bundle bundle = new Bundle();
                                DataTrackerManager.getInstance().track("usr/click/voiceroom/im", null);
                                // Users without user info go to login with request code 4026 and a
                                // from extra. Logged-in users open the IM message center by class
                                // name with display_type 2, skipped when no context is attached.
                                if (!UserMgr.getInstance().hasUserInfo()) {
                                    bundle.putString("from", "live_message");
                                    LoginUtil.openLogin(getActivity(), 4026, bundle);
                                } else {
                                    if (getContext() != null) {
                                        bundle.putInt("display_type", 2);
                                        PageFly.startPageWithExtras(
                                                getContext(),
                                                "com.dallevex.nimo.im.ui.ImMessageCenterActivity",
                                                bundle);
                                    }
                                }
                                dismissAllowingStateLoss();
                                break;
                        }
                    }
                });
            }
        }

        @Override
        public MoreFunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MoreFunctionViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_more_function_in_game_room, parent, false));
        }
    }

    /**
     * Caches the views of one function item so onBindViewHolder can fill the title, icon, notice
     * text and red point without repeated lookups.
     */
    private static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView noticeView;
        ImageView iconView;
        ImageView redPointView;
        ViewGroup containerView;

        public MoreFunctionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            noticeView = itemView.findViewById(R.id.tv_notice);
            iconView = itemView.findViewById(R.id.iv_icon);
            redPointView = itemView.findViewById(R.id.iv_notice_unread);
            containerView = itemView.findViewById(R.id.fl_function_icon_container);
        }
    }


}
