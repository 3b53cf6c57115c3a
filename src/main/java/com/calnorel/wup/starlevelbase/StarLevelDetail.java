package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StarLevelDetail extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_mTitleLang;

    public int iLevel = 0;
    public String sTitle = "";
    public long lCurLvScore = 0;
    public long lLvUpCost = 0;
    public Map<String, String> mTitleLang = null;

    public StarLevelDetail() {
        setILevel(this.iLevel);
        setSTitle(this.sTitle);
        setLCurLvScore(this.lCurLvScore);
        setLLvUpCost(this.lLvUpCost);
        setMTitleLang(this.mTitleLang);
    }

    public StarLevelDetail(int iLevel, String sTitle, long lCurLvScore, long lLvUpCost, Map<String, String> mTitleLang) {
        setILevel(iLevel);
        setSTitle(sTitle);
        setLCurLvScore(lCurLvScore);
        setLLvUpCost(lLvUpCost);
        setMTitleLang(mTitleLang);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.StarLevelDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.StarLevelDetail";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.lCurLvScore, "lCurLvScore");
        displayer.display(this.lLvUpCost, "lLvUpCost");
        displayer.display(this.mTitleLang, "mTitleLang");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StarLevelDetail that = (StarLevelDetail) o;
        return JceUtil.equals(this.iLevel, that.iLevel) && JceUtil.equals(this.sTitle, that.sTitle) && JceUtil.equals(this.lCurLvScore, that.lCurLvScore) && JceUtil.equals(this.lLvUpCost, that.lLvUpCost) && JceUtil.equals(this.mTitleLang, that.mTitleLang);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.lCurLvScore), JceUtil.hashCode(this.lLvUpCost), JceUtil.hashCode(this.mTitleLang)});
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public long getLCurLvScore() {
        return this.lCurLvScore;
    }

    public void setLCurLvScore(long lCurLvScore) {
        this.lCurLvScore = lCurLvScore;
    }

    public long getLLvUpCost() {
        return this.lLvUpCost;
    }

    public void setLLvUpCost(long lLvUpCost) {
        this.lLvUpCost = lLvUpCost;
    }

    public Map<String, String> getMTitleLang() {
        return this.mTitleLang;
    }

    public void setMTitleLang(Map<String, String> mTitleLang) {
        this.mTitleLang = mTitleLang;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLevel, 0);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        _os.write(this.lCurLvScore, 2);
        _os.write(this.lLvUpCost, 3);
        if (this.mTitleLang != null) {
            _os.write(this.mTitleLang, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setILevel(_is.read(this.iLevel, 0, false));
        setSTitle(_is.readString(1, false));
        setLCurLvScore(_is.read(this.lCurLvScore, 2, false));
        setLLvUpCost(_is.read(this.lLvUpCost, 3, false));
        if (cache_mTitleLang == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mTitleLang = __var;
        }
        setMTitleLang((Map) _is.read(cache_mTitleLang, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<StarLevelDetail> CREATOR = new Parcelable.Creator<StarLevelDetail>() {
        public StarLevelDetail createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            StarLevelDetail jceStruct = new StarLevelDetail();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public StarLevelDetail[] newArray(int i) {
            return new StarLevelDetail[i];
        }
    };
}
