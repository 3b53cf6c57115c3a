package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GiftTab extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<Integer> cache_vGiftId;
    static Map<String, String> cache_mExtraData;

    public int iTabType = 0;
    public int iTabId = 0;
    public String sTabName = "";
    public String sBackground = "";
    public String sDescription = "";
    public String sGotoURL = "";
    public ArrayList<Integer> vGiftId = null;
    public Map<String, String> mExtraData = null;

    public GiftTab() {
        setITabType(this.iTabType);
        setITabId(this.iTabId);
        setSTabName(this.sTabName);
        setSBackground(this.sBackground);
        setSDescription(this.sDescription);
        setSGotoURL(this.sGotoURL);
        setVGiftId(this.vGiftId);
        setMExtraData(this.mExtraData);
    }

    public GiftTab(int iTabType, int iTabId, String sTabName, String sBackground, String sDescription, String sGotoURL, ArrayList<Integer> vGiftId, Map<String, String> mExtraData) {
        setITabType(iTabType);
        setITabId(iTabId);
        setSTabName(sTabName);
        setSBackground(sBackground);
        setSDescription(sDescription);
        setSGotoURL(sGotoURL);
        setVGiftId(vGiftId);
        setMExtraData(mExtraData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftTab";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftTab";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iTabType, "iTabType");
        displayer.display(this.iTabId, "iTabId");
        displayer.display(this.sTabName, "sTabName");
        displayer.display(this.sBackground, "sBackground");
        displayer.display(this.sDescription, "sDescription");
        displayer.display(this.sGotoURL, "sGotoURL");
        displayer.display(this.vGiftId, "vGiftId");
        displayer.display(this.mExtraData, "mExtraData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftTab that = (GiftTab) o;
        return JceUtil.equals(this.iTabType, that.iTabType) && JceUtil.equals(this.iTabId, that.iTabId) && JceUtil.equals(this.sTabName, that.sTabName) && JceUtil.equals(this.sBackground, that.sBackground) && JceUtil.equals(this.sDescription, that.sDescription) && JceUtil.equals(this.sGotoURL, that.sGotoURL) && JceUtil.equals(this.vGiftId, that.vGiftId) && JceUtil.equals(this.mExtraData, that.mExtraData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTabType), JceUtil.hashCode(this.iTabId), JceUtil.hashCode(this.sTabName), JceUtil.hashCode(this.sBackground), JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.sGotoURL), JceUtil.hashCode(this.vGiftId), JceUtil.hashCode(this.mExtraData)});
    }

    public int getITabType() {
        return this.iTabType;
    }

    public void setITabType(int iTabType) {
        this.iTabType = iTabType;
    }

    public int getITabId() {
        return this.iTabId;
    }

    public void setITabId(int iTabId) {
        this.iTabId = iTabId;
    }

    public String getSTabName() {
        return this.sTabName;
    }

    public void setSTabName(String sTabName) {
        this.sTabName = sTabName;
    }

    public String getSBackground() {
        return this.sBackground;
    }

    public void setSBackground(String sBackground) {
        this.sBackground = sBackground;
    }

    public String getSDescription() {
        return this.sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public String getSGotoURL() {
        return this.sGotoURL;
    }

    public void setSGotoURL(String sGotoURL) {
        this.sGotoURL = sGotoURL;
    }

    public ArrayList<Integer> getVGiftId() {
        return this.vGiftId;
    }

    public void setVGiftId(ArrayList<Integer> vGiftId) {
        this.vGiftId = vGiftId;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTabType, 0);
        _os.write(this.iTabId, 1);
        if (this.sTabName != null) {
            _os.write(this.sTabName, 2);
        }
        if (this.sBackground != null) {
            _os.write(this.sBackground, 3);
        }
        if (this.sDescription != null) {
            _os.write(this.sDescription, 4);
        }
        if (this.sGotoURL != null) {
            _os.write(this.sGotoURL, 5);
        }
        if (this.vGiftId != null) {
            _os.write(this.vGiftId, 6);
        }
        if (this.mExtraData != null) {
            _os.write(this.mExtraData, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setITabType(_is.read(this.iTabType, 0, false));
        setITabId(_is.read(this.iTabId, 1, false));
        setSTabName(_is.readString(2, false));
        setSBackground(_is.readString(3, false));
        setSDescription(_is.readString(4, false));
        setSGotoURL(_is.readString(5, false));
        if (cache_vGiftId == null) {
            ArrayList<Integer> __var = new ArrayList<>();
            __var.add(0);
            cache_vGiftId = __var;
        }
        setVGiftId((ArrayList) _is.read(cache_vGiftId, 6, false));
        if (cache_mExtraData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mExtraData = __var;
        }
        setMExtraData((Map) _is.read(cache_mExtraData, 7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GiftTab> CREATOR = new Parcelable.Creator<GiftTab>() {
        public GiftTab createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GiftTab jceStruct = new GiftTab();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GiftTab[] newArray(int i) {
            return new GiftTab[i];
        }
    };
}
