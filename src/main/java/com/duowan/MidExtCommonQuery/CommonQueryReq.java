/*
 * Holds one common query request (a user id, a nested request, identifier strings, a numeric pid,
 * a function type and a JSON parameter string) and moves it to and from the Jce encoding and
 * Android Parcels. writeTo and readFrom carry the seven fields under tags 0 to 6. writeToParcel
 * and CREATOR wrap those two methods, so a parcel holds the Jce encoding as one byte array.
 * equals, hashCode and display visit the fields in the same tag order.
 */
package com.duowan.MidExtCommonQuery;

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

/**
 * 通用请求
 */
public class CommonQueryReq extends JceStruct implements Parcelable, Cloneable {
    public UserId tId = null;

    /**
     * Because of the single-type import above, this field and cache_request use ExtCommonRequest
     * from com.duowan.MidExtComm, not the class of the same name in this package.
     */
    public ExtCommonRequest request = null;

    public String appId = "";

    public String extUuid = "";

    /**
     * A primitive, so unlike the other fields it cannot be null, and writeTo emits it under tag 4
     * on every call.
     */
    public long pid = 0L;

    public String functionType = "";

    public String paramJson = "";


    /**
     * Field initialisers have already run when this body starts, so each setter reassigns the
     * value its field already holds: null for tId and request, empty strings, and 0 for pid.
     */
    public CommonQueryReq() {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setFunctionType(functionType);
        setParamJson(paramJson);
    }

    public CommonQueryReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, String functionType, String paramJson) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setFunctionType(functionType);
        setParamJson(paramJson);
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getParamJson() {
        return paramJson;
    }

    public void setParamJson(String paramJson) {
        this.paramJson = paramJson;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        CommonQueryReq other = (CommonQueryReq) obj;
        return  
            JceUtil.a(tId, other.tId) && 
            JceUtil.a(request, other.request) && 
            JceUtil.a(appId, other.appId) && 
            JceUtil.a(extUuid, other.extUuid) && 
            JceUtil.a(pid, other.pid) && 
            JceUtil.a(functionType, other.functionType) && 
            JceUtil.a(paramJson, other.paramJson)
        ;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and, for each per-field value, multiplies the running
        // result by 31 and adds that value, so reordering these entries changes the hash.
        return Arrays.hashCode(new int[]{
            JceUtil.a(tId), 
            JceUtil.a(request), 
            JceUtil.a(appId), 
            JceUtil.a(extUuid), 
            JceUtil.a(pid), 
            JceUtil.a(functionType), 
            JceUtil.a(paramJson)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the exception is swallowed and null is returned.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each nullable field is written only when non-null, under the same tag readFrom later
        // asks for; changing a tag on one side alone breaks the round trip.
        if (null != tId) {
            _os.a(tId, 0);
        }
        if (null != request) {
            _os.a(request, 1);
        }
        if (null != appId) {
            _os.c(appId, 2);
        }
        if (null != extUuid) {
            _os.c(extUuid, 3);
        }
        _os.a(pid, 4);
        if (null != functionType) {
            _os.c(functionType, 5);
        }
        if (null != paramJson) {
            _os.c(paramJson, 6);
        }
    }

    /**
     * Static templates shared by all instances, created on the first readFrom and handed to the
     * input stream for tags 0 and 1.
     */
    static UserId cache_tId;

    static ExtCommonRequest cache_request;


    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, false));
        setAppId(_is.a(2, false));
        setExtUuid(_is.a(3, false));
        // The current pid is passed alongside tag 4; on a fresh instance built by CREATOR that
        // value is 0.
        setPid(_is.a(pid, 4, false));
        setFunctionType(_is.a(5, false));
        setParamJson(_is.a(6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tId, "tId");
        _ds.a(request, "request");
        _ds.a(appId, "appId");
        _ds.a(extUuid, "extUuid");
        _ds.a(pid, "pid");
        _ds.a(functionType, "functionType");
        _ds.a(paramJson, "paramJson");
    }

    /**
     * Rebuilds an instance from the single byte array that writeToParcel stores, through a new
     * object and readFrom; newArray just delegates to allocArray.
     */
    public static final Creator<CommonQueryReq> CREATOR = new Creator(){

        public CommonQueryReq createFromParcel(Parcel _data) {
            return readFromParcel(_data);
        }

        public CommonQueryReq readFromParcel(Parcel _data) {
            byte[] _buffer = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buffer);
            CommonQueryReq o = new CommonQueryReq();
            o.readFrom(_is);
            return o;
        }

        public CommonQueryReq[] newArray(int size) {
            return allocArray(size);
        }

        public CommonQueryReq[] allocArray(int size) {
            return new CommonQueryReq[size];
        }

    }
    ;

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole struct becomes one Jce byte array so CREATOR can read it back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Both names are string literals, so moving or renaming the class does not update them.
     */
    public String fullClassName() {
        return "com.duowan.MidExtCommonQuery.CommonQueryReq";
    }

    public String className() {
        return "MidExtCommonQuery.CommonQueryReq";
    }

}
