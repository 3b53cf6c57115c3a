/*
 * Drives the header of a live room screen: it finds the user strip, info area, timer and audience
 * count views in the inflated layout and wires a horizontal RecyclerView to
 * OpenLiveRoomInfoUserAdapter. Callers push data in through setAudienceNum, setTimingText,
 * updateUsers and showEnterRoomEffect. updateUsers trims the list to as many entries as fit the
 * strip width and maxCount before handing it to the adapter. Subclasses supply the layout and the
 * strip width, and the presenter is an OpenLiveRoomInfoPresenter built in createPresenter2, which
 * also keeps it in presenter2.
 */
package com.dallevex.nimogameassist.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.OpenLiveRoomInfoUserAdapter;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.GameRankingDialog;
import com.dallevex.nimogameassist.openlive.presenter.OpenLiveRoomInfoPresenter;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.LevelIconView;
import com.dallevex.nimogameassist.view.gift.EnterRoomMessageEvent;
import com.dallevex.nimogameassist.view.gift.enterRoom.EnterRoomEffectView;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class BaseRoomInfoContainer extends BaseContainer {

    /**
     * Upper bound on avatars shown, set once by the constructor; fillUsers takes the smaller of
     * this and the number of slots that fit.
     */
    private int maxCount;

    private RecyclerView usersRecycler;
    private OpenLiveRoomInfoUserAdapter userAdapter;
    private LinearLayout infoLayout;
    private TextView timingText;
    private TextView audienceNumText;
    private String audienceNum;
    /**
     * Width of one avatar slot. It starts at 36 and initViews replaces it with the br_dp36
     * dimension in pixels, which fillUsers divides into the strip width.
     */
    private float itemWidth = 36;

    private EnterRoomEffectView enterEffectView;

    @Override
    public BasePresenter createPresenter() {
        // Delegates so that the same presenter instance is also stored in presenter2, giving
        // subclasses a typed reference.
        return createPresenter2();
    }

    protected OpenLiveRoomInfoPresenter presenter2;

    public OpenLiveRoomInfoPresenter createPresenter2() {
        presenter2 = new OpenLiveRoomInfoPresenter(this);
        return presenter2;
    }

    public LevelIconView getLevelIcon() {
        // The base returns null; subclasses may override it to expose a level icon view.
        return null;
    }

    /**
     * Entries last passed to the adapter. Every fillUsers call that gets past its checks clears
     * and refills it, and while it is non-empty updateUsers skips calls made with any set to true.
     */
    private LinkedList<RoomListUserInfo> displayedUsers = new LinkedList<>();

    public BaseRoomInfoContainer(final View rootView, int maxCount) {
        super(rootView);
        this.maxCount = maxCount;
    }

    /**
     * 获取当前view的布局以及进行相应UI的初始化
     */
    @Override
    protected void initViews(final View rootView) {
        usersRecycler = rootView.findViewById(R.id.open_live_users_recycler);
        infoLayout = rootView.findViewById(R.id.open_room_livedata_info);
        timingText = rootView.findViewById(R.id.open_room_timing_tv);
        audienceNumText = rootView.findViewById(R.id.open_room_header_audience_num);
        enterEffectView = rootView.findViewById(R.id.enter_effect_view);
        userAdapter = new OpenLiveRoomInfoUserAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal layout keeps the avatars in a single row, so the strip width decides how
        // many fit.
        usersRecycler.setLayoutManager(manager);
        usersRecycler.setAdapter(userAdapter);
        // This must run before fillUsers, or the default 36 is used as a pixel count.
        itemWidth = getContext().getResources().getDimension(R.dimen.br_dp36);
        bindInfoClick();
    }

    public void showEnterRoomEffect(EnterRoomMessageEvent msg) {
        if (enterEffectView != null) {
            enterEffectView.enqueueNoRank(msg);
        }
    }


    protected abstract int getLayoutResId2();

    protected abstract int getUsersLayoutWidth();

    @Override
    protected int getLayoutResId() {
        return getLayoutResId2();
    }

    private void bindInfoClick() {
        infoLayout.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                // Clicks within 500 ms of the last accepted one are ignored, so a double tap opens
                // one ranking dialog and reports one event.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis();
                    DialogBuild.create(getContext()).setDialogClass(GameRankingDialog.class, 2).show();
                    // Reports user id 0 when no user info is present.
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() == null ? 0 : UserMgr.getInstance().getUserInfo().udbUserId,
                            "live_room_audience_list_click", "");
                }
            }
        });
    }

    public void setAudienceNum(String audienceNum) {
        // Null or empty values are dropped, so the last non-empty count stays on screen.
        if (TextUtils.isEmpty(audienceNum))
            return;

        this.audienceNum = audienceNum;
        if (audienceNumText != null)
            audienceNumText.setText(audienceNum);
    }

    public synchronized void updateUsers(ArrayList<RoomListUserInfo> usersList, boolean any) {
        // With any set, an update is skipped once something is displayed, so such calls fill the
        // strip only the first time.
        if (any && displayedUsers.size() > 0) {
            System.out.println("huehn setUsersNotice size > 0");
            return;
        }
        if (usersList != null) {
            fillUsers(usersList);
            LogUtils.b("huehn openLiveUsersReceive updateUsersList : " + usersList.size());
        }
    }

    /**
     * 将用户列表显示到用户列表控件上
     */
    private void fillUsers(ArrayList<RoomListUserInfo> usersList) {
        // Slots that fit, by integer division: a 300 px strip with 36 px items gives 8 (300 / 36 =
        // 8.33). A strip narrower than one item, or not yet measured, gives 0 and returns.
        int size = getUsersLayoutWidth() / (int) itemWidth;
        if (size <= 0) {
            return;
        }
        if (usersList != null && displayedUsers != null && getUsersLayoutWidth() > 0) {
            displayedUsers.clear();
            LogUtils.b("huehn OpenLiveRoomInfoContainer size : " + size + "     usersLayoutWidth : " + getUsersLayoutWidth() + "   item : " + itemWidth);
            // Takes the smallest of the slot count, the list size and maxCount. For example, 8
            // slots, 20 users and maxCount 5 give 5, and users are taken from the head of the list
            // in order.
            int filter = Math.min(size, Math.min(size > usersList.size() ? usersList.size() : size, maxCount));
            for (int i = 0; i < filter; i++) {
                displayedUsers.offer(usersList.get(i));
            }
            userAdapter.submitUsers(displayedUsers);
        }
    }

    public void setTimingText(String timingText1) {
        if (timingText != null) {
            timingText.setText(timingText1);
        }
    }
}
