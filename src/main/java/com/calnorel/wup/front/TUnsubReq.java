/*
 * Holds tId at JCE tag 0 and vTopicIds, a list of topic strings, at tag 1, with writeTo and
 * readFrom defining that layout. For Android IPC, writeToParcel stores the writeTo bytes as one
 * array, and CREATOR.createFromParcel unwraps the array and fills a new instance through readFrom.
 * The static caches are shared across instances and serve only as type samples handed to the
 * stream.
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
 * 请求退订指定的topic列表
 */
public class TUnsubReq extends JceStruct implements Cloneable, Parcelable
{
    static TubeId cache_tId;
    /**
     * The single String added on first read lets the stream know the tag 1 list holds strings.
     */
    static ArrayList<String> cache_vTopicIds;
    public static final Parcelable.Creator<TUnsubReq> CREATOR = new Parcelable.Creator<TUnsubReq>() {

        @Override
        public TUnsubReq[] newArray(int size) {
            return new TUnsubReq[size];
        }

        @Override
        public TUnsubReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TUnsubReq req = new TUnsubReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    public TUnsubReq()
    {
        this.setTId(null);
        // Self-assignment keeps the null left by the field initializer.
        this.setVTopicIds(this.vTopicIds);
    }
    
    public TUnsubReq(TubeId tId, ArrayList<String> vTopicIds)
    {
        this.setTId(tId);
        this.setVTopicIds(vTopicIds);
    }
    
    
    /**
     * 消息来源标识
     */
    public TubeId tId = null;
    
    /**
     *  要退订的topic
     */
    public ArrayList<String> vTopicIds = null;

    public String className()
    {
        return "Nimo.TUnsubReq";
    }

    @Override
    public Object clone()
    {
        // Null is returned when the superclass refuses to clone, as the exception is ignored.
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
        TUnsubReq req = (TUnsubReq)other;
        // Both fields go through JceUtil, so requests match only when their tIds and topic lists
        // both compare equal.
        return (JceUtil.equals(this.tId, req.tId)) && (JceUtil.equals(this.vTopicIds, req.vTopicIds));
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TUnsubReq";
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
        // Hashes 0 and 0 still give 961, since Arrays.hashCode starts from 1 and multiplies by 31
        // at each step.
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
        // Tag 1 is read as optional, so a stream without it does not fail the read.
        setVTopicIds(((ArrayList) stream.read(cache_vTopicIds, 1, false)));
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public void setVTopicIds(ArrayList<String> vTopicIds) {
        // Stores the reference it is given, not a copy.
        this.vTopicIds = vTopicIds;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
            stream.write(this.tId, 0);
        // A null list is skipped entirely; readFrom tolerates that because tag 1 is read as
        // optional.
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
