/*
 * Holds a reply with a list of InformationFeedVo under tag 0, followed by hasMore, totalCount,
 * syncKey and message under tags 1 to 4. readFrom and writeTo share that tag map. The Parcelable
 * path reuses it by storing the encoded bytes as one parcel array. The static cache_content list
 * is shared by all instances and is used only while decoding.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimo_buss.InformationFeedVo;

public class GetInformationFeedByAuthorIdRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Shared template list for decoding tag 0; it holds one sample InformationFeedVo from which
     * the stream takes the element type to build.
     */
    static ArrayList<InformationFeedVo> cache_content;
    public static final Creator<GetInformationFeedByAuthorIdRsp> CREATOR = new Creator<GetInformationFeedByAuthorIdRsp>()
    {
        @Override
        public GetInformationFeedByAuthorIdRsp createFromParcel(Parcel parcel)
        {
            // Reads back the one array that writeToParcel stored.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetInformationFeedByAuthorIdRsp result = new GetInformationFeedByAuthorIdRsp();
            result.readFrom(stream);
            return result;
        }

        @Override
        public GetInformationFeedByAuthorIdRsp[] newArray(int size)
        {
            return new GetInformationFeedByAuthorIdRsp[size];
        }
    };
    public ArrayList<InformationFeedVo> content;
    public int hasMore;
    public String message;
    public String syncKey;
    public long totalCount;

    public GetInformationFeedByAuthorIdRsp()
    {
        // content starts null and is therefore omitted by a default writeTo, while syncKey and
        // message start empty and are written.
        this.content = null;
        this.hasMore = 0;
        this.totalCount = 0L;
        this.syncKey = "";
        this.message = "";
        this.setContent(this.content);
        this.setHasMore(this.hasMore);
        this.setTotalCount(this.totalCount);
        this.setSyncKey(this.syncKey);
        this.setMessage(this.message);
    }

    public GetInformationFeedByAuthorIdRsp(ArrayList<InformationFeedVo> content, int hasMore, long totalCount, String syncKey, String message)
    {
        this.content = null;
        this.hasMore = 0;
        this.totalCount = 0L;
        this.syncKey = "";
        this.message = "";
        this.setContent(content);
        this.setHasMore(hasMore);
        this.setTotalCount(totalCount);
        this.setSyncKey(syncKey);
        this.setMessage(message);
    }

    public String className()
    {
        return "NimoBuss.GetInformationFeedByAuthorIdRsp";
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
            // Returns null if the superclass refuses to clone.
            return copy;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.content, "content");
        displayer.display(this.hasMore, "hasMore");
        displayer.display(this.totalCount, "totalCount");
        displayer.display(this.syncKey, "syncKey");
        displayer.display(this.message, "message");
        return;
    }

    public boolean equals(Object o)
    {
        boolean result = true;

        if (this != o) {
            if ((o != null) && (this.getClass() == o.getClass())) {
                GetInformationFeedByAuthorIdRsp other = ((GetInformationFeedByAuthorIdRsp) o);

                // All five fields must match, with totalCount compared as a long.
                if ((!JceUtil.equals(this.content, other.content)) || (!JceUtil.equals(this.hasMore, other.hasMore)) || (!JceUtil.equals(this.totalCount, other.totalCount)) || (!JceUtil.equals(this.syncKey, other.syncKey)) || (!JceUtil.equals(this.message, other.message))) {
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
        return "com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp";
    }

    public ArrayList<InformationFeedVo> getContent()
    {
        return this.content;
    }

    public int getHasMore()
    {
        return this.hasMore;
    }

    public String getMessage()
    {
        return this.message;
    }

    public String getSyncKey()
    {
        return this.syncKey;
    }

    public long getTotalCount()
    {
        return this.totalCount;
    }

    public int hashCode()
    {
        // totalCount is a long, but JceUtil.hashCode reduces it to an int so that it fits the int
        // array given to Arrays.hashCode.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.content), JceUtil.hashCode(this.hasMore), JceUtil.hashCode(this.totalCount), JceUtil.hashCode(this.syncKey), JceUtil.hashCode(this.message) });
    }

    public void readFrom(JceInputStream stream)
    {
        // Built once, on the first decode by any instance; the seed element added here is what
        // makes the list usable as a template.
        if (GetInformationFeedByAuthorIdRsp.cache_content == null) {
            GetInformationFeedByAuthorIdRsp.cache_content = new ArrayList<>();
            GetInformationFeedByAuthorIdRsp.cache_content.add(new InformationFeedVo());
        }

        // The raw ArrayList cast relies on the template to produce InformationFeedVo items,
        // because the compiler does not check the element type here.
        this.setContent(((ArrayList) stream.read(GetInformationFeedByAuthorIdRsp.cache_content, 0, false)));
        this.setHasMore(stream.read(this.hasMore, 1, false));
        // Passing the current values as fallbacks means a missing tag 1 or 2 leaves hasMore and
        // totalCount at 0 on a fresh object.
        this.setTotalCount(stream.read(this.totalCount, 2, false));
        this.setSyncKey(stream.readString(3, false));
        this.setMessage(stream.readString(4, false));
        return;
    }

    public void setContent(ArrayList<InformationFeedVo> content)
    {
        this.content = content;
        return;
    }

    public void setHasMore(int hasMore)
    {
        this.hasMore = hasMore;
        return;
    }

    public void setMessage(String message)
    {
        this.message = message;
        return;
    }

    public void setSyncKey(String syncKey)
    {
        this.syncKey = syncKey;
        return;
    }

    public void setTotalCount(long totalCount)
    {
        this.totalCount = totalCount;
        return;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (this.content != null) {
            stream.write(this.content, 0);
        }

        // hasMore and totalCount are always written, even at 0, unlike the nullable fields around
        // them.
        stream.write(this.hasMore, 1);
        // totalCount uses the long overload, so a value above the int range survives the round
        // trip.
        stream.write(this.totalCount, 2);

        if (this.syncKey != null) {
            stream.write(this.syncKey, 3);
        }

        if (this.message != null) {
            stream.write(this.message, 4);
        }

        return;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // The whole reply, list included, travels in this single byte array.
        parcel.writeByteArray(stream.toByteArray());
        return;
    }
}
