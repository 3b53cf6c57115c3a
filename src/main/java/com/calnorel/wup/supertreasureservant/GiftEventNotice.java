/*
 * Describes a gift event for the client as Jce tags 0 to 4. It holds two long ids, a reward type,
 * the round's gift counters and a nested RewardUserInfo. Reads and writes follow ascending tag
 * order: lUid 0, lPid 1, tRoundInfo 2, iRewardType 3, tUserInfo 4. This differs from the order in
 * which the fields are declared. The two nested structs are decoded through static templates
 * shared by all instances. Parcel transport goes through writeTo and readFrom, so a tag change in
 * one must be mirrored in the other.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftEventNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GiftEventNotice> CREATOR = new ParcelableCreator();
    /**
     * Templates for the nested structs at tags 2 and 4; each is created lazily on the first
     * readFrom and kept afterwards.
     */
    static RoundGiftInfo cache_tRoundInfo;
    static RewardUserInfo cache_tUserInfo;
    public long lPid = 0;
    public long lUid = 0;
    public int iRewardType = 0;
    public RoundGiftInfo tRoundInfo = null;
    public RewardUserInfo tUserInfo = null;

    /* Rebuilds the struct from the Jce-encoded bytes written by writeToParcel. */
    static class ParcelableCreator implements Creator<GiftEventNotice> {
        ParcelableCreator() {
        }

        public GiftEventNotice createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GiftEventNotice giftEventNotice = new GiftEventNotice();
            giftEventNotice.readFrom(jceInputStream);
            return giftEventNotice;
        }

        public GiftEventNotice[] newArray(int i) {
            return new GiftEventNotice[i];
        }
    }

    /**
     * Passes each initializer through its setter, so a default notice has both ids and the reward
     * type at 0 and both nested structs null.
     */
    public GiftEventNotice() {
        setLUid(this.lUid);
        setLPid(this.lPid);
        setTRoundInfo(this.tRoundInfo);
        setIRewardType(this.iRewardType);
        setTUserInfo(this.tUserInfo);
    }

    /**
     * Arguments follow tag order, not field declaration order: uid, pid, round info, reward type,
     * user info.
     */
    public GiftEventNotice(long uid, long pid, RoundGiftInfo roundGiftInfo, int rewardType, RewardUserInfo rewardUserInfo) {
        setLUid(uid);
        setLPid(pid);
        setTRoundInfo(roundGiftInfo);
        setIRewardType(rewardType);
        setTUserInfo(rewardUserInfo);
    }

    public String className() {
        return "Nimo.GiftEventNotice";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        // Fields are printed in tag order, so the output lines up with the encoded layout.
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tRoundInfo, "tRoundInfo");
        jceDisplayer.display(this.iRewardType, "iRewardType");
        jceDisplayer.display(this.tUserInfo, "tUserInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GiftEventNotice giftEventNotice = (GiftEventNotice) obj;
        // Covers all five fields in tag order and stops at the first one JceUtil reports as
        // different. The exact-class check above means a subclass never compares equal.
        return JceUtil.equals(this.lUid, giftEventNotice.lUid) && JceUtil.equals(this.lPid, giftEventNotice.lPid) && JceUtil.equals(this.tRoundInfo, giftEventNotice.tRoundInfo) && JceUtil.equals(this.iRewardType, giftEventNotice.iRewardType) && JceUtil.equals(this.tUserInfo, giftEventNotice.tUserInfo);
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.GiftEventNotice";
    }

    public int getIRewardType() {
        return this.iRewardType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public RoundGiftInfo getTRoundInfo() {
        return this.tRoundInfo;
    }

    public RewardUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public int hashCode() {
        // With per-field hashes h0 to h4 in tag order, the result is 31^5 + h0*31^4 + h1*31^3 +
        // h2*31^2 + h3*31 + h4, wrapping on int overflow, over the same fields equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tRoundInfo), JceUtil.hashCode(this.iRewardType), JceUtil.hashCode(this.tUserInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback, so a missing
        // optional tag leaves the field unchanged; on an object fresh from the creator, that value
        // is 0.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        if (cache_tRoundInfo == null) {
            cache_tRoundInfo = new RoundGiftInfo();
        }
        // The shared template tells the stream which type to build for tag 2; tag 4 below uses its
        // own template the same way.
        setTRoundInfo((RoundGiftInfo) jceInputStream.read(cache_tRoundInfo, 2, false));
        setIRewardType(jceInputStream.read(this.iRewardType, 3, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new RewardUserInfo();
        }
        setTUserInfo((RewardUserInfo) jceInputStream.read(cache_tUserInfo, 4, false));
    }

    public void setIRewardType(int rewardType) {
        this.iRewardType = rewardType;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    public void setTRoundInfo(RoundGiftInfo roundGiftInfo) {
        this.tRoundInfo = roundGiftInfo;
    }

    public void setTUserInfo(RewardUserInfo rewardUserInfo) {
        this.tUserInfo = rewardUserInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ids and iRewardType are primitives and are always encoded. The nested structs are
        // written only when set, so a null one drops its tag.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        if (this.tRoundInfo != null) {
            jceOutputStream.write(this.tRoundInfo, 2);
        }
        jceOutputStream.write(this.iRewardType, 3);
        if (this.tUserInfo != null) {
            jceOutputStream.write(this.tUserInfo, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same Jce bytes as writeTo, as one byte array for the nested creator to decode.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
