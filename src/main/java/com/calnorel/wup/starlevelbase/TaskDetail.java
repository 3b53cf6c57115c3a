/*
 * Describes one task: id, type, award-claim mode, loop limit, a list of rewards, a list of
 * sub-task elements, title, description, status and progress. writeTo and readFrom map these ten
 * fields to JCE tags 0 to 9 in declaration order, and the two methods must agree on every tag.
 * Lists and strings are optional on the wire: a null value is skipped when writing, and its tag is
 * read with the required flag set to false. For Android parceling, the JCE encoding travels as one
 * byte array that CREATOR decodes into a new default instance. Two static list prototypes are
 * shared by all instances and tell readFrom which element types to decode.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 任务详情
 */
public class TaskDetail extends JceStruct implements Cloneable, Parcelable {
    /**
     * Strings start as empty rather than null, so a fresh instance writes tags 6 and 7 with empty
     * text, while both lists start null and their tags 4 and 5 are left out.
     */
    public TaskDetail() {
        this.iTaskId = 0;
        this.setITaskId(0);
        this.iType = 0;
        this.setIType(this.iType);
        this.iGetAwardMode = 0;
        this.setIGetAwardMode(this.iGetAwardMode);
        this.iLoopLimit = 0;
        this.setILoopLimit(this.iLoopLimit);
        this.vReward = null;
        this.setVReward(this.vReward);
        this.vTaskElem = null;
        this.setVTaskElem(this.vTaskElem);
        this.sTitle = "";
        this.setSTitle(this.sTitle);
        this.sDesc = "";
        this.setSDesc(this.sDesc);
        this.iStatus = 0;
        this.setIStatus(this.iStatus);
        this.iProgress = 0;
        this.setIProgress(this.iProgress);
    }

    /**
     * Keeps the given lists and strings by reference through the setters; a null string passed
     * here disables that tag in writeTo.
     */
    public TaskDetail(int iTaskId, int iType, int iGetAwardMode, int iLoopLimit, ArrayList<RewardInfo> vReward, ArrayList<TaskElement> vTaskElem, String sTitle, String sDesc, int iStatus, int iProgress) {
        this.iTaskId = 0;
        this.setITaskId(iTaskId);
        this.iType = 0;
        this.setIType(iType);
        this.iGetAwardMode = 0;
        this.setIGetAwardMode(iGetAwardMode);
        this.iLoopLimit = 0;
        this.setILoopLimit(iLoopLimit);
        this.vReward = null;
        this.setVReward(vReward);
        this.vTaskElem = null;
        this.setVTaskElem(vTaskElem);
        this.sTitle = "";
        this.setSTitle(sTitle);
        this.sDesc = "";
        this.setSDesc(sDesc);
        this.iStatus = 0;
        this.setIStatus(iStatus);
        this.iProgress = 0;
        this.setIProgress(iProgress);
    }

    public String className() {
        return "Nimo.TaskDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.TaskDetail";
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIGetAwardMode(int iGetAwardMode) {
        this.iGetAwardMode = iGetAwardMode;
    }

    public int getIGetAwardMode() {
        return this.iGetAwardMode;
    }

    public void setILoopLimit(int iLoopLimit) {
        this.iLoopLimit = iLoopLimit;
    }

    public int getILoopLimit() {
        return this.iLoopLimit;
    }

    public void setVReward(ArrayList<RewardInfo> vReward) {
        this.vReward = vReward;
    }

    public ArrayList<RewardInfo> getVReward() {
        return this.vReward;
    }

    public void setVTaskElem(ArrayList<TaskElement> vTaskElem) {
        this.vTaskElem = vTaskElem;
    }

    public ArrayList<TaskElement> getVTaskElem() {
        return this.vTaskElem;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIProgress(int iProgress) {
        this.iProgress = iProgress;
    }

    public int getIProgress() {
        return this.iProgress;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never matches; it compares the
     * same ten fields that hashCode uses, keeping equal objects on equal hashes.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (null != other && this.getClass() == other.getClass()) {
                TaskDetail detail = (TaskDetail) other;
                return (JceUtil.equals(this.iTaskId, detail.iTaskId) && JceUtil.equals(this.iType, detail.iType) && JceUtil.equals(this.iGetAwardMode, detail.iGetAwardMode) && JceUtil.equals(this.iLoopLimit, detail.iLoopLimit) && JceUtil.equals(this.vReward, detail.vReward) && JceUtil.equals(this.vTaskElem, detail.vTaskElem) && JceUtil.equals(this.sTitle, detail.sTitle) && JceUtil.equals(this.sDesc, detail.sDesc) && JceUtil.equals(this.iStatus, detail.iStatus) && JceUtil.equals(this.iProgress, detail.iProgress));
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Combines the per-field hashes in tag order through Arrays.hashCode, so any field added
        // to equals must also be added here.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTaskId), JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.iGetAwardMode), JceUtil.hashCode(this.iLoopLimit), JceUtil.hashCode(this.vReward),
                JceUtil.hashCode(this.vTaskElem), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDesc),
                JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iProgress)});
    }

    public void writeTo(JceOutputStream stream) {
        // The four leading integers are written unconditionally, so tags 0 to 3 always appear even
        // when their value is 0.
        stream.write(this.iTaskId, 0);
        stream.write(this.iType, 1);
        stream.write(this.iGetAwardMode, 2);
        stream.write(this.iLoopLimit, 3);
        // A null list or string is omitted rather than encoded, which means the reader cannot tell
        // an omitted list from one the sender never set.
        if (null != this.vReward) {
            stream.write(this.vReward, 4);
        }

        if (null != this.vTaskElem) {
            stream.write(this.vTaskElem, 5);
        }

        if (null != this.sTitle) {
            stream.write(this.sTitle, 6);
        }

        if (null != this.sDesc) {
            stream.write(this.sDesc, 7);
        }

        // Status and progress follow the optional fields, but because each value carries its own
        // tag, their position after skipped tags does not shift their tag numbers.
        stream.write(this.iStatus, 8);
        stream.write(this.iProgress, 9);
    }

    public void display(StringBuilder builder, int level) {
        // Appends each field with its label at the given nesting level, in tag order, which makes
        // debugging output line up with the wire layout.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iTaskId, "iTaskId");
        displayer.display(this.iType, "iType");
        displayer.display(this.iGetAwardMode, "iGetAwardMode");
        displayer.display(this.iLoopLimit, "iLoopLimit");
        displayer.display(this.vReward, "vReward");
        displayer.display(this.vTaskElem, "vTaskElem");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iProgress, "iProgress");
    }

    /**
     * Returns null instead of throwing if super.clone refuses the copy, so callers must handle a
     * null result.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Shared prototypes for the two list reads in readFrom; each is created on the first read and
     * holds a single sample element.
     */
    static ArrayList<RewardInfo> cache_vReward;
    static ArrayList<TaskElement> cache_vTaskElem;

    /**
     * 任务ID
     */
    public int iTaskId;
    /**
     * 任务类型
     */
    public int iType;
    /**
     * 领取方式
     */
    public int iGetAwardMode;
    /**
     * 周期限制
     */
    public int iLoopLimit;
    /**
     * 可领取的奖励
     */
    public ArrayList<RewardInfo> vReward;
    /**
     * 任务条目
     */
    public ArrayList<TaskElement> vTaskElem;
    /**
     * 任务标题
     */
    public String sTitle;
    /**
     * 任务描述
     */
    public String sDesc;
    /**
     * 任务状态
     */
    public int iStatus;
    /**
     * 完成进度
     */
    public int iProgress;

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument; the struct is carried as one JCE-encoded byte array that CREATOR
     * unpacks.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void readFrom(JceInputStream stream) {
        // Integer reads pass the current field as the default with required false, so a missing
        // tag keeps the value already in the object, such as 0 after the default constructor.
        this.setITaskId(stream.read(this.iTaskId, 0, false));
        this.setIType(stream.read(this.iType, 1, false));
        this.setIGetAwardMode(stream.read(this.iGetAwardMode, 2, false));
        this.setILoopLimit(stream.read(this.iLoopLimit, 3, false));
        // The one-element prototype tells the reader that tag 4 holds RewardInfo entries; element
        // type cannot be recovered from an empty generic list.
        if (null == cache_vReward) {
            cache_vReward = new ArrayList<>();
            RewardInfo info = new RewardInfo();
            cache_vReward.add(info);
        }

        this.setVReward((ArrayList<RewardInfo>) stream.read(cache_vReward, 4, false));
        // Same prototype pattern for tag 5, whose elements are TaskElement structs.
        if (null == cache_vTaskElem) {
            cache_vTaskElem = new ArrayList<>();
            TaskElement element = new TaskElement();
            cache_vTaskElem.add(element);
        }

        this.setVTaskElem((ArrayList<TaskElement>) stream.read(cache_vTaskElem, 5, false));
        // Unlike the integer reads, readString is given no fallback value, so what title and
        // description hold when tags 6 or 7 are missing depends on the stream, not on the current
        // field.
        this.setSTitle(stream.readString(6, false));
        this.setSDesc(stream.readString(7, false));
        this.setIStatus(stream.read(this.iStatus, 8, false));
        this.setIProgress(stream.read(this.iProgress, 9, false));
    }

    public static final Parcelable.Creator<TaskDetail> CREATOR = new Parcelable.Creator<TaskDetail>() {
        public TaskDetail createFromParcel(Parcel parcel) {
            // Reads back the byte array produced by writeToParcel, wraps it in a JCE input stream
            // and decodes it into a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            TaskDetail detail = new TaskDetail();
            detail.readFrom(stream);
            return detail;
        }

        public TaskDetail[] newArray(int size) {
            return new TaskDetail[size];
        }
    };
}
