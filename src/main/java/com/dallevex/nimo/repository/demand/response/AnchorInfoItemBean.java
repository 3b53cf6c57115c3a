/*
 * Plain data holder for one anchor entry in a demand response: name, avatar, live status, room
 * theme, anchor and room ids, a display position, follow flags and two type codes, each reached
 * through a getter and setter pair with no checks. It extends IBaseData typed with itself, so it
 * can sit in a list typed by IBaseData, such as the business data list in DemandComposeBean.
 */
package com.dallevex.nimo.repository.demand.response;

public class AnchorInfoItemBean extends IBaseData<AnchorInfoItemBean> {
    private String name;
    private String avatarUrl;
    /**
     * Status code is kept exactly as received; no range is checked here.
     */
    private int liveStatus;
    private String roomTheme;
    private long id;
    private long roomId;
    /**
     * Stored as given; nothing here checks it against the size of any list.
     */
    private int uiPosition;
    /**
     * followed and shouldShowFollow are separate flags; setting one never changes the other.
     */
    private boolean followed;
    private boolean shouldShowFollow;
    private int businessType;

    private int templateType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    public int getUiPosition() {
        return uiPosition;
    }

    public void setUiPosition(int uiPosition) {
        this.uiPosition = uiPosition;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public boolean isShouldShowFollow() {
        return shouldShowFollow;
    }

    public void setShouldShowFollow(boolean shouldShowFollow) {
        this.shouldShowFollow = shouldShowFollow;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
}
