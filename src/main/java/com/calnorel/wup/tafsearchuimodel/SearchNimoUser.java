package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchNimoUser extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<String> cache_roomScreenshotsArray;
    static ScheduleInfo cache_scheduleInfo;
    static ArrayList<LiveVideoView> cache_videos;
    static ArrayList<DecorationVo> cache_decorations;

    public String nickName = "";
    public long udbUserId = 0;
    public long userId = 0;
    public String avatarUrl = "";
    public int authed = 0;
    public String personalizedId = "";
    public int level = 0;
    public String avatarBoxUrl = "";
    public String dynamicAvatarBoxUrl = "";
    public int royalLevel = 0;
    public int followers = 0;
    public String lastLiveGame = "";
    public int liveStatus = 0;
    public int isPlayback = 0;
    public long roomType = 0;
    public int businessType = 0;
    public int templateType = 0;
    public String mStreamPkg = "";
    public long popularity = 0;
    public ArrayList<String> roomScreenshotsArray = null;
    public int userFollowStatus = 0;
    public String roomTheme = "";
    public long endLiveTime = 0;
    public ScheduleInfo scheduleInfo = null;
    public int anchorStatus = 0;
    public ArrayList<LiveVideoView> videos = null;
    public ArrayList<DecorationVo> decorations = null;

    public SearchNimoUser() {
        setNickName(this.nickName);
        setUdbUserId(this.udbUserId);
        setUserId(this.userId);
        setAvatarUrl(this.avatarUrl);
        setAuthed(this.authed);
        setPersonalizedId(this.personalizedId);
        setLevel(this.level);
        setAvatarBoxUrl(this.avatarBoxUrl);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
        setRoyalLevel(this.royalLevel);
        setFollowers(this.followers);
        setLastLiveGame(this.lastLiveGame);
        setLiveStatus(this.liveStatus);
        setIsPlayback(this.isPlayback);
        setRoomType(this.roomType);
        setBusinessType(this.businessType);
        setTemplateType(this.templateType);
        setMStreamPkg(this.mStreamPkg);
        setPopularity(this.popularity);
        setRoomScreenshotsArray(this.roomScreenshotsArray);
        setUserFollowStatus(this.userFollowStatus);
        setRoomTheme(this.roomTheme);
        setEndLiveTime(this.endLiveTime);
        setScheduleInfo(this.scheduleInfo);
        setAnchorStatus(this.anchorStatus);
        setVideos(this.videos);
        setDecorations(this.decorations);
    }

    public SearchNimoUser(String nickName, long udbUserId, long userId, String avatarUrl, int authed, String personalizedId, int level, String avatarBoxUrl, String dynamicAvatarBoxUrl, int royalLevel, int followers, String lastLiveGame, int liveStatus, int isPlayback, long roomType, int businessType, int templateType, String mStreamPkg, long popularity, ArrayList<String> roomScreenshotsArray, int userFollowStatus, String roomTheme, long endLiveTime, ScheduleInfo scheduleInfo, int anchorStatus, ArrayList<LiveVideoView> videos, ArrayList<DecorationVo> decorations) {
        setNickName(nickName);
        setUdbUserId(udbUserId);
        setUserId(userId);
        setAvatarUrl(avatarUrl);
        setAuthed(authed);
        setPersonalizedId(personalizedId);
        setLevel(level);
        setAvatarBoxUrl(avatarBoxUrl);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
        setRoyalLevel(royalLevel);
        setFollowers(followers);
        setLastLiveGame(lastLiveGame);
        setLiveStatus(liveStatus);
        setIsPlayback(isPlayback);
        setRoomType(roomType);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setMStreamPkg(mStreamPkg);
        setPopularity(popularity);
        setRoomScreenshotsArray(roomScreenshotsArray);
        setUserFollowStatus(userFollowStatus);
        setRoomTheme(roomTheme);
        setEndLiveTime(endLiveTime);
        setScheduleInfo(scheduleInfo);
        setAnchorStatus(anchorStatus);
        setVideos(videos);
        setDecorations(decorations);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.SearchNimoUser";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchNimoUser";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.nickName, "nickName");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.userId, "userId");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.authed, "authed");
        displayer.display(this.personalizedId, "personalizedId");
        displayer.display(this.level, "level");
        displayer.display(this.avatarBoxUrl, "avatarBoxUrl");
        displayer.display(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
        displayer.display(this.royalLevel, "royalLevel");
        displayer.display(this.followers, "followers");
        displayer.display(this.lastLiveGame, "lastLiveGame");
        displayer.display(this.liveStatus, "liveStatus");
        displayer.display(this.isPlayback, "isPlayback");
        displayer.display(this.roomType, "roomType");
        displayer.display(this.businessType, "businessType");
        displayer.display(this.templateType, "templateType");
        displayer.display(this.mStreamPkg, "mStreamPkg");
        displayer.display(this.popularity, "popularity");
        displayer.display(this.roomScreenshotsArray, "roomScreenshotsArray");
        displayer.display(this.userFollowStatus, "userFollowStatus");
        displayer.display(this.roomTheme, "roomTheme");
        displayer.display(this.endLiveTime, "endLiveTime");
        displayer.display(this.scheduleInfo, "scheduleInfo");
        displayer.display(this.anchorStatus, "anchorStatus");
        displayer.display(this.videos, "videos");
        displayer.display(this.decorations, "decorations");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SearchNimoUser that = (SearchNimoUser) o;
        return JceUtil.equals(this.nickName, that.nickName) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.avatarUrl, that.avatarUrl) && JceUtil.equals(this.authed, that.authed) && JceUtil.equals(this.personalizedId, that.personalizedId) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.avatarBoxUrl, that.avatarBoxUrl) && JceUtil.equals(this.dynamicAvatarBoxUrl, that.dynamicAvatarBoxUrl) && JceUtil.equals(this.royalLevel, that.royalLevel) && JceUtil.equals(this.followers, that.followers) && JceUtil.equals(this.lastLiveGame, that.lastLiveGame) && JceUtil.equals(this.liveStatus, that.liveStatus) && JceUtil.equals(this.isPlayback, that.isPlayback) && JceUtil.equals(this.roomType, that.roomType) && JceUtil.equals(this.businessType, that.businessType) && JceUtil.equals(this.templateType, that.templateType) && JceUtil.equals(this.mStreamPkg, that.mStreamPkg) && JceUtil.equals(this.popularity, that.popularity) && JceUtil.equals(this.roomScreenshotsArray, that.roomScreenshotsArray) && JceUtil.equals(this.userFollowStatus, that.userFollowStatus) && JceUtil.equals(this.roomTheme, that.roomTheme) && JceUtil.equals(this.endLiveTime, that.endLiveTime) && JceUtil.equals(this.scheduleInfo, that.scheduleInfo) && JceUtil.equals(this.anchorStatus, that.anchorStatus) && JceUtil.equals(this.videos, that.videos) && JceUtil.equals(this.decorations, that.decorations);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.authed), JceUtil.hashCode(this.personalizedId), JceUtil.hashCode(this.level), JceUtil.hashCode(this.avatarBoxUrl), JceUtil.hashCode(this.dynamicAvatarBoxUrl), JceUtil.hashCode(this.royalLevel), JceUtil.hashCode(this.followers), JceUtil.hashCode(this.lastLiveGame), JceUtil.hashCode(this.liveStatus), JceUtil.hashCode(this.isPlayback), JceUtil.hashCode(this.roomType), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.mStreamPkg), JceUtil.hashCode(this.popularity), JceUtil.hashCode(this.roomScreenshotsArray), JceUtil.hashCode(this.userFollowStatus), JceUtil.hashCode(this.roomTheme), JceUtil.hashCode(this.endLiveTime), JceUtil.hashCode(this.scheduleInfo), JceUtil.hashCode(this.anchorStatus), JceUtil.hashCode(this.videos), JceUtil.hashCode(this.decorations)});
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getAuthed() {
        return this.authed;
    }

    public void setAuthed(int authed) {
        this.authed = authed;
    }

    public String getPersonalizedId() {
        return this.personalizedId;
    }

    public void setPersonalizedId(String personalizedId) {
        this.personalizedId = personalizedId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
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

    public int getRoyalLevel() {
        return this.royalLevel;
    }

    public void setRoyalLevel(int royalLevel) {
        this.royalLevel = royalLevel;
    }

    public int getFollowers() {
        return this.followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public String getLastLiveGame() {
        return this.lastLiveGame;
    }

    public void setLastLiveGame(String lastLiveGame) {
        this.lastLiveGame = lastLiveGame;
    }

    public int getLiveStatus() {
        return this.liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getIsPlayback() {
        return this.isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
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

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public long getPopularity() {
        return this.popularity;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

    public ArrayList<String> getRoomScreenshotsArray() {
        return this.roomScreenshotsArray;
    }

    public void setRoomScreenshotsArray(ArrayList<String> roomScreenshotsArray) {
        this.roomScreenshotsArray = roomScreenshotsArray;
    }

    public int getUserFollowStatus() {
        return this.userFollowStatus;
    }

    public void setUserFollowStatus(int userFollowStatus) {
        this.userFollowStatus = userFollowStatus;
    }

    public String getRoomTheme() {
        return this.roomTheme;
    }

    public void setRoomTheme(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public long getEndLiveTime() {
        return this.endLiveTime;
    }

    public void setEndLiveTime(long endLiveTime) {
        this.endLiveTime = endLiveTime;
    }

    public ScheduleInfo getScheduleInfo() {
        return this.scheduleInfo;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    public int getAnchorStatus() {
        return this.anchorStatus;
    }

    public void setAnchorStatus(int anchorStatus) {
        this.anchorStatus = anchorStatus;
    }

    public ArrayList<LiveVideoView> getVideos() {
        return this.videos;
    }

    public void setVideos(ArrayList<LiveVideoView> videos) {
        this.videos = videos;
    }

    public ArrayList<DecorationVo> getDecorations() {
        return this.decorations;
    }

    public void setDecorations(ArrayList<DecorationVo> decorations) {
        this.decorations = decorations;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.nickName != null) {
            _os.write(this.nickName, 0);
        }
        _os.write(this.udbUserId, 1);
        _os.write(this.userId, 2);
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 3);
        }
        _os.write(this.authed, 4);
        if (this.personalizedId != null) {
            _os.write(this.personalizedId, 5);
        }
        _os.write(this.level, 6);
        if (this.avatarBoxUrl != null) {
            _os.write(this.avatarBoxUrl, 7);
        }
        if (this.dynamicAvatarBoxUrl != null) {
            _os.write(this.dynamicAvatarBoxUrl, 8);
        }
        _os.write(this.royalLevel, 9);
        _os.write(this.followers, 10);
        if (this.lastLiveGame != null) {
            _os.write(this.lastLiveGame, 11);
        }
        _os.write(this.liveStatus, 12);
        _os.write(this.isPlayback, 13);
        _os.write(this.roomType, 14);
        _os.write(this.businessType, 15);
        _os.write(this.templateType, 16);
        if (this.mStreamPkg != null) {
            _os.write(this.mStreamPkg, 17);
        }
        _os.write(this.popularity, 18);
        if (this.roomScreenshotsArray != null) {
            _os.write(this.roomScreenshotsArray, 19);
        }
        _os.write(this.userFollowStatus, 20);
        if (this.roomTheme != null) {
            _os.write(this.roomTheme, 21);
        }
        _os.write(this.endLiveTime, 22);
        if (this.scheduleInfo != null) {
            _os.write(this.scheduleInfo, 23);
        }
        _os.write(this.anchorStatus, 24);
        if (this.videos != null) {
            _os.write(this.videos, 25);
        }
        if (this.decorations != null) {
            _os.write(this.decorations, 26);
        }
    }

    public void readFrom(JceInputStream _is) {
        setNickName(_is.readString(0, false));
        setUdbUserId(_is.read(this.udbUserId, 1, false));
        setUserId(_is.read(this.userId, 2, false));
        setAvatarUrl(_is.readString(3, false));
        setAuthed(_is.read(this.authed, 4, false));
        setPersonalizedId(_is.readString(5, false));
        setLevel(_is.read(this.level, 6, false));
        setAvatarBoxUrl(_is.readString(7, false));
        setDynamicAvatarBoxUrl(_is.readString(8, false));
        setRoyalLevel(_is.read(this.royalLevel, 9, false));
        setFollowers(_is.read(this.followers, 10, false));
        setLastLiveGame(_is.readString(11, false));
        setLiveStatus(_is.read(this.liveStatus, 12, false));
        setIsPlayback(_is.read(this.isPlayback, 13, false));
        setRoomType(_is.read(this.roomType, 14, false));
        setBusinessType(_is.read(this.businessType, 15, false));
        setTemplateType(_is.read(this.templateType, 16, false));
        setMStreamPkg(_is.readString(17, false));
        setPopularity(_is.read(this.popularity, 18, false));
        if (cache_roomScreenshotsArray == null) {
            ArrayList<String> __var = new ArrayList<>();
            __var.add("");
            cache_roomScreenshotsArray = __var;
        }
        setRoomScreenshotsArray((ArrayList) _is.read(cache_roomScreenshotsArray, 19, false));
        setUserFollowStatus(_is.read(this.userFollowStatus, 20, false));
        setRoomTheme(_is.readString(21, false));
        setEndLiveTime(_is.read(this.endLiveTime, 22, false));
        if (cache_scheduleInfo == null) {
            cache_scheduleInfo = new ScheduleInfo();
        }
        setScheduleInfo((ScheduleInfo) _is.read(cache_scheduleInfo, 23, false));
        setAnchorStatus(_is.read(this.anchorStatus, 24, false));
        if (cache_videos == null) {
            ArrayList<LiveVideoView> __var = new ArrayList<>();
            __var.add(new LiveVideoView());
            cache_videos = __var;
        }
        setVideos((ArrayList) _is.read(cache_videos, 25, false));
        if (cache_decorations == null) {
            ArrayList<DecorationVo> __var = new ArrayList<>();
            __var.add(new DecorationVo());
            cache_decorations = __var;
        }
        setDecorations((ArrayList) _is.read(cache_decorations, 26, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SearchNimoUser> CREATOR = new Parcelable.Creator<SearchNimoUser>() {
        public SearchNimoUser createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SearchNimoUser jceStruct = new SearchNimoUser();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SearchNimoUser[] newArray(int i) {
            return new SearchNimoUser[i];
        }
    };
}
