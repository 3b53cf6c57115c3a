/*
 * Records one check-in entry: a check-in number, a status code, a list of RewardInfo items and a
 * long check-in time, encoded as JCE tags 0 to 3. writeTo and readFrom must agree on those tags.
 * The Parcelable side depends on them too, because writeToParcel stores the writeTo output as a
 * single byte array that CREATOR decodes again through readFrom. equals and hashCode both cover
 * all four fields. The reward list is the only field that writeTo may leave out.
 */
package com.calnorel.wup.dailycheckinbase;

import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.Arrays;
import com.calnorel.wup.checkinservant.RewardInfo;

public class CheckinDetail extends com.duowan.taf.jce.JceStruct implements Cloneable, Parcelable {
    /**
     * Builds a new instance from the byte array that writeToParcel produced, decoding it with
     * readFrom.
     */
    public static final android.os.Parcelable.Creator<com.calnorel.wup.dailycheckinbase.CheckinDetail> CREATOR = new android.os.Parcelable.Creator<com.calnorel.wup.dailycheckinbase.CheckinDetail>() {
        public com.calnorel.wup.dailycheckinbase.CheckinDetail createFromParcel(android.os.Parcel _in) {
            byte[] byteArray = _in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byteArray);
            com.calnorel.wup.dailycheckinbase.CheckinDetail _tmpObj = new com.calnorel.wup.dailycheckinbase.CheckinDetail();
            _tmpObj.readFrom(is);
            return _tmpObj;
        }

        public com.calnorel.wup.dailycheckinbase.CheckinDetail[] newArray(int size) {
            return new com.calnorel.wup.dailycheckinbase.CheckinDetail[size];
        }
    };

    /**
     * Static template list shared by every instance for decoding tag 2. readFrom puts one sample
     * RewardInfo in it on first use, since an empty generic list gives the reader no element type
     * at run time.
     */
    static java.util.ArrayList<com.calnorel.wup.checkinservant.RewardInfo> cache_vReward;

    public int iCheckinNo = 0;
    public int iCheckStatus = 0;
    public java.util.ArrayList<com.calnorel.wup.checkinservant.RewardInfo> vReward = null;
    public long lCheckinTime = 0;

    /**
     * Sends the initial values through the setters, so a new entry has number 0, status 0, no
     * reward list and time 0.
     */
    public CheckinDetail() {
        this.setICheckinNo(this.iCheckinNo);
        this.setICheckStatus(this.iCheckStatus);
        this.setVReward(this.vReward);
        this.setLCheckinTime(this.lCheckinTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CheckinDetail(int iCheckinNo, int iCheckStatus, java.util.ArrayList<com.calnorel.wup.checkinservant.RewardInfo> vReward, long lCheckinTime) {
        this.setICheckinNo(iCheckinNo);
        this.setICheckStatus(iCheckStatus);
        this.setVReward(vReward);
        this.setLCheckinTime(lCheckinTime);
    }

    @Override
    public void writeToParcel(android.os.Parcel _out, int _flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        _out.writeByteArray(os.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _ds.display(this.iCheckinNo, "iCheckinNo");
        _ds.display(this.iCheckStatus, "iCheckStatus");
        _ds.display(this.vReward, "vReward");
        _ds.display(this.lCheckinTime, "lCheckinTime");
    }


    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        com.calnorel.wup.dailycheckinbase.CheckinDetail o = (com.calnorel.wup.dailycheckinbase.CheckinDetail) other;
        return (com.duowan.taf.jce.JceUtil.equals(this.iCheckinNo, o.iCheckinNo)) && (com.duowan.taf.jce.JceUtil.equals(this.iCheckStatus, o.iCheckStatus)) && (com.duowan.taf.jce.JceUtil.equals(this.vReward, o.vReward)) && (com.duowan.taf.jce.JceUtil.equals(this.lCheckinTime, o.lCheckinTime));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode mixes the four field hashes as 31^4 + h0*31^3 + h1*31^2 + h2*31 + h3,
        // over the same fields that equals compares.
        return Arrays.hashCode(new int[]{com.duowan.taf.jce.JceUtil.hashCode(this.iCheckinNo), com.duowan.taf.jce.JceUtil.hashCode(this.iCheckStatus),
                com.duowan.taf.jce.JceUtil.hashCode(this.vReward), com.duowan.taf.jce.JceUtil.hashCode(this.lCheckinTime)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // This is a shallow copy: the clone shares the same vReward list, so adding to it
            // through one object changes what the other sees.
            o = (Object) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Each scalar read passes the current field as its fallback with required set to false, so
        // a missing tag leaves the value unchanged.
        this.setICheckinNo(_is.read(this.iCheckinNo, 0, false));
        this.setICheckStatus(_is.read(this.iCheckStatus, 1, false));
        if (null == cache_vReward) {
            cache_vReward = new java.util.ArrayList<com.calnorel.wup.checkinservant.RewardInfo>();
            com.calnorel.wup.checkinservant.RewardInfo rewardInfo = new com.calnorel.wup.checkinservant.RewardInfo();
            cache_vReward.add(rewardInfo);
        }
        // The stored list is whatever the read call returns for tag 2, cast back to the RewardInfo
        // list type.
        this.setVReward((java.util.ArrayList<com.calnorel.wup.checkinservant.RewardInfo>) _is.read(cache_vReward, 2, false));
        this.setLCheckinTime(_is.read(this.lCheckinTime, 3, false));
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.iCheckinNo, 0);
        _os.write(this.iCheckStatus, 1);
        // A null reward list is omitted from the output, while the number, status and time tags
        // are always written.
        if (null != this.vReward) {
            _os.write(this.vReward, 2);
        }
        _os.write(this.lCheckinTime, 3);
    }

    public String className() {
        return "Nimo.CheckinDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.dailycheckinbase.CheckinDetail";
    }

    public void setICheckinNo(int iCheckinNo) {
        this.iCheckinNo = iCheckinNo;
    }


    public int getICheckinNo() {
        return this.iCheckinNo;
    }


    public void setICheckStatus(int iCheckStatus) {
        this.iCheckStatus = iCheckStatus;
    }


    public int getICheckStatus() {
        return this.iCheckStatus;
    }


    public void setVReward(java.util.ArrayList<com.calnorel.wup.checkinservant.RewardInfo> vReward) {
        this.vReward = vReward;
    }


    public java.util.ArrayList<com.calnorel.wup.checkinservant.RewardInfo> getVReward() {
        return this.vReward;
    }


    public void setLCheckinTime(long lCheckinTime) {
        this.lCheckinTime = lCheckinTime;
    }


    public long getLCheckinTime() {
        return this.lCheckinTime;
    }

}
