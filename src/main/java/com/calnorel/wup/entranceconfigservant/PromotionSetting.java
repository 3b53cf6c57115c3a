/*
 * Carries four fields in the Jce tagged format: iEntranceId at tag 0, sIconUrl at 1, sCopyWriting
 * at 3 and iPosition at 4, with no tag 2 read or written. writeTo emits them in ascending tag
 * order and readFrom reads the same tags back. writeToParcel and CREATOR pass that encoding
 * through a Parcel as one byte array. equals and hashCode both use all four fields.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PromotionSetting extends JceStruct implements Cloneable, Parcelable {

    public int iEntranceId;

    public String sIconUrl;

    public String sCopyWriting;

    public int iPosition;

    /**
     * A new instance starts with both ints at 0 and both strings empty; on such an instance
     * readFrom leaves the ints at 0 when their tags are absent.
     */
    public PromotionSetting() {
        this.iEntranceId = 0;
        this.sIconUrl = "";
        this.sCopyWriting = "";
        this.iPosition = 0;
        setIEntranceId(this.iEntranceId);
        setSIconUrl(this.sIconUrl);
        setSCopyWriting(this.sCopyWriting);
        setIPosition(this.iPosition);
    }

    public String className() {
        return "Nimo.PromotionSetting";
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is swallowed and null is
     * returned in that case.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iEntranceId, "iEntranceId");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sCopyWriting, "sCopyWriting");
        jceDisplayer.display(this.iPosition, "iPosition");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PromotionSetting promotionSetting = (PromotionSetting) obj;
        return JceUtil.equals(this.iEntranceId, promotionSetting.iEntranceId) && JceUtil.equals(this.sIconUrl, promotionSetting.sIconUrl) && JceUtil.equals(this.sCopyWriting, promotionSetting.sCopyWriting) && JceUtil.equals(this.iPosition, promotionSetting.iPosition);
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.PromotionSetting";
    }

    public int getIEntranceId() {
        return this.iEntranceId;
    }

    public int getIPosition() {
        return this.iPosition;
    }

    public String getSCopyWriting() {
        return this.sCopyWriting;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public int hashCode() {
        // Arrays.hashCode folds the four field hashes a, b, c, d in declared order as 923521 +
        // 29791a + 961b + 31c + d, so reordering the array changes the hash of every instance.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEntranceId), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sCopyWriting), JceUtil.hashCode(this.iPosition)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The ints pass their current value as the fallback, so a missing optional tag keeps it;
        // the strings are read with no fallback argument.
        setIEntranceId(jceInputStream.read(this.iEntranceId, 0, false));
        setSIconUrl(jceInputStream.readString(1, false));
        // Tag 3 must match the tag writeTo uses for sCopyWriting; tag 2 is skipped on both sides.
        setSCopyWriting(jceInputStream.readString(3, false));
        setIPosition(jceInputStream.read(this.iPosition, 4, false));
    }

    public void setIEntranceId(int entranceId) {
        this.iEntranceId = entranceId;
    }

    public void setIPosition(int position) {
        this.iPosition = position;
    }

    public void setSCopyWriting(String copyWriting) {
        this.sCopyWriting = copyWriting;
    }

    public void setSIconUrl(String iconUrl) {
        this.sIconUrl = iconUrl;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iEntranceId, 0);
        String str = this.sIconUrl;
        // Null strings are skipped, leaving their tag out of the stream; the two ints are always
        // written.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.sCopyWriting;
        if (str2 != null) {
            jceOutputStream.write(str2, 3);
        }
        jceOutputStream.write(this.iPosition, 4);
    }

    /**
     * Arguments are stored as given with no range or null checks, so a null string passed here is
     * later omitted by writeTo.
     */
    public PromotionSetting(int entranceId, String iconUrl, String copyWriting, int position) {
        this.iEntranceId = 0;
        this.sIconUrl = "";
        this.sCopyWriting = "";
        this.iPosition = 0;
        setIEntranceId(entranceId);
        setSIconUrl(iconUrl);
        setSCopyWriting(copyWriting);
        setIPosition(position);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<PromotionSetting> CREATOR = new Creator<PromotionSetting>() {
        // Reads the byte array that writeToParcel stored, wraps it in a JceInputStream and decodes
        // it into a fresh default instance, so any int tag missing from the bytes keeps its
        // constructor default of 0.
        public PromotionSetting createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PromotionSetting setting = new PromotionSetting();
            setting.readFrom(stream);
            return setting;
        }

        public PromotionSetting[] newArray(int size) {
            return new PromotionSetting[size];
        }
    };
}
