/*
 * Holds the state of a live room, with ids, status and type codes, a privilege level, a private
 * key string, an entrance fee, two durations in seconds and a scale factor, and converts it to and
 * from Jce's tagged binary form. The thirteen fields map to tags 0 to 12 in declaration order, and
 * writeTo and readFrom walk them in that same order. Parcelling goes through the Jce bytes:
 * writeToParcel writes them as a single byte array and CREATOR decodes them into a new instance.
 * equals, hashCode and display all cover the same thirteen fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveRoomInfo extends JceStruct implements Cloneable, Parcelable {
    public int iLiveStatus = 0;
    public long lPid = 0L;
    public long lLiveId = 0L;
    public int iBusinessType = 0;
    public int iTemplateType = 0;
    public int iLiveInter = 0;
    public int iLiveType = 0;
    public int iPrivilege = 0;
    /**
     * This is the only reference-typed field; it is written only when non-null, so a null key
     * leaves tag 8 out of the encoded bytes.
     */
    public String sPrivateKey = "";
    public long lEntranceFee = 0L;
    public int iMaskSeconds = 0;
    /**
     * Carried as a double under tag 11, unlike the int and long fields around it.
     */
    public double dScale = 0.0d;
    public int iMuteSeconds = 0;

    /**
     * Passes each initializer value back through its setter, so a default instance has zeros, 0.0
     * for dScale and an empty key string.
     */
    public LiveRoomInfo() {
        setILiveStatus(this.iLiveStatus);
        setLPid(this.lPid);
        setLLiveId(this.lLiveId);
        setIBusinessType(this.iBusinessType);
        setITemplateType(this.iTemplateType);
        setILiveInter(this.iLiveInter);
        setILiveType(this.iLiveType);
        setIPrivilege(this.iPrivilege);
        setSPrivateKey(this.sPrivateKey);
        setLEntranceFee(this.lEntranceFee);
        setIMaskSeconds(this.iMaskSeconds);
        setDScale(this.dScale);
        setIMuteSeconds(this.iMuteSeconds);
    }

    /**
     * Arguments follow the same order as the tag numbers 0 to 12, so it is easy to mix up the
     * adjacent int parameters; check the order when adding a field.
     */
    public LiveRoomInfo(int liveStatus, long pid, long liveId, int businessType, int templateType, int liveInter, int liveType, int privilege, String privateKey, long entranceFee, int maskSeconds, double scale, int muteSeconds) {
        setILiveStatus(liveStatus);
        setLPid(pid);
        setLLiveId(liveId);
        setIBusinessType(businessType);
        setITemplateType(templateType);
        setILiveInter(liveInter);
        setILiveType(liveType);
        setIPrivilege(privilege);
        setSPrivateKey(privateKey);
        setLEntranceFee(entranceFee);
        setIMaskSeconds(maskSeconds);
        setDScale(scale);
        setIMuteSeconds(muteSeconds);
    }

    public String className() {
        return "Nimo.LiveRoomInfo";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // LiveRoomInfo implements Cloneable, so this returns a field-by-field copy, with
            // sPrivateKey shared as the same String reference.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends one labelled entry per field at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLiveStatus, "iLiveStatus");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.iBusinessType, "iBusinessType");
        jceDisplayer.display(this.iTemplateType, "iTemplateType");
        jceDisplayer.display(this.iLiveInter, "iLiveInter");
        jceDisplayer.display(this.iLiveType, "iLiveType");
        jceDisplayer.display(this.iPrivilege, "iPrivilege");
        jceDisplayer.display(this.sPrivateKey, "sPrivateKey");
        jceDisplayer.display(this.lEntranceFee, "lEntranceFee");
        jceDisplayer.display(this.iMaskSeconds, "iMaskSeconds");
        jceDisplayer.display(this.dScale, "dScale");
        jceDisplayer.display(this.iMuteSeconds, "iMuteSeconds");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveRoomInfo liveRoomInfo = (LiveRoomInfo) obj;
        // Two instances are equal only when all thirteen fields match, including the key string
        // and the double scale.
        return JceUtil.equals(this.iLiveStatus, liveRoomInfo.iLiveStatus) && JceUtil.equals(this.lPid, liveRoomInfo.lPid) && JceUtil.equals(this.lLiveId, liveRoomInfo.lLiveId) && JceUtil.equals(this.iBusinessType, liveRoomInfo.iBusinessType) && JceUtil.equals(this.iTemplateType, liveRoomInfo.iTemplateType) && JceUtil.equals(this.iLiveInter, liveRoomInfo.iLiveInter) && JceUtil.equals(this.iLiveType, liveRoomInfo.iLiveType) && JceUtil.equals(this.iPrivilege, liveRoomInfo.iPrivilege) && JceUtil.equals(this.sPrivateKey, liveRoomInfo.sPrivateKey) && JceUtil.equals(this.lEntranceFee, liveRoomInfo.lEntranceFee) && JceUtil.equals(this.iMaskSeconds, liveRoomInfo.iMaskSeconds) && JceUtil.equals(this.dScale, liveRoomInfo.dScale) && JceUtil.equals(this.iMuteSeconds, liveRoomInfo.iMuteSeconds);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveRoomInfo";
    }

    public double getDScale() {
        return this.dScale;
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public int getILiveInter() {
        return this.iLiveInter;
    }

    public int getILiveStatus() {
        return this.iLiveStatus;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public int getIMaskSeconds() {
        return this.iMaskSeconds;
    }

    public int getIMuteSeconds() {
        return this.iMuteSeconds;
    }

    public int getIPrivilege() {
        return this.iPrivilege;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public long getLEntranceFee() {
        return this.lEntranceFee;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSPrivateKey() {
        return this.sPrivateKey;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the same thirteen fields that equals compares, so equal
        // instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLiveStatus), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iBusinessType), JceUtil.hashCode(this.iTemplateType), JceUtil.hashCode(this.iLiveInter), JceUtil.hashCode(this.iLiveType), JceUtil.hashCode(this.iPrivilege), JceUtil.hashCode(this.sPrivateKey), JceUtil.hashCode(this.lEntranceFee), JceUtil.hashCode(this.iMaskSeconds), JceUtil.hashCode(this.dScale), JceUtil.hashCode(this.iMuteSeconds)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional and uses the field's current value as the default, so a tag
        // absent from the bytes keeps whatever value the instance already had.
        setILiveStatus(jceInputStream.read(this.iLiveStatus, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setLLiveId(jceInputStream.read(this.lLiveId, 2, false));
        setIBusinessType(jceInputStream.read(this.iBusinessType, 3, false));
        setITemplateType(jceInputStream.read(this.iTemplateType, 4, false));
        setILiveInter(jceInputStream.read(this.iLiveInter, 5, false));
        setILiveType(jceInputStream.read(this.iLiveType, 6, false));
        setIPrivilege(jceInputStream.read(this.iPrivilege, 7, false));
        // Unlike the numeric reads, the string read takes no default, so the key is set from
        // whatever readString returns for tag 8.
        setSPrivateKey(jceInputStream.readString(8, false));
        setLEntranceFee(jceInputStream.read(this.lEntranceFee, 9, false));
        setIMaskSeconds(jceInputStream.read(this.iMaskSeconds, 10, false));
        setDScale(jceInputStream.read(this.dScale, 11, false));
        setIMuteSeconds(jceInputStream.read(this.iMuteSeconds, 12, false));
    }

    public void setDScale(double dScale) {
        this.dScale = dScale;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public void setILiveInter(int iLiveInter) {
        this.iLiveInter = iLiveInter;
    }

    public void setILiveStatus(int iLiveStatus) {
        this.iLiveStatus = iLiveStatus;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public void setIMaskSeconds(int iMaskSeconds) {
        this.iMaskSeconds = iMaskSeconds;
    }

    public void setIMuteSeconds(int iMuteSeconds) {
        this.iMuteSeconds = iMuteSeconds;
    }

    public void setIPrivilege(int iPrivilege) {
        this.iPrivilege = iPrivilege;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public void setLEntranceFee(long lEntranceFee) {
        this.lEntranceFee = lEntranceFee;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSPrivateKey(String sPrivateKey) {
        this.sPrivateKey = sPrivateKey;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers here must stay in step with readFrom; reusing or swapping a tag would decode
        // values into the wrong fields.
        jceOutputStream.write(this.iLiveStatus, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lLiveId, 2);
        jceOutputStream.write(this.iBusinessType, 3);
        jceOutputStream.write(this.iTemplateType, 4);
        jceOutputStream.write(this.iLiveInter, 5);
        jceOutputStream.write(this.iLiveType, 6);
        jceOutputStream.write(this.iPrivilege, 7);
        // Copied into a local so the null test and the write use the same reference; a null key is
        // skipped, not written under tag 8.
        String privateKey = this.sPrivateKey;
        if (privateKey != null) {
            jceOutputStream.write(privateKey, 8);
        }
        // The numeric fields after the key are always written, so tags 9 to 12 appear even when
        // tag 8 is left out.
        jceOutputStream.write(this.lEntranceFee, 9);
        jceOutputStream.write(this.iMaskSeconds, 10);
        jceOutputStream.write(this.dScale, 11);
        jceOutputStream.write(this.iMuteSeconds, 12);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo, so the parcel holds exactly the Jce encoding; the flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveRoomInfo> CREATOR = new Parcelable.Creator<LiveRoomInfo>() {
        @Override
        public LiveRoomInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the stored byte array for Jce reading and
            // decoding it into a freshly built default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveRoomInfo liveRoomInfo = new LiveRoomInfo();
            liveRoomInfo.readFrom(jceInputStream);
            return liveRoomInfo;
        }


        @Override
        public LiveRoomInfo[] newArray(int size) {
            return new LiveRoomInfo[size];
        }

    };
}
