/*
 * Wraps the single common response block returned for a storage write, serialized under number 0.
 * writeToParcel puts writeTo's bytes into a Parcel, and CREATOR's fromParcel decodes them through
 * readFrom on a new instance. As a result, the Parcel form and the stream form carry the same
 * content.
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
 * 设置存储的响应
 */
public class SetStorageResp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Created lazily by the first readFrom and shared by all instances of this class rather than
     * held per object.
     */
    static ExtCommonResponse cache_response;
    public static final Creator<SetStorageResp> CREATOR = new Creator<SetStorageResp>()
    {
        @Override
        public SetStorageResp createFromParcel(Parcel parcel)
        {
            return fromParcel(parcel);
        }

        @Override
        public SetStorageResp[] newArray(int i)
        {
            return createArray(i);
        }

        // Builds a default instance, whose response is null, and lets readFrom replace that only
        // field.
        public SetStorageResp fromParcel(Parcel parcel)
        {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            SetStorageResp setStorageResp = new SetStorageResp();
            setStorageResp.readFrom(jceInputStream);
            return setStorageResp;
        }

        public SetStorageResp[] createArray(int i)
        {
            return new SetStorageResp[i];
        }
    };
    public ExtCommonResponse response = null;

    public SetStorageResp()
    {
        setResponse(this.response);
    }

    public SetStorageResp(ExtCommonResponse extCommonResponse)
    {
        setResponse(extCommonResponse);
    }

    public ExtCommonResponse getResponse()
    {
        return this.response;
    }

    public void setResponse(ExtCommonResponse extCommonResponse)
    {
        this.response = extCommonResponse;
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
        // Equality rests on response alone because it is the class's only field.
        return JceUtil.a(this.response, ((SetStorageResp) obj).response);
    }

    @Override
    public int hashCode()
    {
        // Uses the same array-based combination as the multi-field classes, here over a single
        // value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.response)});
    }

    @Override
    public Object clone()
    {
        try
        {
            return (SetStorageResp) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream)
    {
        // With a null response, writeTo writes nothing at all.
        if (this.response != null)
        {
            jceOutputStream.a(this.response, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream)
    {
        if (cache_response == null)
        {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) jceInputStream.b(cache_response, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i)
    {
        // Appends the one field to sb under the label response.
        new JceDisplayer(sb, i).a(this.response, "response");
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents()
    {
        return 0;
    }

    public String className()
    {
        return "MidExtCapability.SetStorageResp";
    }

    public String fullClassName()
    {
        return "com.duowan.MidExtCapability.SetStorageResp";
    }
}
