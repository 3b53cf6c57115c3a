/*
 * Carries the reply to a room message delivery, which holds a single common response block from
 * the MidExtComm package. writeTo encodes that block under tag 0, and readFrom decodes it from the
 * same tag. The Parcelable methods pass the same encoding through a Parcel as one byte array.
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

public class DeliverRoomMsgByUnionIdResp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * The field initializer has already set response to null, so this call only stores null again.
     */
    public DeliverRoomMsgByUnionIdResp()
    {
        setResponse(response);
    }

    public DeliverRoomMsgByUnionIdResp(com.duowan.MidExtComm.ExtCommonResponse response)
    {
        setResponse(response);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse()
    {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response)
    {
        this.response = response;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        DeliverRoomMsgByUnionIdResp _object = (DeliverRoomMsgByUnionIdResp) other;

        // Requires the exact same class, and then equality rests on the single response field,
        // compared with JceUtil.
        if (!JceUtil.a(response, _object.response))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Hashes a one-element array holding the JceUtil hash of response.
        return Arrays.hashCode(new int[]
                {JceUtil.a(response)
                });
    }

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
        // With a null response nothing at all is written, which is the case for a default
        // instance.
        if (response != null)
        {
            _os.a(response, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The ExtCommonResponse template is static. It is made on the first decode and reused by
        // later ones; the object the stream returns is cast and stored.
        if (cache_response == null)
        {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.b(cache_response, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _disp = new JceDisplayer(_os, _level);

        _disp.a(response, "response");

    }

    /**
     * Encodes with writeTo, then writes the bytes as one array for CREATOR to decode.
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

    public static final Creator<DeliverRoomMsgByUnionIdResp> CREATOR = new Creator()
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

        // Decodes the byte array into a fresh default instance via readFrom.
        public DeliverRoomMsgByUnionIdResp parseParcel(Parcel parcel)
        {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buf);
            DeliverRoomMsgByUnionIdResp jceStruct = new DeliverRoomMsgByUnionIdResp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DeliverRoomMsgByUnionIdResp[] createArray(int i)
        {
            return new DeliverRoomMsgByUnionIdResp[i];
        }
    };

    public String className()
    {
        return "MidExtCapability.DeliverRoomMsgByUnionIdResp";
    }


    public String fullClassName()
    {
        return "com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdResp";
    }


    /**
     * Null by default, which makes writeTo emit nothing.
     */
    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    static com.duowan.MidExtComm.ExtCommonResponse cache_response;
}
