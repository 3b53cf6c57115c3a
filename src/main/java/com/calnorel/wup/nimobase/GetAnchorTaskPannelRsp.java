/*
 * Holds a task panel response encoded as JCE tags 0 to 4: a code, a message, an experience total,
 * a list of AnchorTaskDetail entries and a map from Integer to AnchorTaskConfig. readFrom decodes
 * each tag using a default value or a prototype, and writeTo writes the same tags back, omitting
 * sMessage, the list and the map when they are null. Two static prototypes, a list and a map,
 * describe element types to the stream; they are built on the first decode and shared by every
 * instance. Parcel support stores the writeTo bytes and hands them to readFrom through CREATOR.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.duowan.NimoStreamer.AnchorTaskConfig;
import com.duowan.NimoStreamer.AnchorTaskDetail;

public class GetAnchorTaskPannelRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Restores an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a fresh default object.
     */
    public static final Creator<GetAnchorTaskPannelRsp> CREATOR = new Creator<GetAnchorTaskPannelRsp>() {
        @Override
        public GetAnchorTaskPannelRsp createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            GetAnchorTaskPannelRsp rsp = new GetAnchorTaskPannelRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetAnchorTaskPannelRsp[] newArray(int size) {
            return new GetAnchorTaskPannelRsp[size];
        }
    };
    /**
     * Prototype map whose single entry, key 0 with an empty AnchorTaskConfig, shows the stream the
     * key and value types for tag 4.
     */
    static Map<Integer, AnchorTaskConfig> cache_mTaskConfig;
    /**
     * Prototype list holding one empty AnchorTaskDetail, which shows the stream the element type
     * for tag 3.
     */
    static ArrayList<AnchorTaskDetail> cache_vTodayDetails;
    public int iCode;
    public Map<Integer, AnchorTaskConfig> mTaskConfig;
    public long lLastDayGainedExp;
    public String sMessage;
    public ArrayList<AnchorTaskDetail> vTodayDetails;

    /**
     * Starts with code 0, an empty message, 0 experience and a null list and map, so a default
     * instance writes only tags 0, 1 and 2.
     */
    public GetAnchorTaskPannelRsp() {
        super();
        this.iCode = 0;
        this.sMessage = "";
        this.lLastDayGainedExp = 0;
        this.vTodayDetails = null;
        this.mTaskConfig = null;
        this.setICode(0);
        this.setSMessage(this.sMessage);
        this.setLLastDayGainedExp(this.lLastDayGainedExp);
        this.setVTodayDetails(this.vTodayDetails);
        this.setMTaskConfig(this.mTaskConfig);
    }

    /**
     * Fields are reset first and then set through the setters. A null list or map passed here
     * stays null and is omitted by writeTo.
     */
    public GetAnchorTaskPannelRsp(int iCode, String sMessage, long lLastDayGainedExp, ArrayList<AnchorTaskDetail> vTodayDetails, Map<Integer, AnchorTaskConfig> mTaskConfig) {
        super();
        this.iCode = 0;
        this.sMessage = "";
        this.lLastDayGainedExp = 0;
        this.vTodayDetails = null;
        this.mTaskConfig = null;
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setLLastDayGainedExp(lLastDayGainedExp);
        this.setVTodayDetails(vTodayDetails);
        this.setMTaskConfig(mTaskConfig);
    }

    public String className() {
        return "Nimo.GetAnchorTaskPannelRsp";
    }

    @Override
    public Object clone() {
        Object cloned;
        try {
            // Uses the superclass clone and returns null if it throws CloneNotSupportedException.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            cloned = null;
        }

        return cloned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.lLastDayGainedExp, "lLastDayGainedExp");
        displayer.display(this.vTodayDetails, "vTodayDetails");
        displayer.display(this.mTaskConfig, "mTaskConfig");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        // Identity falls through to true, and null or another class gives false. Otherwise the
        // five fields are compared in tag order with JceUtil.equals, stopping at the first
        // mismatch.
        if(this == o) {
        }
        else if(o != null) {
            if(this.getClass() != o.getClass()) {
                return false;
            }

            GetAnchorTaskPannelRsp other = (GetAnchorTaskPannelRsp) o;
            if(!JceUtil.equals(this.iCode, other.iCode)) {
                return false;
            }

            if(!JceUtil.equals(this.sMessage, other.sMessage)) {
                return false;
            }

            if(!JceUtil.equals(this.lLastDayGainedExp, other.lLastDayGainedExp)) {
                return false;
            }

            if(!JceUtil.equals(this.vTodayDetails, other.vTodayDetails)) {
                return false;
            }

            if(!JceUtil.equals(this.mTaskConfig, other.mTaskConfig)) {
                return false;
            }
        }
        else {
            return false;
        }

        return result;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetAnchorTaskPannelRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public long getLLastDayGainedExp() {
        return this.lLastDayGainedExp;
    }

    public Map<Integer, AnchorTaskConfig> getMTaskConfig() {
        return this.mTaskConfig;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<AnchorTaskDetail> getVTodayDetails() {
        return this.vTodayDetails;
    }

    @Override
    public int hashCode() {
        // Combines per-field JceUtil hashes of the same five fields equals checks, in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lLastDayGainedExp), JceUtil
                .hashCode(this.vTodayDetails), JceUtil.hashCode(this.mTaskConfig)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Used only as the key of the map prototype built below.
        Integer key = 0;
        // Primitive tags pass the current field value with required set to false, so a missing tag
        // does not throw.
        this.setICode(stream.read(this.iCode, 0, false));
        this.setSMessage(stream.readString(1, false));
        this.setLLastDayGainedExp(stream.read(this.lLastDayGainedExp, 2, false));
        // The prototype list must hold one element, because that element's type tells the stream
        // how to decode each entry of tag 3; its contents are not copied into the result.
        if(cache_vTodayDetails == null) {
            cache_vTodayDetails = new ArrayList<>();
            AnchorTaskDetail detail = new AnchorTaskDetail();
            cache_vTodayDetails.add(detail);
        }

        // The raw cast bypasses generic checks, and the decoded list replaces vTodayDetails as a
        // whole.
        this.setVTodayDetails((ArrayList) stream.read(cache_vTodayDetails, 3, false));
        // Built once with a single Integer-to-AnchorTaskConfig entry so the stream knows both
        // types for tag 4.
        if(cache_mTaskConfig == null) {
            cache_mTaskConfig = new HashMap<>();
            AnchorTaskConfig config = new AnchorTaskConfig();
            cache_mTaskConfig.put(key, config);
        }

        this.setMTaskConfig((Map) stream.read(cache_mTaskConfig, 4, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setLLastDayGainedExp(long lLastDayGainedExp) {
        this.lLastDayGainedExp = lLastDayGainedExp;
    }

    public void setMTaskConfig(Map<Integer, AnchorTaskConfig> mTaskConfig) {
        this.mTaskConfig = mTaskConfig;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVTodayDetails(ArrayList<AnchorTaskDetail> vTodayDetails) {
        this.vTodayDetails = vTodayDetails;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Tags here must match readFrom. Example: code 1 with an empty message, 0 experience and a
        // null map writes tags 0, 1, 2 and, if the list is set, 3, but no tag 4.
        stream.write(this.iCode, 0);
        if(this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }

        stream.write(this.lLastDayGainedExp, 2);
        if(this.vTodayDetails != null) {
            stream.write(this.vTodayDetails, 3);
        }

        if(this.mTaskConfig != null) {
            stream.write(this.mTaskConfig, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; only the JCE byte array from writeTo goes into the parcel.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
