/*
 * Holds three strings that accompany a request: a component tag, a token and a host id. writeTo
 * encodes them under tags 0, 1 and 2, and readFrom reads them back from the same tags, so the
 * numbers must match on both sides. For a Parcel, the encoded bytes are written as one array, and
 * CREATOR decodes them into a new instance. This class lives in MidExtCapability; the request
 * struct above uses the MidExtComm type of the same name instead.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonRequest extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Reassigns the empty-string defaults already set by the field initializers.
     */
    public ExtCommonRequest()
    {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public ExtCommonRequest(String componentTag, String jwt, String sHostId)
    {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public String getComponentTag()
    {
        return componentTag;
    }

    public void setComponentTag(String componentTag)
    {
        this.componentTag = componentTag;
    }

    public String getJwt()
    {
        return jwt;
    }

    public void setJwt(String jwt)
    {
        this.jwt = jwt;
    }

    public String getSHostId()
    {
        return sHostId;
    }

    public void setSHostId(String sHostId)
    {
        this.sHostId = sHostId;
    }

    /**
     * Equal only for the exact same class, and only when componentTag, jwt and sHostId all match
     * under JceUtil.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        ExtCommonRequest _object = (ExtCommonRequest) other;

        if (!JceUtil.a(componentTag, _object.componentTag))
            return false;

        if (!JceUtil.a(jwt, _object.jwt))
            return false;

        if (!JceUtil.a(sHostId, _object.sHostId))
            return false;

        return true;
    }

    /**
     * Combines the JceUtil hashes of the same three fields, in declaration order, with
     * Arrays.hashCode.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(
                new int[]
                        {
                                JceUtil.a(componentTag),
                                JceUtil.a(jwt),
                                JceUtil.a(sHostId)
                        });
    }

    /**
     * Returns null instead of throwing if super.clone reports CloneNotSupportedException.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each string is written only when it is non-null. An empty string is still written, so
        // setting a field to null and setting it to empty produce different encodings.
        if (componentTag != null)
        {
            _os.c(componentTag, 0);
        }
        if (jwt != null)
        {
            _os.c(jwt, 1);
        }
        if (sHostId != null)
        {
            _os.c(sHostId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each tag is read as a string and passed straight to its setter, in tag order 0, 1, 2.
        setComponentTag(_is.a(0, false));
        setJwt(_is.a(1, false));
        setSHostId(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _disp = new JceDisplayer(_os, _level);

        _disp.a(componentTag, "componentTag");

        _disp.a(jwt, "jwt");

        _disp.a(sHostId, "sHostId");

    }

    /**
     * Serializes through writeTo and stores the bytes as one byte array. The flags argument is
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ExtCommonRequest> CREATOR = new Creator()
    {

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // The inverse of writeToParcel: reads the byte array, feeds it to a JCE stream and fills a
        // new default instance with readFrom.
        public ExtCommonRequest parseParcel(Parcel parcel)
        {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buf);
            ExtCommonRequest jceStruct = new ExtCommonRequest();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public ExtCommonRequest[] createArray(int i)
        {
            return new ExtCommonRequest[i];
        }
    };

    public String className()
    {
        return "MidExtCapability.ExtCommonRequest";
    }


    public String fullClassName()
    {
        return "com.duowan.MidExtCapability.ExtCommonRequest";
    }


    /**
     * All three strings default to empty, so a default instance still writes tags 0 to 2.
     */
    public String componentTag = "";
    public String jwt = "";
    public String sHostId = "";

}
