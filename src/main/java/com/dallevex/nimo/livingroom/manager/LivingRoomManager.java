/*
 * Holds, in one process-wide instance, the state of the live room now open and of the page it was
 * entered from, so every caller shares the same values. Most state is plain fields behind getters
 * and setters. Observable state sits in DependencyProperty holders: some are created and given
 * defaults when the instance is built, others are created lazily by their getter. setRoomInfo and
 * clearRoomInfo are the room-switch paths: both clear per-room leftovers through resetRoomState,
 * and updateRoomIds moves the ids and mirrors them to MultiProcessDataSource. Several getters
 * derive their result from the held RoomBean or from the current page tag.
 */
package com.dallevex.nimo.livingroom.manager;

import android.app.Activity;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAction;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean;
import com.dallevex.nimo.livingroom.manager.status.LivingRoomStatus;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.livingroom.bean.UserLoginInfoBean;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.paychat.PayChatOption;

import huya.com.libcommon.bind.DependencyProperty;

import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LivingRoomManager {
    /**
     * Read without a lock on the fast path of getInstance; volatile makes sure a thread that sees
     * it non-null also sees the fully constructed manager.
     */
    private static volatile LivingRoomManager sInstance;

    private long roomSessionId;
    private boolean isLivePlaying;
    /**
     * Stays -1 until setLiveMode stores a mode, so -1 marks a mode not yet set.
     */
    private int liveMode = -1;
    /**
     * Volatile because the getters read it without locking while setRoomInfo writes it under the
     * manager's lock.
     */
    private volatile long currentRoomId;
    private long currentAnchorId;
    private String anchorNickname;
    private String liveTitle;
    private String roomCoverUrl;
    private String pageSource;
    private String sourceTag;
    private String referrerTag;
    /**
     * Drives isHomeTabPage, isH5Page, isOffRecommendPage, isRecentPage, getNormalizedPageTag and,
     * through the report filter, getRoomTag; only setCurrentPageTag writes it.
     */
    private String currentPageTag;
    /**
     * Read back through getRoomTag, which may return an empty string instead of this value.
     */
    private String roomTag;
    private String roomCategory;
    private String pageTitle;
    private int roomIndex;
    private boolean isRoomSwitching;
    private boolean isMainRoomVisible;
    private boolean isPlayerReady;
    private boolean isCoverShown;
    /**
     * Null until getLoginInfo first builds a blank bean or setLoginInfo stores one.
     */
    private UserLoginInfoBean loginInfo;
    private boolean isDragging;
    private boolean isLandscape;
    private boolean isFullScreenMode;
    private int multiLineCount;
    private int slideDirection;
    private int roomTypeIndex;
    private int recordIndex;
    private List multiLineList;
    private boolean isOverlayShown;
    private long lastSessionId;
    private int recommendType;
    private int scrollPosition;
    /**
     * A boxed Boolean so that null can stand for a follow state not yet known; isFollowedInAbTest
     * treats null as not followed.
     */
    private Boolean isFollowed;
    private boolean isRecommendEnabled;
    /** Where the room now entered was listed: its location, sort, trace, reason and position. */
    private int roomLocation;
    private String recommendSortType;
    private String recommendTraceId;
    private int recommendReasonId;
    private int recommendPosition;
    private String lastKeyword;
    /**
     * -1 is the no-pending-action value, and resetRoomParams puts it back to -1.
     */
    private int pendingAction = -1;
    private int retryCount;
    private PayChatOption payChatOption;
    private boolean isMuted;
    private String quickChatText;
    private String roomHostName;
    private boolean isRoomSubscribed;
    private boolean isActive;
    private long pendingRoomId;
    private String pendingRoomName;
    private long pendingAnchorId;
    private boolean isPendingRoomChange;
    private GetLiveRoomInfoRsp liveRoomInfo;
    private String streamPkg;
    private Object extraData;
    private int minRankLevel;
    private boolean isRoomJoined;
    private boolean isHeaderHidden;
    private boolean isChatExpanded;
    /**
     * Fixed once in the constructor from dynamic config; when true, getRoomTag hides the room tag
     * on any page outside the home-tab set.
     */
    private boolean isReportFiltered;
    /**
     * Starts at SlideAction.NONE rather than null, so getSlideAction returns a value before any
     * slide is set.
     */
    private SlideAction slideAction = SlideAction.NONE;

    /**
     * These holders exist from construction. The constructor gives viewState, quickChatEnabled,
     * livePlaying and followState the defaults 0, false, false and false. roomBean and hostRoom
     * get an empty RoomBean on first read through their getters, and the rest start with no value.
     */
    private DependencyProperty liveStatusProperty = DependencyProperty.create();
    private DependencyProperty viewStateProperty = DependencyProperty.create();
    private DependencyProperty unreadCountProperty = DependencyProperty.create();
    /**
     * resetRoomState casts this value to MessageNotice, so only MessageNotice values may be stored
     * here.
     */
    private DependencyProperty messageNoticeProperty = DependencyProperty.create();
    /**
     * resetRoomState and isVoteActive cast this value to VoteBroadData, so only that type may be
     * stored here.
     */
    private DependencyProperty voteBroadProperty = DependencyProperty.create();
    private DependencyProperty<Boolean> quickChatEnabledProperty = DependencyProperty.create();
    private DependencyProperty roomInfoProperty = DependencyProperty.create();
    private DependencyProperty<LotteryEventData> lotteryProperty = DependencyProperty.create();
    private DependencyProperty hostRoomProperty = DependencyProperty.create();
    private DependencyProperty roomBeanProperty = DependencyProperty.create();
    private DependencyProperty<Boolean> livePlayingProperty = DependencyProperty.create();
    /**
     * Null until their getters first run. Most getters then create the holder and give it a
     * default (0, 0L, 1, false, "" or a new bean); gift, micStatus and livingMultiLineBeans are
     * created with no value.
     */
    private DependencyProperty titleProperty;
    private DependencyProperty<Integer> levelProperty;
    private DependencyProperty<Integer> onlineCountProperty;
    private DependencyProperty pendingCountProperty;
    private DependencyProperty rankProperty;
    private DependencyProperty mainCountProperty;
    private DependencyProperty<Long> coinProperty;
    private DependencyProperty viewerCountProperty;
    private DependencyProperty giftCountProperty;
    private DependencyProperty livingMultiLineBeans;
    private DependencyProperty<Boolean> autoPlayState;
    private DependencyProperty giftProperty;
    private DependencyProperty loadingProperty;
    private DependencyProperty floatInteractProperty;
    private DependencyProperty micOnProperty;
    private DependencyProperty micStatusProperty;
    /**
     * Public, and also set through setTrackingEnabled; resetRoomParams puts it back to false.
     */
    public boolean isTrackingEnabled;

    /**
     * The room id that was current before the last change made by updateRoomIds. It stays
     * unchanged when the ids passed in match the current ones.
     */
    private long previousRoomId;

    /**
     * The getters hand these maps out by reference, so callers add and remove entries on the
     * manager's own instances; nothing in this class clears them on a room change.
     */
    private HashMap roomStatsMap = new HashMap();
    private HashMap roomTagMap = new HashMap();
    private HashMap roomIdMap = new HashMap();
    private HashMap userMap = new HashMap();
    private HashMap sessionMap = new HashMap();

    private DependencyProperty followStateProperty = DependencyProperty.create();

    /**
     * Field initializers and the instance initializer blocks further down run before this body, so
     * every holder created inline already exists here and only needs its default. The report
     * filter is read once: a config value of 1 turns it on, and any other value, including the
     * fallback 0 passed to getInt, leaves it off. Config changes made after this instance is built
     * are not picked up.
     */
    private LivingRoomManager() {
        viewStateProperty.setPropertiesValue(0);
        quickChatEnabledProperty.setPropertiesValue(false);
        livePlayingProperty.setPropertiesValue(false);
        followStateProperty.setPropertiesValue(false);
        isReportFiltered = DynamicConfigManager.getInstance().getInt("filter_data_report_source", 0) == 1;
    }

    /**
     * Double-checked locking. The first check skips the lock once the instance exists; the second,
     * inside the lock, stops two threads that both saw null from each building an instance.
     */
    public static LivingRoomManager getInstance() {
        if (sInstance == null) {
            synchronized (LivingRoomManager.class) {
                if (sInstance == null) {
                    sInstance = new LivingRoomManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Does nothing when both ids already match, so repeating a switch to the same room keeps
     * previousRoomId intact. Otherwise the current room id becomes previousRoomId before it is
     * overwritten; the old anchor id is not kept. Example: with current ids 100 and 7,
     * updateRoomIds(200, 8) leaves previous 100 and current 200/8, and a second call with 200/8
     * changes nothing.
     */
    private void updateRoomIds(long roomId, long anchorId) {
        if (roomId == this.currentRoomId && anchorId == this.currentAnchorId) {
            return;
        }
        this.previousRoomId = this.currentRoomId;
        this.currentRoomId = roomId;
        this.currentAnchorId = anchorId;
        // Both new ids are mirrored to MultiProcessDataSource only after the fields are set.
        MultiProcessDataSource.setCurrentRoomId(roomId);
        MultiProcessDataSource.setCurrentAnchorId(anchorId);
    }

    /**
     * Exact, case-sensitive match of the page tag against the home-tab tags; a null tag matches
     * none and gives false. getRoomTag uses this to decide whether to hide the tag.
     */
    private boolean isHomeTabPage() {
        return "home_tab".equals(currentPageTag)
                || "game_lives_lists".equals(currentPageTag)
                || "game_recommend".equals(currentPageTag)
                || "show_recommend".equals(currentPageTag)
                || "show_slide".equals(currentPageTag)
                || "new_home".equals(currentPageTag)
                || "tab_bottom".equals(currentPageTag);
    }

    /**
     * Clears what is left over from the previous room: the quick-chat text and list, the room id
     * carried by any held notice or vote, and the header-hidden flag. The notice and vote objects
     * stay in their properties; only their room ids are overwritten.
     */
    private void resetRoomState() {
        quickChatText = "";
        // Publishing null on the quick-chat bus channel clears the list for anyone observing that
        // channel.
        NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_living_quick_chat", ArrayList.class)
                .setValue(null);
        // The held notice gets room id -1 and the vote data gets room id 0; a vote whose votedata
        // is null is left alone.
        if (messageNoticeProperty.getPropertiesValue() != null) {
            ((MessageNotice) messageNoticeProperty.getPropertiesValue()).setLRoomId(-1);
        }
        if (voteBroadProperty.getPropertiesValue() != null
                && ((VoteBroadData) voteBroadProperty.getPropertiesValue()).votedata != null) {
            ((VoteBroadData) voteBroadProperty.getPropertiesValue()).votedata.lRoomId = 0L;
        }
        isHeaderHidden = false;
    }

    public String getPendingRoomName() {
        return pendingRoomName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public String getRoomHostName() {
        return roomHostName;
    }

    /**
     * True only for the exact tag "h5"; null gives false.
     */
    public boolean isH5Page() {
        return "h5".equals(currentPageTag);
    }

    /**
     * Goes through the getter, so the status holder is created first if the field is null.
     */
    public void setLiveStatus(LivingRoomStatus status) {
        getLiveStatusProperty().setPropertiesValue(status);
    }

    public Boolean isFollowed() {
        return isFollowed;
    }

    /**
     * Exact match against the two off-recommend tags; null gives false.
     */
    public boolean isOffRecommendPage() {
        return "off_recommend".equals(currentPageTag) || "game_endlive_guide_popup".equals(currentPageTag);
    }

    public void setChatExpanded(boolean chatExpanded) {
        isChatExpanded = chatExpanded;
    }

    public int getRecommendType() {
        return recommendType;
    }

    /**
     * True for the history, follow and search entry tags, each an exact match; null gives false.
     */
    public boolean isRecentPage() {
        return "history".equals(currentPageTag)
                || "follow_lists".equals(currentPageTag)
                || "follow_most_watch".equals(currentPageTag)
                || "search_live".equals(currentPageTag)
                || "search_streamer".equals(currentPageTag)
                || "search_hot_streamer".equals(currentPageTag)
                || "search_suggest".equals(currentPageTag);
    }

    public void setRoomSwitching(boolean backable) {
        isRoomSwitching = backable;
    }

    public boolean isRoomSubscribed() {
        return isRoomSubscribed;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Created on the first call with the value false; later calls return the same holder.
     */
    public DependencyProperty getLoadingProperty() {
        if (loadingProperty == null) {
            loadingProperty = DependencyProperty.create();
            loadingProperty.setPropertiesValue(false);
        }
        return loadingProperty;
    }

    public DependencyProperty<Boolean> getQuickChatEnabledProperty() {
        return quickChatEnabledProperty;
    }

    public void setMainRoomVisible(boolean mainRoomVisible) {
        isMainRoomVisible = mainRoomVisible;
    }

    /**
     * A vote counts as active when its bVoteStatus flag is false, so the result is the negation of
     * that flag. No vote, or a vote without data, gives false. Example: votedata with bVoteStatus
     * false returns true, and with true returns false.
     */
    public boolean isVoteActive() {
        if (voteBroadProperty.getPropertiesValue() != null
                && ((VoteBroadData) voteBroadProperty.getPropertiesValue()).getVotedata() != null) {
            return !((VoteBroadData) voteBroadProperty.getPropertiesValue()).getVotedata().bVoteStatus;
        }
        return false;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        isTrackingEnabled = trackingEnabled;
    }

    public DependencyProperty<Boolean> getAutoPlayState() {
        if (autoPlayState == null) {
            autoPlayState = DependencyProperty.create();
            autoPlayState.setPropertiesValue(false);
        }
        return autoPlayState;
    }

    public DependencyProperty<Boolean> getMicOnProperty() {
        if (micOnProperty == null) {
            micOnProperty = DependencyProperty.create();
            micOnProperty.setPropertiesValue(false);
        }
        return micOnProperty;
    }

    public boolean isOverlayShown() {
        return isOverlayShown;
    }

    public void setRoomSessionId(long roomSessionId) {
        this.roomSessionId = roomSessionId;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public boolean isPlayerReady() {
        return isPlayerReady;
    }

    public void setAnchorNickname(String anchorNickname) {
        this.anchorNickname = anchorNickname;
    }

    public String getQuickChatText() {
        return quickChatText;
    }

    public boolean isRecommendEnabled() {
        return isRecommendEnabled;
    }

    public void setRoomCoverUrl(String roomCoverUrl) {
        this.roomCoverUrl = roomCoverUrl;
    }

    public long getPreviousRoomId() {
        return previousRoomId;
    }

    public boolean isLivePlaying() {
        return isLivePlaying;
    }

    /**
     * Synchronized on the manager so two room switches do not interleave. Per-room state is
     * cleared before the ids change, the log records the ids actually held afterwards, and the
     * punishment manager is told of the new room last. Exceptions from that last call are caught
     * and printed; the ids are already switched by then, so a failure there neither undoes nor
     * stops the switch.
     */
    public synchronized void setRoomInfo(long roomId, long anchorId) {
        resetRoomState();
        updateRoomIds(roomId, anchorId);
        LogUtil.info("LivingRoomManager", "setRoomInfo mRoomID=" + this.currentRoomId + "，mAnchorId " + this.currentAnchorId);
        try {
            LivingPunishmentManager.Companion.getInstance().switchId(roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call stores a new LivingFloatInteractBean, so callers reading the value get a bean
     * rather than null.
     */
    public DependencyProperty getFloatInteractProperty() {
        if (floatInteractProperty == null) {
            floatInteractProperty = DependencyProperty.create();
            LivingFloatInteractBean bean = new LivingFloatInteractBean();
            floatInteractProperty.setPropertiesValue(bean);
        }
        return floatInteractProperty;
    }

    public boolean isMuted() {
        return isMuted;
    }

    /**
     * Created lazily without a value, so getPropertiesValue may return null until a line list is
     * set; the log line marks when the holder had to be made.
     */
    public DependencyProperty<List<LivingMultiLineBean>> getLivingMultiLineBeans() {
        if (livingMultiLineBeans == null) {
            LogUtil.info("LivingRoomManager", "mLivingMultiLineBeans null");
            livingMultiLineBeans = DependencyProperty.create();
        }
        return livingMultiLineBeans;
    }

    public boolean isRoomSwitching() {
        return isRoomSwitching;
    }

    public void setSlideDirection(int slideDirection) {
        this.slideDirection = slideDirection;
    }

    public List getMultiLineList() {
        return multiLineList;
    }

    public boolean isTrackingEnabled() {
        return isTrackingEnabled;
    }

    public void setRoomTypeIndex(int roomTypeIndex) {
        this.roomTypeIndex = roomTypeIndex;
    }

    public int getMultiLineCount() {
        return multiLineCount;
    }

    /**
     * Looks at the resumed activity, falling back to the top activity when none is resumed.
     * Returns true only when an activity exists and its exact class name differs from the living
     * room activity's; with no activity at all it returns false. A subclass of that activity has a
     * different class name, so it counts as outside.
     */
    public boolean isOutsideLivingRoom() {
        Activity activity = BaseAppManager.getInstance().getResumedActivity();
        if (activity == null) {
            activity = BaseAppManager.getInstance().getTopActivity();
        }
        return activity != null && !"com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName());
    }

    public void setMinRankLevel(int minRankLevel) {
        this.minRankLevel = minRankLevel;
    }

    /**
     * Given an empty string on creation, so readers get "" rather than null for an unset title.
     */
    public DependencyProperty getTitleProperty() {
        if (titleProperty == null) {
            titleProperty = DependencyProperty.create();
            titleProperty.setPropertiesValue("");
        }
        return titleProperty;
    }

    public boolean isCoverShown() {
        return isCoverShown;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public DependencyProperty getRoomInfoProperty() {
        return roomInfoProperty;
    }

    public DependencyProperty<LotteryEventData> getLotteryProperty() {
        return lotteryProperty;
    }

    /**
     * Strictly greater than the AB-test viewer limit: a minRankLevel of 5 against a limit of 5
     * gives false, and 6 gives true.
     */
    public boolean isAboveRankThreshold() {
        return minRankLevel > ABTestManager.getInstance().getAbRoomViewerLimit();
    }

    public void setUnreadCount(int unreadCount) {
        unreadCountProperty.setPropertiesValue(unreadCount, true);
    }

    public DependencyProperty getGiftProperty() {
        if (giftProperty == null) {
            giftProperty = DependencyProperty.create();
        }
        return giftProperty;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * Created here with UN_KNOWN only when the field is null; setLiveStatus and isOfflineRoom both
     * go through this getter.
     */
    public DependencyProperty getLiveStatusProperty() {
        if (liveStatusProperty == null) {
            liveStatusProperty = DependencyProperty.create();
            liveStatusProperty.setPropertiesValue(LivingRoomStatus.UN_KNOWN);
        }
        return liveStatusProperty;
    }

    public boolean isChatExpanded() {
        return isChatExpanded;
    }

    public void setFullScreenMode(boolean isFullScreenMode) {
        this.isFullScreenMode = isFullScreenMode;
    }

    public String getPageSource() {
        return pageSource;
    }

    public boolean isFullScreenMode() {
        return isFullScreenMode;
    }

    public void setDragging(boolean isDragging) {
        this.isDragging = isDragging;
    }

    public boolean isMainRoomVisible() {
        return isMainRoomVisible;
    }

    public boolean isDragging() {
        return isDragging;
    }

    public void setSlideAction(SlideAction slideAction) {
        this.slideAction = slideAction;
    }

    public String getCurrentPageTag() {
        return currentPageTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public long getRoomSessionId() {
        return roomSessionId;
    }

    public void setStreamPkg(String streamPkg) {
        this.streamPkg = streamPkg;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public void setRoomJoined(boolean roomJoined) {
        isRoomJoined = roomJoined;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getRoomCoverUrl() {
        return roomCoverUrl;
    }

    public void setHeaderHidden(boolean headerHidden) {
        isHeaderHidden = headerHidden;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public DependencyProperty getMessageNoticeProperty() {
        return messageNoticeProperty;
    }

    public void setRoomIndex(int roomIndex) {
        this.roomIndex = roomIndex;
    }

    public void setRoomCategory(String roomCategory) {
        this.roomCategory = roomCategory;
    }

    /**
     * Puts the per-visit entry and tracking fields back to their starting values (null, 0, false,
     * false, -1); the room and anchor ids are left as they are.
     */
    public void resetRoomParams() {
        setRoomCategory(null);
        setRoomIndex(0);
        setPageSource(null);
        setMainRoomVisible(false);
        setTrackingEnabled(false);
        setPendingAction(-1);
    }

    public DependencyProperty getMicStatusProperty() {
        if (micStatusProperty == null) {
            micStatusProperty = DependencyProperty.create();
        }
        return micStatusProperty;
    }

    public void setPayChatOption(PayChatOption payChatOption) {
        this.payChatOption = payChatOption;
    }

    public void setLoginInfo(UserLoginInfoBean loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * When muted, the room and anchor ids are kept, so getRoomId still returns the last room after
     * clearing. Otherwise both ids become 0 and the old room id moves to previousRoomId. Per-room
     * leftovers are cleared in either case. Example: muted with room 200, getRoomId stays 200; not
     * muted, it becomes 0 and getPreviousRoomId returns 200.
     */
    public void clearRoomInfo() {
        LogUtil.info("LivingRoomManager", "clearRoomInfo");
        if (!isMuted) {
            updateRoomIds(0, 0);
        }
        resetRoomState();
    }

    /**
     * Puts an empty RoomBean in the holder when it has no value, so getLiveType, getChannelId and
     * getBusinessType never read through null. Before a real bean is set, they return that empty
     * bean's defaults.
     */
    public DependencyProperty<RoomBean> getRoomBeanProperty() {
        if (((RoomBean) roomBeanProperty.getPropertiesValue()) == null) {
            roomBeanProperty.setPropertiesValue(new RoomBean());
        }
        return roomBeanProperty;
    }

    public void setLastSessionId(long lastSessionId) {
        this.lastSessionId = lastSessionId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getCurrentAnchorId() {
        return currentAnchorId;
    }

    public long getCurrentRoomId() {
        return currentRoomId;
    }

    /**
     * Returns the same field as getCurrentAnchorId and getAnchorUid, so all three always agree.
     */
    public long getAnchorId() {
        return currentAnchorId;
    }

    public long getAnchorUid() {
        return currentAnchorId;
    }

    /**
     * Same value as getCurrentRoomId; getStreamId returns it too.
     */
    public long getRoomId() {
        return currentRoomId;
    }

    public void setPendingRoomChange(boolean pendingRoomChange) {
        isPendingRoomChange = pendingRoomChange;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes are seen by every other caller.
     */
    public HashMap getRoomStatsMap() {
        return roomStatsMap;
    }

    /**
     * Same empty-bean setup as getRoomBeanProperty, but on a separate holder.
     */
    public DependencyProperty<RoomBean> getHostRoomProperty() {
        if (((RoomBean) hostRoomProperty.getPropertiesValue()) == null) {
            hostRoomProperty.setPropertiesValue(new RoomBean());
        }
        return hostRoomProperty;
    }

    public void setLastKeyword(String lastKeyword) {
        this.lastKeyword = lastKeyword;
    }

    public HashMap getRoomTagMap() {
        return roomTagMap;
    }

    public int getSlideDirection() {
        return slideDirection;
    }

    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }

    public DependencyProperty getViewStateProperty() {
        if (viewStateProperty == null) {
            viewStateProperty = DependencyProperty.create();
        }
        return viewStateProperty;
    }

    /**
     * The room's template type as the room bean gives it (2: show room, other values: game rooms).
     */
    public int getLiveType() {
        // Reads through getRoomBeanProperty, so an empty bean is created first if none is held
        // yet.
        return getRoomBeanProperty().getPropertiesValue().getTemplateType();
    }

    /**
     * The room's game (category) id, the room bean's room type.
     */
    public long getChannelId() {
        return getRoomBeanProperty().getPropertiesValue().getRoomType();
    }

    public int getRoomTypeIndex() {
        return roomTypeIndex;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public DependencyProperty getViewerCountProperty() {
        if (viewerCountProperty == null) {
            viewerCountProperty = DependencyProperty.create();
            viewerCountProperty.setPropertiesValue(0);
        }
        return viewerCountProperty;
    }

    public int getMinRankLevel() {
        return minRankLevel;
    }

    public void setReferrerTag(String referrerTag) {
        this.referrerTag = referrerTag;
    }

    public HashMap getRoomIdMap() {
        return roomIdMap;
    }

    public DependencyProperty getFollowStateProperty() {
        if (followStateProperty == null) {
            followStateProperty = DependencyProperty.create();
            followStateProperty.setPropertiesValue(false);
        }
        return followStateProperty;
    }

    public void setPendingRoomId(long pendingRoomId) {
        this.pendingRoomId = pendingRoomId;
    }

    public DependencyProperty getMainCountProperty() {
        if (mainCountProperty == null) {
            mainCountProperty = DependencyProperty.create();
            mainCountProperty.setPropertiesValue(0);
        }
        return mainCountProperty;
    }

    public int getPendingAction() {
        return pendingAction;
    }

    public void setCurrentPageTag(String currentPageTag) {
        this.currentPageTag = currentPageTag;
    }

    public int getRoomIndex() {
        return roomIndex;
    }

    public SlideAction getSlideAction() {
        return slideAction;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public PayChatOption getPayChatOption() {
        return payChatOption;
    }

    public DependencyProperty getRankProperty() {
        if (rankProperty == null) {
            rankProperty = DependencyProperty.create();
            rankProperty.setPropertiesValue(0);
        }
        return rankProperty;
    }

    public void setFollowed(Boolean followed) {
        isFollowed = followed;
    }

    public long getLastSessionId() {
        return lastSessionId;
    }

    /**
     * With filtering on, any page outside the home-tab set gets an empty string instead of the
     * stored tag. With filtering off, or on a home-tab page, the stored tag is returned, possibly
     * null. Example: with the filter on, page tag "history" gives "" and page tag "home_tab" gives
     * the stored tag.
     */
    public String getRoomTag() {
        if (isReportFiltered && !isHomeTabPage()) {
            return "";
        }
        return roomTag;
    }

    public void setPendingAnchorId(long pendingAnchorId) {
        this.pendingAnchorId = pendingAnchorId;
    }

    public String getLastKeyword() {
        return lastKeyword;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public void setLiveRoomInfo(GetLiveRoomInfoRsp liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    public int getRecordIndex() {
        return recordIndex;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPendingRoomName(String pendingRoomName) {
        this.pendingRoomName = pendingRoomName;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setRoomHostName(String roomHostName) {
        this.roomHostName = roomHostName;
    }

    public String getReferrerTag() {
        return referrerTag;
    }

    /**
     * Given 1 on creation, not 0 like the count holders.
     */
    public DependencyProperty<Integer> getLevelProperty() {
        if (levelProperty == null) {
            levelProperty = DependencyProperty.create();
            levelProperty.setPropertiesValue(1);
        }
        return levelProperty;
    }

    public void setRoomSubscribed(boolean roomSubscribed) {
        isRoomSubscribed = roomSubscribed;
    }

    public long getPendingRoomId() {
        return pendingRoomId;
    }

    public DependencyProperty<Integer> getGiftCountProperty() {
        if (giftCountProperty == null) {
            giftCountProperty = DependencyProperty.create();
            giftCountProperty.setPropertiesValue(0);
        }
        return giftCountProperty;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public void setRoomLocation(int roomLocation) {
        this.roomLocation = roomLocation;
    }

    public void setRecommendSortType(String recommendSortType) {
        this.recommendSortType = recommendSortType;
    }

    public void setRecommendTraceId(String recommendTraceId) {
        this.recommendTraceId = recommendTraceId;
    }

    public void setRecommendReasonId(int recommendReasonId) {
        this.recommendReasonId = recommendReasonId;
    }

    public void setRecommendPosition(int recommendPosition) {
        this.recommendPosition = recommendPosition;
    }

    public HashMap getSessionMap() {
        return sessionMap;
    }

    public String getRoomCategory() {
        return roomCategory;
    }

    public void setCoverShown(boolean coverShown) {
        isCoverShown = coverShown;
    }

    public HashMap getUserMap() {
        return userMap;
    }

    public DependencyProperty getPendingCountProperty() {
        if (pendingCountProperty == null) {
            pendingCountProperty = DependencyProperty.create();
            pendingCountProperty.setPropertiesValue(0);
        }
        return pendingCountProperty;
    }

    public void setOverlayShown(boolean overlayShown) {
        isOverlayShown = overlayShown;
    }

    public DependencyProperty<Integer> getOnlineCountProperty() {
        if (onlineCountProperty == null) {
            onlineCountProperty = DependencyProperty.create();
            onlineCountProperty.setPropertiesValue(0);
        }
        return onlineCountProperty;
    }

    /**
     * With no bean held, builds one with empty strings and both page flags false, then keeps it,
     * so later calls return the same object. setLoginInfo(null) makes the next call build a fresh
     * one.
     */
    public UserLoginInfoBean getLoginInfo() {
        if (loginInfo == null) {
            loginInfo = new UserLoginInfoBean();
            loginInfo.setUserPwd("");
            loginInfo.setUserPhone("");
            loginInfo.setRegisterPhone("");
            loginInfo.setForgetPwd("");
            loginInfo.setRegisterPage(false);
            loginInfo.setForgetPwdPage(false);
        }
        return loginInfo;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    /**
     * Given 0L so that the value matches the holder's Long type.
     */
    public DependencyProperty<Long> getCoinProperty() {
        if (coinProperty == null) {
            coinProperty = DependencyProperty.create();
            coinProperty.setPropertiesValue(0L);
        }
        return coinProperty;
    }

    public DependencyProperty getVoteBroadProperty() {
        return voteBroadProperty;
    }

    public void setPlayerReady(boolean playerReady) {
        isPlayerReady = playerReady;
    }

    /**
     * Any tag containing "neighbor_room##", for example "neighbor_room##3", collapses to
     * "neighbor_room"; other tags, and null, pass through unchanged.
     */
    public String getNormalizedPageTag() {
        if (currentPageTag != null && currentPageTag.contains("neighbor_room##")) {
            return "neighbor_room";
        }
        return currentPageTag;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setQuickChatText(String quickChatText) {
        this.quickChatText = quickChatText;
    }

    public DependencyProperty getUnreadCountProperty() {
        return unreadCountProperty;
    }

    /**
     * Needs a known follow state that is true, and the AB-test switch on. Null (not yet known)
     * gives false, and the switch is only consulted once the first two checks pass.
     */
    public boolean isFollowedInAbTest() {
        return isFollowed != null
                && isFollowed
                && ABTestManager.getInstance().isFunnyGameEntranceEnabled();
    }

    public void setMultiLineList(List multiLineList) {
        this.multiLineList = multiLineList;
    }

    /**
     * This holder is separate from the isLivePlaying field; setLivePlaying changes only the field.
     */
    public DependencyProperty<Boolean> getLivePlayingProperty() {
        if (livePlayingProperty == null) {
            livePlayingProperty = DependencyProperty.create();
        }
        return livePlayingProperty;
    }

    public boolean isRoomJoined() {
        return isRoomJoined;
    }

    public void setMultiLineCount(int multiLineCount) {
        this.multiLineCount = multiLineCount;
    }

    public long getPendingAnchorId() {
        return pendingAnchorId;
    }

    public boolean isHeaderHidden() {
        return isHeaderHidden;
    }

    public void setRecommendEnabled(boolean recommendEnabled) {
        isRecommendEnabled = recommendEnabled;
    }

    public GetLiveRoomInfoRsp getLiveRoomInfo() {
        return liveRoomInfo;
    }

    public boolean isPendingRoomChange() {
        return isPendingRoomChange;
    }

    public void setLivePlaying(boolean livePlaying) {
        isLivePlaying = livePlaying;
    }

    // Entry parameters and page state of the live room screen. The room screen sets them from
    // its intent and lifecycle, and its fragments read them back.
    private boolean openSpeechInput;
    private String livingToast;
    private String openEmotionPanel;
    private int chooseGiftId;
    private String h5Host;
    private String h5Path;
    private boolean showDailyReward;
    private boolean showGameTips;
    private long roomType;
    private int weekStarActionType;
    /**
     * Starts at -1, unlike the other int entry fields, which start at 0.
     */
    private int jumpGoldGame = -1;
    private long outsideCategory;
    private String panelWebUrl;
    private String panelWebViewType;
    private String subDeepLink;
    private boolean openRewardDialog;
    private int giftPanelFrom;
    private int templateType;
    private boolean roomInfoError;
    private boolean roomInfoReady;
    private boolean keepShowRoom;
    private boolean exitingRoom;
    private boolean anonymousLogin;
    private boolean webPanelOpen;
    private boolean subscribeTipShowing;
    private boolean exitBlocked;
    private boolean keepMessageSubscription;
    /**
     * Final, so these getters always return the same holder; only the held value ever changes.
     */
    private final DependencyProperty<Boolean> fullScreenProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> lotteryShowingProperty = DependencyProperty.create();
    private final DependencyProperty<Integer> fanGroupEntranceProperty = DependencyProperty.create();

    {
        // Instance initializers run in textual order with the field initializers and before the
        // constructor body, so these holders already exist and have their defaults before the
        // constructor starts.
        fullScreenProperty.setPropertiesValue(false);
        lotteryShowingProperty.setPropertiesValue(false);
        fanGroupEntranceProperty.setPropertiesValue(0);
    }

    public boolean isOpenSpeechInput() {
        return openSpeechInput;
    }

    public void setOpenSpeechInput(boolean openSpeechInput) {
        this.openSpeechInput = openSpeechInput;
    }

    public String getLivingToast() {
        return livingToast;
    }

    public void setLivingToast(String livingToast) {
        this.livingToast = livingToast;
    }

    public String getOpenEmotionPanel() {
        return openEmotionPanel;
    }

    public void setOpenEmotionPanel(String openEmotionPanel) {
        this.openEmotionPanel = openEmotionPanel;
    }

    public int getChooseGiftId() {
        return chooseGiftId;
    }

    public void setChooseGiftId(int chooseGiftId) {
        this.chooseGiftId = chooseGiftId;
    }

    public String getH5Host() {
        return h5Host;
    }

    public void setH5Host(String h5Host) {
        this.h5Host = h5Host;
    }

    public String getH5Path() {
        return h5Path;
    }

    public void setH5Path(String h5Path) {
        this.h5Path = h5Path;
    }

    public boolean isShowDailyReward() {
        return showDailyReward;
    }

    public void setShowDailyReward(boolean showDailyReward) {
        this.showDailyReward = showDailyReward;
    }

    public boolean isShowGameTips() {
        return showGameTips;
    }

    public void setShowGameTips(boolean showGameTips) {
        this.showGameTips = showGameTips;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public int getWeekStarActionType() {
        return weekStarActionType;
    }

    public void setWeekStarActionType(int weekStarActionType) {
        this.weekStarActionType = weekStarActionType;
    }

    public int getJumpGoldGame() {
        return jumpGoldGame;
    }

    public void setJumpGoldGame(int jumpGoldGame) {
        this.jumpGoldGame = jumpGoldGame;
    }

    public long getOutsideCategory() {
        return outsideCategory;
    }

    public void setOutsideCategory(long outsideCategory) {
        this.outsideCategory = outsideCategory;
    }

    public String getPanelWebUrl() {
        return panelWebUrl;
    }

    public void setPanelWebUrl(String panelWebUrl) {
        this.panelWebUrl = panelWebUrl;
    }

    public String getPanelWebViewType() {
        return panelWebViewType;
    }

    public void setPanelWebViewType(String panelWebViewType) {
        this.panelWebViewType = panelWebViewType;
    }

    public String getSubDeepLink() {
        return subDeepLink;
    }

    public void setSubDeepLink(String subDeepLink) {
        this.subDeepLink = subDeepLink;
    }

    public boolean isOpenRewardDialog() {
        return openRewardDialog;
    }

    public void setOpenRewardDialog(boolean openRewardDialog) {
        this.openRewardDialog = openRewardDialog;
    }

    public int getGiftPanelFrom() {
        return giftPanelFrom;
    }

    public void setGiftPanelFrom(int giftPanelFrom) {
        this.giftPanelFrom = giftPanelFrom;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public boolean isRoomInfoError() {
        return roomInfoError;
    }

    public void setRoomInfoError(boolean roomInfoError) {
        this.roomInfoError = roomInfoError;
    }

    public boolean isRoomInfoReady() {
        return roomInfoReady;
    }

    public void setRoomInfoReady(boolean roomInfoReady) {
        this.roomInfoReady = roomInfoReady;
    }

    public boolean isKeepShowRoom() {
        return keepShowRoom;
    }

    public void setKeepShowRoom(boolean keepShowRoom) {
        this.keepShowRoom = keepShowRoom;
    }

    public boolean isExitingRoom() {
        return exitingRoom;
    }

    public void setExitingRoom(boolean exitingRoom) {
        this.exitingRoom = exitingRoom;
    }

    public boolean isAnonymousLogin() {
        return anonymousLogin;
    }

    public void setAnonymousLogin(boolean anonymousLogin) {
        this.anonymousLogin = anonymousLogin;
    }

    public boolean isWebPanelOpen() {
        return webPanelOpen;
    }

    public void setWebPanelOpen(boolean webPanelOpen) {
        this.webPanelOpen = webPanelOpen;
    }

    public boolean isSubscribeTipShowing() {
        return subscribeTipShowing;
    }

    public void setSubscribeTipShowing(boolean subscribeTipShowing) {
        this.subscribeTipShowing = subscribeTipShowing;
    }

    public boolean isExitBlocked() {
        return exitBlocked;
    }

    public void setExitBlocked(boolean exitBlocked) {
        this.exitBlocked = exitBlocked;
    }

    public boolean isKeepMessageSubscription() {
        return keepMessageSubscription;
    }

    public void setKeepMessageSubscription(boolean keepMessageSubscription) {
        this.keepMessageSubscription = keepMessageSubscription;
    }

    /**
     * True while the room is shown full screen (landscape player); starts false.
     */
    public DependencyProperty<Boolean> getFullScreenProperty() {
        return fullScreenProperty;
    }

    /**
     * True while a lottery is on show in the room; starts false.
     */
    public DependencyProperty<Boolean> getLotteryShowingProperty() {
        return lotteryShowingProperty;
    }

    /**
     * The tab the fan group entrance dialog opens on; starts at 0.
     */
    public DependencyProperty<Integer> getFanGroupEntranceProperty() {
        return fanGroupEntranceProperty;
    }

    /**
     * A room counts as offline once its live status is NO_LIVE.
     */
    public boolean isOfflineRoom() {
        // Reads through the lazy getter and compares by identity with NO_LIVE, so UN_KNOWN or any
        // other status gives false.
        return getLiveStatusProperty().getPropertiesValue() == LivingRoomStatus.NO_LIVE;
    }

    /**
     * No default is set, so its value stays null until setFloatingState is first called.
     */
    private final DependencyProperty<Boolean> floatingStateProperty = DependencyProperty.create();

    /**
     * Emits whether the room is floating (shown in the floating window); a subscriber gets the
     * current state first once one has been set.
     */
    public DependencyProperty<Boolean> floatingStateObservable() {
        return floatingStateProperty;
    }

    public void setFloatingState(boolean floating) {
        floatingStateProperty.setPropertiesValue(floating);
    }

    /**
     * The room's category (room type), which the associated-room recommendation sends as its type.
     */
    public long getFromType() {
        // Returns the roomType field stored by setRoomType, not the RoomBean room type that
        // getChannelId reads.
        return getRoomType();
    }

    /**
     * The stream reported with ad shows and clicks; a live room's stream goes by the room id.
     */
    public long getStreamId() {
        return getRoomId();
    }

    /**
     * Where the room was entered from (the "from" extra the room screen received).
     */
    public String getEnterFrom() {
        return getPageSource();
    }

    // State the room's fragments share through the manager: one sets it, others read it.
    private final DependencyProperty<Boolean> chatScrollProperty = DependencyProperty.create();
    private final DependencyProperty<Integer> chatSetProperty = DependencyProperty.create();
    private final DependencyProperty<Integer> lampLevelProperty = DependencyProperty.create();
    private final DependencyProperty<Long> pendingTimeProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> exitRecommendProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> giftPanelProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> multiNodeProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> musicBroadcastProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> noticeTipsSwitch = DependencyProperty.create();
    private final DependencyProperty<Boolean> playBackStatusProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> roomChangeProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> videoSizeChangedProperty = DependencyProperty.create();
    private final DependencyProperty<Boolean> landscapeProperty = DependencyProperty.create();
    private final DependencyProperty<Integer> subscribeStatusProperty = DependencyProperty.create();
    /**
     * The String fields in this group start as empty strings, not null, so their getters return ""
     * until set.
     */
    private int chargeIncentiveState = 0;
    private long discoverTabId = 0L;
    private String discoverTabName = "";
    private int discoverTabPosition = 0;
    private String enterStyle = "";
    private String giftWebType = "";
    private String giftWebUrl = "";
    private String pendingJumpType = "";
    private String pendingJumpUrl = "";
    private String pendingPageUrl = "";
    private String inputContent = "";
    private String playSource = "";
    private int playbackStatus = 0;
    private String sourcePage = "";
    private int sourcePosition = 0;
    private String sourceExtra = "";
    private int turntableState = 0;
    private int vipType = 0;
    private boolean pipMode = false;
    private boolean needSwitchPip = false;
    private boolean roomManager = false;
    private boolean screenLocked = false;
    private String copyBarrageText = "";
    private boolean showGiftTips = false;
    private boolean voteShowing = false;
    /**
     * Null until setPipNotices stores a list.
     */
    private java.util.List pipNotices;
    /**
     * Handed out by reference through their getters; callers fill and read them directly.
     */
    private final HashMap joinSuccessEvents = new HashMap();
    private final HashMap joinFailEvents = new HashMap();
    /**
     * No default value is set, so it holds nothing until a caller sets one.
     */
    private final DependencyProperty selfLastMessage = DependencyProperty.create();

    {
        // Gives every holder in this group false, 0 or 0L, so their readers get a value before any
        // setter runs.
        chatScrollProperty.setPropertiesValue(false);
        chatSetProperty.setPropertiesValue(0);
        lampLevelProperty.setPropertiesValue(0);
        pendingTimeProperty.setPropertiesValue(0L);
        exitRecommendProperty.setPropertiesValue(false);
        giftPanelProperty.setPropertiesValue(false);
        multiNodeProperty.setPropertiesValue(false);
        musicBroadcastProperty.setPropertiesValue(false);
        noticeTipsSwitch.setPropertiesValue(false);
        playBackStatusProperty.setPropertiesValue(false);
        roomChangeProperty.setPropertiesValue(false);
        videoSizeChangedProperty.setPropertiesValue(false);
        landscapeProperty.setPropertiesValue(false);
        subscribeStatusProperty.setPropertiesValue(0);
    }

    /**
     * Whether the public chat list is scrolled away from its newest message.
     */
    public DependencyProperty<Boolean> getChatScrollProperty() {
        return chatScrollProperty;
    }

    /**
     * The room's chat setting (who may chat).
     */
    public DependencyProperty<Integer> getChatSetProperty() {
        return chatSetProperty;
    }

    /**
     * The lamp level a viewer needs to chat.
     */
    public DependencyProperty<Integer> getLampLevelProperty() {
        return lampLevelProperty;
    }

    /**
     * Seconds a new viewer waits before chatting.
     */
    public DependencyProperty<Long> getPendingTimeProperty() {
        return pendingTimeProperty;
    }

    /**
     * Whether the exit recommendation may force its dialog.
     */
    public DependencyProperty<Boolean> getExitRecommendProperty() {
        return exitRecommendProperty;
    }

    /**
     * True while the gift panel is open.
     */
    public DependencyProperty<Boolean> getGiftPanelProperty() {
        return giftPanelProperty;
    }

    /**
     * True for a multi-node (multi-stream) room.
     */
    public DependencyProperty<Boolean> getMultiNodeProperty() {
        return multiNodeProperty;
    }

    /**
     * True while the room broadcasts music.
     */
    public DependencyProperty<Boolean> getMusicBroadcastProperty() {
        return musicBroadcastProperty;
    }

    /**
     * Whether notice tips in the chat are switched on.
     */
    public DependencyProperty<Boolean> getNoticeTipsSwitch() {
        return noticeTipsSwitch;
    }

    /**
     * True while a replay plays instead of the live stream.
     */
    public DependencyProperty<Boolean> getPlayBackStatusProperty() {
        return playBackStatusProperty;
    }

    /**
     * Set to true when the room changes; the chat clears it.
     */
    public DependencyProperty<Boolean> getRoomChangeProperty() {
        return roomChangeProperty;
    }

    /**
     * Set when the video size changes.
     */
    public DependencyProperty<Boolean> getVideoSizeChangedProperty() {
        return videoSizeChangedProperty;
    }

    /**
     * True while the room shows in landscape.
     */
    public DependencyProperty<Boolean> getLandscapeProperty() {
        return landscapeProperty;
    }

    /**
     * The viewer's subscription status for the room's anchor.
     */
    public DependencyProperty<Integer> getSubscribeStatusObservable() {
        return subscribeStatusProperty;
    }

    /**
     * Returns the same holder as getMultiNodeProperty.
     */
    public DependencyProperty<Boolean> getMultiNode() {
        return multiNodeProperty;
    }

    public int getChargeIncentiveState() {
        return chargeIncentiveState;
    }

    public void setChargeIncentiveState(int chargeIncentiveState) {
        this.chargeIncentiveState = chargeIncentiveState;
    }

    public long getDiscoverTabId() {
        return discoverTabId;
    }

    public void setDiscoverTabId(long discoverTabId) {
        this.discoverTabId = discoverTabId;
    }

    public String getDiscoverTabName() {
        return discoverTabName;
    }

    public void setDiscoverTabName(String discoverTabName) {
        this.discoverTabName = discoverTabName;
    }

    public int getDiscoverTabPosition() {
        return discoverTabPosition;
    }

    public void setDiscoverTabPosition(int discoverTabPosition) {
        this.discoverTabPosition = discoverTabPosition;
    }

    public String getEnterStyle() {
        return enterStyle;
    }

    public void setEnterStyle(String enterStyle) {
        this.enterStyle = enterStyle;
    }

    public String getGiftWebType() {
        return giftWebType;
    }

    public void setGiftWebType(String giftWebType) {
        this.giftWebType = giftWebType;
    }

    public String getGiftWebUrl() {
        return giftWebUrl;
    }

    public void setGiftWebUrl(String giftWebUrl) {
        this.giftWebUrl = giftWebUrl;
    }

    public String getPendingJumpType() {
        return pendingJumpType;
    }

    public void setPendingJumpType(String pendingJumpType) {
        this.pendingJumpType = pendingJumpType;
    }

    public String getPendingJumpUrl() {
        return pendingJumpUrl;
    }

    public void setPendingJumpUrl(String pendingJumpUrl) {
        this.pendingJumpUrl = pendingJumpUrl;
    }

    public String getPendingPageUrl() {
        return pendingPageUrl;
    }

    public void setPendingPageUrl(String pendingPageUrl) {
        this.pendingPageUrl = pendingPageUrl;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getPlaySource() {
        return playSource;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public int getPlaybackStatus() {
        return playbackStatus;
    }

    public void setPlaybackStatus(int playbackStatus) {
        this.playbackStatus = playbackStatus;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public void setSourcePosition(int sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public String getSourceExtra() {
        return sourceExtra;
    }

    public void setSourceExtra(String sourceExtra) {
        this.sourceExtra = sourceExtra;
    }

    public int getTurntableState() {
        return turntableState;
    }

    public void setTurntableState(int turntableState) {
        this.turntableState = turntableState;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public boolean isPipMode() {
        return pipMode;
    }

    public void setPipMode(boolean pipMode) {
        this.pipMode = pipMode;
    }

    public boolean isNeedSwitchPip() {
        return needSwitchPip;
    }

    public void setNeedSwitchPip(boolean needSwitchPip) {
        this.needSwitchPip = needSwitchPip;
    }

    public boolean isRoomManager() {
        return roomManager;
    }

    public void setRoomManager(boolean roomManager) {
        this.roomManager = roomManager;
    }

    public boolean isScreenLocked() {
        return screenLocked;
    }

    public void setScreenLocked(boolean screenLocked) {
        this.screenLocked = screenLocked;
    }

    public String getCopyBarrageText() {
        return copyBarrageText;
    }

    public void setCopyBarrageText(String copyBarrageText) {
        this.copyBarrageText = copyBarrageText;
    }

    public boolean isShowGiftTips() {
        return showGiftTips;
    }

    public void setShowGiftTips(boolean showGiftTips) {
        this.showGiftTips = showGiftTips;
    }

    public boolean isVoteShowing() {
        return voteShowing;
    }

    public void setVoteShowing(boolean voteShowing) {
        this.voteShowing = voteShowing;
    }

    /**
     * What the viewer typed last; the input bar opens with it.
     */
    public String getInputBarText() {
        return inputContent;
    }

    /**
     * Same field as getInputBarText and getInputContent.
     */
    public String getPresetInputText() {
        return inputContent;
    }

    /**
     * Same flag as isRoomManager, so setRoomManager sets both.
     */
    public boolean isRoomAdmin() {
        return roomManager;
    }

    public void setPipNotices(java.util.List pipNotices) {
        this.pipNotices = pipNotices;
    }

    public java.util.List getPipNotices() {
        return pipNotices;
    }

    /**
     * Event names to report, by anchor id, when a fan club join succeeds or fails.
     */
    public HashMap getJoinSuccessEvents() {
        return joinSuccessEvents;
    }

    public HashMap getJoinFailEvents() {
        return joinFailEvents;
    }

    /**
     * The viewer's own last chat message in the room.
     */
    public DependencyProperty getSelfLastMessage() {
        return selfLastMessage;
    }

    /**
     * The current room's business type (1 game, 2 show), from the room bean.
     */
    public int getBusinessType() {
        // Reads through getRoomBeanProperty, which creates an empty bean when none is held.
        return getRoomBeanProperty().getPropertiesValue().getBusinessType();
    }

    /**
     * Delegates to setRoomInfo, so it takes the same lock, clears per-room state and updates the
     * ids in the same way.
     */
    public void setCurrentRoom(long roomId, long anchorId) {
        setRoomInfo(roomId, anchorId);
    }
}
