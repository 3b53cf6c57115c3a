/*
 * Wraps a list of OperatorConfigTime entries together with an int isConfig, and converts them to
 * and from the JCE binary form and Android parcels. The list is written at position 0 only when it
 * is non-null, and isConfig is always written at position 1. readFrom reads the same two
 * positions. Parcel transport reuses these bytes through writeToParcel and CREATOR.
 */
package com.duowan.NimoBuss;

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
 * 运营配置时间列表
 */
public class OperatorConfigTimeList extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<OperatorConfigTimeList> CREATOR = new Creator<OperatorConfigTimeList>() {
        @Override
        public OperatorConfigTimeList[] newArray(int i) {
            return new OperatorConfigTimeList[i];
        }

        @Override
        public OperatorConfigTimeList createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            OperatorConfigTimeList operatorConfigTimeList = new OperatorConfigTimeList();
            operatorConfigTimeList.readFrom(jceInputStream);
            return operatorConfigTimeList;
        }
    };
    /**
     * 运营配置时间数组
     */
    public ArrayList<OperatorConfigTime> configTimes = null;

    /**
     * Plain int flag; writeTo sends it on every call, even when it is 0.
     */
    public int isConfig = 0;

    /**
     * Template for readFrom, made on first use with one default OperatorConfigTime and shared
     * across all instances of this class.
     */
    static ArrayList<OperatorConfigTime> cache_configTimes;

    /**
     * Runs the initializers through the setters, so configTimes starts null and isConfig starts at
     * 0.
     */
    public OperatorConfigTimeList() {
        setConfigTimes(configTimes);
        setIsConfig(isConfig);
    }

    /**
     * Stores the list reference as given, without copying, so later changes to the caller's list
     * show up here.
     */
    public OperatorConfigTimeList(ArrayList<OperatorConfigTime> configTimes, int isConfig) {
        setConfigTimes(configTimes);
        setIsConfig(isConfig);
    }

    public ArrayList<OperatorConfigTime> getConfigTimes() {
        return configTimes;
    }

    public void setConfigTimes(ArrayList<OperatorConfigTime> configTimes) {
        this.configTimes = configTimes;
    }

    public int getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(int isConfig) {
        this.isConfig = isConfig;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OperatorConfigTimeList operatorConfigTimeList = (OperatorConfigTimeList) o;
        // Compares the list through JceUtil and then isConfig, after requiring an exact class
        // match.
        return JceUtil.a((Object) configTimes, (Object) operatorConfigTimeList.configTimes) && JceUtil.a(isConfig, operatorConfigTimeList.isConfig);
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.OperatorConfigTimeList";
    }

    public int hashCode() {
        // Mixes the same two fields that equals checks, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(configTimes), JceUtil.a(isConfig)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is left out of the output; an empty list is not null, so it is still
        // written.
        if (configTimes != null) {
            jceOutputStream.a(configTimes, 0);
        }
        jceOutputStream.a(isConfig, 1);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once; every later readFrom reuses the same list.
        if (cache_configTimes == null) {
            cache_configTimes = new ArrayList<>();
            cache_configTimes.add(new OperatorConfigTime());
        }
        setConfigTimes((ArrayList<OperatorConfigTime>) jceInputStream.a((Object) cache_configTimes, 0, false));
        setIsConfig(jceInputStream.a(isConfig, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(configTimes, "configTimes");
        jceDisplayer.a(isConfig, "isConfig");
    }

    public String className() {
        return "NimoBuss.OperatorConfigTimeList";
    }
}
