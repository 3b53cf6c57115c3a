/*
 * Carries a reply in three JCE fields, tId at tag 0, iResCode at tag 1 and the topic list
 * vTopicIds at tag 2, written by writeTo and read back by readFrom in that tag order. Parcel
 * support wraps the same encoding: writeToParcel stores the JCE bytes as one array and
 * CREATOR.createFromParcel decodes it into a new instance. equals, hashCode and display all cover
 * the same three fields.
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

public class TUnsubRsp extends JceStruct implements Cloneable, Parcelable
{
    static TubeId cache_tId;
    /**
     * Filled with one String on first read so the stream knows the element type of the tag 2 list;
     * shared by all instances.
     */
    static ArrayList<String> cache_vTopicIds;
    
    public static final Parcelable.Creator<TUnsubRsp> CREATOR = new Parcelable.Creator<TUnsubRsp>() {

        @Override
        public TUnsubRsp[] newArray(int size) {
            return new TUnsubRsp[size];
        }
        
        @Override
        public TUnsubRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TUnsubRsp rsp = new TUnsubRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }
    };
    
    public TUnsubRsp()
    {
        this.setTId(null);
        // These reassign values the initializers already set, leaving code 0 and a null list.
        this.setIResCode(this.iResCode);
        this.setVTopicIds(this.vTopicIds);
    }
    
    public TUnsubRsp(TubeId tId, int iResCode, ArrayList<String> vTopicIds)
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
     * 已经取消订阅的topic列表
     */
    public ArrayList<String> vTopicIds = null;

    public String className()
    {
        return "Nimo.TUnsubRsp";
    }

    @Override
    public Object clone()
    {
        // If the superclass refuses to clone, the caught exception leaves copy null and null is
        // returned.
        Object copy = null;
        try
        {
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
        TUnsubRsp rsp = (TUnsubRsp)other;
        return (JceUtil.equals(this.tId, rsp.tId)) && (JceUtil.equals(this.iResCode, rsp.iResCode)) && (JceUtil.equals(this.vTopicIds, rsp.vTopicIds));
    }

    public String fullClassName() {
        return "com.calnorel.wup.front.TUnsubRsp";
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
        // Entries a, b, c give 29791 + 961a + 31b + c; entries 0, 1 and 0 give 29822.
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
        // The existing code is the default returned when tag 1 is absent.
        setIResCode(stream.read(this.iResCode, 1, false));
        if (cache_vTopicIds == null) {
            cache_vTopicIds = new ArrayList<String>();
            cache_vTopicIds.add("");
        }
        // Tag 2 here must match writeTo; the raw cast does not check the list's element types.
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
        // The code is written every time, so tag 1 is present in every encoded reply.
        stream.write(this.iResCode, 1);
        if (this.vTopicIds != null)
            stream.write(this.vTopicIds, 2);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors or other special objects go into the parcel, so 0 is returned.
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
