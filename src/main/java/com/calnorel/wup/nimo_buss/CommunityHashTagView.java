package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommunityHashTagView extends JceStruct implements Cloneable, Parcelable {

    public String hashName = "";
    public String describe = "";
    public int newContentCount = 0;
    public String hashId = "";
    public String icon = "";
    public long followCount = 0;
    public int followStatus = 0;

    public CommunityHashTagView() {
        setHashName(this.hashName);
        setNewContentCount(this.newContentCount);
        setHashId(this.hashId);
        setIcon(this.icon);
        setFollowCount(this.followCount);
        setFollowStatus(this.followStatus);
    }

    public CommunityHashTagView(String hashName, int newContentCount, String hashId, String icon, long followCount, int followStatus) {
        setHashName(hashName);
        setNewContentCount(newContentCount);
        setHashId(hashId);
        setIcon(icon);
        setFollowCount(followCount);
        setFollowStatus(followStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CommunityHashTagView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityHashTagView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.hashName, "hashName");
        displayer.display(this.newContentCount, "newContentCount");
        displayer.display(this.hashId, "hashId");
        displayer.display(this.icon, "icon");
        displayer.display(this.followCount, "followCount");
        displayer.display(this.followStatus, "followStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityHashTagView that = (CommunityHashTagView) o;
        return JceUtil.equals(this.hashName, that.hashName) && JceUtil.equals(this.newContentCount, that.newContentCount) && JceUtil.equals(this.hashId, that.hashId) && JceUtil.equals(this.icon, that.icon) && JceUtil.equals(this.followCount, that.followCount) && JceUtil.equals(this.followStatus, that.followStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.hashName), JceUtil.hashCode(this.newContentCount), JceUtil.hashCode(this.hashId), JceUtil.hashCode(this.icon), JceUtil.hashCode(this.followCount), JceUtil.hashCode(this.followStatus)});
    }

    public String getHashName() {
        return this.hashName;
    }

    public void setHashName(String hashName) {
        this.hashName = hashName;
    }

    public int getNewContentCount() {
        return this.newContentCount;
    }

    public void setNewContentCount(int newContentCount) {
        this.newContentCount = newContentCount;
    }

    public String getHashId() {
        return this.hashId;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getFollowCount() {
        return this.followCount;
    }

    public void setFollowCount(long followCount) {
        this.followCount = followCount;
    }

    public int getFollowStatus() {
        return this.followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.hashName != null) {
            _os.write(this.hashName, 0);
        }
        _os.write(this.newContentCount, 1);
        if (this.hashId != null) {
            _os.write(this.hashId, 2);
        }
        if (this.icon != null) {
            _os.write(this.icon, 3);
        }
        _os.write(this.followCount, 4);
        _os.write(this.followStatus, 5);
        if (this.describe != null) {
            _os.write(this.describe, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setHashName(_is.readString(0, false));
        setNewContentCount(_is.read(this.newContentCount, 1, false));
        setHashId(_is.readString(2, false));
        setIcon(_is.readString(3, false));
        setFollowCount(_is.read(this.followCount, 4, false));
        setFollowStatus(_is.read(this.followStatus, 5, false));
        this.describe = _is.readString(6, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommunityHashTagView> CREATOR = new Parcelable.Creator<CommunityHashTagView>() {
        public CommunityHashTagView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CommunityHashTagView jceStruct = new CommunityHashTagView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CommunityHashTagView[] newArray(int i) {
            return new CommunityHashTagView[i];
        }
    };
}
