/*
 * Shows a bottom sheet where the streamer handles mic-link requests: two fixed slots show users
 * already linked, and a RecyclerView adapter lists waiting users. Waiting users come from
 * OpenLiveApi.getRoomMcList2 when the sheet opens, on retry and after a successful reply. After
 * that, NoticeRoomMcEvent pushes delivered through HandlerMessage to distribute keep the list
 * current. Linked users come from the dialog data, from setUsers, or from getRoomMcInfo2 after an
 * accepted request. Agree and refuse clicks from the adapter call sendMcReqResult2, and the sheet
 * registers with HandlerMessage in initView and unregisters in dismiss.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetRoomMcInfoRsp;
import com.duowan.NimoStreamer.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.McUser;
import com.duowan.NimoStreamer.NoticeRoomMcEvent;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.IWaittingUserListener;
import com.dallevex.nimogameassist.adapter.openlive.OpenLiveInteractWaittingAdapter;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.openlive.OpenLiveGuideLinearLayout;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IWaittingUserListener so the adapter reports agree, refuse and list size changes
 * here, and IDistribute so pushed room mic events reach distribute.
 */
public class OpenLiveInteractRequestDialog extends BaseDialog<List> implements IWaittingUserListener, IDistribute {

    private static final String MIC_USER_KEY = "mic_user_key";

    private View dialogView;

    private RelativeLayout onlineLayout1;
    private RelativeLayout onlineLayout2;
    private ImageView head1;
    private TextView name1;
    private ImageView head2;
    private TextView name2;

    private RecyclerView waitRecycler;
    private ImageView icon1;
    private ImageView icon2;
    private LottieAnimationView lottieView;
    private ImageView settingIcon;
    private TextView connectText;
    private LinearLayout emptyLayout;
    private OpenLiveInteractWaittingAdapter waitingAdapter;
    /**
     * Users currently linked, kept apart from the adapter's waiting list; only the first two
     * entries are drawn into the two slots.
     */
    private List<McUser> userList = new ArrayList<>();
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    /**
     * Auto-link flag read from getRoomMcInfo2. It stays false until that reply arrives and is
     * handed to OpenLiveFreeLinkDialog from the settings icon.
     */
    private boolean autoMc;
    private OpenLiveGuideLinearLayout guideLayout;

    private int pageIndex = 0;
    /**
     * Whether both slots are filled; kept so setShowingTwo tells the adapter only when the value
     * flips.
     */
    private boolean showingTwo = false;

    /**
     * Whether the empty-list guide may appear; loaded from the first_live_guide_request_new
     * preference in registerEvents, true when the key is unset.
     */
    private boolean firstGuide = true;

    public OpenLiveInteractRequestDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_open_live_interact_request_dialog);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Anchors the sheet to the bottom edge with no decor padding, and sets full width with
            // wrap-content height on the window attributes.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dialogView = findViewById(R.id.open_live_interact_dialog);
        onlineLayout1 = findViewById(R.id.open_live_interact_request_online1);
        onlineLayout2 = findViewById(R.id.open_live_interact_request_online2);
        head1 = findViewById(R.id.open_live_interact_request_head1);
        name1 = findViewById(R.id.open_live_interact_request_name1);
        head2 = findViewById(R.id.open_live_interact_request_head2);
        name2 = findViewById(R.id.open_live_interact_request_name2);
        waitRecycler = findViewById(R.id.open_live_interact_request_wait);
        icon1 = findViewById(R.id.open_live_interact_request_icon1);
        icon2 = findViewById(R.id.open_live_interact_request_icon2);
        lottieView = findViewById(R.id.invite_guide_lottie);
        settingIcon = findViewById(R.id.open_live_interact_request_setting);
        emptyLayout = findViewById(R.id.open_live_invite_empty);
        connectText = findViewById(R.id.open_live_invite_connect_text);
        guideLayout = findViewById(R.id.open_live_show_guide_layout);
        // The adapter must exist before refreshLinkingUsers and loadWaitingUsers run below,
        // because setShowingTwo and the list reply both use it.
        waitingAdapter = new OpenLiveInteractWaittingAdapter(getContext());
        waitingAdapter.setListener(this);
        waitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        waitRecycler.setAdapter(waitingAdapter);
        emptyLayout.setVisibility(View.GONE);
        // Dialog data, when present, seeds the linked slots; getData returns the List given as
        // BaseDialog's type argument.
        if (null != getData()) {
            userList.clear();
            userList.addAll(getData());
        }
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int newStatus) {

            }

            @Override
            public void onRetryClick(View view) {
                // A retry from the status view reloads the first page of waiting users.
                loadWaitingUsers();
            }
        };
        // Created before registerEvents because loadWaitingUsers sets its state at once: 3 when
        // the request starts, 0 on reply, 2 on error.
        dataStatusManager = new DataStatusManager(findViewById(R.id.open_live_interact_data), dataStatusListener);
        PicassoUtils.loadCircleAvatarRes(R.drawable.br_default_avatar, head1, false);
        PicassoUtils.loadCircleAvatarRes(R.drawable.br_default_avatar, head2, false);
        // registerEvents reads firstGuide and starts the waiting list load, refreshLinkingUsers
        // then draws the seed data, and loadRoomInfo(true) only fetches autoMc because that call
        // returns before it touches vUserList.
        registerEvents();
        applyWindowParams();
        refreshLinkingUsers();
        loadRoomInfo(true);
    }

    /**
     * Wires the click handlers for the settings icon, the audience list text, both avatars and the
     * guide's buttons; it sets no window parameters.
     */
    private void applyWindowParams() {
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this sheet and opens the free-link settings with the current autoMc
                // value; the stats report uses 0 as the user id when no user info is present.
                OpenLiveInteractRequestDialog.this.dismiss();
                DialogBuild.create(getContext()).setDialogClass(OpenLiveFreeLinkDialog.class, autoMc).show();
                long id = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                StatisticsEvent.reportEvent(id, "live_room_mics_setting_click", "");
            }
        });

        connectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                StatisticsEvent.reportEvent(id, "live_room_mics_audience_list_click", "");
                // Opens the room audience list with the arguments "0" and 2, after reporting the
                // click, and then closes this sheet.
                DialogBuild.create(getContext()).setDialogClass(OpenLiveRoomUsersListDialog.class, "0", 2).show();
                OpenLiveInteractRequestDialog.this.dismiss();
            }
        });
        head1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The McUser shown in slot 1 is kept in name1's tag, and resetUser1 clears it to
                // null, so tapping an empty slot posts nothing.
                if (null != name1.getTag() && name1.getTag() instanceof McUser) {
                    McUser mcUser = (McUser) name1.getTag();
                    EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(mcUser.getLUid(), mcUser.getLUid(), mcUser.getSName(), false, 7));
                }
            }
        });
        head2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != name2.getTag() && name2.getTag() instanceof McUser) {
                    McUser mcUser = (McUser) name2.getTag();
                    EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(mcUser.getLUid(), mcUser.getLUid(), mcUser.getSName(), false, 7));
                }
            }
        });

        guideLayout.setiClickListener(new OpenLiveGuideLinearLayout.IClickListener() {
            @Override
            public void onClick(int type) {
                // Type 0 persists false to the preference and also clears firstGuide, so showGuide
                // will not bring the guide back while this sheet stays open.
                if (type == 0) {
                    // 不再提示
                    SharedConfig.getInstance(getContext()).commitBoolean("first_live_guide_request_new", false);
                    firstGuide = false;
                }
            }
        });

    }

    /**
     * Replaces the linked users and redraws both slots; the entries are copied into this dialog's
     * own list, so later additions to or removals from the passed list are not seen.
     */
    public void setUsers(List<McUser> userList) {
        this.userList.clear();
        this.userList.addAll(userList);
        refreshLinkingUsers();
    }

    private void registerEvents() {
        // Read before loadWaitingUsers starts, because its reply calls showGuide, which checks
        // this flag.
        firstGuide = SharedConfig.getInstance(getContext()).getBoolean("first_live_guide_request_new", true);
        loadWaitingUsers();
        // From here until dismiss unregisters, NoticeRoomMcEvent pushes reach distribute.
        HandlerMessage.register(NoticeRoomMcEvent.class, this);
    }

    /**
     * Each load asks for the first page again, although a successful, non-null reply still moves
     * pageIndex forward by one. The adapter content is replaced, not appended.
     */
    private void loadWaitingUsers() {
        pageIndex = 0;
        dataStatusManager.setState(3);
        addDisposable(OpenLiveApi.getRoomMcList2(Properties.timestamp.get(), pageIndex)
                .subscribe(new Consumer<GetRoomMcListRsp>() {
                    @Override
                    public void accept(GetRoomMcListRsp rsp) throws Exception {
                        LogUtils.b(rsp);
                        dataStatusManager.setState(0);
                        // A null reply or null list only clears the loading state, so the adapter
                        // and the empty view keep what they showed.
                        if (null == rsp || null == rsp.getVUserList()) {
                            return;
                        }
                        // An empty first page shows the empty layout and the guide; otherwise both
                        // are hidden before the list is replaced.
                        if (rsp.getVUserList().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            showGuide(true);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            showGuide(false);
                        }
                        pageIndex++;
                        LogUtils.b("huehn open live getWaitLinkUsers : " + rsp.getVUserList().size());
                        waitingAdapter.replaceUsers(rsp.getVUserList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dataStatusManager.setState(2);
                        LogUtils.b("huehn open live getRoomMc list throwable : " + throwable);
                    }
                }));
    }


    /**
     * Maps the linked list onto the two slots by iIndex: a first user whose iIndex is 1 goes to
     * slot 1, and any other value sends it to slot 2. For example, with two users where the first
     * has iIndex 2, the first fills slot 2 and the second fills slot 1 whatever its own iIndex.
     * Entries past the second are ignored.
     */
    private void refreshLinkingUsers() {
        if (null == userList) {
            return;
        }
        // With no users both slots show the waiting placeholder, and the size checks below then
        // match nothing.
        if (userList.size() == 0) {
            resetUser1();
            resetUser2();
            setShowingTwo(false);
        }

        if (userList.size() == 1) {
            McUser mcUser = userList.get(0);
            if (mcUser.getIIndex() == 1) {
                updateLinkingUser1(mcUser);
                resetUser2();
            } else {
                updateLinkingUser2(mcUser);
                resetUser1();
            }
            setShowingTwo(false);
        } else if (userList.size() >= 2) {
            McUser mcUser1 = userList.get(0);
            if (mcUser1.getIIndex() == 1) {
                updateLinkingUser1(mcUser1);
                updateLinkingUser2(userList.get(1));
            } else {
                updateLinkingUser2(mcUser1);
                updateLinkingUser1(userList.get(1));
            }
            // Two or more linked users switch the adapter into refuse mode through setShowingTwo;
            // zero or one switch it off.
            setShowingTwo(true);
        }

    }


    private void setShowingTwo(boolean showingTwo) {
        if (null == waitingAdapter) {
            return;
        }
        // Calls the adapter only when the value changes. The first call with false is skipped
        // because the field starts out false.
        if ((this.showingTwo && !showingTwo) || (!this.showingTwo && showingTwo)) {
            waitingAdapter.setRefuseMode(showingTwo);
        }
        this.showingTwo = showingTwo;
    }

    /**
     * Fills slot 1 with the avatar, the name and, when sAvatarBoxUrl is not empty, the avatar
     * frame. It also stores the user in name1's tag for the avatar click handler; a null user
     * leaves the slot as it was.
     */
    private void updateLinkingUser1(McUser user) {
        if (null == user) {
            return;
        }
        name1.setTag(user);
        PicassoUtils.loadCircleAvatar(user.sImageUrl, head1, false);
        name1.setText(user.getSName());
        LogUtils.b("huehn updateLinkingUser1 sAvatarBoxUrl : " + user.sAvatarBoxUrl);
        if (!TextUtils.isEmpty(user.sAvatarBoxUrl)) {
            icon1.setVisibility(View.VISIBLE);
            PicassoUtils.loadMsgCircleImage(user.sAvatarBoxUrl, icon1);
        } else {
            icon1.setVisibility(View.GONE);
        }
    }

    /**
     * Same as updateLinkingUser1, for slot 2 and name2's tag.
     */
    private void updateLinkingUser2(McUser user) {
        if (null == user) {
            return;
        }
        name2.setTag(user);
        PicassoUtils.loadCircleAvatar(user.sImageUrl, head2, false);
        name2.setText(user.getSName());
        if (!TextUtils.isEmpty(user.sAvatarBoxUrl)) {
            icon2.setVisibility(View.VISIBLE);
            PicassoUtils.loadMsgCircleImage(user.sAvatarBoxUrl, icon2);
        } else {
            icon2.setVisibility(View.GONE);
        }
    }

    /**
     * Puts slot 1 back to the default avatar and the waiting text, and clears the tag so clicks on
     * it are ignored.
     */
    private void resetUser1() {
        PicassoUtils.loadCircleAvatarRes(R.drawable.br_default_avatar, head1, false);
        name1.setText(App.getInstance().getString(R.string.br_room_mic_waitting));
        name1.setTag(null);
        icon1.setVisibility(View.GONE);
    }

    private void resetUser2() {
        PicassoUtils.loadCircleAvatarRes(R.drawable.br_default_avatar, head2, false);
        name2.setText(App.getInstance().getString(R.string.br_room_mic_waitting));
        name2.setTag(null);
        icon2.setVisibility(View.GONE);
    }


    @Override
    public void onWaitingUserAdded(McUser user, int waitingUserCount) {
        // Both adapter callbacks ignore the count argument and recheck the adapter's own item
        // count instead.
        updateEmptyState();
    }

    @Override
    public void onWaitingUserRemoved(McUser user, int waitingUserCount) {
        updateEmptyState();
    }

    @Override
    public void onAgree(McUser mcUser, int index) {
        // The answer is sent with Properties.timestamp as its request id, the same value the list
        // and info requests use.
        replyMcRequest(mcUser, Properties.timestamp.get(), true);
    }

    @Override
    public void onRefuse(McUser mcUser, int index) {
        replyMcRequest(mcUser, Properties.timestamp.get(), false);
    }


    /**
     * A non-null reply always updates autoMc. With needLoadUser true the method stops there. With
     * false, a non-null vUserList also replaces the linked slots through setUsers, which is how an
     * accepted request shows up. Errors are only logged.
     */
    private void loadRoomInfo(boolean needLoadUser) {
        LogUtils.b("huhen open live initdata roomId : " + UserMgr.getInstance().getUserInfo().userId);
        addDisposable(OpenLiveApi.getRoomMcInfo2(Properties.timestamp.get())
                .subscribe(new Consumer<GetRoomMcInfoRsp>() {
                    @Override
                    public void accept(GetRoomMcInfoRsp rsp) throws Exception {
                        LogUtils.b(rsp);
                        if (null == rsp ) {
                            return;
                        }
                        autoMc = rsp.getIsAutoMc();
                        if (needLoadUser || null == rsp.vUserList) {
                            return;
                        }
                        setUsers(rsp.vUserList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.b("huehn open live getRoomMc info throwable : " + throwable);
                    }
                }));
    }


    /**
     * Sends the streamer's answer for one waiting user and reacts to the iRet code of the reply; a
     * null reply changes nothing.
     */
    private void replyMcRequest(McUser mcUser, long reqId, boolean accept) {
        addDisposable(OpenLiveApi.sendMcReqResult2(mcUser, reqId, accept)
                .subscribe(new Consumer<McReqResultRsp>() {
                    @Override
                    public void accept(McReqResultRsp mcReqResultRsp) throws Exception {
                        LogUtils.b(mcReqResultRsp);
                        if (null == mcReqResultRsp) {
                            return;
                        }
                        if (accept) {
                            String status;
                            // iRet 0 shows a toast, reloads the waiting list and calls
                            // loadRoomInfo(false) so the linked slots pick up the new user. iRet 1
                            // and 2 only show their toasts, and any other value only sets the
                            // status to other.
                            if (mcReqResultRsp.getIRet() == 0) {
                                status = "success";
                                ToastHelper.showToast(App.getInstance().getString(R.string.br_room_mic_agree_apply), Toast.LENGTH_SHORT);
                                loadWaitingUsers();
                                loadRoomInfo(false);
                            } else if (mcReqResultRsp.getIRet() == 1) {
                                status = "notenough";
                                ToastHelper.showToast(App.getInstance().getString(R.string.br_starshow_videoconnect_fullposition), Toast.LENGTH_SHORT);
                            } else if (mcReqResultRsp.getIRet() == 2) {
                                status = "leave";
                                ToastHelper.showToast(App.getInstance().getString(R.string.br_room_audience_has_left), Toast.LENGTH_SHORT);
                            } else {
                                status = "other";
                            }
                            // The status is reported for every non-null accept reply, with 0 as
                            // the user id when no user info is present.
                            long id = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                            StatisticsEvent.reportEventWithTypeAndPair(id, "starshow_connect_accept_click", "", "status", status);
                        } else {
                            // A refusal only reloads the waiting list, and only when iRet is 0.
                            if (mcReqResultRsp.getIRet() == 0) {
                                loadWaitingUsers();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed call reports status other whether it was an accept or a
                        // refusal.
                        throwable.printStackTrace();
                        long id = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                        StatisticsEvent.reportEventWithTypeAndPair(id, "starshow_connect_accept_click", "", "status", "other");
                    }
                }));
    }


    @Override
    public void distribute(long lType, Object obj, Result res) {
        // Event type 3 adds the pushed user to the waiting list and type 4 removes it; other types
        // and other objects are ignored.
        if (obj instanceof NoticeRoomMcEvent) {
            NoticeRoomMcEvent event = (NoticeRoomMcEvent) obj;
            if (event.getType() == 3) {
                addWaitingUser(event);
            } else if (event.getType() == 4) {
                removeWaitingUser(event);
            }
        }
    }

    /**
     * Uses the adapter's item count, so it gives the same result after a push or after a reply.
     */
    private void updateEmptyState() {
        if (waitingAdapter.getItemCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            showGuide(true);
        } else {
            emptyLayout.setVisibility(View.GONE);
            showGuide(false);
        }
    }

    private void showGuide(boolean show) {
        if (show) {
            // Shows the guide only when it is hidden and firstGuide is still true; a repeat count
            // of -1 loops the Lottie animation until dismiss cancels it. Hiding the guide leaves
            // the animation as it is.
            if (guideLayout.getVisibility() == View.GONE && firstGuide) {
                guideLayout.setVisibility(View.VISIBLE);
                lottieView.setRepeatCount(-1);
                lottieView.playAnimation();
            }
        } else {
            if (guideLayout.getVisibility() == View.VISIBLE) {
                guideLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches by LUid against the adapter's list, removes only the first hit and leaves the loop
     * right after that change. Null entries, or an event without a user, match nothing.
     */
    private void removeWaitingUser(NoticeRoomMcEvent event) {
        if (null == waitingAdapter) {
            return;
        }
        List<McUser> userList = waitingAdapter.getUsers();
        if (null == userList) {
            return;
        }
        for (McUser item : userList) {
            if (null == item || null == event.getTMcUser()) {
                continue;
            }
            if (item.getLUid() == event.getTMcUser().getLUid()) {
                waitingAdapter.removeUser(item);
                updateEmptyState();
                break;
            }
        }
    }


    /**
     * Adds the pushed user only when no entry in the adapter has the same LUid, so a repeated push
     * does not create a second row.
     */
    private void addWaitingUser(NoticeRoomMcEvent event) {
        if (null == waitingAdapter) {
            return;
        }
        List<McUser> userList = waitingAdapter.getUsers();
        if (null == userList) {
            return;
        }
        boolean contain = false;
        for (McUser item : userList) {

            if (null == item || null == event.getTMcUser()) {
                continue;
            }
            if (item.getLUid() == event.getTMcUser().getLUid()) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            waitingAdapter.addUser(event.getTMcUser());
            updateEmptyState();
        }
    }

    @Override
    public void dismiss() {
        // Unregistering first keeps pushes from reaching this sheet's views after it closes.
        HandlerMessage.unregister(this);
        // Closing always writes false, so any later opening reads false in registerEvents and the
        // guide is never shown again.
        SharedConfig.getInstance(getContext()).commitBoolean("first_live_guide_request_new", false);
        // The animation is cancelled only while the Lottie view is visible and running.
        if (null != lottieView && lottieView.getVisibility() == View.VISIBLE) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        super.dismiss();
    }

    @Override
    public int getPriority(String tag) {
        return 0;
    }
}
