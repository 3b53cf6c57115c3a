package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnnouncementSettingByAdminReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public String anchorAnnouncement = "";
    public long anchorUdbId = 0;

    public AnnouncementSettingByAdminReq() {
        setBaseParam(this.baseParam);
        setAnchorAnnouncement(this.anchorAnnouncement);
        setAnchorUdbId(this.anchorUdbId);
    }

    public AnnouncementSettingByAdminReq(BaseParam baseParam, String anchorAnnouncement, long anchorUdbId) {
        setBaseParam(baseParam);
        setAnchorAnnouncement(anchorAnnouncement);
        setAnchorUdbId(anchorUdbId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnnouncementSettingByAdminReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.anchorAnnouncement, "anchorAnnouncement");
        displayer.display(this.anchorUdbId, "anchorUdbId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnnouncementSettingByAdminReq that = (AnnouncementSettingByAdminReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.anchorAnnouncement, that.anchorAnnouncement) && JceUtil.equals(this.anchorUdbId, that.anchorUdbId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorAnnouncement), JceUtil.hashCode(this.anchorUdbId)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement) {
        this.anchorAnnouncement = anchorAnnouncement;
    }

    public long getAnchorUdbId() {
        return this.anchorUdbId;
    }

    public void setAnchorUdbId(long anchorUdbId) {
        this.anchorUdbId = anchorUdbId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        if (this.anchorAnnouncement != null) {
            _os.write(this.anchorAnnouncement, 1);
        }
        _os.write(this.anchorUdbId, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setAnchorAnnouncement(_is.readString(1, false));
        setAnchorUdbId(_is.read(this.anchorUdbId, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnnouncementSettingByAdminReq> CREATOR = new Parcelable.Creator<AnnouncementSettingByAdminReq>() {
        public AnnouncementSettingByAdminReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnnouncementSettingByAdminReq jceStruct = new AnnouncementSettingByAdminReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnnouncementSettingByAdminReq[] newArray(int i) {
            return new AnnouncementSettingByAdminReq[i];
        }
    };
}
