/*
 * Holds the request fields for GetPicUploadPolicy as a JceStruct and converts them between the
 * object, a JCE byte stream and an Android Parcel. writeTo encodes the six fields under the
 * numbers 0 to 5, and readFrom decodes them under the same numbers. Here request carries number 5,
 * the last one, while GetCommonFileUploadPolicyReq gives request number 1, so the two layouts
 * cannot be swapped. writeToParcel stores the encoding as one byte array, and CREATOR reads it
 * back through readFrom.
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
 * GetPicUploadPolicy request 结构体
 */
public class GetPicUploadPolicyReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts null, as does request, and writeTo leaves out either one while it is null. appId and
     * extUuid start empty, so they are written by default.
     */
    public com.duowan.MidExtComm.UserId tId = null;

    public String appId = "";

    public String extUuid = "";

    /**
     * pid and roomId are primitives, so writeTo always writes them under numbers 3 and 4.
     */
    public long pid = 0;

    public int roomId = 0;

    public com.duowan.MidExtComm.ExtCommonRequest request = null;

    /**
     * Applies each initial value through its setter, so a new instance has null nested structs,
     * empty strings and zeros. parseFromParcel starts from this state.
     */
    public GetPicUploadPolicyReq() {
        this.setTId(this.tId);
        this.setAppId(this.appId);
        this.setExtUuid(this.extUuid);
        this.setPid(this.pid);
        this.setRoomId(this.roomId);
        this.setRequest(this.request);
    }

    public GetPicUploadPolicyReq(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, long pid, int roomId, com.duowan.MidExtComm.ExtCommonRequest request) {
        this.setTId(tId);
        this.setAppId(appId);
        this.setExtUuid(extUuid);
        this.setPid(pid);
        this.setRoomId(roomId);
        this.setRequest(request);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return this.tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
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

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }

    /**
     * Needs exactly the same class, then requires all six fields to match in declared order,
     * stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;
        GetPicUploadPolicyReq other = (GetPicUploadPolicyReq) o;

        return JceUtil.a(this.tId, other.tId)
            && JceUtil.a(this.appId, other.appId)
            && JceUtil.a(this.extUuid, other.extUuid)
            && JceUtil.a(this.pid, other.pid)
            && JceUtil.a(this.roomId, other.roomId)
            && JceUtil.a(this.request, other.request)
        ;
    }

    /**
     * Builds one entry per field in the order equals uses and combines them by position with
     * Arrays.hashCode, keeping it consistent with equals.
     */
    public int hashCode() {
        int[] __array =  new int[] {
            JceUtil.a(this.tId),
            JceUtil.a(this.appId),
            JceUtil.a(this.extUuid),
            JceUtil.a(this.pid),
            JceUtil.a(this.roomId),
            JceUtil.a(this.request)
        };
        return Arrays.hashCode(__array);
    }

    /**
     * Returns null instead of throwing if the superclass raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<GetPicUploadPolicyReq> CREATOR = new Parcelable.Creator<GetPicUploadPolicyReq>() {
        @Override
        public GetPicUploadPolicyReq createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        @Override
        public GetPicUploadPolicyReq[] newArray(int size) {
            return newArrayOf(size);
        }

        // Reads the single byte array from writeToParcel into a new JceInputStream and fills a
        // default-constructed request through readFrom.
        public GetPicUploadPolicyReq parseFromParcel(Parcel in){
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bs);
            GetPicUploadPolicyReq result = new GetPicUploadPolicyReq();
            result.readFrom(jis);
            return result; 
        }

        public GetPicUploadPolicyReq[] newArrayOf(int size){
            return new GetPicUploadPolicyReq[size];
        }
    };


    /**
     * Writes numbers 0 through 5 in ascending order, with request last. Null reference fields are
     * skipped, and each number must match the one readFrom uses.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        if (null != this.appId) {
            _os.c(this.appId, 1);
        }
        if (null != this.extUuid) {
            _os.c(this.extUuid, 2);
        }
        _os.a(this.pid, 3);
        _os.a(this.roomId, 4);
        if (null != this.request) {
            _os.a(this.request, 5);
        }
    }


    /**
     * Both are shared across the class and created only on the first readFrom call that reaches
     * them.
     */
    static com.duowan.MidExtComm.UserId cache_tId = null;
    static com.duowan.MidExtComm.ExtCommonRequest cache_request = null;

    /**
     * Follows the same number order as writeTo. cache_request is created only just before number 5
     * is read, after the primitives. pid and roomId pass their current value to the stream along
     * with their number.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        this.setTId((com.duowan.MidExtComm.UserId) _is.b(cache_tId, 0, false));
        this.setAppId(_is.a(1, false));
        this.setExtUuid(_is.a(2, false));
        this.setPid(_is.a(this.pid, 3, false));
        this.setRoomId(_is.a(this.roomId, 4, false));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        this.setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.b(cache_request, 5, false));
    }

    /**
     * Appends each field with its name to the caller's StringBuilder at the given level, in
     * declared order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.pid, "pid");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.request, "request");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the bytes as one array for parseFromParcel to read back.
     * The flag argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        parcel.writeByteArray(baos.b());
    }

    /**
     * Fixed strings, where className is fullClassName without the com.duowan prefix. Both must be
     * kept in step with the real package and class name.
     */
    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetPicUploadPolicyReq";
    }

    public String className() {
        return "MidExtCapability.GetPicUploadPolicyReq";
    }

}
