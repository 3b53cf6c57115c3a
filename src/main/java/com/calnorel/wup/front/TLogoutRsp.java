/*
 * Carries tId under JCE tag 0 and the result code iResCode under tag 1, encoding them with writeTo
 * and decoding with readFrom. The Android Parcel path reuses that encoding: writeToParcel stores
 * the JCE bytes as one array and CREATOR.createFromParcel feeds the array back through readFrom.
 * equals and hashCode both cover the two fields, so instances that compare equal also hash alike.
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

public class TLogoutRsp extends JceStruct implements Cloneable, Parcelable
{
    static TubeId cache_tId;
    
    public static final Parcelable.Creator<TLogoutRsp> CREATOR = new Parcelable.Creator<TLogoutRsp>() {

        @Override
        public TLogoutRsp[] newArray(int size) {
            return new TLogoutRsp[size];
        }

        @Override
        public TLogoutRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TLogoutRsp rsp = new TLogoutRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }
    };
    
    public TLogoutRsp()
    {
        this.setTId(null);
        // Field initializers run before this body, so this reassigns iResCode its own default of
        // 0.
        this.setIResCode(this.iResCode);
    }
    
    public TLogoutRsp(TubeId tId, int iResCode)
    {
    	this.setTId(tId);
        this.setIResCode(iResCode);
    }
    
    
    /**
     * 消息来源标识
     */
    public TubeId tId = null;
    
    /**
     * 返回结果码
     */
    public int iResCode = 0;

    public String className()
    {
        return "Nimo.TLogoutRsp";
    }

    @Override
    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        // Null comes back if the superclass refuses to clone, since the exception is caught and
        // ignored.
        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.iResCode, "iResCode");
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
        TLogoutRsp rsp = (TLogoutRsp)other;
        return (JceUtil.equals(this.tId, rsp.tId)) && (JceUtil.equals(this.iResCode, rsp.iResCode));
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TLogoutRsp";
    }

    public int getIResCode() {
        return this.iResCode;
    }

    public TubeId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode()
    {
        // With tId hash a and code hash b, Arrays.hashCode gives 31 * (31 + a) + b; a = 2 and b =
        // 3 give 1026.
        int hashes[] = new int[2];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iResCode);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId(((TubeId)stream.read(cache_tId, 0, false)));
        // The current iResCode is passed as the fallback, so a stream without tag 1 leaves it
        // unchanged, which is 0 on a fresh instance.
        setIResCode(stream.read(this.iResCode, 1, false));
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
            stream.write(this.tId, 0);
        // The code is always written, unlike tId, because an int has no null to skip.
        stream.write(this.iResCode, 1);
    }
    
    @Override
    public int describeContents()
    {
        // 0 tells Android the parcel holds no special objects such as file descriptors.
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
