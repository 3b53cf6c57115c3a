/*
 * Holds the request fields for GetCommonFileUploadPolicy as a JceStruct and converts them between
 * the object, a JCE byte stream and an Android Parcel. writeTo encodes the nine fields under the
 * numbers 0 to 8, and readFrom decodes them under the same numbers, so the two methods must change
 * together. writeToParcel stores the output of writeTo as one byte array, and CREATOR turns that
 * array back into a new instance through readFrom. equals, hashCode and display all walk the
 * fields in declared order.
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
 * GetCommonFileUploadPolicy request 结构体。
 */
public class GetCommonFileUploadPolicyReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts null, as does request. writeTo leaves both out of the stream until a setter gives
     * them a value.
     */
    public com.duowan.MidExtComm.UserId tId = null;

    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    /**
     * The string fields start empty rather than null, so a default instance still writes all of
     * them. A string set to null is dropped from the writeTo output.
     */
    public String appId = "";

    public String extUuid = "";

    /**
     * pid, roomId and auditType are primitives, so writeTo writes them every time, including when
     * they are zero.
     */
    public long pid = 0;

    public int roomId = 0;

    public String callbackUrl = "";

    public int auditType = 0;

    public String bizName = "";

    /**
     * Passes each field's initial value back through its setter, which keeps the defaults as they
     * are. parseFromParcel builds on this constructor before calling readFrom.
     */
    public GetCommonFileUploadPolicyReq() {
        this.setTId(this.tId);
        this.setRequest(this.request);
        this.setAppId(this.appId);
        this.setExtUuid(this.extUuid);
        this.setPid(this.pid);
        this.setRoomId(this.roomId);
        this.setCallbackUrl(this.callbackUrl);
        this.setAuditType(this.auditType);
        this.setBizName(this.bizName);
    }

    /**
     * Each argument goes through its setter with no checks, so null values are accepted and simply
     * leave those fields out of writeTo.
     */
    public GetCommonFileUploadPolicyReq(com.duowan.MidExtComm.UserId tId, com.duowan.MidExtComm.ExtCommonRequest request, String appId, String extUuid, long pid, int roomId, String callbackUrl, int auditType, String bizName) {
        this.setTId(tId);
        this.setRequest(request);
        this.setAppId(appId);
        this.setExtUuid(extUuid);
        this.setPid(pid);
        this.setRoomId(roomId);
        this.setCallbackUrl(callbackUrl);
        this.setAuditType(auditType);
        this.setBizName(bizName);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return this.tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getCallbackUrl() {
        return this.callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public int getAuditType() {
        return this.auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public String getBizName() {
        return this.bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    /**
     * Only an object of exactly this class can match, so a subclass instance never does. All nine
     * fields must then match, and the comparison stops at the first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;
        GetCommonFileUploadPolicyReq other = (GetCommonFileUploadPolicyReq) o;

        return JceUtil.a(this.tId, other.tId)
            && JceUtil.a(this.request, other.request)
            && JceUtil.a(this.appId, other.appId)
            && JceUtil.a(this.extUuid, other.extUuid)
            && JceUtil.a(this.pid, other.pid)
            && JceUtil.a(this.roomId, other.roomId)
            && JceUtil.a(this.callbackUrl, other.callbackUrl)
            && JceUtil.a(this.auditType, other.auditType)
            && JceUtil.a(this.bizName, other.bizName)
        ;
    }

    /**
     * Takes one int per field, in the order equals uses. Arrays.hashCode folds them as 31 times
     * the running result plus the next entry, so the position of each field affects the result.
     */
    public int hashCode() {
        int[] __array =  new int[] {
            JceUtil.a(this.tId),
            JceUtil.a(this.request),
            JceUtil.a(this.appId),
            JceUtil.a(this.extUuid),
            JceUtil.a(this.pid),
            JceUtil.a(this.roomId),
            JceUtil.a(this.callbackUrl),
            JceUtil.a(this.auditType),
            JceUtil.a(this.bizName)
        };
        return Arrays.hashCode(__array);
    }

    /**
     * If the superclass throws CloneNotSupportedException, the exception is dropped and null is
     * returned. Callers must therefore be ready for a null result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<GetCommonFileUploadPolicyReq> CREATOR = new Parcelable.Creator<GetCommonFileUploadPolicyReq>() {
        @Override
        public GetCommonFileUploadPolicyReq createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        @Override
        public GetCommonFileUploadPolicyReq[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reads the single byte array written by writeToParcel, loads it into a new
        // JceInputStream, and fills a default-constructed instance through readFrom.
        public GetCommonFileUploadPolicyReq parseFromParcel(Parcel in){
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bs);
            GetCommonFileUploadPolicyReq result = new GetCommonFileUploadPolicyReq();
            result.readFrom(jis);
            return result; 
        }

        public GetCommonFileUploadPolicyReq[] newArrayOf(int size){
            return new GetCommonFileUploadPolicyReq[size];
        }
    };


    /**
     * Writes the fields in ascending number order. Each number must equal the one readFrom uses
     * for the same field, or the fields would be decoded into the wrong places.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        if (null != this.request) {
            _os.a(this.request, 1);
        }
        if (null != this.appId) {
            _os.c(this.appId, 2);
        }
        if (null != this.extUuid) {
            _os.c(this.extUuid, 3);
        }
        _os.a(this.pid, 4);
        _os.a(this.roomId, 5);
        if (null != this.callbackUrl) {
            _os.c(this.callbackUrl, 6);
        }
        _os.a(this.auditType, 7);
        if (null != this.bizName) {
            _os.c(this.bizName, 8);
        }
    }


    /**
     * Created on the first readFrom call and then kept for the life of the class, shared by all
     * instances. readFrom passes them to the stream together with the numbers 0 and 1.
     */
    static com.duowan.MidExtComm.UserId cache_tId = null;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request = null;

    /**
     * Reads in the same number order that writeTo writes and stores each value through its setter.
     * The numeric fields also pass their current value to the stream; the strings and nested
     * structs pass only their number.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        this.setTId((com.duowan.MidExtComm.UserId) _is.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        this.setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.b(cache_request, 1, false));
        this.setAppId(_is.a(2, false));
        this.setExtUuid(_is.a(3, false));
        this.setPid(_is.a(this.pid, 4, false));
        this.setRoomId(_is.a(this.roomId, 5, false));
        this.setCallbackUrl(_is.a(6, false));
        this.setAuditType(_is.a(this.auditType, 7, false));
        this.setBizName(_is.a(8, false));
    }

    /**
     * Appends to the caller's StringBuilder instead of returning text, giving each field with its
     * name in declared order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.request, "request");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.pid, "pid");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.callbackUrl, "callbackUrl");
        _ds.a(this.auditType, "auditType");
        _ds.a(this.bizName, "bizName");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a new JceOutputStream and writes its bytes as one array. The flag
     * argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        parcel.writeByteArray(baos.b());
    }

    /**
     * Both names are fixed strings, and className is fullClassName without the com.duowan prefix.
     * Moving or renaming the class means editing both by hand.
     */
    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetCommonFileUploadPolicyReq";
    }

    public String className() {
        return "MidExtCapability.GetCommonFileUploadPolicyReq";
    }

}
