/*
 * Holds the reply to GetCommonFileUploadPolicy as a JceStruct and converts it between the object,
 * a JCE byte stream and an Android Parcel. writeTo encodes twelve fields under the numbers 0 to
 * 11, and readFrom decodes them under the same numbers in the same order, so the two methods must
 * be edited together. writeToParcel wraps the writeTo output in a single byte array, and CREATOR
 * rebuilds a default instance from that array through readFrom. equals, hashCode and display cover
 * every field in declared order.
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
 * GetCommonFileUploadPolicy 响应对象。
 */
public class GetCommonFileUploadPolicyResp extends JceStruct implements Parcelable, Cloneable {

    /**
     * The only nested struct in the reply. It starts null, and writeTo leaves it out until it is
     * set.
     */
    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    /**
     * Like the other string fields, starts empty rather than null, so a default instance writes
     * every string. Setting a string to null drops it from the output.
     */
    public String accessId = "";

    public String uploadHost = "";

    public String policy = "";

    public String signature = "";

    /**
     * expireTime and uploadFileMaxSize are the only primitives here, so writeTo writes them every
     * time, even when they are zero.
     */
    public long expireTime = 0;

    public String callback = "";

    public String uploadDir = "";

    public String uploadName = "";

    public String serialId = "";

    public int uploadFileMaxSize = 0;

    /**
     * 上传文件后缀白名单
     */
    public String uploadFileExtWhitelist = "";

    /**
     * Sends each field's initial value back through its setter, leaving a null response, empty
     * strings and zeros. parseFromParcel uses this constructor before readFrom fills the fields.
     */
    public GetCommonFileUploadPolicyResp() {
        this.setResponse(this.response);
        this.setAccessId(this.accessId);
        this.setUploadHost(this.uploadHost);
        this.setPolicy(this.policy);
        this.setSignature(this.signature);
        this.setExpireTime(this.expireTime);
        this.setCallback(this.callback);
        this.setUploadDir(this.uploadDir);
        this.setUploadName(this.uploadName);
        this.setSerialId(this.serialId);
        this.setUploadFileMaxSize(this.uploadFileMaxSize);
        this.setUploadFileExtWhitelist(this.uploadFileExtWhitelist);
    }

    /**
     * Takes the twelve values in the same order as the field numbers 0 to 11 and applies them
     * without checks. Null strings or a null response are accepted and are then left out by
     * writeTo.
     */
    public GetCommonFileUploadPolicyResp(com.duowan.MidExtComm.ExtCommonResponse response, String accessId, String uploadHost, String policy, String signature, long expireTime, String callback, String uploadDir, String uploadName, String serialId, int uploadFileMaxSize, String uploadFileExtWhitelist) {
        this.setResponse(response);
        this.setAccessId(accessId);
        this.setUploadHost(uploadHost);
        this.setPolicy(policy);
        this.setSignature(signature);
        this.setExpireTime(expireTime);
        this.setCallback(callback);
        this.setUploadDir(uploadDir);
        this.setUploadName(uploadName);
        this.setSerialId(serialId);
        this.setUploadFileMaxSize(uploadFileMaxSize);
        this.setUploadFileExtWhitelist(uploadFileExtWhitelist);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public String getAccessId() {
        return this.accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getUploadHost() {
        return this.uploadHost;
    }

    public void setUploadHost(String uploadHost) {
        this.uploadHost = uploadHost;
    }

    public String getPolicy() {
        return this.policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getCallback() {
        return this.callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getUploadDir() {
        return this.uploadDir;
    }

    public void setUploadDir(String uploadDir) {
        this.uploadDir = uploadDir;
    }

    public String getUploadName() {
        return this.uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getSerialId() {
        return this.serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public int getUploadFileMaxSize() {
        return this.uploadFileMaxSize;
    }

    public void setUploadFileMaxSize(int uploadFileMaxSize) {
        this.uploadFileMaxSize = uploadFileMaxSize;
    }

    public String getUploadFileExtWhitelist() {
        return this.uploadFileExtWhitelist;
    }

    public void setUploadFileExtWhitelist(String uploadFileExtWhitelist) {
        this.uploadFileExtWhitelist = uploadFileExtWhitelist;
    }

    /**
     * Needs exactly the same runtime class, so subclasses never compare equal. All twelve fields
     * must then match, checked in declared order and stopping at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;
        GetCommonFileUploadPolicyResp other = (GetCommonFileUploadPolicyResp) o;

        return JceUtil.a(this.response, other.response)
            && JceUtil.a(this.accessId, other.accessId)
            && JceUtil.a(this.uploadHost, other.uploadHost)
            && JceUtil.a(this.policy, other.policy)
            && JceUtil.a(this.signature, other.signature)
            && JceUtil.a(this.expireTime, other.expireTime)
            && JceUtil.a(this.callback, other.callback)
            && JceUtil.a(this.uploadDir, other.uploadDir)
            && JceUtil.a(this.uploadName, other.uploadName)
            && JceUtil.a(this.serialId, other.serialId)
            && JceUtil.a(this.uploadFileMaxSize, other.uploadFileMaxSize)
            && JceUtil.a(this.uploadFileExtWhitelist, other.uploadFileExtWhitelist)
        ;
    }

    /**
     * Builds a twelve-entry array in the order equals uses. Arrays.hashCode combines the entries
     * by position, so equal objects give equal hashes as long as both methods keep the same field
     * list.
     */
    public int hashCode() {
        int[] __array =  new int[] {
            JceUtil.a(this.response),
            JceUtil.a(this.accessId),
            JceUtil.a(this.uploadHost),
            JceUtil.a(this.policy),
            JceUtil.a(this.signature),
            JceUtil.a(this.expireTime),
            JceUtil.a(this.callback),
            JceUtil.a(this.uploadDir),
            JceUtil.a(this.uploadName),
            JceUtil.a(this.serialId),
            JceUtil.a(this.uploadFileMaxSize),
            JceUtil.a(this.uploadFileExtWhitelist)
        };
        return Arrays.hashCode(__array);
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed and null is returned in its
     * place, so callers should check for null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static final Parcelable.Creator<GetCommonFileUploadPolicyResp> CREATOR = new Parcelable.Creator<GetCommonFileUploadPolicyResp>() {
        @Override
        public GetCommonFileUploadPolicyResp createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        @Override
        public GetCommonFileUploadPolicyResp[] newArray(int size) {
            return newArrayOf(size);
        }

        // Undoes writeToParcel. It reads the one byte array, loads it into a new JceInputStream,
        // and lets readFrom fill a default-constructed reply.
        public GetCommonFileUploadPolicyResp parseFromParcel(Parcel in){
            byte[] bs = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bs);
            GetCommonFileUploadPolicyResp result = new GetCommonFileUploadPolicyResp();
            result.readFrom(jis);
            return result; 
        }

        public GetCommonFileUploadPolicyResp[] newArrayOf(int size){
            return new GetCommonFileUploadPolicyResp[size];
        }
    };


    /**
     * Emits the numbers 0 through 11 in ascending order, skipping any null reference field. The
     * primitives at 5 and 10 are always written. The numbers must match readFrom field by field.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.a(this.response, 0);
        }
        if (null != this.accessId) {
            _os.c(this.accessId, 1);
        }
        if (null != this.uploadHost) {
            _os.c(this.uploadHost, 2);
        }
        if (null != this.policy) {
            _os.c(this.policy, 3);
        }
        if (null != this.signature) {
            _os.c(this.signature, 4);
        }
        _os.a(this.expireTime, 5);
        if (null != this.callback) {
            _os.c(this.callback, 6);
        }
        if (null != this.uploadDir) {
            _os.c(this.uploadDir, 7);
        }
        if (null != this.uploadName) {
            _os.c(this.uploadName, 8);
        }
        if (null != this.serialId) {
            _os.c(this.serialId, 9);
        }
        _os.a(this.uploadFileMaxSize, 10);
        if (null != this.uploadFileExtWhitelist) {
            _os.c(this.uploadFileExtWhitelist, 11);
        }
    }


    /**
     * Created once on the first readFrom and then shared by every instance of the class. It is
     * handed to the stream together with number 0 when the response is decoded.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response = null;

    /**
     * Decodes the fields in the same order and with the same numbers that writeTo uses, storing
     * each through its setter. expireTime and uploadFileMaxSize also pass their current value
     * along with their number; the string fields pass only the number.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        this.setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.b(cache_response, 0, false));
        this.setAccessId(_is.a(1, false));
        this.setUploadHost(_is.a(2, false));
        this.setPolicy(_is.a(3, false));
        this.setSignature(_is.a(4, false));
        this.setExpireTime(_is.a(this.expireTime, 5, false));
        this.setCallback(_is.a(6, false));
        this.setUploadDir(_is.a(7, false));
        this.setUploadName(_is.a(8, false));
        this.setSerialId(_is.a(9, false));
        this.setUploadFileMaxSize(_is.a(this.uploadFileMaxSize, 10, false));
        this.setUploadFileExtWhitelist(_is.a(11, false));
    }

    /**
     * Appends every field with its name to the caller's StringBuilder, at the given level, in
     * declared order. Adding a field means adding a line here as well as in writeTo, readFrom,
     * equals and hashCode.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.accessId, "accessId");
        _ds.a(this.uploadHost, "uploadHost");
        _ds.a(this.policy, "policy");
        _ds.a(this.signature, "signature");
        _ds.a(this.expireTime, "expireTime");
        _ds.a(this.callback, "callback");
        _ds.a(this.uploadDir, "uploadDir");
        _ds.a(this.uploadName, "uploadName");
        _ds.a(this.serialId, "serialId");
        _ds.a(this.uploadFileMaxSize, "uploadFileMaxSize");
        _ds.a(this.uploadFileExtWhitelist, "uploadFileExtWhitelist");
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors, only the encoded byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and writes its bytes as a single array.
     * The flag argument is ignored. This layout is exactly what parseFromParcel expects.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream baos = new JceOutputStream();
        writeTo(baos);
        parcel.writeByteArray(baos.b());
    }

    /**
     * Fixed strings, where className is fullClassName without the com.duowan prefix. Both must be
     * edited by hand if the class moves.
     */
    public String fullClassName() {
        return "com.duowan.MidExtCapability.GetCommonFileUploadPolicyResp";
    }

    public String className() {
        return "MidExtCapability.GetCommonFileUploadPolicyResp";
    }

}
