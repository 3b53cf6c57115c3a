/*
 * Describes one video entry as a 17-field Jce struct: its address, ids, title, play counts and an
 * optional SimpleLiveRoomView. The fields use tags 0 to 16 in declaration order. writeTo and
 * readFrom walk the fields in that same order with the same tags, and the Parcel path wraps that
 * encoding in one byte array. The eight String fields and the nested view are written only when
 * non-null, while the eight numeric fields are always written. equals, hashCode and display also
 * follow declaration order, and the static template for the nested view is shared by all
 * instances.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoContentVo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built lazily in readFrom and used as the decoding template for tag 15; every instance shares
     * this one object.
     */
    static SimpleLiveRoomView cache_onlineLiveRoomInfo;
    /**
     * Pairs with writeToParcel: it reads back the byte array holding writeTo's encoding and
     * decodes it with readFrom on a new instance.
     */
    public static final Parcelable.Creator<VideoContentVo> CREATOR = new Parcelable.Creator<VideoContentVo>() {
        public VideoContentVo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoContentVo vo = new VideoContentVo();
            vo.readFrom(stream);
            return vo;
        }

        // Standard Parcelable array factory; its slots start as null.
        public VideoContentVo[] newArray(int size) {
            return new VideoContentVo[size];
        }
    };
    //视频地址
    public String videoUrl = "";
    /**
     * Each field's tag equals its position in declaration order counted from 0; for example,
     * roomId is the sixth field and uses tag 5, and loopTime is the seventeenth and uses tag 16.
     */
    public int businessType = 0;
    public long anchorId = 0L;
    public String resourceId = "";
    //标题
    public String title = "";
    public long roomId = 0L;
    //视频的分辨率
    public String videoResolution = "";
    //cdn标记
    public int cdnFlag = 0;
    public String showScreenshots = "";
    //主播名
    public String anchorName = "";
    //视频播放数
    public long playNum = 0L;
    //视频播放时间
    public long playDuration = 0L;
    //游戏名
    public String gameName = "";
    public int dotType = 0;
    //宽高
    public String widthAndHeight = "";
    /**
     * Optional nested view under tag 15; when null, that tag is left out of the encoding.
     */
    public SimpleLiveRoomView onlineLiveRoomInfo = null;
    public int loopTime = 0;

    /**
     * Routes each initializer value through its setter, so a new instance has empty strings, zero
     * numbers and a null onlineLiveRoomInfo.
     */
    public VideoContentVo() {
        this.setVideoUrl(this.videoUrl);
        this.setBusinessType(this.businessType);
        this.setAnchorId(this.anchorId);
        this.setResourceId(this.resourceId);
        this.setTitle(this.title);
        this.setRoomId(this.roomId);
        this.setVideoResolution(this.videoResolution);
        this.setCdnFlag(this.cdnFlag);
        this.setShowScreenshots(this.showScreenshots);
        this.setAnchorName(this.anchorName);
        this.setPlayNum(this.playNum);
        this.setPlayDuration(this.playDuration);
        this.setGameName(this.gameName);
        this.setDotType(this.dotType);
        this.setWidthAndHeight(this.widthAndHeight);
        this.setOnlineLiveRoomInfo(this.onlineLiveRoomInfo);
        this.setLoopTime(this.loopTime);
    }

    /**
     * Takes the 17 values in tag order, 0 to 16, and stores them through the setters without
     * checks, so null strings or a null view are kept as given.
     */
    public VideoContentVo(String videoUrl, int businessType, long anchorId, String resourceId, String title, long roomId, String videoResolution, int cdnFlag, String showScreenshots, String anchorName, long playNum, long playDuration, String gameName, int dotType, String widthAndHeight, SimpleLiveRoomView onlineLiveRoomInfo, int loopTime) {
        this.setVideoUrl(videoUrl);
        this.setBusinessType(businessType);
        this.setAnchorId(anchorId);
        this.setResourceId(resourceId);
        this.setTitle(title);
        this.setRoomId(roomId);
        this.setVideoResolution(videoResolution);
        this.setCdnFlag(cdnFlag);
        this.setShowScreenshots(showScreenshots);
        this.setAnchorName(anchorName);
        this.setPlayNum(playNum);
        this.setPlayDuration(playDuration);
        this.setGameName(gameName);
        this.setDotType(dotType);
        this.setWidthAndHeight(widthAndHeight);
        this.setOnlineLiveRoomInfo(onlineLiveRoomInfo);
        this.setLoopTime(loopTime);
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.videoUrl, "videoUrl");
        displayer.display(this.businessType, "businessType");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.resourceId, "resourceId");
        displayer.display(this.title, "title");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.videoResolution, "videoResolution");
        displayer.display(this.cdnFlag, "cdnFlag");
        displayer.display(this.showScreenshots, "showScreenshots");
        displayer.display(this.anchorName, "anchorName");
        displayer.display(this.playNum, "playNum");
        displayer.display(this.playDuration, "playDuration");
        displayer.display(this.gameName, "gameName");
        displayer.display(this.dotType, "dotType");
        displayer.display(this.widthAndHeight, "widthAndHeight");
        displayer.display(this.onlineLiveRoomInfo, "onlineLiveRoomInfo");
        displayer.display(this.loopTime, "loopTime");
    }

    /**
     * Needs the exact same runtime class, then compares all 17 fields in declaration order through
     * JceUtil.equals and returns false at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            VideoContentVo other = (VideoContentVo) o;
            return !JceUtil.equals(this.videoUrl, other.videoUrl) ? false : (!JceUtil.equals(this.businessType, other.businessType) ? false : (!JceUtil.equals(this.anchorId, other.anchorId) ? false : (!JceUtil.equals(this.resourceId, other.resourceId) ? false : (!JceUtil.equals(this.title, other.title) ? false : (!JceUtil.equals(this.roomId, other.roomId) ? false : (!JceUtil.equals(this.videoResolution, other.videoResolution) ? false : (!JceUtil.equals(this.cdnFlag, other.cdnFlag) ? false : (!JceUtil.equals(this.showScreenshots, other.showScreenshots) ? false : (!JceUtil.equals(this.anchorName, other.anchorName) ? false : (!JceUtil.equals(this.playNum, other.playNum) ? false : (!JceUtil.equals(this.playDuration, other.playDuration) ? false : (!JceUtil.equals(this.gameName, other.gameName) ? false : (!JceUtil.equals(this.dotType, other.dotType) ? false : (!JceUtil.equals(this.widthAndHeight, other.widthAndHeight) ? false : (!JceUtil.equals(this.onlineLiveRoomInfo, other.onlineLiveRoomInfo) ? false : JceUtil.equals(this.loopTime, other.loopTime))))))))))))))));
        }
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public int getCdnFlag() {
        return this.cdnFlag;
    }

    public int getDotType() {
        return this.dotType;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getLoopTime() {
        return this.loopTime;
    }

    public SimpleLiveRoomView getOnlineLiveRoomInfo() {
        return this.onlineLiveRoomInfo;
    }

    public long getPlayDuration() {
        return this.playDuration;
    }

    public long getPlayNum() {
        return this.playNum;
    }

    public String getResourceId() {
        return this.resourceId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getShowScreenshots() {
        return this.showScreenshots;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoResolution() {
        return this.videoResolution;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getWidthAndHeight() {
        return this.widthAndHeight;
    }

    public int hashCode() {
        // Combines the per-field hashes of the same 17 fields that equals uses, in the same order,
        // so equal objects hash alike.
        int[] hashes = new int[]{JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.resourceId), JceUtil.hashCode(this.title), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.videoResolution), JceUtil.hashCode(this.cdnFlag), JceUtil.hashCode(this.showScreenshots), JceUtil.hashCode(this.anchorName), JceUtil.hashCode(this.playNum), JceUtil.hashCode(this.playDuration), JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.dotType), JceUtil.hashCode(this.widthAndHeight), JceUtil.hashCode(this.onlineLiveRoomInfo), JceUtil.hashCode(this.loopTime)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Each read uses the tag its field has in writeTo; numeric reads pass the current value as
        // the fallback for an absent optional tag, while readString takes no fallback.
        this.setVideoUrl(stream.readString(0, false));
        this.setBusinessType(stream.read(this.businessType, 1, false));
        this.setAnchorId(stream.read(this.anchorId, 2, false));
        this.setResourceId(stream.readString(3, false));
        this.setTitle(stream.readString(4, false));
        this.setRoomId(stream.read(this.roomId, 5, false));
        this.setVideoResolution(stream.readString(6, false));
        this.setCdnFlag(stream.read(this.cdnFlag, 7, false));
        this.setShowScreenshots(stream.readString(8, false));
        this.setAnchorName(stream.readString(9, false));
        this.setPlayNum(stream.read(this.playNum, 10, false));
        this.setPlayDuration(stream.read(this.playDuration, 11, false));
        this.setGameName(stream.readString(12, false));
        this.setDotType(stream.read(this.dotType, 13, false));
        this.setWidthAndHeight(stream.readString(14, false));
        // The template is created once and kept in the static field, so later reads on any
        // instance reuse it.
        if (cache_onlineLiveRoomInfo == null) {
            cache_onlineLiveRoomInfo = new SimpleLiveRoomView();
        }

        // Tag 15 is optional; a sender whose onlineLiveRoomInfo was null wrote no tag 15.
        this.setOnlineLiveRoomInfo((SimpleLiveRoomView) stream.read(cache_onlineLiveRoomInfo, 15, false));
        // loopTime is read after tag 15 to match the write order, which puts it last.
        this.setLoopTime(stream.read(this.loopTime, 16, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCdnFlag(int cdnFlag) {
        this.cdnFlag = cdnFlag;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLoopTime(int loopTime) {
        this.loopTime = loopTime;
    }

    /**
     * Stores the reference as given; null is allowed and makes writeTo skip tag 15.
     */
    public void setOnlineLiveRoomInfo(SimpleLiveRoomView onlineLiveRoomInfo) {
        this.onlineLiveRoomInfo = onlineLiveRoomInfo;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public void setPlayNum(long playNum) {
        this.playNum = playNum;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setShowScreenshots(String showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    /**
     * No null check here; a null videoUrl makes writeTo leave out tag 0.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidthAndHeight(String widthAndHeight) {
        this.widthAndHeight = widthAndHeight;
    }

    public void writeTo(JceOutputStream stream) {
        // String fields are guarded because a null one is left out; for example, an instance with
        // only title null encodes tags 0 to 3 and 5 to 16 and skips tag 4.
        if (this.videoUrl != null) {
            stream.write(this.videoUrl, 0);
        }

        // Numeric fields have no null case and are always written, even when their value is 0.
        stream.write(this.businessType, 1);
        stream.write(this.anchorId, 2);
        if (this.resourceId != null) {
            stream.write(this.resourceId, 3);
        }

        if (this.title != null) {
            stream.write(this.title, 4);
        }

        stream.write(this.roomId, 5);
        if (this.videoResolution != null) {
            stream.write(this.videoResolution, 6);
        }

        stream.write(this.cdnFlag, 7);
        if (this.showScreenshots != null) {
            stream.write(this.showScreenshots, 8);
        }

        if (this.anchorName != null) {
            stream.write(this.anchorName, 9);
        }

        stream.write(this.playNum, 10);
        stream.write(this.playDuration, 11);
        if (this.gameName != null) {
            stream.write(this.gameName, 12);
        }

        stream.write(this.dotType, 13);
        if (this.widthAndHeight != null) {
            stream.write(this.widthAndHeight, 14);
        }

        // The nested view is written only when set, so the reader finds tag 15 only if it was
        // present here.
        if (this.onlineLiveRoomInfo != null) {
            stream.write(this.onlineLiveRoomInfo, 15);
        }

        stream.write(this.loopTime, 16);
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new stream and stores the result as one byte array for
     * CREATOR to read back; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Returns the dotted Java class name, while className returns a module-qualified form; both
     * are fixed strings.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoContentVo";
    }

    public String className() {
        return "NimoBuss.VideoContentVo";
    }
}
