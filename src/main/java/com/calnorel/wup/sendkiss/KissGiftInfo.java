/*
 * Describes one gift entry made of an id, an icon string, a diamond cost and a string-to-string
 * map. These are encoded in JCE tagged form as tags 0 to 3 in that order. readFrom and writeTo
 * must use the same tag numbers, and the Parcelable methods reuse that encoding by moving the
 * bytes as a single byte array. SendKissNotice reads and writes instances of this class as list
 * elements at its own tag 4, so changing these tags also changes that notice's payload.
 */
package com.calnorel.wup.sendkiss;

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

public class KissGiftInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored into a fresh instance via readFrom.
     */
    public static final Parcelable.Creator<KissGiftInfo> CREATOR = new Parcelable.Creator<KissGiftInfo>() {

        @Override // android.os.Parcelable.Creator
        public KissGiftInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            KissGiftInfo kissGiftInfo = new KissGiftInfo();
            kissGiftInfo.readFrom(jceInputStream);
            return kissGiftInfo;
        }

        @Override // android.os.Parcelable.Creator
        public KissGiftInfo[] newArray(int size) {
            return new KissGiftInfo[size];
        }
    };
    /**
     * Created once, on the first readFrom of any instance, and then shared. Its single
     * empty-string entry gives the stream a String key and value to read the map at tag 3 by.
     */
    static Map<String, String> cache_mNameLang;
    public int iCostDiamond = 0;
    public int iGiftID = 0;
    /**
     * Null by default, so writeTo omits tag 3 until a map is set.
     */
    public Map<String, String> mNameLang = null;
    public String sGiftIcon = "";

    public String className() {
        return "Nimo.KissGiftInfo";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Shallow copy, so the clone and the original share one mNameLang map.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGiftID, "iGiftID");
        jceDisplayer.display(this.sGiftIcon, "sGiftIcon");
        jceDisplayer.display(this.iCostDiamond, "iCostDiamond");
        jceDisplayer.display(this.mNameLang, "mNameLang");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KissGiftInfo kissGiftInfo = (KissGiftInfo) obj;
        return JceUtil.equals(this.iGiftID, kissGiftInfo.iGiftID) && JceUtil.equals(this.sGiftIcon, kissGiftInfo.sGiftIcon) && JceUtil.equals(this.iCostDiamond, kissGiftInfo.iCostDiamond) && JceUtil.equals(this.mNameLang, kissGiftInfo.mNameLang);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendkiss.KissGiftInfo";
    }

    public int getICostDiamond() {
        return this.iCostDiamond;
    }

    public int getIGiftID() {
        return this.iGiftID;
    }

    public Map<String, String> getMNameLang() {
        return this.mNameLang;
    }

    public String getSGiftIcon() {
        return this.sGiftIcon;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines per-field hashes of the same four fields that equals checks, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGiftID), JceUtil.hashCode(this.sGiftIcon), JceUtil.hashCode(this.iCostDiamond), JceUtil.hashCode(this.mNameLang)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current field value as the fallback, so a missing
        // optional tag keeps that value, 0 on a fresh instance.
        setIGiftID(jceInputStream.read(this.iGiftID, 0, false));
        setSGiftIcon(jceInputStream.readString(1, false));
        setICostDiamond(jceInputStream.read(this.iCostDiamond, 2, false));
        // The sample entry must exist before the read at tag 3. The map that read returns is what
        // gets stored, not the cache itself.
        if (cache_mNameLang == null) {
            cache_mNameLang = new HashMap<>();
            cache_mNameLang.put("", "");
        }
        setMNameLang((Map) jceInputStream.read(cache_mNameLang, 3, false));
    }

    public void setICostDiamond(int iCostDiamond) {
        this.iCostDiamond = iCostDiamond;
    }

    public void setIGiftID(int iGiftID) {
        this.iGiftID = iGiftID;
    }

    public void setMNameLang(Map<String, String> map) {
        this.mNameLang = map;
    }

    public void setSGiftIcon(String sGiftIcon) {
        this.sGiftIcon = sGiftIcon;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields are written in ascending tag order. The two ints always go out, while the string
        // and the map go out only when non-null. For example, a gift with id 7, a null icon, cost
        // 10 and a null map encodes only tags 0 and 2.
        jceOutputStream.write(this.iGiftID, 0);
        String str = this.sGiftIcon;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        jceOutputStream.write(this.iCostDiamond, 2);
        Map<String, String> map = this.mNameLang;
        if (map != null) {
            jceOutputStream.write(map, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Defaults are id 0, cost 0, an empty icon and a null map; the setter calls keep those values.
     */
    public KissGiftInfo() {
        setIGiftID(this.iGiftID);
        setSGiftIcon(this.sGiftIcon);
        setICostDiamond(this.iCostDiamond);
        setMNameLang(this.mNameLang);
    }

    /**
     * Stores the given map as a reference, without copying it.
     */
    public KissGiftInfo(int iGiftID, String sGiftIcon, int iCostDiamond, Map<String, String> map) {
        setIGiftID(iGiftID);
        setSGiftIcon(sGiftIcon);
        setICostDiamond(iCostDiamond);
        setMNameLang(map);
    }
}
