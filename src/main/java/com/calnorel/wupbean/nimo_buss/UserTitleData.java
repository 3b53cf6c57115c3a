/*
 * Carries a user's title display data as a Jce struct that can also cross Android Parcels: an id
 * plus background colour, text colour, icon, title text and card icon strings. writeTo encodes the
 * fields at tags 0 to 5 in declaration order and skips any null string. readFrom reads the same
 * tags in the same order, so the two methods must change together. writeToParcel stores the full
 * Jce encoding as one byte array, and CREATOR rebuilds a fresh default instance from it through
 * readFrom. equals and hashCode both cover all six fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserTitleData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded at tag 0 and written on every call to writeTo, unlike the string fields.
     */
    public long lUid = 0L;//用户id
    public String iBgColor = "";//背景色
    public String iTextColor = "";//文字颜色
    public String sIcon = "";//背景图片
    public String sTitleDesc = "";//文本
    /**
     * Encoded at tag 5 and starts as an empty string like the other strings.
     */
    public String sBusinessCardIcon = "";

    /**
     * Passes each field's own initial value through its setter, so a new instance has id 0 and
     * five empty strings.
     */
    public UserTitleData() {
        setLUid(lUid);
        setIBgColor(iBgColor);
        setITextColor(iTextColor);
        setSIcon(sIcon);
        setSTitleDesc(sTitleDesc);
        setSBusinessCardIcon(sBusinessCardIcon);
    }

    public UserTitleData(long lUid, String iBgColor, String iTextColor, String sIcon, String sTitleDesc, String sBusinessCardIcon) {
        setLUid(lUid);
        setIBgColor(iBgColor);
        setITextColor(iTextColor);
        setSIcon(sIcon);
        setSTitleDesc(sTitleDesc);
        setSBusinessCardIcon(sBusinessCardIcon);
    }

    public String className() {
        return "Nimo.UserTitleData";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<UserTitleData> CREATOR = new Creator<UserTitleData>() {
        @Override
        public UserTitleData createFromParcel(Parcel source) {
            // Expects the byte array written by writeToParcel at the parcel's current position;
            // the bytes then go through readFrom on a new default instance.
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            UserTitleData result = new UserTitleData();
            result.readFrom(is);
            return result;
        }

        @Override
        public UserTitleData[] newArray(int i) {
            return new UserTitleData[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iBgColor, "iBgColor");
        _ds.display(this.iTextColor, "iTextColor");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sTitleDesc, "sTitleDesc");
        _ds.display(this.sBusinessCardIcon, "sBusinessCardIcon");
    }

    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        } else if (peer != null && this.getClass() == peer.getClass()) {
            UserTitleData r = (UserTitleData) peer;
            // The nested conditionals return false at the first differing field, checked in the
            // order id, background colour, text colour, icon, title text, card icon. Only when all
            // six match does the result come from the final card icon comparison.
            return !JceUtil.equals(this.lUid, r.lUid) ? false : (!JceUtil.equals(this.iBgColor, r.iBgColor) ? false : (!JceUtil.equals(this.iTextColor, r.iTextColor) ? false : (!JceUtil.equals(this.sIcon, r.sIcon) ? false : (!JceUtil.equals(this.sTitleDesc, r.sTitleDesc) ? false : JceUtil.equals(this.sBusinessCardIcon, r.sBusinessCardIcon)))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserTitleData";
    }

    public long getLUid() {
        return this.lUid;
    }

    public String getIBgColor() {
        return this.iBgColor;
    }

    public String getITextColor() {
        return this.iTextColor;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSTitleDesc() {
        return this.sTitleDesc;
    }

    public String getSBusinessCardIcon() {
        return this.sBusinessCardIcon;
    }

    @Override
    public int hashCode() {
        // Builds one per-field hash for the same six fields that equals compares, then combines
        // them with Arrays.hashCode. Two instances that are equal therefore get the same hash.
        int[] _result = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iBgColor), JceUtil.hashCode(this.iTextColor), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sTitleDesc), JceUtil.hashCode(this.sBusinessCardIcon)};
        return Arrays.hashCode(_result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current id goes into the read call with tag 0, the tag writeTo always uses for the
        // id.
        this.setLUid(_is.read(this.lUid, 0, false));
        this.setIBgColor(_is.readString(1, false));
        this.setITextColor(_is.readString(2, false));
        this.setSIcon(_is.readString(3, false));
        this.setSTitleDesc(_is.readString(4, false));
        // Tag 5 is read last, mirroring the order in which writeTo emits the fields.
        this.setSBusinessCardIcon(_is.readString(5, false));
    }


    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setIBgColor(String colorBg) {
        this.iBgColor = colorBg;
    }

    public void setITextColor(String colorText) {
        this.iTextColor = colorText;
    }

    public void setSIcon(String icon) {
        this.sIcon = icon;
    }

    public void setSTitleDesc(String tetile) {
        this.sTitleDesc = tetile;
    }

    public void setSBusinessCardIcon(String businessCardIcon) {
        this.sBusinessCardIcon = businessCardIcon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the id is written unconditionally. Each string below is written only when non-null,
        // so a null field leaves its tag out of the stream.
        _os.write(this.lUid, 0);
        if (this.iBgColor != null) {
            _os.write(this.iBgColor, 1);
        }

        if (this.iTextColor != null) {
            _os.write(this.iTextColor, 2);
        }

        if (this.sIcon != null) {
            _os.write(this.sIcon, 3);
        }
        if (this.sTitleDesc != null) {
            _os.write(this.sTitleDesc, 4);
        }

        // A null card icon leaves tag 5 out of the encoded bytes.
        if (this.sBusinessCardIcon != null) {
            _os.write(this.sBusinessCardIcon, 5);
        }
    }
}
