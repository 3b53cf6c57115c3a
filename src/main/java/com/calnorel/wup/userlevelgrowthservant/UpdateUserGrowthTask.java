/*
 * Carries a message string, two award counts and a user id, and converts them between the JCE
 * tagged binary form and Android Parcels. writeTo and readFrom use the same tags, 0 for the
 * message and 1 to 3 for the numbers, so both must change together. writeToParcel wraps the
 * writeTo output in one byte array, and CREATOR decodes that array into a fresh default instance
 * through readFrom.
 */
package com.calnorel.wup.userlevelgrowthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateUserGrowthTask extends JceStruct implements Cloneable, Parcelable
{
    public String sMsg = "";
    public int iAwardNum = 0;
    public long lUid = 0;
    public int iDailyAwardNum = 0;

    /**
     * Runs each setter on the field's own initializer, leaving an empty message and three zeros.
     */
    public UpdateUserGrowthTask()
    {
        setSMsg(this.sMsg);
        setIAwardNum(this.iAwardNum);
        setLUid(this.lUid);
        setIDailyAwardNum(this.iDailyAwardNum);
    }

    public UpdateUserGrowthTask(String sMsg, int iAwardNum, long lUid, int iDailyAwardNum)
    {
        setSMsg(sMsg);
        setIAwardNum(iAwardNum);
        setLUid(lUid);
        setIDailyAwardNum(iDailyAwardNum);
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIDailyAwardNum() {
        return this.iDailyAwardNum;
    }

    public void setIDailyAwardNum(int iDailyAwardNum) {
        this.iDailyAwardNum = iDailyAwardNum;
    }

    /**
     * Delegates to super.clone(); if it throws CloneNotSupportedException, null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        UpdateUserGrowthTask t = (UpdateUserGrowthTask)obj;
        // Compares all four fields through JceUtil.equals; together with the exact-class test
        // above, this keeps equality in line with hashCode below.
        return (JceUtil.equals(this.sMsg, t.sMsg)) && (JceUtil.equals(this.iAwardNum, t.iAwardNum)) && (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.iDailyAwardNum, t.iDailyAwardNum));
    }

    /**
     * Hashes the four fields in the order equals compares them; with two elements a and b,
     * Arrays.hashCode gives (31 + a) * 31 + b.
     */
    public int hashCode() {
        int[] arr = new int[4];
        arr[0] = JceUtil.hashCode(this.sMsg);
        arr[1] = JceUtil.hashCode(this.iAwardNum);
        arr[2] = JceUtil.hashCode(this.lUid);
        arr[3] = JceUtil.hashCode(this.iDailyAwardNum);
        return Arrays.hashCode(arr);
    }

    public void writeTo(JceOutputStream _os) {
        // A null message is skipped, so tag 0 is simply missing from the output.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
        _os.write(this.iAwardNum, 1);
        _os.write(this.lUid, 2);
        _os.write(this.iDailyAwardNum, 3);
    }

    public void readFrom(JceInputStream _is) {
        // readString gets no fallback value, while the numeric reads below keep the current field
        // value when their tag is absent.
        setSMsg(_is.readString(0, false));
        setIAwardNum(_is.read(this.iAwardNum, 1, false));
        setLUid(_is.read(this.lUid, 2, false));
        setIDailyAwardNum(_is.read(this.iDailyAwardNum, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iAwardNum, "iAwardNum");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iDailyAwardNum, "iDailyAwardNum");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores flags and writes the JCE bytes as a single array, which createFromParcel reads back
     * whole.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Nimo.UpdateUserGrowthTask";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.UpdateUserGrowthTask";
    }

    public static final Parcelable.Creator<UpdateUserGrowthTask> CREATOR = new Parcelable.Creator() {

        // Decodes into a new default instance, so any tag absent from the bytes leaves that field
        // at its initializer.
        public UpdateUserGrowthTask createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            UpdateUserGrowthTask msg = new UpdateUserGrowthTask();
            msg.readFrom(jis);
            return msg;
        }

        public UpdateUserGrowthTask[] newArray(int size) {
            return new UpdateUserGrowthTask[size];
        }
    };
}
