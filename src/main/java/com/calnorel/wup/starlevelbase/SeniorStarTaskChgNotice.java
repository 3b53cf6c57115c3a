package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SeniorStarTaskChgNotice extends JceStruct implements Cloneable, Parcelable {

    static SeniorStarTaskDetail cache_tTaskDetail;

    public long lUid = 0;
    public SeniorStarTaskDetail tTaskDetail = null;

    public SeniorStarTaskChgNotice() {
        setLUid(this.lUid);
        setTTaskDetail(this.tTaskDetail);
    }

    public SeniorStarTaskChgNotice(long lUid, SeniorStarTaskDetail tTaskDetail) {
        setLUid(lUid);
        setTTaskDetail(tTaskDetail);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SeniorStarTaskChgNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.SeniorStarTaskChgNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tTaskDetail, "tTaskDetail");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SeniorStarTaskChgNotice that = (SeniorStarTaskChgNotice) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.tTaskDetail, that.tTaskDetail);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tTaskDetail)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public SeniorStarTaskDetail getTTaskDetail() {
        return this.tTaskDetail;
    }

    public void setTTaskDetail(SeniorStarTaskDetail tTaskDetail) {
        this.tTaskDetail = tTaskDetail;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.tTaskDetail != null) {
            _os.write(this.tTaskDetail, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        if (cache_tTaskDetail == null) {
            cache_tTaskDetail = new SeniorStarTaskDetail();
        }
        setTTaskDetail((SeniorStarTaskDetail) _is.read(cache_tTaskDetail, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SeniorStarTaskChgNotice> CREATOR = new Parcelable.Creator<SeniorStarTaskChgNotice>() {
        public SeniorStarTaskChgNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SeniorStarTaskChgNotice jceStruct = new SeniorStarTaskChgNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SeniorStarTaskChgNotice[] newArray(int i) {
            return new SeniorStarTaskChgNotice[i];
        }
    };
}
