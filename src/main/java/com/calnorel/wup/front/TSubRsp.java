/*
 * Carries a response in three JCE-tagged fields: tId at tag 0, the int iResCode at tag 1 and the
 * topic list vTopicIds at tag 2. readFrom must use the same tags writeTo does, and the Parcel
 * support depends on both, since writeToParcel stores the writeTo bytes and
 * CREATOR.createFromParcel decodes them through readFrom. Decoding leans on the static caches,
 * which are shared by every instance and created lazily on first read.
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
 * 订阅的topic列表应答
 */
public class TSubRsp extends JceStruct implements Cloneable, Parcelable
{
    static TubeId cache_tId;
    /**
     * Its one String entry is the sample that tells the stream the tag 2 list holds strings.
     */
    static ArrayList<String> cache_vTopicIds;
    
    public static final Parcelable.Creator<TSubRsp> CREATOR = new Parcelable.Creator<TSubRsp>() {

        @Override
        public TSubRsp[] newArray(int size) {
            return new TSubRsp[size];
        }

        @Override
        public TSubRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TSubRsp rsp = new TSubRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }
    };

    public TSubRsp()
    {
        this.setTId(null);
        // Both calls reassign the defaults just set by the initializers: code 0 and a null list.
        this.setIResCode(this.iResCode);
        this.setVTopicIds(this.vTopicIds);
    }
    
    public TSubRsp(TubeId tId, int iResCode, ArrayList<String> vTopicIds)
    {
        this.setTId(tId);
        this.setIResCode(iResCode);
        this.setVTopicIds(vTopicIds);
    }
    
    
    /**
     * 消息来源标识
     */
    public TubeId tId = null;
    
    /**
     * 返回结果码
     */
    public int iResCode = 0;

    /**
     * 订阅的topic列表
     */
    public ArrayList<String> vTopicIds = null;

    public String className()
    {
        return "Nimo.TSubRsp";
    }

    @Override
    public Object clone()
    {
        // A refused clone yields null, because the catch block leaves copy unset.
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
        displayer.display(this.iResCode, "iResCode");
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
        TSubRsp rsp = (TSubRsp)other;
        // All three fields must match; the int code is compared by value through JceUtil.
        return (JceUtil.equals(this.tId, rsp.tId)) && (JceUtil.equals(this.iResCode, rsp.iResCode)) && (JceUtil.equals(this.vTopicIds, rsp.vTopicIds));
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TSubRsp";
    }

    public int getIResCode() {
        return this.iResCode;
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
        // Three entries a, b, c fold as ((31 + a) * 31 + b) * 31 + c; with 1, 2 and 3 that is 994
        // * 31 + 3 = 30817.
        int hashes[] = new int[3];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.iResCode);
        hashes[2] = JceUtil.hashCode(this.vTopicIds);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        if (cache_tId == null) {
            cache_tId = new TubeId();
        }
        setTId(((TubeId)stream.read(cache_tId, 0, false)));
        // Passing the current code as the fallback keeps it unchanged when tag 1 is missing from
        // the stream.
        setIResCode(stream.read(this.iResCode, 1, false));
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<String>();
            cache_vTopicIds.add("");
        }
        // The stream's result needs a cast; it is stored directly, with no copy.
        setVTopicIds(((ArrayList) stream.read(cache_vTopicIds, 2, false)));
    }

    public void setIResCode(int iResCode) {
        this.iResCode = iResCode;
    }

    public void setTId(TubeId tId) {
        this.tId = tId;
    }

    public void setVTopicIds(ArrayList<String> vTopicIds) {
        this.vTopicIds = vTopicIds;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.tId != null)
            stream.write(this.tId, 0);
        stream.write(this.iResCode, 1);
        // Unlike the int code, the list is skipped when null, so a decoder sees tag 2 only for a
        // present list.
        if (this.vTopicIds != null)
            stream.write(this.vTopicIds, 2);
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
