/*
 * Carries a request with a BaseParam and an int size in the JCE tagged format, with baseParam
 * under tag 0 and size under tag 1. writeTo and readFrom define that layout together, so a tag
 * change must be made in both. The Parcelable methods reuse the same encoding by storing the
 * encoded bytes as one parcel byte array. The static cache_baseParam is shared by all instances
 * and is used only while decoding.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class GetHotHashTagForPostToFeedReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Created on the first readFrom and then passed to the stream as the template for decoding tag
     * 0; one instance serves every request object.
     */
    static BaseParam cache_baseParam;
    public static final Creator<GetHotHashTagForPostToFeedReq> CREATOR = new Creator<GetHotHashTagForPostToFeedReq>()
    {
        @Override
        public GetHotHashTagForPostToFeedReq createFromParcel(Parcel parcel)
        {
            // Reads back the single byte array that writeToParcel wrote, so both sides must keep
            // one array per object at the same parcel position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetHotHashTagForPostToFeedReq result = new GetHotHashTagForPostToFeedReq();
            result.readFrom(stream);
            return result;
        }

        @Override
        public GetHotHashTagForPostToFeedReq[] newArray(int size)
        {
            return new GetHotHashTagForPostToFeedReq[size];
        }
    };
    public BaseParam baseParam = null;
    public int size = 0;

    public GetHotHashTagForPostToFeedReq()
    {
        // Runs the setters on the field defaults, so a new request starts with a null baseParam
        // and size 0.
        this.setBaseParam(this.baseParam);
        this.setSize(this.size);
    }

    public GetHotHashTagForPostToFeedReq(BaseParam baseParam, int size)
    {
        this.setBaseParam(baseParam);
        this.setSize(size);
    }

    public String className()
    {
        return "NimoBuss.GetHotHashTagForPostToFeedReq";
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    public Object clone()
    {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null when the superclass refuses to clone.
            return copy;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.size, "size");
        return;
    }

    public boolean equals(Object o)
    {
        boolean result = true;

        if (this != o) {
            if ((o != null) && (this.getClass() == o.getClass())) {
                GetHotHashTagForPostToFeedReq other = ((GetHotHashTagForPostToFeedReq) o);

                // Both fields must match for the requests to be equal, with the int compared by
                // value.
                if ((!JceUtil.equals(this.baseParam, other.baseParam)) || (!JceUtil.equals(this.size, other.size))) {
                    result = false;
                }

            } else {
                result = false;
            }

        }

        return result;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetHotHashTagForPostToFeedReq";
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public int getSize()
    {
        return this.size;
    }

    public int hashCode()
    {
        // Arrays.hashCode mixes the two field hashes as 31*(31+a)+b; for example a=2 and b=5 give
        // 31*33+5 = 1028, so requests that are equal hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.size) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (GetHotHashTagForPostToFeedReq.cache_baseParam == null) {
            GetHotHashTagForPostToFeedReq.cache_baseParam = new BaseParam();
        }

        this.setBaseParam(((BaseParam) stream.read(GetHotHashTagForPostToFeedReq.cache_baseParam, 0, false)));
        // The current size is passed as the value to keep when tag 1 is absent, so on a fresh
        // object a missing tag leaves it at 0.
        this.setSize(stream.read(this.size, 1, false));
        return;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
        return;
    }

    public void setSize(int size)
    {
        this.size = size;
        return;
    }

    public void writeTo(JceOutputStream stream)
    {
        // A null baseParam is left out of the stream, so the receiver sees no tag 0; for example
        // new GetHotHashTagForPostToFeedReq(null, 20) encodes only 20 under tag 1.
        if (this.baseParam != null) {
            stream.write(this.baseParam, 0);
        }

        stream.write(this.size, 1);
        return;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole struct travels as one byte array, which CREATOR.createFromParcel decodes
        // again.
        parcel.writeByteArray(stream.toByteArray());
        return;
    }
}
