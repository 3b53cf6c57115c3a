/*
 * Serializable model of one room in a list. It holds the room, its anchor, live state, labels and
 * screenshots, plus transient placement flags that callers set. Two beans are equal exactly when
 * their ids match, so sets and maps key rooms by id alone. The int flags for lottery, guessing and
 * PK are exposed through boolean checks that accept only the value 1. toJsonString turns the
 * object into JSON with a new Gson instance on each call.
 */
package com.dallevex.nimogameassist.view.gift.notice;

import com.calnorel.wup.nimobase.RoomLineInfo;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {

    /**
     * These accessors wrap the public authenticatedAnchor field, which callers can also read and
     * write directly; both paths see the same value.
     */
    public int getAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    /**
     * Fixed serialization id; changing it makes instances serialized earlier unreadable by
     * ObjectInputStream, which then throws InvalidClassException.
     */
    private static final long serialVersionUID = -8782623977911953566L;

    private long id;// 房间id
    private String roomTheme;// 房间主题
    private long roomType;// 房间分类id
    private String roomTypeName;// 房间分类的名称
    public int authenticatedAnchor; //是否为认证主播
    private int roomSort;// 房间排序
    private String anchorName;// 主播名字
    private String mStreamPkg;// 主播推流包
    private int liveStreamStatus;// 直播状态
    private long anchorId;  // 主播nimo_id
    private long userId;    // 主播udb_id
    private String anchorCountryCode;
    private String anchorAvatarUrl;// 头像大图
    private String anchorAnnouncement;// 主播签名
    private long endLiveTime;// 主播下播时间
    private long viewerNum;// 观看总人数
    private long fanCount;// 粉丝数
    private boolean follow;// 是否关注
    private String lcid;// 二级分类id
    private String lcidText;// 二级分类
    private int isLottery; // 是否开奖
    private int businessType;
    private int isPlayback;// 是否回播
    private List<HomeRoomScreenShotBean> roomScreenshots;// 房间截图
    private String aiRecommend; // 推荐内容

    private List<AnchorLabelBean> anchorLabels;
    private List<CoverLabelBean> coverLabels;

    private String avatarBoxUrl;// 头像框
    private int isGuessing;//1 代表竞猜中

    /**
     * Transient fields are skipped both by Java serialization and by Gson's default settings, so
     * neither saved objects nor toJsonString output carry this list-placement state.
     */
    private transient int parentPosition;// 所属Category的位置
    private transient String parentName; // 所属Category的名称
    private transient int position;      // 所属Category中，自己的位置
    private transient boolean isHot = false; // 热门区域房间
    private transient boolean isFirstRoom;
    private transient boolean isFloating;
    /**
     * This is true on construction, but Java deserialization does not run field initializers for
     * this class. A restored object therefore reads false until setShouldRefreshAll is called.
     */
    private transient boolean shouldRefreshAll = true;

    private int microPKStatus; //1代表PK中

    /**
     * The value stays -1 unless the RoomBean(int) constructor or setItemType sets another one.
     * Unlike the flags above, it is not transient, so it is serialized with the room.
     */
    private int itemType = -1;
    private boolean needShowTag = false;
    private int itemPosition;

    /**
     * This field is public and not transient, so both serializers write it; under Java
     * serialization the referenced RoomLineInfo must itself be serializable, or writing fails with
     * NotSerializableException.
     */
    public RoomLineInfo roomLineInfo;
    /**
     * 角标
     */
    private int superscriptType;
    private String superscriptText;


    public RoomLineInfo getRoomLineInfo() {
        return roomLineInfo;
    }

    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public RoomBean() {
    }

    /**
     * Sets only itemType; every other field keeps its declared default.
     */
    public RoomBean(int itemType) {
        this.itemType = itemType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getRoomType() {
        return roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getRoomSort() {
        return roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAnchorAnnouncement() {
        return anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public long getFanCount() {
        return fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public List<HomeRoomScreenShotBean> getRoomScreenshots() {
        return roomScreenshots;
    }

    public void setRoomScreenshots(List<HomeRoomScreenShotBean> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getLcidText() {
        return lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    /**
     * Returns true only when the stored value is exactly 1; 0, 2 or negative values all read as
     * false.
     */
    public boolean isLottery() {
        return isLottery == 1;
    }

    /**
     * Stores the raw int, so isLottery() reports only whether 1 was stored.
     */
    public void setLottery(int lottery) {
        this.isLottery = lottery;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getEndLiveTime() {
        return endLiveTime;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public String getAnchorCountryCode() {
        return anchorCountryCode;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    /**
     * Gson leaves out null fields by default, so unset strings and lists are absent from the
     * output rather than written as null.
     */
    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public boolean isFirstRoom() {
        return isFirstRoom;
    }

    public void setFirstRoom(boolean firstRoom) {
        isFirstRoom = firstRoom;
    }

    public boolean isFloating() {
        return isFloating;
    }

    public void setFloating(boolean floating) {
        isFloating = floating;
    }

    public String getAiRecommend() {
        return aiRecommend;
    }

    public void setAiRecommend(String aiRecommend) {
        this.aiRecommend = aiRecommend;
    }

    /**
     * Reports PK only for microPKStatus 1; setPK stores whatever status it is given.
     */
    public boolean isPK() {
        return microPKStatus == 1;
    }

    public void setPK(int microPKStatus) {
        this.microPKStatus = microPKStatus;
    }

    public int getMicroPKStatus() {
        return microPKStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RoomBean)) {
            return false;
        }
        RoomBean target = (RoomBean) obj;
        return this.id == target.id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Returns the raw int, not a boolean, despite the is-prefix.
     */
    public int isPlayback() {
        return isPlayback;
    }

    public void setPlayback(int playback) {
        this.isPlayback = playback;
    }

    public boolean isShouldRefreshAll() {
        return shouldRefreshAll;
    }

    public void setShouldRefreshAll(boolean shouldRefreshAll) {
        this.shouldRefreshAll = shouldRefreshAll;
    }

    public List<AnchorLabelBean> getAnchorLabels() {
        return anchorLabels;
    }

    public void setAnchorLabels(List<AnchorLabelBean> anchorLabels) {
        this.anchorLabels = anchorLabels;
    }

    public List<CoverLabelBean> getCoverLabels() {
        return coverLabels;
    }

    public void setCoverLabels(List<CoverLabelBean> coverLabels) {
        this.coverLabels = coverLabels;
    }

    /**
     * Returns true only for the value 1; getIsGuessing returns the raw int.
     */
    public boolean isGuessing() {
        return isGuessing == 1;
    }

    public int getIsGuessing() {
        return isGuessing;
    }

    public void setIsGuessing(int isGuessing) {
        this.isGuessing = isGuessing;
    }

    public String getAvatarBoxUrl() {
        return avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public String getmStreamPkg() {
        return mStreamPkg;
    }

    public void setmStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isNeedShowTag() {
        return needShowTag;
    }

    public void setNeedShowTag(boolean needShowTag) {
        this.needShowTag = needShowTag;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getSuperscriptType() {
        return superscriptType;
    }

    public void setSuperscriptType(int superscriptType) {
        this.superscriptType = superscriptType;
    }

    public String getSuperscriptText() {
        return superscriptText;
    }

    public void setSuperscriptText(String superscriptText) {
        this.superscriptText = superscriptText;
    }
}
