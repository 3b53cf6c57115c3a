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

public class AbTestRecommendInfo extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;

    public String roomTypeName = "";
    public String anchorAvatarUrl = "";
    public int isPlayback = 0;
    public long viewerNum = 0;
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    public long playCount = 0;
    public String showScreenshots = "";
    public String nickName = "";
    public long roomId = 0;
    public long anchorId = 0;
    public long roomType = 0;

    public AbTestRecommendInfo() {
        setRoomTypeName(this.roomTypeName);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
        setIsPlayback(this.isPlayback);
        setViewerNum(this.viewerNum);
        setRoomScreenshots(this.roomScreenshots);
        setPlayCount(this.playCount);
        setShowScreenshots(this.showScreenshots);
        setNickName(this.nickName);
        setRoomId(this.roomId);
        setAnchorId(this.anchorId);
        setRoomType(this.roomType);
    }

    public AbTestRecommendInfo(String roomTypeName, String anchorAvatarUrl, int isPlayback, long viewerNum, ArrayList<RoomScreenshotsView> roomScreenshots, long playCount, String showScreenshots, String nickName, long roomId, long anchorId, long roomType) {
        setRoomTypeName(roomTypeName);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setIsPlayback(isPlayback);
        setViewerNum(viewerNum);
        setRoomScreenshots(roomScreenshots);
        setPlayCount(playCount);
        setShowScreenshots(showScreenshots);
        setNickName(nickName);
        setRoomId(roomId);
        setAnchorId(anchorId);
        setRoomType(roomType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AbTestRecommendInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AbTestRecommendInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomTypeName, "roomTypeName");
        displayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        displayer.display(this.isPlayback, "isPlayback");
        displayer.display(this.viewerNum, "viewerNum");
        displayer.display(this.roomScreenshots, "roomScreenshots");
        displayer.display(this.playCount, "playCount");
        displayer.display(this.showScreenshots, "showScreenshots");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.roomType, "roomType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AbTestRecommendInfo that = (AbTestRecommendInfo) o;
        return JceUtil.equals(this.roomTypeName, that.roomTypeName) && JceUtil.equals(this.anchorAvatarUrl, that.anchorAvatarUrl) && JceUtil.equals(this.isPlayback, that.isPlayback) && JceUtil.equals(this.viewerNum, that.viewerNum) && JceUtil.equals(this.roomScreenshots, that.roomScreenshots) && JceUtil.equals(this.playCount, that.playCount) && JceUtil.equals(this.showScreenshots, that.showScreenshots) && JceUtil.equals(this.nickName, that.nickName) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.roomType, that.roomType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomTypeName), JceUtil.hashCode(this.anchorAvatarUrl), JceUtil.hashCode(this.isPlayback), JceUtil.hashCode(this.viewerNum), JceUtil.hashCode(this.roomScreenshots), JceUtil.hashCode(this.playCount), JceUtil.hashCode(this.showScreenshots), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.roomType)});
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public int getIsPlayback() {
        return this.isPlayback;
    }

    public void setIsPlayback(int isPlayback) {
        this.isPlayback = isPlayback;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public long getPlayCount() {
        return this.playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public String getShowScreenshots() {
        return this.showScreenshots;
    }

    public void setShowScreenshots(String showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.roomTypeName != null) {
            _os.write(this.roomTypeName, 0);
        }
        if (this.anchorAvatarUrl != null) {
            _os.write(this.anchorAvatarUrl, 1);
        }
        _os.write(this.isPlayback, 2);
        _os.write(this.viewerNum, 3);
        if (this.roomScreenshots != null) {
            _os.write(this.roomScreenshots, 4);
        }
        _os.write(this.playCount, 5);
        if (this.showScreenshots != null) {
            _os.write(this.showScreenshots, 6);
        }
        if (this.nickName != null) {
            _os.write(this.nickName, 7);
        }
        _os.write(this.roomId, 8);
        _os.write(this.anchorId, 9);
        _os.write(this.roomType, 10);
    }

    public void readFrom(JceInputStream _is) {
        setRoomTypeName(_is.readString(0, false));
        setAnchorAvatarUrl(_is.readString(1, false));
        setIsPlayback(_is.read(this.isPlayback, 2, false));
        setViewerNum(_is.read(this.viewerNum, 3, false));
        if (cache_roomScreenshots == null) {
            ArrayList<RoomScreenshotsView> __var = new ArrayList<>();
            __var.add(new RoomScreenshotsView());
            cache_roomScreenshots = __var;
        }
        setRoomScreenshots((ArrayList) _is.read(cache_roomScreenshots, 4, false));
        setPlayCount(_is.read(this.playCount, 5, false));
        setShowScreenshots(_is.readString(6, false));
        setNickName(_is.readString(7, false));
        setRoomId(_is.read(this.roomId, 8, false));
        setAnchorId(_is.read(this.anchorId, 9, false));
        setRoomType(_is.read(this.roomType, 10, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AbTestRecommendInfo> CREATOR = new Parcelable.Creator<AbTestRecommendInfo>() {
        public AbTestRecommendInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AbTestRecommendInfo jceStruct = new AbTestRecommendInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AbTestRecommendInfo[] newArray(int i) {
            return new AbTestRecommendInfo[i];
        }
    };
}
