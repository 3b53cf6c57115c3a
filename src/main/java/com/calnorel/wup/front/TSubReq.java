/*
 * Carries tId at JCE tag 0 and a list of topic strings, vTopicIds, at tag 1. writeTo and readFrom
 * define the wire layout, and the Parcel support reuses it: writeToParcel stores the JCE bytes as
 * one array, and CREATOR.createFromParcel decodes that array into a new instance through readFrom.
 * The two static caches are shared by every instance and only serve as type samples for decoding.
 */
package com.calnorel.wup.front;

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
 * 请求订阅指定的topic列表
 */
public class TSubReq extends JceStruct implements Cloneable, Parcelable
{
    static TubeId cache_tId;
    /**
     * Holds one String so the stream can learn the element type of the list it reads at tag 1.
     */
    static ArrayList<String> cache_vTopicIds;
    public static final Parcelable.Creator<TSubReq> CREATOR = new Parcelable.Creator<TSubReq>() {

        @Override
        public TSubReq[] newArray(int size) {
            return new TSubReq[size];
        }

        @Override
        public TSubReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TSubReq req = new TSubReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    public TSubReq()
    {
        this.setTId(null);
        // This assigns vTopicIds to itself, leaving the null set by its initializer.
        this.setVTopicIds(this.vTopicIds);
    }
    
    public TSubReq(TubeId tId, ArrayList<String> vTopicIds)
    {
        this.setTId(tId);
        this.setVTopicIds(vTopicIds);
    }
    
    
    /**
     * 消息来源标识
     */
    public TubeId tId = null;
    
    /**
     * 要订阅的topic
     */
    public ArrayList<String> vTopicIds = null;

    public String className()
    {
        return "Nimo.TSubReq";
    }

    @Override
    public Object clone()
    {
        // Stays null if the superclass refuses to clone, since that exception is swallowed.
        Object copy = null;
        try
        {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }return copy;
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vTopicIds, "vTopicIds");
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (getClass() != other.getClass()) {
            return false;
        }
        TSubReq req = (TSubReq)other;
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.vTopicIds, req.vTopicIds));
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TSubReq";
    }

    public TubeId getTId() {
        return this.tId;
    }

    public ArrayList<String> getVTopicIds() {
        return this.vTopicIds;
    }

    @Override
    public int hashCode()
    {
        // Two entries combine as 31 * (31 + a) + b; hashes 4 and 7 give 31 * 35 + 7 = 1092.
        int hashes[] = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.vTopicIds);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId(((TubeId)stream.read(cache_tId, 0, false)));
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<String>();
            cache_vTopicIds.add("");
        }
        // The raw cast takes whatever list the stream built from the sample and stores it as is.
        setVTopicIds(((ArrayList) stream.read(cache_vTopicIds, 1, false)));
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this object and what
     * writeTo sends.
     */
    public void setVTopicIds(ArrayList<String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
            stream.write(this.tId, 0);
        // A null list is left out of the stream, while an empty list is still written under tag 1.
        if (this.vTopicIds != null)
            stream.write(this.vTopicIds, 1);
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }


}
