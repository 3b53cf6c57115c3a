/*
 * Holds one optional field, tId, and moves it between three forms: JCE bytes written and read
 * under tag 0 by writeTo and readFrom, an Android Parcel that carries those same bytes as one
 * array, and a text dump built by display. writeToParcel encodes with writeTo, and
 * CREATOR.createFromParcel decodes the array back through readFrom into a new instance, so both
 * directions rely on the same tag number.
 */
package com.calnorel.wup.front;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 登出接口请求
 */
public class TLogoutReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared by all instances and created on the first readFrom; it is passed to the stream as a
     * sample of the struct type to decode at tag 0.
     */
    static TubeId cache_tId;
    public static final Parcelable.Creator<TLogoutReq> CREATOR = new Parcelable.Creator<TLogoutReq>() {

        @Override
        public TLogoutReq[] newArray(int size) {
            return new TLogoutReq[size];
        }

        @Override
        public TLogoutReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TLogoutReq req = new TLogoutReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };
    
    
    public TLogoutReq()
    {
        this.setTId(null);
    }
    
    public TLogoutReq(TubeId tId)
    {
        this.setTId(tId);
    }
    
    
    
    /**
     * 消息来源标识
     */
    public TubeId tId = null;

    public String className()
    {
        return "Nimo.TLogoutReq";
    }

    @Override
    public Object clone()
    {
        Object copy = null;
        try
        {
            // If the superclass refuses to clone, the exception is swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        
        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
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
        TLogoutReq req = (TLogoutReq)other;
        return JceUtil.equals(this.tId, req.tId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TLogoutReq";
    }

    public TubeId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode over a single element h yields 31 + h, so a tId hash of 5 gives 36.
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.tId);

        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId(((TubeId)stream.read(cache_tId, 0, false)));
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }
    
    @Override
    public void writeTo(JceOutputStream stream)
    {
        // A null tId is left out of the stream; readFrom copes because it reads tag 0 as optional.
        if (this.tId != null)
            stream.write(this.tId, 0);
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
