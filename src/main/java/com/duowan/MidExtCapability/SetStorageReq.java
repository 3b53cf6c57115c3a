/*
 * Holds a request to store one dataKey/dataValue string pair for a user, appId, extUuid and
 * numeric pid, with a common request block attached. writeTo emits the seven fields under numbers
 * 0 to 6, and readFrom reads them back under the same numbers. The Parcelable path carries that
 * output as one byte array: writeToParcel serializes it, and CREATOR's fromParcel builds a default
 * instance and calls readFrom. equals, hashCode and display all walk the same seven fields, so
 * adding a field means updating each of them.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * 设置存储的请求
 */
public class SetStorageReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Both caches are built lazily by readFrom and are static, so every instance shares them. They
     * are passed to the stream reads for numbers 0 and 6.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;
    public static final Creator<SetStorageReq> CREATOR = new Creator<SetStorageReq>()
    {
        @Override
        public SetStorageReq createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public SetStorageReq[] newArray(int i)
        {
            return createArray(i);
        }

        // Expects the single byte array written by writeToParcel and decodes it through readFrom
        // into a new default instance.
        public SetStorageReq fromParcel(Parcel parcel)
        {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            SetStorageReq setStorageReq = new SetStorageReq();
            setStorageReq.readFrom(jceInputStream);
            return setStorageReq;
        }

        public SetStorageReq[] createArray(int i)
        {
            return new SetStorageReq[i];
        }
    };
    public UserId tId = null;
    public String appId = "";
    public String extUuid = "";
    /**
     * Primitive, so writeTo always emits it under number 3, unlike the object fields, which are
     * skipped when null.
     */
    public long pid = 0;
    public String dataKey = "";
    public String dataValue = "";
    public ExtCommonRequest request = null;

    /**
     * Runs each setter with the field's own initializer value, giving a null tId and request,
     * empty strings and pid 0.
     */
    public SetStorageReq()
    {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setDataKey(this.dataKey);
        setDataValue(this.dataValue);
        setRequest(this.request);
    }

    /**
     * Stores the given references directly without null checks; a null object argument is later
     * left out by writeTo.
     */
    public SetStorageReq(UserId userId, String appId, String extUuid, long pid, String dataKey, String dataValue, ExtCommonRequest extCommonRequest)
    {
        setTId(userId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setDataKey(dataKey);
        setDataValue(dataValue);
        setRequest(extCommonRequest);
    }

    public UserId getTId()
    {
        return this.tId;
    }

    public void setTId(UserId userId)
    {
        this.tId = userId;
    }

    public String getAppId()
    {
        return this.appId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public String getExtUuid()
    {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid)
    {
        this.extUuid = extUuid;
    }

    public long getPid()
    {
        return this.pid;
    }

    public void setPid(long pid)
    {
        this.pid = pid;
    }

    public String getDataKey()
    {
        return this.dataKey;
    }

    public void setDataKey(String dataKey)
    {
        this.dataKey = dataKey;
    }

    public String getDataValue()
    {
        return this.dataValue;
    }

    public void setDataValue(String dataValue)
    {
        this.dataValue = dataValue;
    }

    public ExtCommonRequest getRequest()
    {
        return this.request;
    }

    public void setRequest(ExtCommonRequest extCommonRequest)
    {
        this.request = extCommonRequest;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        SetStorageReq setStorageReq = (SetStorageReq) obj;
        // All seven fields must match for equality. They are checked in the same order that
        // hashCode combines them.
        return JceUtil.a(this.tId, setStorageReq.tId) && JceUtil.a((Object) this.appId, (Object) setStorageReq.appId) && JceUtil.a((Object) this.extUuid, (Object) setStorageReq.extUuid) && JceUtil.a(this.pid, setStorageReq.pid) && JceUtil.a((Object) this.dataKey, (Object) setStorageReq.dataKey) && JceUtil.a((Object) this.dataValue, (Object) setStorageReq.dataValue) && JceUtil.a(this.request, setStorageReq.request);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.pid), JceUtil.a(this.dataKey), JceUtil.a(this.dataValue), JceUtil.a(this.request)});
    }

    @Override
    public Object clone()
    {
        try
        {
            // A caught CloneNotSupportedException ends in a null return, so callers get null
            // rather than an exception.
            return (SetStorageReq) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }

    /**
     * Writes in number order 0 to 6. Each object field is skipped when null, while pid at number 3
     * is always written.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if (this.tId != null)
        {
            jceOutputStream.a(this.tId, 0);
        }
        if (this.appId != null)
        {
            jceOutputStream.c(this.appId, 1);
        }
        if (this.extUuid != null)
        {
            jceOutputStream.c(this.extUuid, 2);
        }
        jceOutputStream.a(this.pid, 3);
        if (this.dataKey != null)
        {
            jceOutputStream.c(this.dataKey, 4);
        }
        if (this.dataValue != null)
        {
            jceOutputStream.c(this.dataValue, 5);
        }
        if (this.request != null)
        {
            jceOutputStream.a(this.request, 6);
        }
    }

    /**
     * Each read uses the number that writeTo used for that field; changing one side alone shifts
     * values between fields.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        if (cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.b((JceStruct) cache_tId, 0, false));
        setAppId(jceInputStream.a(1, false));
        setExtUuid(jceInputStream.a(2, false));
        // Passes the current pid. On the fromParcel path the instance is newly built, so that
        // value is 0.
        setPid(jceInputStream.a(this.pid, 3, false));
        setDataKey(jceInputStream.a(4, false));
        setDataValue(jceInputStream.a(5, false));
        // The request cache is created only after the string fields are read, just before the read
        // for number 6 that uses it.
        if (cache_request == null)
        {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) jceInputStream.b((JceStruct) cache_request, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.tId, "tId");
        jceDisplayer.a(this.appId, "appId");
        jceDisplayer.a(this.extUuid, "extUuid");
        jceDisplayer.a(this.pid, "pid");
        jceDisplayer.a(this.dataKey, "dataKey");
        jceDisplayer.a(this.dataValue, "dataValue");
        jceDisplayer.a((JceStruct) this.request, "request");
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument i is not used; only the serialized bytes are written.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "MidExtCapability.SetStorageReq";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtCapability.SetStorageReq";
    }
}
