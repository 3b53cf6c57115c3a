package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SimpleLiveRoomView extends JceStruct implements Cloneable, Parcelable {

    public int liveStreamStatus = 0;
    public long id = 0;
    public long anchorId = 0;
    public int templateType = 0;
    public String anchorAvatarUrl = "";
    public String anchorName = "";
    public String roomTypeName = "";
    public long fansCount = 0;
    public long roomType = 0;

    public SimpleLiveRoomView() {
        setLiveStreamStatus(this.liveStreamStatus);
        setId(this.id);
        setAnchorId(this.anchorId);
        setTemplateType(this.templateType);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
    }

    public SimpleLiveRoomView(int liveStreamStatus, long id, long anchorId, int templateType, String anchorAvatarUrl) {
        setLiveStreamStatus(liveStreamStatus);
        setId(id);
        setAnchorId(anchorId);
        setTemplateType(templateType);
        setAnchorAvatarUrl(anchorAvatarUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.SimpleLiveRoomView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SimpleLiveRoomView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.liveStreamStatus, "liveStreamStatus");
        displayer.display(this.id, "id");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.templateType, "templateType");
        displayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SimpleLiveRoomView that = (SimpleLiveRoomView) o;
        return JceUtil.equals(this.liveStreamStatus, that.liveStreamStatus) && JceUtil.equals(this.id, that.id) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.templateType, that.templateType) && JceUtil.equals(this.anchorAvatarUrl, that.anchorAvatarUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveStreamStatus), JceUtil.hashCode(this.id), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.anchorAvatarUrl)});
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public String getRoomTypeName() {
        return this.roomTypeName;
    }

    public long getFansCount() {
        return this.fansCount;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.liveStreamStatus, 0);
        _os.write(this.id, 1);
        _os.write(this.anchorId, 2);
        _os.write(this.templateType, 3);
        if (this.anchorAvatarUrl != null) {
            _os.write(this.anchorAvatarUrl, 4);
        }
        if (this.anchorName != null) {
            _os.write(this.anchorName, 5);
        }
        if (this.roomTypeName != null) {
            _os.write(this.roomTypeName, 6);
        }
        _os.write(this.fansCount, 7);
        _os.write(this.roomType, 8);
    }

    public void readFrom(JceInputStream _is) {
        setLiveStreamStatus(_is.read(this.liveStreamStatus, 0, false));
        setId(_is.read(this.id, 1, false));
        setAnchorId(_is.read(this.anchorId, 2, false));
        setTemplateType(_is.read(this.templateType, 3, false));
        setAnchorAvatarUrl(_is.readString(4, false));
        this.anchorName = _is.readString(5, false);
        this.roomTypeName = _is.readString(6, false);
        this.fansCount = _is.read(this.fansCount, 7, false);
        this.roomType = _is.read(this.roomType, 8, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SimpleLiveRoomView> CREATOR = new Parcelable.Creator<SimpleLiveRoomView>() {
        public SimpleLiveRoomView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SimpleLiveRoomView jceStruct = new SimpleLiveRoomView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SimpleLiveRoomView[] newArray(int i) {
            return new SimpleLiveRoomView[i];
        }
    };
}
