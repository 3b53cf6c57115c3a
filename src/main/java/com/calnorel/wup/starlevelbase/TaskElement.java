/*
 * Describes one sub-task: id, type, completion condition, title, description, current accumulated
 * value, match state and icon address. writeTo and readFrom map these eight fields to JCE tags 0
 * to 7, and the tag for each field must stay the same in both methods. The three strings are
 * optional on the wire: a null string is skipped when writing, and every tag is read as not
 * required. For Android parceling, the JCE encoding is carried as one byte array and decoded into
 * a new default instance. There are no nested structs or lists, so readFrom needs no static
 * prototypes.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 定义每个子任务
 */
public class TaskElement extends JceStruct implements Cloneable, Parcelable {
    /**
     * Strings start as empty rather than null, so a fresh instance writes all eight tags, with the
     * three text fields empty.
     */
    public TaskElement() {
        this.iId = 0;
        this.setIId(0);
        this.iType = 0;
        this.setIType(this.iType);
        this.lCondition = 0L;
        this.setLCondition(this.lCondition);
        this.sTitle = "";
        this.setSTitle(this.sTitle);
        this.sDesc = "";
        this.setSDesc(this.sDesc);
        this.lCurrent = 0L;
        this.setLCurrent(this.lCurrent);
        this.iMatch = 0;
        this.setIMatch(this.iMatch);
        this.sIconUrl = "";
        this.setSIconUrl(this.sIconUrl);
    }

    /**
     * Stores the arguments through the setters as given; passing a null string leaves that tag out
     * when writeTo runs.
     */
    public TaskElement(int iId, int iType, long lCondition, String sTitle, String sDesc, long lCurrent, int iMatch, String sIconUrl) {
        this.iId = 0;
        this.setIId(iId);
        this.iType = 0;
        this.setIType(iType);
        this.lCondition = 0L;
        this.setLCondition(lCondition);
        this.sTitle = "";
        this.setSTitle(sTitle);
        this.sDesc = "";
        this.setSDesc(sDesc);
        this.lCurrent = 0L;
        this.setLCurrent(lCurrent);
        this.iMatch = 0;
        this.setIMatch(iMatch);
        this.sIconUrl = "";
        this.setSIconUrl(sIconUrl);
    }

    public String className() {
        return "Nimo.TaskElement";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.TaskElement";
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public int getIId() {
        return this.iId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setLCondition(long lCondition) {
        this.lCondition = lCondition;
    }

    public long getLCondition() {
        return this.lCondition;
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

    public void setLCurrent(long lCurrent) {
        this.lCurrent = lCurrent;
    }

    public long getLCurrent() {
        return this.lCurrent;
    }

    public void setIMatch(int iMatch) {
        this.iMatch = iMatch;
    }

    public int getIMatch() {
        return this.iMatch;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    /**
     * Uses getClass rather than instanceof, so subclass instances never compare equal; it checks
     * the same eight fields that hashCode combines.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (null != other && this.getClass() == other.getClass()) {
                TaskElement element = (TaskElement) other;
                return (JceUtil.equals(this.iId, element.iId) && JceUtil.equals(this.iType, element.iType) && JceUtil.equals(this.lCondition, element.lCondition) && JceUtil.equals(this.sTitle, element.sTitle) && JceUtil.equals(this.sDesc, element.sDesc) && JceUtil.equals(this.lCurrent, element.lCurrent) && JceUtil.equals(this.iMatch, element.iMatch) && JceUtil.equals(this.sIconUrl, element.sIconUrl));
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Mixes the per-field hashes in tag order through Arrays.hashCode, so equal fields always
        // give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lCondition),
                JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.lCurrent), JceUtil.hashCode(this.iMatch),
                JceUtil.hashCode(this.sIconUrl)});
    }

    public void writeTo(JceOutputStream stream) {
        // The numeric fields at tags 0, 1, 2, 5 and 6 are always written, including zero values.
        stream.write(this.iId, 0);
        stream.write(this.iType, 1);
        stream.write(this.lCondition, 2);
        // A null title, description or icon address is omitted, so its tag is missing from the
        // stream rather than holding an empty string.
        if (null != this.sTitle) {
            stream.write(this.sTitle, 3);
        }

        if (null != this.sDesc) {
            stream.write(this.sDesc, 4);
        }

        stream.write(this.lCurrent, 5);
        stream.write(this.iMatch, 6);
        if (null != this.sIconUrl) {
            stream.write(this.sIconUrl, 7);
        }

    }

    public void display(StringBuilder builder, int level) {
        // Appends each field with its label at the given indent level, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iId, "iId");
        displayer.display(this.iType, "iType");
        displayer.display(this.lCondition, "lCondition");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.lCurrent, "lCurrent");
        displayer.display(this.iMatch, "iMatch");
        displayer.display(this.sIconUrl, "sIconUrl");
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
     * 子任务的ID
     */
    public int iId;
    /**
     * 任务类型
     */
    public int iType;
    /**
     * 完成条件
     */
    public long lCondition;
    /**
     * 任务标题
     */
    public String sTitle;
    /**
     * 任务描述
     */
    public String sDesc;
    /**
     * 当前任务累计值
     */
    public long lCurrent;
    /**
     * 子任务状态
     */
    public int iMatch;
    /**
     * 子任务图标地址
     */
    public String sIconUrl;

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and writes the JCE encoding as one byte array, which CREATOR
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void readFrom(JceInputStream stream) {
        // Numeric reads pass the current field as the default with required false, so a missing
        // tag leaves the value unchanged, for example lCurrent stays 0 on a new instance.
        this.setIId(stream.read(this.iId, 0, false));
        this.setIType(stream.read(this.iType, 1, false));
        this.setLCondition(stream.read(this.lCondition, 2, false));
        // readString gets no fallback value here, so a missing tag 3, 4 or 7 does not fall back to
        // the constructor's empty string through this call.
        this.setSTitle(stream.readString(3, false));
        this.setSDesc(stream.readString(4, false));
        this.setLCurrent(stream.read(this.lCurrent, 5, false));
        this.setIMatch(stream.read(this.iMatch, 6, false));
        this.setSIconUrl(stream.readString(7, false));
    }

    public static final Parcelable.Creator<TaskElement> CREATOR = new Parcelable.Creator<TaskElement>() {
        public TaskElement createFromParcel(Parcel parcel) {
            // Unpacks the array written by writeToParcel, wraps it in a JCE input stream and fills
            // a new default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            TaskElement element = new TaskElement();
            element.readFrom(stream);
            return element;
        }

        public TaskElement[] newArray(int size) {
            return new TaskElement[size];
        }
    };
}
