package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SeniorStarTaskDetail extends JceStruct implements Cloneable, Parcelable {
    public int iState = 0;
    public int iProgress = 0;
    public String sTitle = "";
    public java.util.Map<String, String> mTitleLang = null;
    public long lCurScore = 0;
    public long lScore = 0;
    public long lEndTime = 0;

    public SeniorStarTaskDetail() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SeniorStarTaskDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.SeniorStarTaskDetail";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iState, "iState");
        displayer.display(this.iProgress, "iProgress");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.mTitleLang, "mTitleLang");
        displayer.display(this.lCurScore, "lCurScore");
        displayer.display(this.lScore, "lScore");
        displayer.display(this.lEndTime, "lEndTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SeniorStarTaskDetail t = (SeniorStarTaskDetail) o;
        return JceUtil.equals(this.iState, t.iState) && JceUtil.equals(this.iProgress, t.iProgress) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.mTitleLang, t.mTitleLang) && JceUtil.equals(this.lCurScore, t.lCurScore) && JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.lEndTime, t.lEndTime);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.iState), JceUtil.hashCode(this.iProgress), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.mTitleLang), JceUtil.hashCode(this.lCurScore), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.lEndTime)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iState, 0);
        _os.write(this.iProgress, 1);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 2);
        }
        if (this.mTitleLang != null) {
            _os.write(this.mTitleLang, 3);
        }
        _os.write(this.lCurScore, 4);
        _os.write(this.lScore, 5);
        _os.write(this.lEndTime, 6);
    }

    public void readFrom(JceInputStream _is) {
        this.iState = _is.read(this.iState, 0, false);
        this.iProgress = _is.read(this.iProgress, 1, false);
        this.sTitle = _is.readString(2, false);
        java.util.Map<String, String> mTitleLangTemplate = new java.util.HashMap<>();
        mTitleLangTemplate.put("", "");
        this.mTitleLang = (java.util.Map<String, String>) _is.read(mTitleLangTemplate, 3, false);
        this.lCurScore = _is.read(this.lCurScore, 4, false);
        this.lScore = _is.read(this.lScore, 5, false);
        this.lEndTime = _is.read(this.lEndTime, 6, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SeniorStarTaskDetail> CREATOR = new Parcelable.Creator<SeniorStarTaskDetail>() {
        public SeniorStarTaskDetail createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SeniorStarTaskDetail jceStruct = new SeniorStarTaskDetail();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SeniorStarTaskDetail[] newArray(int i) {
            return new SeniorStarTaskDetail[i];
        }
    };
}
