/*
 * Carries the reply to a get-storage-key call: a common response block plus a string value.
 * writeTo numbers the two fields 0 and 1, and readFrom reads them back under the same numbers, so
 * the two methods must stay in step. For the Parcelable path, writeToParcel stores writeTo's
 * output as one byte array. CREATOR's fromParcel reverses it by building a default instance and
 * calling readFrom. equals, hashCode and display cover the same two fields.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/*
 * 获取存储Key的响应
 */
public class GetStorageKeyResp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Created on the first readFrom call and then shared by every instance of the class. It is
     * handed to the stream read for number 0 instead of a new object on each read.
     */
    static ExtCommonResponse cache_response;
    public static final Creator<GetStorageKeyResp> CREATOR = new Creator<GetStorageKeyResp>()
    {
        @Override
        public GetStorageKeyResp createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public GetStorageKeyResp[] newArray(int i)
        {
            return createArray(i);
        }

        // Pairs with writeToParcel, which puts exactly one byte array per object into the Parcel.
        // That array is decoded by readFrom into a new default instance.
        public GetStorageKeyResp fromParcel(Parcel parcel)
        {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            GetStorageKeyResp getStorageKeyResp = new GetStorageKeyResp();
            getStorageKeyResp.readFrom(jceInputStream);
            return getStorageKeyResp;
        }

        public GetStorageKeyResp[] createArray(int i)
        {
            return new GetStorageKeyResp[i];
        }
    };
    public ExtCommonResponse response = null;
    public String dataValue = "";

    /**
     * Re-applies each field's initializer through its setter, leaving response null and dataValue
     * empty.
     */
    public GetStorageKeyResp()
    {
        setResponse(this.response);
        setDataValue(this.dataValue);
    }

    public GetStorageKeyResp(ExtCommonResponse extCommonResponse, String dataValue)
    {
        setResponse(extCommonResponse);
        setDataValue(dataValue);
    }

    public ExtCommonResponse getResponse()
    {
        return this.response;
    }

    public void setResponse(ExtCommonResponse extCommonResponse)
    {
        this.response = extCommonResponse;
    }

    public String getDataValue()
    {
        return this.dataValue;
    }

    public void setDataValue(String dataValue)
    {
        this.dataValue = dataValue;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a
        // GetStorageKeyResp.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        GetStorageKeyResp getStorageKeyResp = (GetStorageKeyResp) obj;
        return JceUtil.a(this.response, getStorageKeyResp.response) && JceUtil.a((Object) this.dataValue, (Object) getStorageKeyResp.dataValue);
    }

    @Override
    public int hashCode()
    {
        // Combines one int per field in the same order equals compares them; adding or removing a
        // field means changing both methods.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.dataValue)});
    }

    @Override
    public Object clone()
    {
        try
        {
            return (GetStorageKeyResp) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }

    /**
     * A null field is left out entirely. dataValue starts as an empty string, so it is written
     * unless a caller sets it to null.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if (this.response != null)
        {
            jceOutputStream.a(this.response, 0);
        }
        if (this.dataValue != null)
        {
            jceOutputStream.c(this.dataValue, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        if (cache_response == null)
        {
            cache_response = new ExtCommonResponse();
        }
        // The numbers 0 and 1 must match those in writeTo, or a value written for one field is
        // read into the other.
        setResponse((ExtCommonResponse) jceInputStream.b(cache_response, 0, false));
        setDataValue(jceInputStream.a(1, false));
    }

    @Override
    public void display(StringBuilder sb, int i)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.response, "response");
        jceDisplayer.a(this.dataValue, "dataValue");
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Only the serialized bytes go into the Parcel; the flags argument i is not used.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "MidExtCapability.GetStorageKeyResp";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtCapability.GetStorageKeyResp";
    }
}
