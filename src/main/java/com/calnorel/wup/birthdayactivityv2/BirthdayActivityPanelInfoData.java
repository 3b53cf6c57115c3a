/*
 * Flat struct of eight numeric fields, encoded with JCE in a fixed tag order: panelStatus 0, type
 * 1, rank 2, curTaskValue 3, targetTaskValue 4, taskLevel 5, activityStatus 6 and
 * activityStatusChange 7. The field declarations are sorted by name, so this order lives in
 * readFrom, writeTo and the full constructor, which must all change together. writeToParcel and
 * CREATOR move the same JCE bytes through a Parcel. display, equals and hashCode follow the tag
 * order.
 */
package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BirthdayActivityPanelInfoData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Turns the parcel's byte array back into an instance by wrapping it in a JceInputStream and
     * calling readFrom on a default object.
     */
    public static final Parcelable.Creator<BirthdayActivityPanelInfoData> CREATOR = new Parcelable.Creator<BirthdayActivityPanelInfoData>() {
        @Override
        public BirthdayActivityPanelInfoData createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            BirthdayActivityPanelInfoData var = new BirthdayActivityPanelInfoData();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public BirthdayActivityPanelInfoData[] newArray(int size) {
            return new BirthdayActivityPanelInfoData[size];
        }
    };
    /**
     * Declared out of tag order: activityStatus is written at tag 6, not first.
     */
    public int activityStatus = 0;
    public int activityStatusChange = 0;
    /**
     * One of two double fields, at tags 3 and 4, carried as they are. This struct derives no ratio
     * or progress from them.
     */
    public double curTaskValue = 0.0;
    public int panelStatus = 0;
    public int rank = 0;
    public double targetTaskValue = 0.0;
    /**
     * Encoded at tag 5, between the two task values and the activity status fields.
     */
    public int taskLevel = 0;
    public int type = 0;

    /**
     * Routes each declared default back through its setter, so a fresh object holds zero in all
     * eight fields.
     */
    public BirthdayActivityPanelInfoData() {
        setPanelStatus(this.panelStatus);
        setType(this.type);
        setRank(this.rank);
        setCurTaskValue(this.curTaskValue);
        setTargetTaskValue(this.targetTaskValue);
        setTaskLevel(this.taskLevel);
        setActivityStatus(this.activityStatus);
        setActivityStatusChange(this.activityStatusChange);
    }

    /**
     * Argument order matches tag order, not declaration order. new
     * BirthdayActivityPanelInfoData(1, 2, 3, 40.0, 100.0, 5, 6, 7) puts rank 3 at tag 2 and
     * taskLevel 5 at tag 5.
     */
    public BirthdayActivityPanelInfoData(int panelStatus2, int type2, int rank2, double curTaskValue2, double targetTaskValue2, int taskLevel2, int activityStatus2, int activityStatusChange2) {
        setPanelStatus(panelStatus2);
        setType(type2);
        setRank(rank2);
        setCurTaskValue(curTaskValue2);
        setTargetTaskValue(targetTaskValue2);
        setTaskLevel(taskLevel2);
        setActivityStatus(activityStatus2);
        setActivityStatusChange(activityStatusChange2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the result as one byte array, the form CREATOR
     * expects.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "NimoRankActivity.BirthdayActivityPanelInfoData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.BirthdayActivityPanelInfoData";
    }

    public void setPanelStatus(int panelStatus2) {
        this.panelStatus = panelStatus2;
    }

    public int getPanelStatus() {
        return this.panelStatus;
    }

    public void setType(int type2) {
        this.type = type2;
    }

    public int getType() {
        return this.type;
    }

    public void setRank(int rank2) {
        this.rank = rank2;
    }

    public int getRank() {
        return this.rank;
    }

    public void setCurTaskValue(double curTaskValue2) {
        this.curTaskValue = curTaskValue2;
    }

    public double getCurTaskValue() {
        return this.curTaskValue;
    }

    public void setTargetTaskValue(double targetTaskValue2) {
        this.targetTaskValue = targetTaskValue2;
    }

    public double getTargetTaskValue() {
        return this.targetTaskValue;
    }

    public void setTaskLevel(int taskLevel2) {
        this.taskLevel = taskLevel2;
    }

    public int getTaskLevel() {
        return this.taskLevel;
    }

    public void setActivityStatus(int activityStatus2) {
        this.activityStatus = activityStatus2;
    }

    public int getActivityStatus() {
        return this.activityStatus;
    }

    public void setActivityStatusChange(int activityStatusChange2) {
        this.activityStatusChange = activityStatusChange2;
    }

    public int getActivityStatusChange() {
        return this.activityStatusChange;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Prints the fields with their names at the given level in tag order, matching writeTo rather
     * than the declarations.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.panelStatus, "panelStatus");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.rank, "rank");
        jceDisplayer.display(this.curTaskValue, "curTaskValue");
        jceDisplayer.display(this.targetTaskValue, "targetTaskValue");
        jceDisplayer.display(this.taskLevel, "taskLevel");
        jceDisplayer.display(this.activityStatus, "activityStatus");
        jceDisplayer.display(this.activityStatusChange, "activityStatusChange");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BirthdayActivityPanelInfoData var = (BirthdayActivityPanelInfoData) o;
        // All eight fields must match. The comparison runs in tag order and stops at the first
        // difference.
        return JceUtil.equals(this.panelStatus, var.panelStatus) && JceUtil.equals(this.type, var.type) && JceUtil.equals(this.rank, var.rank) && JceUtil.equals(this.curTaskValue, var.curTaskValue) && JceUtil.equals(this.targetTaskValue, var.targetTaskValue) && JceUtil.equals(this.taskLevel, var.taskLevel) && JceUtil.equals(this.activityStatus, var.activityStatus) && JceUtil.equals(this.activityStatusChange, var.activityStatusChange);
    }

    public int hashCode() {
        // Hashes the same eight fields as equals, in the same order, so equal objects share a
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.panelStatus), JceUtil.hashCode(this.type), JceUtil.hashCode(this.rank), JceUtil.hashCode(this.curTaskValue), JceUtil.hashCode(this.targetTaskValue), JceUtil.hashCode(this.taskLevel), JceUtil.hashCode(this.activityStatus), JceUtil.hashCode(this.activityStatusChange)});
    }

    /**
     * Each read is optional and passes the current field value as its fallback, so on a default
     * object any missing tag leaves 0 or 0.0.
     */
    public void readFrom(JceInputStream _is) {
        setPanelStatus(_is.read(this.panelStatus, 0, false));
        setType(_is.read(this.type, 1, false));
        setRank(_is.read(this.rank, 2, false));
        setCurTaskValue(_is.read(this.curTaskValue, 3, false));
        setTargetTaskValue(_is.read(this.targetTaskValue, 4, false));
        setTaskLevel(_is.read(this.taskLevel, 5, false));
        setActivityStatus(_is.read(this.activityStatus, 6, false));
        setActivityStatusChange(_is.read(this.activityStatusChange, 7, false));
    }

    /**
     * Every field is primitive, so there are no null checks. All eight tags are written on each
     * call, even when a value is zero.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.panelStatus, 0);
        _os.write(this.type, 1);
        _os.write(this.rank, 2);
        _os.write(this.curTaskValue, 3);
        _os.write(this.targetTaskValue, 4);
        _os.write(this.taskLevel, 5);
        _os.write(this.activityStatus, 6);
        _os.write(this.activityStatusChange, 7);
    }

}
