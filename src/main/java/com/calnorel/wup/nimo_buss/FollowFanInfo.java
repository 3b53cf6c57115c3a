package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowFanInfo extends JceStruct implements Cloneable, Parcelable {

    public long fanId = 0;
    public int status = 0;
    public String fanImage = "";
    public String fanName = "";
    public long fanCount = 0;

    public FollowFanInfo() {
        setFanId(this.fanId);
        setStatus(this.status);
        setFanImage(this.fanImage);
        setFanName(this.fanName);
        setFanCount(this.fanCount);
    }

    public FollowFanInfo(long fanId, int status, String fanImage, String fanName, long fanCount) {
        setFanId(fanId);
        setStatus(status);
        setFanImage(fanImage);
        setFanName(fanName);
        setFanCount(fanCount);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowFanInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowFanInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.fanId, "fanId");
        displayer.display(this.status, "status");
        displayer.display(this.fanImage, "fanImage");
        displayer.display(this.fanName, "fanName");
        displayer.display(this.fanCount, "fanCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowFanInfo that = (FollowFanInfo) o;
        return JceUtil.equals(this.fanId, that.fanId) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.fanImage, that.fanImage) && JceUtil.equals(this.fanName, that.fanName) && JceUtil.equals(this.fanCount, that.fanCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.fanId), JceUtil.hashCode(this.status), JceUtil.hashCode(this.fanImage), JceUtil.hashCode(this.fanName), JceUtil.hashCode(this.fanCount)});
    }

    public long getFanId() {
        return this.fanId;
    }

    public void setFanId(long fanId) {
        this.fanId = fanId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFanImage() {
        return this.fanImage;
    }

    public void setFanImage(String fanImage) {
        this.fanImage = fanImage;
    }

    public String getFanName() {
        return this.fanName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.fanId, 0);
        _os.write(this.status, 1);
        if (this.fanImage != null) {
            _os.write(this.fanImage, 2);
        }
        if (this.fanName != null) {
            _os.write(this.fanName, 3);
        }
        _os.write(this.fanCount, 4);
    }

    public void readFrom(JceInputStream _is) {
        setFanId(_is.read(this.fanId, 0, false));
        setStatus(_is.read(this.status, 1, false));
        setFanImage(_is.readString(2, false));
        setFanName(_is.readString(3, false));
        setFanCount(_is.read(this.fanCount, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowFanInfo> CREATOR = new Parcelable.Creator<FollowFanInfo>() {
        public FollowFanInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowFanInfo jceStruct = new FollowFanInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowFanInfo[] newArray(int i) {
            return new FollowFanInfo[i];
        }
    };
}
