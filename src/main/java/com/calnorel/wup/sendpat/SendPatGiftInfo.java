/*
 * Describes a gift with an id, an icon string, a diamond cost and a map of strings to strings,
 * encoded in the JCE tagged format at tags 0 to 3 in that order. writeTo skips the two reference
 * fields when they are null, and readFrom reads every tag as optional. The Android Parcel support
 * reuses that encoding: writeToParcel stores the JCE bytes as one array, and CREATOR decodes them
 * with readFrom. equals and hashCode cover all four fields.
 */
package com.calnorel.wup.sendpat;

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

public class SendPatGiftInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<SendPatGiftInfo> CREATOR = new Creator<SendPatGiftInfo>() {
        // Restores a gift from the byte array produced by writeToParcel, decoding it with
        // readFrom.
        public SendPatGiftInfo createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream sosResult = new JceInputStream();
            sosResult.warp(buf);
            SendPatGiftInfo result = new SendPatGiftInfo();
            result.readFrom(sosResult);
            return result;
        }

        public SendPatGiftInfo[] newArray(int size) {
            return new SendPatGiftInfo[size];
        }
    };
    /**
     * Static and shared across instances, created on the first readFrom call; it gives the stream
     * a sample of the map's key and value types.
     */
    static Map<String, String> cache_mNameLang;
    public int iCostDiamond;
    public int iGiftID;
    public Map<String, String> mNameLang;
    public String sGiftIcon;

    /**
     * Defaults are id 0, an empty icon string, cost 0 and no map.
     */
    public SendPatGiftInfo() {
        this.iGiftID = 0;
        this.sGiftIcon = "";
        this.iCostDiamond = 0;
        this.mNameLang = null;
        setIGiftID(this.iGiftID);
        setSGiftIcon(this.sGiftIcon);
        setICostDiamond(this.iCostDiamond);
        setMNameLang(this.mNameLang);
    }

    public SendPatGiftInfo(int giftId, String st, int costDiamond, Map<String, String> langMap) {
        this.iGiftID = 0;
        this.sGiftIcon = "";
        this.iCostDiamond = 0;
        this.mNameLang = null;
        setIGiftID(giftId);
        setSGiftIcon(st);
        setICostDiamond(costDiamond);
        setMNameLang(langMap);
    }

    public String className() {
        return "Nimo.SendPatGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.SendPatGiftInfo";
    }

    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        // The class check means a subclass never compares equal to this class, even when all four
        // fields match.
        if (p1 == null || getClass() != p1.getClass()) {
            return false;
        }
        SendPatGiftInfo p = (SendPatGiftInfo) p1;
        if (!JceUtil.equals(this.iGiftID, p.iGiftID) || !JceUtil.equals(this.sGiftIcon, p.sGiftIcon) || !JceUtil.equals(this.iCostDiamond, p.iCostDiamond) || !JceUtil.equals(this.mNameLang, p.mNameLang)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftID), JceUtil.hashCode(this.sGiftIcon), JceUtil.hashCode(this.iCostDiamond), JceUtil.hashCode(this.mNameLang)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGiftID, 0);
        // A null icon or a null map is omitted, so tag 1 or tag 3 is then missing from the bytes;
        // the two ints at tags 0 and 2 are always written.
        if (this.sGiftIcon != null) {
            _os.write(this.sGiftIcon, 1);
        }
        _os.write(this.iCostDiamond, 2);
        if (this.mNameLang != null) {
            _os.write(this.mNameLang, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIGiftID(_is.read(this.iGiftID, 0, false));
        setSGiftIcon(_is.readString(1, false));
        setICostDiamond(_is.read(this.iCostDiamond, 2, false));
        // The single entry is needed because an empty map carries no element types, and the stream
        // needs one key and one value to know both are strings. The template is built once and
        // then reused.
        if (cache_mNameLang == null) {
            cache_mNameLang = new HashMap();
            cache_mNameLang.put("", "");
        }
        setMNameLang((Map) _is.read(cache_mNameLang, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGiftID, "iGiftID");
        _ds.display(this.sGiftIcon, "sGiftIcon");
        _ds.display(this.iCostDiamond, "iCostDiamond");
        _ds.display(this.mNameLang, "mNameLang");
    }

    /**
     * Object.clone copies the map reference, so a clone shares the same mNameLang with the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getIGiftID() {
        return this.iGiftID;
    }

    public void setIGiftID(int iGiftID) {
        this.iGiftID = iGiftID;
    }

    public String getSGiftIcon() {
        return this.sGiftIcon;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    public int getICostDiamond() {
        return this.iCostDiamond;
    }

    public void setICostDiamond(int iCostDiamond) {
        this.iCostDiamond = iCostDiamond;
    }

    public Map<String, String> getMNameLang() {
        return this.mNameLang;
    }

    public void setMNameLang(Map<String, String> mNameLang) {
        this.mNameLang = mNameLang;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the result as a single byte array, the form CREATOR expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream sos = new JceOutputStream();
        writeTo(sos);
        parcel.writeByteArray(sos.toByteArray());
    }
}
