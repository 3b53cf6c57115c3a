/*
 * Serializable model of one room in the home lists, holding server-side room, anchor, PK and
 * screenshot data along with client-side list placement such as item type, positions and parent
 * category. Equality and hashing use only id, so two copies of the same room with different counts
 * still match in collections. Several 0/1 int flags are exposed both raw and as booleans that are
 * true only for 1. Transient placement fields are not serialized and come back as false, 0 or
 * null, so they must be set again on a deserialized copy.
 */
package com.dallevex.nimo.repository.home.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wupbean.nimo_buss.ActivityLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.NormalMultiRoomView;
import com.duowan.Nimo.PkLiveRoomView;
import com.calnorel.wup.nimo_buss.PkSummaryView;
import com.calnorel.wup.userinfocard.UserTitleData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomBean implements Serializable {

    /**
     * Java serialization checks this value when reading; changing it makes streams written with
     * the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8782623977911953566L;
    public static final int TEMPLATE_TYPE_KISS = 2;
    public boolean follow;
    public int roomSort;
    public int superscriptType;//标签图标类型
    public int liveStreamStatus;//直播流状态
    /**
     * Only the value 1 makes isPK return true; any other value, such as 2 or -1, reads as not in
     * PK. isLottery and isGuessing below follow the same rule.
     */
    public int microPKStatus;//是否PK中 0否 1 是
    public int isLottery;//是否开奖 0否 1是
    public int isGuessing;//是否竞猜 0否 1 是
    public int authenticatedAnchor; //是否是认证主播
    /**
     * Transient, so a deserialized copy reports false until setFirstRoom is called again, though
     * toString still prints it.
     */
    private transient boolean isFirstRoom;//推荐位第一条数据
    public int templateType;//房间封面
    public long createdTime;
    public long updatedTime;
    @Nullable
    public String superscriptText;
    @Nullable
    public String avatarBoxUrl;
    @Nullable
    public String aiRecommend;  // 推荐理由
    private String recommendRegion;  //推荐地区
    @Nullable
    public String mStreamPkg;//返回流信息包

    @Nullable
    private ActivityLabelView labelView;

    @Nullable
    public String source;
    @Nullable
    private String strategy;

    /**
     * Stays -1 when built with the no-argument constructor; RoomBean(int) and setItemType replace
     * it.
     */
    private int itemType = -1;//RoomBean的view type
    private boolean needShowTag = false;
    /**
     * Not transient, so it survives serialization, unlike parentPosition and position below, which
     * reset to 0.
     */
    private int itemPosition;//RoomBean在适配器中位置
    private transient int parentPosition;//如果RoomBean在二级分类中,返回所在父分类的position
    @Nullable
    private transient String parentName;//如果RoomBean在二级分类中,返回所在父分类的name
    private transient int position;//RoomBean常规的在列表中位置

    /**
     * Also transient: reads false after deserialization until setHot is called.
     */
    private transient boolean isHot; //是否是热推房间

    /**
     * Sole key of equals and hashCode. Changing it through setId while the bean is in a HashSet or
     * is a HashMap key leaves it in the wrong bucket.
     */
    public long id;
    public int subRoomSort = 0;//二级分类房间顺序
    public long eventId = 0L;
    public long anchorId;
    public int isLiveHouse = 0;//是否直播小屋 0:否 1:是
    public int isBlocked = 0;//房间是否被屏蔽 0： 正常 1：隐藏
    @Nullable
    public String dynamicAvatarBoxUrl;//动态头像框

    /**
     * Like meetingInfo, labelView and the PK views, this non-transient object field is written
     * with the bean, so any non-null value must itself be Serializable or writeObject throws
     * NotSerializableException.
     */
    private LiveRoomView liveRoomView;

    @Nullable
    public String anchorAnnouncement;
    @Nullable
    public String anchorAvatarUrl;
    @Nullable
    public String anchorCountryCode;
    @Nullable
    public List<AnchorLabelBean> anchorLabels;
    @Nullable
    public String anchorName;
    public int businessType;
    public int chatRuleStatus;
    @Nullable
    public String chatRuleText;
    @Nullable
    public List<CoverLabelBean> coverLabels;
    private int coverStyle;
    public long endLiveTime;
    public long fanCount;
    @Nullable
    public String lcid;
    @Nullable
    public String lcidText;
    public long liveId;
    private MeetingInfo meetingInfo;
    /**
     * Typed as ArrayList rather than List, so setNormalMultiRoomList accepts only an ArrayList;
     * starts null.
     */
    public ArrayList<NormalMultiRoomView> normalMultiRoomList;
    @Nullable
    private PkLiveRoomView pkLiveRoomView;
    @Nullable
    private PkSummaryView pkSummaryView;
    @Nullable
    public List<HomeRoomScreenShotBean> roomScreenshots;
    @Nullable
    public String roomTheme;
    public long roomType;
    @Nullable
    public String roomTypeName;
    public long userId;
    @Nullable
    public UserTitleData userTitleData;
    public long viewerNum;
    @Nullable
    public List<HomeRoomScreenShotBean> voiceRoomScreenshots;
    /**
     * fullInfo and isLocalData start false while showTagView starts true, so a fresh bean shows
     * its tag view unless setShowTagView(false) is called.
     */
    private boolean fullInfo = false;
    private boolean isLocalData = false;
    private boolean showTagView = true;

    public RoomBean() {
    }

    /**
     * Sets the view type up front; all other fields keep their defaults.
     */
    public RoomBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check;
        // subclass instances can still compare equal to a RoomBean.
        if (!(o instanceof RoomBean)) {
            return false;
        }

        RoomBean tempRoomBean = (RoomBean) o;

        // Only id is compared. Two beans with id 42 but viewerNum 10 and 500 are equal, so
        // List.contains or remove will match either one.
        if (this.id == tempRoomBean.id) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, the same as
        // Long.hashCode(id). Example: id 0x100000005 gives 0x100000005 ^ 0x1 = 0x100000004, cast
        // to int 4. This agrees with equals because both read only id.
        return (int) (id ^ (id >>> 32));
    }

    public List<CoverLabelBean> getCoverLabels() {
        return coverLabels;
    }

    public boolean isGuessing() {
        return isGuessing == 1;
    }

    public boolean isLottery() {
        return isLottery == 1;
    }

    /**
     * Stores the raw value; isLottery() reports true only if it is 1.
     */
    public void setLottery(int lottery) {
        isLottery = lottery;
    }

    @Nullable
    public String getAiRecommend() {
        return aiRecommend;
    }

    public long getUserId() {
        return userId;
    }

    public long getViewerNum() {
        return viewerNum;
    }

    public long getFanCount() {
        return fanCount;
    }


    public long getEndLiveTime() {
        return endLiveTime;
    }

    public int getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public int getMicroPKStatus() {
        return microPKStatus;
    }

    /**
     * Reads the value written by setPK(int).
     */
    public boolean isPK() {
        return microPKStatus==1;
    }

    public int getAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    /**
     * Always false on a deserialized copy, since the field is transient.
     */
    public boolean isFirstRoom() {
        return isFirstRoom;
    }

    @Nullable
    public String getSuperscriptText() {
        return superscriptText;
    }

    @Nullable
    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    @Nullable
    public String getDynamicAvatarBoxUrl() {
        return dynamicAvatarBoxUrl;
    }

    public long getRoomType() {
        return roomType;
    }

    @Nullable
    public String getRoomTypeName() {
        return roomTypeName;
    }

    @Nullable
    public String getAnchorName() {
        return anchorName;
    }

    public long getAnchorId() {
        return anchorId;
    }

    @Nullable
    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    @Nullable
    public List<HomeRoomScreenShotBean> getVoiceRoomScreenshots() {
        return voiceRoomScreenshots;
    }

    // 优先返回 key 为 2 的截图，否则取最后一张，都没有时用主播头像
    public String getRoomScreenshot() {
        // Starts empty, so a null or empty roomScreenshots list falls through to the avatar
        // fallback below.
        String roomPic = "";
        if (roomScreenshots != null) {
            // roomPic is overwritten on every pass, so after the loop it holds the last entry's
            // URL, not the first non-empty one.
            for (HomeRoomScreenShotBean screenShotBean : roomScreenshots) {
                roomPic = screenShotBean.getUrl();
                // The key-2 entry's URL is returned at once, before the emptiness check below is
                // applied.
                if (screenShotBean.getKey() == 2) {
                    return screenShotBean.getUrl();
                }
            }
        }

        // TextUtils.isEmpty treats null and "" alike. Entries keyed 1→"a", 3→"" leave roomPic "",
        // so the avatar URL is returned. Entries 1→"a", 3→"b" return "b", and an entry keyed 2
        // wins wherever it sits. anchorAvatarUrl may itself be null.
        if (TextUtils.isEmpty(roomPic)) {
            return anchorAvatarUrl;
        }

        return roomPic;
    }

    @Nullable
    public String getAnchorAnnouncement() {
        return anchorAnnouncement;
    }

    @Nullable
    public String getAnchorCountryCode() {
        return anchorCountryCode;
    }


    public long getId() {
        return id;
    }

    public long getLiveId() {
        return liveId;
    }

    @Nullable
    public String getRoomTheme() {
        return roomTheme;
    }

    public int getRoomSort() {
        return roomSort;
    }

    public boolean isFollow() {
        return follow;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public int getSubRoomSort() {
        return subRoomSort;
    }

    public void setSubRoomSort(int subRoomSort) {
        this.subRoomSort = subRoomSort;
    }

    @Nullable
    public List<AnchorLabelBean> getAnchorLabels() {
        return anchorLabels;
    }

    @Nullable
    public List<HomeRoomScreenShotBean> getRoomScreenshots() {
        return roomScreenshots;
    }


    @Nullable
    public String getParentName() {
        return parentName;
    }


    @Override
    public String toString() {
        // Includes the transient fields and prints null fields and lists as "null" through string
        // concatenation. Fields such as liveId, eventId, source and strategy are left out, so the
        // output is not a full dump.
        return "RoomBean{" +
                "id=" + id +
                ", roomTheme='" + roomTheme + '\'' +
                ", roomType=" + roomType +
                ", roomTypeName='" + roomTypeName + '\'' +
                ", roomSort=" + roomSort +
                ", anchorName='" + anchorName + '\'' +
                ", anchorAvatarUrl='" + anchorAvatarUrl + '\'' +
                ", anchorAnnouncement='" + anchorAnnouncement + '\'' +
                ", anchorId=" + anchorId +
                ", userId=" + userId +
                ", viewerNum=" + viewerNum +
                ", fanCount=" + fanCount +
                ", follow=" + follow +
                ", endLiveTime=" + endLiveTime +
                ", templateType=" + templateType +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", roomScreenshots=" + roomScreenshots +
                ", anchorLabels=" + anchorLabels +
                ", coverLabels=" + coverLabels +
                ", avatarBoxUrl='" + avatarBoxUrl + '\'' +
                ", superscriptType=" + superscriptType +
                ", superscriptText='" + superscriptText + '\'' +
                ", liveStreamStatus=" + liveStreamStatus +
                ", lcid='" + lcid + '\'' +
                ", lcidText='" + lcidText + '\'' +
                ", isLottery=" + isLottery +
                ", microPKStatus=" + microPKStatus +
                ", isGuessing=" + isGuessing +
                ", authenticatedAnchor=" + authenticatedAnchor +
                ", isFirstRoom=" + isFirstRoom +
                ", anchorCountryCode='" + anchorCountryCode + '\'' +
                ", aiRecommend='" + aiRecommend + '\'' +
                ", itemType=" + itemType +
                ", needShowTag=" + needShowTag +
                ", itemPosition=" + itemPosition +
                ", labelView=" + labelView +
                ", mStreamPkg='" + mStreamPkg + '\'' +
                ", parentPosition=" + parentPosition +
                ", parentName='" + parentName + '\'' +
                ", position=" + position +
                ", isHot=" + isHot +
                ", fullInfo=" + fullInfo +
                ", dynamicAvatarBoxUrl=" + dynamicAvatarBoxUrl +
                ", chatRuleStatus=" + chatRuleStatus +
                ", chatRuleText=" + chatRuleText +
                ", showTagView=" + showTagView +
                '}';
    }

    public MeetingInfo getMeetingInfo() {
        return meetingInfo;
    }

    public void setMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public ArrayList<NormalMultiRoomView> getNormalMultiRoomList() {
        return normalMultiRoomList;
    }

    public void setNormalMultiRoomList(ArrayList<NormalMultiRoomView> normalMultiRoomList) {
        this.normalMultiRoomList = normalMultiRoomList;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public String getRecommendRegion() {
        return recommendRegion;
    }

    public void setRecommendRegion(String recommendRegion) {
        this.recommendRegion = recommendRegion;
    }

    public LiveRoomView getLiveRoomView() {
        return liveRoomView;
    }

    public void setLiveRoomView(LiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    public int getIsLiveHouse() {
        return isLiveHouse;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return businessType;
    }

    @Nullable
    public String getChatRuleText() {
        return chatRuleText;
    }

    public int getChatRuleStatus() {
        return chatRuleStatus;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    /**
     * Raw value; isGuessing() gives the boolean form, which is true only for 1.
     */
    public int getIsGuessing() {
        return isGuessing;
    }

    @Nullable
    public ActivityLabelView getLabelView() {
        return labelView;
    }

    @Nullable
    public String getLcid() {
        return lcid;
    }

    @Nullable
    public String getLcidText() {
        return lcidText;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    @Nullable
    public PkLiveRoomView getPkLiveRoomView() {
        return pkLiveRoomView;
    }

    @Nullable
    public PkSummaryView getPkSummaryView() {
        return pkSummaryView;
    }

    public int getPosition() {
        return position;
    }

    @Nullable
    public String getSource() {
        return source;
    }

    @Nullable
    public String getStrategy() {
        return strategy;
    }

    public int getTemplateType() {
        return templateType;
    }

    @Nullable
    public UserTitleData getUserTitleData() {
        return userTitleData;
    }

    @Nullable
    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public boolean isFullInfo() {
        return fullInfo;
    }

    public boolean isLocalData() {
        return isLocalData;
    }

    public boolean isNeedShowTag() {
        return needShowTag;
    }

    public boolean isShowTagView() {
        return showTagView;
    }

    public void setAiRecommend(String aiRecommend) {
        this.aiRecommend = aiRecommend;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLabels(List<AnchorLabelBean> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public void setChatRuleStatus(int chatRuleStatus) {
        this.chatRuleStatus = chatRuleStatus;
    }

    public void setChatRuleText(String chatRuleText) {
        this.chatRuleText = chatRuleText;
    }

    public void setCoverLabels(List<CoverLabelBean> coverLabels) {
        this.coverLabels = coverLabels;
    }

    public void setCoverStyle(int coverStyle) {
        this.coverStyle = coverStyle;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    /**
     * The value is lost when the bean is serialized, because the field is transient.
     */
    public void setFirstRoom(boolean firstRoom) {
        isFirstRoom = firstRoom;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setFullInfo(boolean fullInfo) {
        this.fullInfo = fullInfo;
    }

    /**
     * Changes identity for equals and hashCode; take the bean out of hashed collections before
     * calling this.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public void setIsLiveHouse(int isLiveHouse) {
        this.isLiveHouse = isLiveHouse;
    }

    public void setLabelView(ActivityLabelView labelView) {
        this.labelView = labelView;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public void setLocalData(boolean localData) {
        isLocalData = localData;
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    /**
     * Writes microPKStatus directly; pass 1 for isPK to become true.
     */
    public void setPK(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Transient like parentName and position, so these placement values are lost on serialization
     * and must be set again.
     */
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPkLiveRoomView(PkLiveRoomView pkLiveRoomView) {
        this.pkLiveRoomView = pkLiveRoomView;
    }

    public void setPkSummaryView(@Nullable PkSummaryView pkSummaryView) {
        this.pkSummaryView = pkSummaryView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoomScreenshots(List<HomeRoomScreenShotBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setShowTagView(boolean showTagView) {
        this.showTagView = showTagView;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserTitleData(UserTitleData userTitleData) {
        this.userTitleData = userTitleData;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public void setVoiceRoomScreenshots(List<HomeRoomScreenShotBean> voiceRoomScreenshots) {
        this.voiceRoomScreenshots = voiceRoomScreenshots;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

}
