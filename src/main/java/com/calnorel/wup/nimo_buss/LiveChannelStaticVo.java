package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveChannelStaticVo extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;
    static ArrayList<RoomScreenshotsView> cache_showScreenshots;
    static ArrayList<RoomScreenshotsView> cache_voiceScreenshots;
    static ArrayList<NormalMultiRoomView> cache_normalMultiRoomList;

    public String roomTheme = "";
    public long roomType = 0;
    public String roomTypeName = "";
    public int roomSort = 0;
    public long eventId = 0;
    public int subRoomSort = 0;
    public int businessType = 0;
    public int templateType = 0;
    public String anchorName = "";
    public String anchorAvatarUrl = "";
    public String avatarBoxUrl = "";
    public String dynamicAvatarBoxUrl = "";
    public int authenticatedAnchor = 0;
    public String anchorAnnouncement = "";
    public String anchorCountryCode = "";
    public long anchorId = 0;
    public long channelId = 0;
    public long liveId = 0;
    public long userNimoId = 0;
    public String lcidText = "";
    public long endLiveTime = 0;
    public long createdTime = 0;
    public long updatedTime = 0;
    public int liveStreamStatus = 0;
    public int chatRuleStatus = 0;
    public String chatRuleText = "";
    public int isLiveHouse = 0;
    public int blockCurrentUser = 0;
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    public ArrayList<RoomScreenshotsView> showScreenshots = null;
    public ArrayList<RoomScreenshotsView> voiceScreenshots = null;
    public ArrayList<NormalMultiRoomView> normalMultiRoomList = null;
    public int lcid = 0;

    public LiveChannelStaticVo() {
        setRoomTheme(this.roomTheme);
        setRoomType(this.roomType);
        setRoomTypeName(this.roomTypeName);
        setRoomSort(this.roomSort);
        setEventId(this.eventId);
        setSubRoomSort(this.subRoomSort);
        setBusinessType(this.businessType);
        setTemplateType(this.templateType);
        setAnchorName(this.anchorName);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
        setAvatarBoxUrl(this.avatarBoxUrl);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setAuthenticatedAnchor(this.authenticatedAnchor);
        setAnchorAnnouncement(this.anchorAnnouncement);
        setAnchorCountryCode(this.anchorCountryCode);
        setAnchorId(this.anchorId);
        setChannelId(this.channelId);
        setLiveId(this.liveId);
        setUserNimoId(this.userNimoId);
        setLcidText(this.lcidText);
        setEndLiveTime(this.endLiveTime);
        setCreatedTime(this.createdTime);
        setUpdatedTime(this.updatedTime);
        setLiveStreamStatus(this.liveStreamStatus);
        setChatRuleStatus(this.chatRuleStatus);
        setChatRuleText(this.chatRuleText);
        setIsLiveHouse(this.isLiveHouse);
        setBlockCurrentUser(this.blockCurrentUser);
        setRoomScreenshots(this.roomScreenshots);
        setShowScreenshots(this.showScreenshots);
        setVoiceScreenshots(this.voiceScreenshots);
        setNormalMultiRoomList(this.normalMultiRoomList);
        setLcid(this.lcid);
    }

    public LiveChannelStaticVo(String roomTheme, long roomType, String roomTypeName, int roomSort, long eventId, int subRoomSort, int businessType, int templateType, String anchorName, String anchorAvatarUrl, String avatarBoxUrl, String dynamicAvatarBoxUrl, int authenticatedAnchor, String anchorAnnouncement, String anchorCountryCode, long anchorId, long channelId, long liveId, long userNimoId, String lcidText, long endLiveTime, long createdTime, long updatedTime, int liveStreamStatus, int chatRuleStatus, String chatRuleText, int isLiveHouse, int blockCurrentUser, ArrayList<RoomScreenshotsView> roomScreenshots, ArrayList<RoomScreenshotsView> showScreenshots, ArrayList<RoomScreenshotsView> voiceScreenshots, ArrayList<NormalMultiRoomView> normalMultiRoomList, int lcid) {
        setRoomTheme(roomTheme);
        setRoomType(roomType);
        setRoomTypeName(roomTypeName);
        setRoomSort(roomSort);
        setEventId(eventId);
        setSubRoomSort(subRoomSort);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setAnchorName(anchorName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setAvatarBoxUrl(avatarBoxUrl);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setAuthenticatedAnchor(authenticatedAnchor);
        setAnchorAnnouncement(anchorAnnouncement);
        setAnchorCountryCode(anchorCountryCode);
        setAnchorId(anchorId);
        setChannelId(channelId);
        setLiveId(liveId);
        setUserNimoId(userNimoId);
        setLcidText(lcidText);
        setEndLiveTime(endLiveTime);
        setCreatedTime(createdTime);
        setUpdatedTime(updatedTime);
        setLiveStreamStatus(liveStreamStatus);
        setChatRuleStatus(chatRuleStatus);
        setChatRuleText(chatRuleText);
        setIsLiveHouse(isLiveHouse);
        setBlockCurrentUser(blockCurrentUser);
        setRoomScreenshots(roomScreenshots);
        setShowScreenshots(showScreenshots);
        setVoiceScreenshots(voiceScreenshots);
        setNormalMultiRoomList(normalMultiRoomList);
        setLcid(lcid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveChannelStaticVo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelStaticVo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomTheme, "roomTheme");
        displayer.display(this.roomType, "roomType");
        displayer.display(this.roomTypeName, "roomTypeName");
        displayer.display(this.roomSort, "roomSort");
        displayer.display(this.eventId, "eventId");
        displayer.display(this.subRoomSort, "subRoomSort");
        displayer.display(this.businessType, "businessType");
        displayer.display(this.templateType, "templateType");
        displayer.display(this.anchorName, "anchorName");
        displayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        displayer.display(this.avatarBoxUrl, "avatarBoxUrl");
        displayer.display(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        displayer.display(this.authenticatedAnchor, "authenticatedAnchor");
        displayer.display(this.anchorAnnouncement, "anchorAnnouncement");
        displayer.display(this.anchorCountryCode, "anchorCountryCode");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.channelId, "channelId");
        displayer.display(this.liveId, "liveId");
        displayer.display(this.userNimoId, "userNimoId");
        displayer.display(this.lcidText, "lcidText");
        displayer.display(this.endLiveTime, "endLiveTime");
        displayer.display(this.createdTime, "createdTime");
        displayer.display(this.updatedTime, "updatedTime");
        displayer.display(this.liveStreamStatus, "liveStreamStatus");
        displayer.display(this.chatRuleStatus, "chatRuleStatus");
        displayer.display(this.chatRuleText, "chatRuleText");
        displayer.display(this.isLiveHouse, "isLiveHouse");
        displayer.display(this.blockCurrentUser, "blockCurrentUser");
        displayer.display(this.roomScreenshots, "roomScreenshots");
        displayer.display(this.showScreenshots, "showScreenshots");
        displayer.display(this.voiceScreenshots, "voiceScreenshots");
        displayer.display(this.normalMultiRoomList, "normalMultiRoomList");
        displayer.display(this.lcid, "lcid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveChannelStaticVo that = (LiveChannelStaticVo) o;
        return JceUtil.equals(this.roomTheme, that.roomTheme) && JceUtil.equals(this.roomType, that.roomType) && JceUtil.equals(this.roomTypeName, that.roomTypeName) && JceUtil.equals(this.roomSort, that.roomSort) && JceUtil.equals(this.eventId, that.eventId) && JceUtil.equals(this.subRoomSort, that.subRoomSort) && JceUtil.equals(this.businessType, that.businessType) && JceUtil.equals(this.templateType, that.templateType) && JceUtil.equals(this.anchorName, that.anchorName) && JceUtil.equals(this.anchorAvatarUrl, that.anchorAvatarUrl) && JceUtil.equals(this.avatarBoxUrl, that.avatarBoxUrl) && JceUtil.equals(this.dynamicAvatarBoxUrl, that.dynamicAvatarBoxUrl) && JceUtil.equals(this.authenticatedAnchor, that.authenticatedAnchor) && JceUtil.equals(this.anchorAnnouncement, that.anchorAnnouncement) && JceUtil.equals(this.anchorCountryCode, that.anchorCountryCode) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.channelId, that.channelId) && JceUtil.equals(this.liveId, that.liveId) && JceUtil.equals(this.userNimoId, that.userNimoId) && JceUtil.equals(this.lcidText, that.lcidText) && JceUtil.equals(this.endLiveTime, that.endLiveTime) && JceUtil.equals(this.createdTime, that.createdTime) && JceUtil.equals(this.updatedTime, that.updatedTime) && JceUtil.equals(this.liveStreamStatus, that.liveStreamStatus) && JceUtil.equals(this.chatRuleStatus, that.chatRuleStatus) && JceUtil.equals(this.chatRuleText, that.chatRuleText) && JceUtil.equals(this.isLiveHouse, that.isLiveHouse) && JceUtil.equals(this.blockCurrentUser, that.blockCurrentUser) && JceUtil.equals(this.roomScreenshots, that.roomScreenshots) && JceUtil.equals(this.showScreenshots, that.showScreenshots) && JceUtil.equals(this.voiceScreenshots, that.voiceScreenshots) && JceUtil.equals(this.normalMultiRoomList, that.normalMultiRoomList) && JceUtil.equals(this.lcid, that.lcid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomTheme), JceUtil.hashCode(this.roomType), JceUtil.hashCode(this.roomTypeName), JceUtil.hashCode(this.roomSort), JceUtil.hashCode(this.eventId), JceUtil.hashCode(this.subRoomSort), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.anchorName), JceUtil.hashCode(this.anchorAvatarUrl), JceUtil.hashCode(this.avatarBoxUrl), JceUtil.hashCode(this.dynamicAvatarBoxUrl), JceUtil.hashCode(this.authenticatedAnchor), JceUtil.hashCode(this.anchorAnnouncement), JceUtil.hashCode(this.anchorCountryCode), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.channelId), JceUtil.hashCode(this.liveId), JceUtil.hashCode(this.userNimoId), JceUtil.hashCode(this.lcidText), JceUtil.hashCode(this.endLiveTime), JceUtil.hashCode(this.createdTime), JceUtil.hashCode(this.updatedTime), JceUtil.hashCode(this.liveStreamStatus), JceUtil.hashCode(this.chatRuleStatus), JceUtil.hashCode(this.chatRuleText), JceUtil.hashCode(this.isLiveHouse), JceUtil.hashCode(this.blockCurrentUser), JceUtil.hashCode(this.roomScreenshots), JceUtil.hashCode(this.showScreenshots), JceUtil.hashCode(this.voiceScreenshots), JceUtil.hashCode(this.normalMultiRoomList), JceUtil.hashCode(this.lcid)});
    }

    public String getRoomTheme() {
        return this.roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public long getEventId() {
        return this.eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public int getSubRoomSort() {
        return this.subRoomSort;
    }

    public void setSubRoomSort(int subRoomSort) {
        this.subRoomSort = subRoomSort;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getAvatarBoxUrl() {
        return this.avatarBoxUrl;
    }

    public void setAvatarBoxUrl(String avatarBoxUrl) {
        this.avatarBoxUrl = avatarBoxUrl;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public int getAuthenticatedAnchor() {
        return this.authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public String getAnchorCountryCode() {
        return this.anchorCountryCode;
    }

    public void setAnchorCountryCode(String anchorCountryCode) {
        this.anchorCountryCode = anchorCountryCode;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getChannelId() {
        return this.channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getLiveId() {
        return this.liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getUserNimoId() {
        return this.userNimoId;
    }

    public void setUserNimoId(long userNimoId) {
        this.userNimoId = userNimoId;
    }

    public String getLcidText() {
        return this.lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public long getEndLiveTime() {
        return this.endLiveTime;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return this.updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getChatRuleStatus() {
        return this.chatRuleStatus;
    }

    public void setChatRuleStatus(int chatRuleStatus) {
        this.chatRuleStatus = chatRuleStatus;
    }

    public String getChatRuleText() {
        return this.chatRuleText;
    }

    public void setChatRuleText(String chatRuleText) {
        this.chatRuleText = chatRuleText;
    }

    public int getIsLiveHouse() {
        return this.isLiveHouse;
    }

    public void setIsLiveHouse(int isLiveHouse) {
        this.isLiveHouse = isLiveHouse;
    }

    public int getBlockCurrentUser() {
        return this.blockCurrentUser;
    }

    public void setBlockCurrentUser(int blockCurrentUser) {
        this.blockCurrentUser = blockCurrentUser;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getShowScreenshots() {
        return this.showScreenshots;
    }

    public void setShowScreenshots(ArrayList<RoomScreenshotsView> showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getVoiceScreenshots() {
        return this.voiceScreenshots;
    }

    public void setVoiceScreenshots(ArrayList<RoomScreenshotsView> voiceScreenshots) {
        this.voiceScreenshots = voiceScreenshots;
    }

    public ArrayList<NormalMultiRoomView> getNormalMultiRoomList() {
        return this.normalMultiRoomList;
    }

    public void setNormalMultiRoomList(ArrayList<NormalMultiRoomView> normalMultiRoomList) {
        this.normalMultiRoomList = normalMultiRoomList;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.roomTheme != null) {
            _os.write(this.roomTheme, 0);
        }
        _os.write(this.roomType, 1);
        if (this.roomTypeName != null) {
            _os.write(this.roomTypeName, 2);
        }
        _os.write(this.roomSort, 3);
        _os.write(this.eventId, 4);
        _os.write(this.subRoomSort, 5);
        _os.write(this.businessType, 6);
        _os.write(this.templateType, 7);
        if (this.anchorName != null) {
            _os.write(this.anchorName, 8);
        }
        if (this.anchorAvatarUrl != null) {
            _os.write(this.anchorAvatarUrl, 9);
        }
        if (this.avatarBoxUrl != null) {
            _os.write(this.avatarBoxUrl, 10);
        }
        if (this.dynamicAvatarBoxUrl != null) {
            _os.write(this.dynamicAvatarBoxUrl, 11);
        }
        _os.write(this.authenticatedAnchor, 12);
        if (this.anchorAnnouncement != null) {
            _os.write(this.anchorAnnouncement, 13);
        }
        if (this.anchorCountryCode != null) {
            _os.write(this.anchorCountryCode, 14);
        }
        _os.write(this.anchorId, 15);
        _os.write(this.channelId, 16);
        _os.write(this.liveId, 17);
        _os.write(this.userNimoId, 18);
        if (this.lcidText != null) {
            _os.write(this.lcidText, 19);
        }
        _os.write(this.endLiveTime, 20);
        _os.write(this.createdTime, 21);
        _os.write(this.updatedTime, 22);
        _os.write(this.liveStreamStatus, 23);
        _os.write(this.chatRuleStatus, 24);
        if (this.chatRuleText != null) {
            _os.write(this.chatRuleText, 25);
        }
        _os.write(this.isLiveHouse, 26);
        _os.write(this.blockCurrentUser, 27);
        if (this.roomScreenshots != null) {
            _os.write(this.roomScreenshots, 28);
        }
        if (this.showScreenshots != null) {
            _os.write(this.showScreenshots, 29);
        }
        if (this.voiceScreenshots != null) {
            _os.write(this.voiceScreenshots, 30);
        }
        if (this.normalMultiRoomList != null) {
            _os.write(this.normalMultiRoomList, 31);
        }
        _os.write(this.lcid, 32);
    }

    public void readFrom(JceInputStream _is) {
        setRoomTheme(_is.readString(0, false));
        setRoomType(_is.read(this.roomType, 1, false));
        setRoomTypeName(_is.readString(2, false));
        setRoomSort(_is.read(this.roomSort, 3, false));
        setEventId(_is.read(this.eventId, 4, false));
        setSubRoomSort(_is.read(this.subRoomSort, 5, false));
        setBusinessType(_is.read(this.businessType, 6, false));
        setTemplateType(_is.read(this.templateType, 7, false));
        setAnchorName(_is.readString(8, false));
        setAnchorAvatarUrl(_is.readString(9, false));
        setAvatarBoxUrl(_is.readString(10, false));
        setDynamicAvatarBoxUrl(_is.readString(11, false));
        setAuthenticatedAnchor(_is.read(this.authenticatedAnchor, 12, false));
        setAnchorAnnouncement(_is.readString(13, false));
        setAnchorCountryCode(_is.readString(14, false));
        setAnchorId(_is.read(this.anchorId, 15, false));
        setChannelId(_is.read(this.channelId, 16, false));
        setLiveId(_is.read(this.liveId, 17, false));
        setUserNimoId(_is.read(this.userNimoId, 18, false));
        setLcidText(_is.readString(19, false));
        setEndLiveTime(_is.read(this.endLiveTime, 20, false));
        setCreatedTime(_is.read(this.createdTime, 21, false));
        setUpdatedTime(_is.read(this.updatedTime, 22, false));
        setLiveStreamStatus(_is.read(this.liveStreamStatus, 23, false));
        setChatRuleStatus(_is.read(this.chatRuleStatus, 24, false));
        setChatRuleText(_is.readString(25, false));
        setIsLiveHouse(_is.read(this.isLiveHouse, 26, false));
        setBlockCurrentUser(_is.read(this.blockCurrentUser, 27, false));
        if (cache_roomScreenshots == null) {
            ArrayList<RoomScreenshotsView> __var = new ArrayList<>();
            __var.add(new RoomScreenshotsView());
            cache_roomScreenshots = __var;
        }
        setRoomScreenshots((ArrayList) _is.read(cache_roomScreenshots, 28, false));
        if (cache_showScreenshots == null) {
            ArrayList<RoomScreenshotsView> __var = new ArrayList<>();
            __var.add(new RoomScreenshotsView());
            cache_showScreenshots = __var;
        }
        setShowScreenshots((ArrayList) _is.read(cache_showScreenshots, 29, false));
        if (cache_voiceScreenshots == null) {
            ArrayList<RoomScreenshotsView> __var = new ArrayList<>();
            __var.add(new RoomScreenshotsView());
            cache_voiceScreenshots = __var;
        }
        setVoiceScreenshots((ArrayList) _is.read(cache_voiceScreenshots, 30, false));
        if (cache_normalMultiRoomList == null) {
            ArrayList<NormalMultiRoomView> __var = new ArrayList<>();
            __var.add(new NormalMultiRoomView());
            cache_normalMultiRoomList = __var;
        }
        setNormalMultiRoomList((ArrayList) _is.read(cache_normalMultiRoomList, 31, false));
        setLcid(_is.read(this.lcid, 32, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveChannelStaticVo> CREATOR = new Parcelable.Creator<LiveChannelStaticVo>() {
        public LiveChannelStaticVo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveChannelStaticVo jceStruct = new LiveChannelStaticVo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveChannelStaticVo[] newArray(int i) {
            return new LiveChannelStaticVo[i];
        }
    };
}
