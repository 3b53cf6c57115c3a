/*
 * Holds a reply whose only field, a CommunityHashTagViewList, is encoded under JCE tag 0. readFrom
 * and writeTo fix that layout. The Parcelable methods ship the same encoding as a byte array, so
 * the parcel form and the stream form stay identical. A null list is left out when writing.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimo_buss.CommunityHashTagViewList;

public class GetHotHashTagRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Created lazily and handed to the stream by readFrom as the template for decoding tag 0; a
     * single instance is shared by every GetHotHashTagRsp.
     */
    static CommunityHashTagViewList cache_hashTagViewList;
    public static final Creator<GetHotHashTagRsp> CREATOR = new Creator<GetHotHashTagRsp>()
    {
        @Override
        public GetHotHashTagRsp createFromParcel(Parcel parcel)
        {
            // Expects exactly the array written by writeToParcel; warp points the stream at these
            // bytes before readFrom decodes them.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetHotHashTagRsp result = new GetHotHashTagRsp();
            result.readFrom(stream);
            return result;
        }

        @Override
        public GetHotHashTagRsp[] newArray(int size)
        {
            return new GetHotHashTagRsp[size];
        }
    };
    public CommunityHashTagViewList hashTagViewList = null;

    public GetHotHashTagRsp()
    {
        this.setHashTagViewList(this.hashTagViewList);
    }

    public GetHotHashTagRsp(CommunityHashTagViewList hashTagViewList)
    {
        this.setHashTagViewList(hashTagViewList);
    }

    public String className()
    {
        return "NimoBuss.GetHotHashTagRsp";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public Object clone()
    {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // Yields null if the superclass refuses to clone.
            return copy;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        new JceDisplayer(builder, level).display(this.hashTagViewList, "hashTagViewList");
        return;
    }

    public boolean equals(Object o)
    {
        boolean result = true;

        if (this != o) {
            if ((o == null) || (this.getClass() != o.getClass())) {
                result = false;
            } else {
                // Once the class has matched, equality reduces to the single list field.
                result = JceUtil.equals(this.hashTagViewList, ((GetHotHashTagRsp) o).hashTagViewList);
            }

        }

        return result;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetHotHashTagRsp";
    }

    public CommunityHashTagViewList getHashTagViewList()
    {
        return this.hashTagViewList;
    }

    public int hashCode()
    {
        // For one field Arrays.hashCode gives 31 + h; for example a list hash of 7 becomes 38.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.hashTagViewList) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (GetHotHashTagRsp.cache_hashTagViewList == null) {
            GetHotHashTagRsp.cache_hashTagViewList = new CommunityHashTagViewList();
        }

        // Tag 0 is read as optional, so a reply that lacks it is accepted rather than rejected.
        this.setHashTagViewList(((CommunityHashTagViewList) stream.read(GetHotHashTagRsp.cache_hashTagViewList, 0, false)));
        return;
    }

    public void setHashTagViewList(CommunityHashTagViewList hashTagViewList)
    {
        this.hashTagViewList = hashTagViewList;
        return;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Skipping a null list can leave the encoded reply with no tags at all, which the optional
        // read on the other side accepts.
        if (this.hashTagViewList != null) {
            stream.write(this.hashTagViewList, 0);
        }

        return;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
        return;
    }
}
