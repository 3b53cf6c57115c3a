/*
 * Describes a feed request keyed by author, with seven fields under JCE tags 0 to 6: baseParam,
 * bizId, appId, authorId, syncKey, feedCount and isSupportAt. readFrom and writeTo must give each
 * field the same tag. The Parcelable methods carry exactly that encoding as one byte array. Both
 * constructors first set strings to empty and numbers to zero, then pass every value through its
 * setter.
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

public class GetInformationFeedByAuthorIdReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Template for decoding tag 0, created on the first readFrom and then shared by all instances.
     */
    static BaseParam cache_baseParam;
    public static final Creator<GetInformationFeedByAuthorIdReq> CREATOR = new Creator<GetInformationFeedByAuthorIdReq>()
    {
        @Override
        public GetInformationFeedByAuthorIdReq createFromParcel(Parcel parcel)
        {
            // Reads the single array that writeToParcel stored, so the parcel position must match
            // the one used when writing.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetInformationFeedByAuthorIdReq result = new GetInformationFeedByAuthorIdReq();
            result.readFrom(stream);
            return result;
        }

        @Override
        public GetInformationFeedByAuthorIdReq[] newArray(int size)
        {
            return new GetInformationFeedByAuthorIdReq[size];
        }
    };
    public String appId;
    public String authorId;
    public BaseParam baseParam;
    public String bizId;
    public int feedCount;
    public int isSupportAt;
    public String syncKey;

    public GetInformationFeedByAuthorIdReq()
    {
        // Strings start empty rather than null, so writeTo emits them; only baseParam starts null
        // and is therefore left out of a default encoding.
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.authorId = "";
        this.syncKey = "";
        this.feedCount = 0;
        this.isSupportAt = 0;
        this.setBaseParam(this.baseParam);
        this.setBizId(this.bizId);
        this.setAppId(this.appId);
        this.setAuthorId(this.authorId);
        this.setSyncKey(this.syncKey);
        this.setFeedCount(this.feedCount);
        this.setIsSupportAt(this.isSupportAt);
    }

    public GetInformationFeedByAuthorIdReq(BaseParam baseParam, String bizId, String appId, String authorId, String syncKey, int feedCount, int isSupportAt)
    {
        // Uses the same defaults as the no-argument constructor, but the setters that follow
        // overwrite every field, so a null argument stays null and writeTo later skips that tag.
        this.baseParam = null;
        this.bizId = "";
        this.appId = "";
        this.authorId = "";
        this.syncKey = "";
        this.feedCount = 0;
        this.isSupportAt = 0;
        this.setBaseParam(baseParam);
        this.setBizId(bizId);
        this.setAppId(appId);
        this.setAuthorId(authorId);
        this.setSyncKey(syncKey);
        this.setFeedCount(feedCount);
        this.setIsSupportAt(isSupportAt);
    }

    public String className()
    {
        return "NimoBuss.GetInformationFeedByAuthorIdReq";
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
        // Prints the fields in tag order, each labelled with its field name.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.bizId, "bizId");
        displayer.display(this.appId, "appId");
        displayer.display(this.authorId, "authorId");
        displayer.display(this.syncKey, "syncKey");
        displayer.display(this.feedCount, "feedCount");
        displayer.display(this.isSupportAt, "isSupportAt");
        return;
    }

    public boolean equals(Object o)
    {
        boolean result = true;

        if (this != o) {
            if ((o != null) && (this.getClass() == o.getClass())) {
                GetInformationFeedByAuthorIdReq other = ((GetInformationFeedByAuthorIdReq) o);

                // All seven fields must match; short-circuit evaluation ends the check at the
                // first field that differs.
                if ((!JceUtil.equals(this.baseParam, other.baseParam)) || (!JceUtil.equals(this.bizId, other.bizId)) || (!JceUtil.equals(this.appId, other.appId)) || (!JceUtil.equals(this.authorId, other.authorId)) || (!JceUtil.equals(this.syncKey, other.syncKey)) || (!JceUtil.equals(this.feedCount, other.feedCount)) || (!JceUtil.equals(this.isSupportAt, other.isSupportAt))) {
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
        return "com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdReq";
    }

    public String getAppId()
    {
        return this.appId;
    }

    public String getAuthorId()
    {
        return this.authorId;
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public String getBizId()
    {
        return this.bizId;
    }

    public int getFeedCount()
    {
        return this.feedCount;
    }

    public int getIsSupportAt()
    {
        return this.isSupportAt;
    }

    public String getSyncKey()
    {
        return this.syncKey;
    }

    public int hashCode()
    {
        // Feeds all seven field hashes to Arrays.hashCode, in the same field set that equals
        // compares, so equal requests hash alike.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.bizId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.authorId), JceUtil.hashCode(this.syncKey), JceUtil.hashCode(this.feedCount), JceUtil.hashCode(this.isSupportAt) });
    }

    public void readFrom(JceInputStream stream)
    {
        if (GetInformationFeedByAuthorIdReq.cache_baseParam == null) {
            GetInformationFeedByAuthorIdReq.cache_baseParam = new BaseParam();
        }

        // Every read is optional, so a message that lacks some tags still decodes instead of
        // failing.
        this.setBaseParam(((BaseParam) stream.read(GetInformationFeedByAuthorIdReq.cache_baseParam, 0, false)));
        this.setBizId(stream.readString(1, false));
        this.setAppId(stream.readString(2, false));
        this.setAuthorId(stream.readString(3, false));
        this.setSyncKey(stream.readString(4, false));
        // For the ints the current value is passed as the fallback, so a missing tag 5 or 6 keeps
        // whatever the object held, which is 0 on a fresh instance.
        this.setFeedCount(stream.read(this.feedCount, 5, false));
        this.setIsSupportAt(stream.read(this.isSupportAt, 6, false));
        return;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
        return;
    }

    public void setAuthorId(String authorId)
    {
        this.authorId = authorId;
        return;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
        return;
    }

    public void setBizId(String bizId)
    {
        this.bizId = bizId;
        return;
    }

    public void setFeedCount(int feedCount)
    {
        this.feedCount = feedCount;
        return;
    }

    public void setIsSupportAt(int isSupportAt)
    {
        this.isSupportAt = isSupportAt;
        return;
    }

    public void setSyncKey(String syncKey)
    {
        this.syncKey = syncKey;
        return;
    }

    public void writeTo(JceOutputStream stream)
    {
        // Object and string fields are written only when non-null; a default request therefore
        // encodes empty strings under tags 1 to 4 and zeros under tags 5 and 6, with no tag 0.
        if (this.baseParam != null) {
            stream.write(this.baseParam, 0);
        }

        if (this.bizId != null) {
            stream.write(this.bizId, 1);
        }

        if (this.appId != null) {
            stream.write(this.appId, 2);
        }

        if (this.authorId != null) {
            stream.write(this.authorId, 3);
        }

        if (this.syncKey != null) {
            stream.write(this.syncKey, 4);
        }

        // The ints are written every time, even when they are 0.
        stream.write(this.feedCount, 5);
        stream.write(this.isSupportAt, 6);
        return;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Stores the encoded struct as one byte array, which CREATOR decodes again.
        parcel.writeByteArray(stream.toByteArray());
        return;
    }
}
