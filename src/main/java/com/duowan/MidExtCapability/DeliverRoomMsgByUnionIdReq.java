/*
 * Carries a request that delivers a message to a room: a user id, authorization, app and extension
 * ids, a pid, a room id, an event name and the message, plus a common request block. Fields are
 * public and also reachable through plain getters and setters. writeTo encodes the fields under
 * numeric tags 0 to 8, and readFrom decodes them from the same tags, so the two must change
 * together. The Parcelable support reuses that encoding: writeToParcel stores the encoded bytes as
 * one byte array, and CREATOR decodes them into a new instance.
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

/**
 * The nested user id and request types come from the MidExtComm package, not from the
 * ExtCommonRequest class in this package.
 */
public class DeliverRoomMsgByUnionIdReq extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Field initializers have already run when this body executes, so each setter only stores the
     * default back. A new instance starts with a null tId and request, empty strings and zero
     * numbers.
     */
    public DeliverRoomMsgByUnionIdReq()
    {
        setTId(tId);
        setAuthorization(authorization);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
        setEvent(event);
        setMessage(message);
        setRequest(request);
    }

    /**
     * Stores each argument as given. A null argument is kept, and writeTo later leaves that
     * field's tag out.
     */
    public DeliverRoomMsgByUnionIdReq(com.duowan.MidExtComm.UserId tId, String authorization, String appId, String extUuid, long pid, int roomId, String event, String message, com.duowan.MidExtComm.ExtCommonRequest request)
    {
        setTId(tId);
        setAuthorization(authorization);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setRoomId(roomId);
        setEvent(event);
        setMessage(message);
        setRequest(request);
    }

    public com.duowan.MidExtComm.UserId getTId()
    {
        return tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId)
    {
        this.tId = tId;
    }

    public String getAuthorization()
    {
        return authorization;
    }

    public void setAuthorization(String authorization)
    {
        this.authorization = authorization;
    }

    public String getAppId()
    {
        return appId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public String getExtUuid()
    {
        return extUuid;
    }

    public void setExtUuid(String extUuid)
    {
        this.extUuid = extUuid;
    }

    public long getPid()
    {
        return pid;
    }

    public void setPid(long pid)
    {
        this.pid = pid;
    }

    public int getRoomId()
    {
        return roomId;
    }

    public void setRoomId(int roomId)
    {
        this.roomId = roomId;
    }

    public String getEvent()
    {
        return event;
    }

    public void setEvent(String event)
    {
        this.event = event;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest()
    {
        return request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request)
    {
        this.request = request;
    }

    /**
     * Two objects are equal only if they have the exact same class and all nine fields match under
     * JceUtil's comparison. A subclass instance therefore never equals a base instance.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        DeliverRoomMsgByUnionIdReq _object = (DeliverRoomMsgByUnionIdReq) other;

        if (!JceUtil.a(tId, _object.tId))
            return false;

        if (!JceUtil.a(authorization, _object.authorization))
            return false;

        if (!JceUtil.a(appId, _object.appId))
            return false;

        if (!JceUtil.a(extUuid, _object.extUuid))
            return false;

        if (!JceUtil.a(pid, _object.pid))
            return false;

        if (!JceUtil.a(roomId, _object.roomId))
            return false;

        if (!JceUtil.a(event, _object.event))
            return false;

        if (!JceUtil.a(message, _object.message))
            return false;

        if (!JceUtil.a(request, _object.request))
            return false;

        return true;
    }

    /**
     * Builds one int per field with JceUtil, over the same fields and in the same order as equals,
     * and folds them with Arrays.hashCode.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(
                new int[]
                        {
                                JceUtil.a(tId),
                                JceUtil.a(authorization),
                                JceUtil.a(appId),
                                JceUtil.a(extUuid),
                                JceUtil.a(pid),
                                JceUtil.a(roomId),
                                JceUtil.a(event),
                                JceUtil.a(message),
                                JceUtil.a(request)
                        });
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so callers get null rather than an error.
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

    /**
     * A reference field is written only when it is non-null, so a null tId, string or request
     * leaves its tag out of the output entirely.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null)
        {
            _os.a(tId, 0);
        }
        if (authorization != null)
        {
            _os.c(authorization, 1);
        }
        if (appId != null)
        {
            _os.c(appId, 2);
        }
        if (extUuid != null)
        {
            _os.c(extUuid, 3);
        }
        // pid and roomId are primitives and are written on every call, even when they are zero.
        _os.a(pid, 4);
        _os.a(roomId, 5);
        if (event != null)
        {
            _os.c(event, 6);
        }
        if (message != null)
        {
            _os.c(message, 7);
        }
        if (request != null)
        {
            _os.a(request, 8);
        }
    }

    /**
     * Reads tags 0 to 8 in the order writeTo writes them and stores each result through its
     * setter.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The UserId passed to the stream is a static template. It is created on the first read
        // and then shared by every later readFrom call of this class; the object the stream
        // returns is cast and stored.
        if (cache_tId == null)
        {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        setTId((com.duowan.MidExtComm.UserId) _is.b(cache_tId, 0, false));
        setAuthorization(_is.a(1, false));
        setAppId(_is.a(2, false));
        setExtUuid(_is.a(3, false));
        // For the primitive fields the current value is passed along with the tag. On an instance
        // built by CREATOR, that value is 0.
        setPid(_is.a(pid, 4, false));
        setRoomId(_is.a(roomId, 5, false));
        setEvent(_is.a(6, false));
        setMessage(_is.a(7, false));
        if (cache_request == null)
        {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.b(cache_request, 8, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _disp = new JceDisplayer(_os, _level);

        _disp.a(tId, "tId");

        _disp.a(authorization, "authorization");

        _disp.a(appId, "appId");

        _disp.a(extUuid, "extUuid");

        _disp.a(pid, "pid");

        _disp.a(roomId, "roomId");

        _disp.a(event, "event");

        _disp.a(message, "message");

        _disp.a(request, "request");

    }

    /**
     * Encodes the whole object with writeTo into a fresh stream and writes the resulting bytes as
     * a single byte array. The flags argument is not used.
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

    /**
     * Rebuilds instances from a Parcel written by writeToParcel. createFromParcel and newArray
     * only forward to the typed helpers below.
     */
    public static final Creator<DeliverRoomMsgByUnionIdReq> CREATOR = new Creator()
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

        // Reads the byte array back, wraps it in a JCE stream and runs readFrom on a new default
        // instance, so the fields are filled exactly as readFrom decodes them.
        public DeliverRoomMsgByUnionIdReq parseParcel(Parcel parcel)
        {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buf);
            DeliverRoomMsgByUnionIdReq jceStruct = new DeliverRoomMsgByUnionIdReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DeliverRoomMsgByUnionIdReq[] createArray(int i)
        {
            return new DeliverRoomMsgByUnionIdReq[i];
        }
    };

    /**
     * Returns the name without the com.duowan prefix; fullClassName returns the package-qualified
     * form.
     */
    public String className()
    {
        return "MidExtCapability.DeliverRoomMsgByUnionIdReq";
    }


    public String fullClassName()
    {
        return "com.duowan.MidExtCapability.DeliverRoomMsgByUnionIdReq";
    }


    /**
     * Starts as null, so a default instance encodes no tag 0 until a UserId is set.
     */
    public com.duowan.MidExtComm.UserId tId = null;
    /**
     * The string fields start as empty strings rather than null, so writeTo still emits their tags
     * on a default instance.
     */
    public String authorization = "";
    public String appId = "";
    public String extUuid = "";
    public long pid = 0L;
    public int roomId = 0;
    public String event = "";
    public String message = "";
    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    /**
     * Static decode templates shared across all instances; readFrom creates each one on first use.
     */
    static com.duowan.MidExtComm.UserId cache_tId;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request;
}
