package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StarLevelTaskChgNotice extends JceStruct implements Cloneable, Parcelable {

    static TaskDetail cache_tLevelDetail;

    public long lUid = 0;
    public TaskDetail tLevelDetail = null;

    public StarLevelTaskChgNotice() {
        setLUid(this.lUid);
        setTLevelDetail(this.tLevelDetail);
    }

    public StarLevelTaskChgNotice(long lUid, TaskDetail tLevelDetail) {
        setLUid(lUid);
        setTLevelDetail(tLevelDetail);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.StarLevelTaskChgNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.StarLevelTaskChgNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.tLevelDetail, "tLevelDetail");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StarLevelTaskChgNotice that = (StarLevelTaskChgNotice) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.tLevelDetail, that.tLevelDetail);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.tLevelDetail)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public TaskDetail getTLevelDetail() {
        return this.tLevelDetail;
    }

    public void setTLevelDetail(TaskDetail tLevelDetail) {
        this.tLevelDetail = tLevelDetail;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.tLevelDetail != null) {
            _os.write(this.tLevelDetail, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        if (cache_tLevelDetail == null) {
            cache_tLevelDetail = new TaskDetail();
        }
        setTLevelDetail((TaskDetail) _is.read(cache_tLevelDetail, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StarLevelTaskChgNotice> CREATOR = new Parcelable.Creator<StarLevelTaskChgNotice>() {
        public StarLevelTaskChgNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StarLevelTaskChgNotice jceStruct = new StarLevelTaskChgNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StarLevelTaskChgNotice[] newArray(int i) {
            return new StarLevelTaskChgNotice[i];
        }
    };
}
