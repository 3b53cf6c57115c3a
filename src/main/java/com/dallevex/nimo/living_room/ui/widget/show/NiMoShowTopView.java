/*
 * Builds the top bar of a show-style live room and routes its taps and data updates. initView
 * inflates the layout into this view, fills the @BindView fields through ButterKnife, creates the
 * two daily-task views in code and hands them with flipperContainer to a FlipperHelper. Taps go to
 * an optional Callback, except close, which posts to the message bus. Callers push data through
 * bindRoom and the update/set methods, and bindRoom should come first because the liveHouse flag
 * it sets decides whether star level, rank total and replay updates take effect. The rank flipper
 * shows the real-time rank, the month task, or turns between them, and each panel's show event is
 * tracked at most once per instance.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.component.rank.repository.model.ShowPage;
import com.dallevex.nimo.component.rank_api.RankFeatureSdk;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.live_view.roomtop.LivingRoomShowTopInfoView;
import com.dallevex.nimo.living_room.ui.widget.doublemothtask.DoubleMonthTaskView;
import com.dallevex.nimo.living_room.ui.widget.doublemothtask.RankFlipperContainer;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankContainer;
import com.dallevex.nimo.living_room.ui.widget.show.daily.AnchorDailyTaskView;
import com.dallevex.nimo.living_room.ui.widget.show.daily.DailyHelper;
import com.dallevex.nimo.living_room.ui.widget.show.daily.DailyTaskContainer;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp;
import com.calnorel.wup.starlevelbase.TaskDetail;
import com.calnorel.wup.weekrank.AnchorGiftInfoRsp;
import com.calnorel.wup.weekrank.WeekGiftNotice;

import huya.com.libcommon.R;

import java.util.HashMap;
import java.util.List;

public class NiMoShowTopView extends ConstraintLayout {
    /**
     * Null until setCallback and again after release; every forwarding listener checks for null,
     * so taps in those periods reach no one.
     */
    private  Callback callback;

    @BindView(R2.id.roomtop_info)
    protected LivingRoomShowTopInfoView mLivingRoomShowTopInfoView;



    @BindView(R2.id.roomtop_replay)
    TextView mReplayView;

    @BindView(R2.id.flipper_container)
    FlipperContainer flipperContainer;
    @BindView(R2.id.rankFlipperContainer)
    RankFlipperContainer rankFlipperContainer;
    @BindView(R2.id.realTimeRankContainer)
    RealTimeRankContainer realTimeRankContainer;


    @BindView(R2.id.doubleMonthTaskView)
    DoubleMonthTaskView doubleMonthTaskView;

    @BindView(R2.id.fl_real_time)
    FrameLayout flRealTime;
    @BindView(R2.id.livingroom_showtop_starlevel)
    StarLevelView starLevelView;

    @BindView(R2.id.roomtop_second_line)
    ViewGroup lnSecondLine;
    /**
     * Assigned only in bindRoom from a primitive comparison, so it is never null; until bindRoom
     * runs it stays false and the star level, rank total and replay methods act as in a normal
     * room.
     */
    private Boolean liveHouse = false;

    /**
     * Created in initView rather than inflated, so they are non-null for the whole life of this
     * view.
     */
    DailyTaskContainer dailyTaskContainer;
    AnchorDailyTaskView anchorDailyTaskView;
    /**
     * Created lazily by updateDailyHelper once both ids are positive; the click tracker and
     * release both tolerate it being null.
     */
    private DailyHelper dailyHelper;

    /**
     * Guard the two "show/rank_entrance" events so each fires at most once per view instance;
     * nothing resets them, not even release.
     */
    private boolean realTimeTracked = false;
    private boolean doubleMonthTracked = false;

    public NiMoShowTopView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoShowTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the returned root is this view itself, and binding it fills the
        // @BindView fields; this must happen before mLivingRoomShowTopInfoView is used on the next
        // line, which would otherwise be null.
        View root = mInflater.cloneInContext(context).inflate(R.layout.nimo_show_top_view_layout, this, true);
        ButterKnife.bind(root);
        // The info view's events map onto Callback methods with different names: anchor click goes
        // to onFollowClick, guardian click to onInfoClick, anchor info click to onNoticeClick and
        // viewer count click to onShareClick.
        mLivingRoomShowTopInfoView.setCallback(new LivingRoomShowTopInfoView.Callback() {
            @Override
            public void onAnchorClick(View followView) {
                if (callback != null) {
                    callback.onFollowClick(followView);
                }
            }

            @Override
            public void onGuardianClick(View infoClickLayout) {
                if (callback != null) {
                    callback.onInfoClick();
                }
            }

            @Override
            public void onCloseClick(View closeView) {
                // Close is not routed through the callback; it sets true on the
                // "messagebus_show_room_close" observable, so it still works when no callback is
                // set.
                NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_room_close", Boolean.class).setValue(true);
            }

            @Override
            public void onAnchorAvatarClick(View view) {
                if (callback != null) {
                    callback.onAvatarClick(view);
                }
            }


            @Override
            public void onAnchorInfoClick(View view) {
                if (callback != null) {
                    callback.onNoticeClick(view);
                }
            }

            @Override
            public void onViewerCountClick(View view) {
                if (callback != null) {
                    callback.onShareClick(view);
                }
            }


            @Override
            public void onViewerClick(View view, RoomListUserInfo info) {
                if (callback != null) {
                    callback.onUserClick(view, info);
                }
            }
        });

         dailyTaskContainer = new DailyTaskContainer(context);
        // WRAP_CONTENT width with MATCH_PARENT height lets the container fill the bar's height
        // while its text decides the width, capped by the dp145 maximum below.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        dailyTaskContainer.setLayoutParams(layoutParams);
        dailyTaskContainer.setMaxWidth(ResourceUtils.getDimensionPixelSize2(R.dimen.dp145));

        dailyTaskContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDailyTaskClick();
                }
                // The tracking event is sent after the callback and only when a helper exists and
                // reports a non-empty status; a null or empty status skips it.
                if (dailyHelper!=null){
                    String status= dailyHelper.getStatus();
                    if (!TextUtils.isEmpty(status)){
                        HashMap<String,String> map=new HashMap<>();
                        map.put("state",status);
                        DataTrackerManager.getInstance().track("liveroom_dailytask_level",map);
                    }
                }

            }
        });

        anchorDailyTaskView = new AnchorDailyTaskView(context);
        ConstraintLayout.LayoutParams anchorLayoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        anchorDailyTaskView.setLayoutParams(anchorLayoutParams);
        // Only a minimum width (dp78) is set here, unlike the capped daily task container.
        anchorDailyTaskView.setMinWidth(ResourceUtils.getDimensionPixelSize2(R.dimen.dp78));

        anchorDailyTaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAnchorDailyTaskClick();
                }
            }
        });

        // The helper is not stored in a field; bindCallbacks is called once here with both task
        // views and flipperContainer.
        FlipperHelper flipperHelper = new FlipperHelper(dailyTaskContainer, anchorDailyTaskView, flipperContainer);
        flipperHelper.bindCallbacks();

        doubleMonthTaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onMonthTaskClick();
                }

                // rank_name "1" marks the month task entrance, while trackRealTimeRankShow uses
                // "0" for the real-time rank; the anchor id is turned into a String by
                // concatenation with "".
                HashMap<String,String> map = new HashMap<>();
                map.put("ayyuid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                map.put("live_type", "showlive");
                map.put("rank_name", "1");
                DataTrackerManager.getInstance().track("click/rank_entrance", map);
            }
        });


        rankFlipperContainer.setOnTurnListener(new RankFlipperContainer.OnTurnListener() {
            @Override
            public boolean interceptTurn(View curView) {
                // Returning true cancels the turn: while the real-time panel's countdown or top 5
                // is showing, the flipper stays on it instead of moving on to the month task.
                if (rankFlipperContainer.isNextView(doubleMonthTaskView)&&realTimeRankContainer.isCountDownOrTop5Showing()){
                    LogUtil.debugWithTag("NiMoShowTopView","cur is real time, not turn next.");
                    return true;
                }
                return false;
            }

            @Override
            public void onTurned(View child) {
                // Identity checks against the two known children; any other child is not tracked.
                if (child == doubleMonthTaskView) {
                    trackDoubleMonthRankShow();
                } else if (child == flRealTime) {
                    trackRealTimeRankShow();
                }
                // When the month task is next in line, it is refreshed now, so its data is current
                // by the time it turns into view.
                if (rankFlipperContainer.isNextView(doubleMonthTaskView)) {
                    doubleMonthTaskView.refresh();
                }
            }
        });
    }

    /**
     * Sends the month-task show event ("show/rank_entrance" with rank_name "1"), at most once per
     * instance.
     */
    private void trackDoubleMonthRankShow() {
        if (doubleMonthTracked) {
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("ayyuid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
        map.put("live_type", "showlive");
        map.put("rank_name", "1");
        DataTrackerManager.getInstance().track("show/rank_entrance", map);
        doubleMonthTracked = true;
    }


    /**
     * Same event as the month-task tracker but with rank_name "0", guarded by its own flag.
     */
    private void trackRealTimeRankShow(){
        if (realTimeTracked) {
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("ayyuid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
        map.put("live_type", "showlive");
        map.put("rank_name", "0");
        DataTrackerManager.getInstance().track("show/rank_entrance", map);
        realTimeTracked = true;

    }



    /**
     * True only when the rank flipper's current child is the real-time frame, not merely when it
     * is visible.
     */
    public boolean isRealTimeShowing(){
        return rankFlipperContainer.getCurrentView()== flRealTime;
    }


    /**
     * Drops the callback and resets the daily helper, but keeps the helper instance and both
     * tracking flags.
     */
    public void release() {
        callback = null;
        if(dailyHelper!=null){
            dailyHelper.reset();
        }
    }

    public void refreshInfo(){
        mLivingRoomShowTopInfoView.refreshViewerList();
    }
    public void updateDailyTask(TaskDetail taskDetail) {
        // Null or a task id of 0 or below hides the anchor task view; visibility goes through
        // setVisibilityFromContainer rather than setVisibility.
        if (taskDetail != null && taskDetail.iTaskId > 0) {//主播任务
            anchorDailyTaskView.setTaskDetail(taskDetail);
            anchorDailyTaskView.setVisibilityFromContainer(VISIBLE);
        } else {
            anchorDailyTaskView.setVisibilityFromContainer(GONE);
        }
    }

    public void updateRankFlip(ShowPage showPage) {
        // Logged before the null check, so null pages also show in the log.
        LogUtil.info("NiMoShowTopView", "showRankFlip showPage=" + showPage);
        if (showPage == null || rankFlipperContainer == null) {
            return;
        }
        // Four cases: neither flag hides the flipper; only real time pins flRealTime; only the
        // task view pins the month task; both start flipping. For example, showRealTime true with
        // showTaskView false calls showChild(flRealTime, true) and shows the flipper.
        if (!showPage.getShowTaskView() && !showPage.getShowRealTime()) {
            rankFlipperContainer.setVisibility(GONE);
        } else if (showPage.getShowRealTime() && !showPage.getShowTaskView()) {
            rankFlipperContainer.showChild(flRealTime, true);
            rankFlipperContainer.setVisibility(VISIBLE);
        } else if (!showPage.getShowRealTime() && showPage.getShowTaskView()) {
            rankFlipperContainer.showChild(doubleMonthTaskView, true);
            rankFlipperContainer.setVisibility(VISIBLE);
        } else {
            rankFlipperContainer.startFlip();
            rankFlipperContainer.setVisibility(VISIBLE);
        }
    }
    public void bindRoom(RoomBean dataBean) {
        // dataBean must be non-null; isLiveHouse equal to 1 selects the live-house layout with the
        // second line hidden, and any other value selects the normal layout.
        liveHouse=(dataBean.isLiveHouse == 1);
        mLivingRoomShowTopInfoView.setLiveHouseRoom(liveHouse);
        if(liveHouse){
            lnSecondLine.setVisibility(GONE);
            bindLiveHouseInfo(dataBean);
        }else{
            lnSecondLine.setVisibility(VISIBLE);
            bindNormalInfo(dataBean);
        }


    }
    /**
     * 设置用户List
     *
     * @param userList
     */
    public void setTopUsers(List<RoomListUserInfo> userList) {
        mLivingRoomShowTopInfoView.setViewerList(userList);
    }

    public void updateDailyHelper(long anchorId,long roomId){
        try {
            if (dailyHelper == null) {
                // A helper is created only when both ids are positive; calls with 0 or negative
                // ids before that are ignored.
                if (anchorId>0&&roomId>0) {
                    dailyHelper = new DailyHelper();
                    dailyHelper.setTaskContainer(dailyTaskContainer);
                    dailyHelper.setRoomAndAnchor(roomId, anchorId);
                    LogUtil.info("NiMoShowTopView", "NiMoShowTopView : dailyHelper anchorId："+anchorId);
                }
            }else if(roomId != dailyHelper.getRoomId() || anchorId != dailyHelper.getAnchorId()) {
                dailyHelper.setRoomAndAnchor(roomId, anchorId);
                LogUtil.info("NiMoShowTopView", "NiMoShowTopView : dailyHelper anchorId no null ："+anchorId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setFollowState(boolean show) {
        mLivingRoomShowTopInfoView.setFollowVisible(show);
        if(liveHouse){

        }
    }


    public void setFollowed(boolean follow) {
        mLivingRoomShowTopInfoView.setFollowed(follow);
    }


    /**
     * 设置主播的公告
     */
    public void setHeaderText(String noticeText, String guardianUrl, int guardianStatus) {
        mLivingRoomShowTopInfoView.setGuardianInfo(noticeText, guardianUrl, guardianStatus);
    }




    public void bindLiveHouseInfo(RoomBean dataBean) {

        // A non-zero count is reduced by one before display, e.g. 10 shows as 9 while 0 stays 0;
        // bindNormalInfo does the same.
        long countTotal = dataBean.getViewerNum();
        if (dataBean.getViewerNum() != 0) {
            countTotal = dataBean.getViewerNum() -1;
        }
        setViewerCount(countTotal);
        String anchorAuthUrl = dataBean.getAnchorAvatarUrl();
        // Live-house rooms get no avatar box (empty string), and a null anchor name becomes "".
        mLivingRoomShowTopInfoView.updateAnchorAvatar(anchorAuthUrl, "");
        mLivingRoomShowTopInfoView.setAnchorName(dataBean.getAnchorName() != null ? dataBean.getAnchorName() : "");

    }

    /**
     * 普通的ui bean
     * @param dataBean
     */
    public void bindNormalInfo(RoomBean dataBean) {

        long countTotal = dataBean.getViewerNum();
        if (dataBean.getViewerNum() != 0) {
            countTotal = dataBean.getViewerNum() -1;
        }
        setViewerCount(countTotal);
        String anchorAuthUrl = dataBean.getAnchorAvatarUrl();
        String anchorAvatarBox = dataBean.getDynamicAvatarBoxUrl();
        mLivingRoomShowTopInfoView.updateAnchorAvatar(anchorAuthUrl, anchorAvatarBox);
        // The user title is set only when it belongs to the anchor (lUid equals the anchor id);
        // otherwise nothing is called, so a title set earlier is not cleared.
        if(dataBean.userTitleData != null && dataBean.userTitleData.lUid == dataBean.getAnchorId()){
            mLivingRoomShowTopInfoView.setUserTitle(dataBean.userTitleData);
        }

        mLivingRoomShowTopInfoView.setAnchorName(dataBean.getAnchorName() != null ? dataBean.getAnchorName() : "");

    }



    /**
     * Clears only the viewer list; other fields keep their last values.
     */
    public void resetLayout() {

        mLivingRoomShowTopInfoView.clearViewerList();
    }


    public void updateMonthTask(DoubleMonthTaskView.Status status, GetShowLevelPanelRsp rsp) {
        if (doubleMonthTaskView != null) {
            doubleMonthTaskView.bind(status,rsp);
            // After binding, only the LEVEL_UP status notifies the flipper through onLevelUp with
            // the month task view.
            if (rankFlipperContainer != null && status == DoubleMonthTaskView.Status.LEVEL_UP) {
                rankFlipperContainer.onLevelUp(doubleMonthTaskView);
            }
        }
    }

    public void updateStarLevel(AnchorGiftInfoRsp anchorInfo) {
        if (starLevelView != null) {
            // In a live house the star level view is hidden and the data is ignored.
            if(liveHouse){
                starLevelView.setVisibility(GONE);
            }else{
                starLevelView.updateFromAnchorInfo(anchorInfo);
                // Only the first gift entry is checked; a rank above 0 preloads the
                // "WEEK_HOUR_STAR" rank page through WebPreLoadManager.
                if(anchorInfo != null && anchorInfo.giftInfos != null && !anchorInfo.giftInfos.isEmpty()){
                    if(anchorInfo.giftInfos.get(0).rank>0){
                        WebPreLoadManager.INSTANCE.enqueueUrl(RankFeatureSdk.instance.getRankUrl("WEEK_HOUR_STAR"));
                    }
                }
            }

        }

    }

    public void updateGiftNotice(WeekGiftNotice giftNotice) {
        if (starLevelView != null) {
            if(liveHouse){
                starLevelView.setVisibility(GONE);
            }else{
                starLevelView.updateFromGiftNotice(giftNotice);
            }

        }
    }

    public DailyHelper getDailyHelper() {
        return dailyHelper;
    }

    public RankFlipperContainer getRankFlipperContainer() {
        return rankFlipperContainer;
    }

    public RealTimeRankContainer getRealTimeRankContainer() {
        return realTimeRankContainer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCallback(Callback callback) {
        this.callback=callback;
    }

    /**
     * Live-house rooms return early and keep the old follower number.
     */
    public void setRankTotal(String rankTotal) {
        if(liveHouse){
            return ;
        }
        try{
            // Null or empty becomes "0", and unparsable text leaves total at 0; for example,
            // "12345" is parsed to 12345 and then formatted by formatCountRounded.
            if (TextUtils.isEmpty(rankTotal)) {
                rankTotal = "0";
            }
            long total = 0;
            try {
                total = Long.parseLong(rankTotal);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mLivingRoomShowTopInfoView.setFollowerNum(NumberConvertUtil.formatCountRounded(total));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ignored in live-house rooms, leaving the replay label as it was.
     */
    public void setReplayStatus(boolean isReplayStatus) {
        if(liveHouse){
            return ;
        }
        mReplayView.setVisibility(isReplayStatus ? VISIBLE : GONE);
    }

    /**
     * Every method is abstract, so each implementation must handle all taps; the method names
     * follow the info view mapping in initView, not the tapped element.
     */
    public abstract  static class Callback {

        protected abstract void onInfoClick();
        protected abstract void onMonthTaskClick();
        protected abstract void onDailyTaskClick();

        protected abstract void onAvatarClick(View view);

        protected abstract void onFollowClick(View view);


        protected abstract void onNoticeClick(View view);

        protected abstract void onAnchorDailyTaskClick();

        protected abstract void onShareClick(View view);

        protected abstract void onUserClick(View view, RoomListUserInfo info);
    }

    /**
     * Passes the count unchanged; the bind methods call it with an already reduced value.
     */
    public void setViewerCount(long count){
        mLivingRoomShowTopInfoView.setViewerCount(count);
    }
}
