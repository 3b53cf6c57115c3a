/*
 * Request struct for deleting one storage key, carrying user, app, extension, pid, data-key and
 * common-request fields. writeTo and readFrom use JCE tags 0 to 5. Here the common request sits at
 * tag 5, unlike CloseEntranceReq, where it is at tag 1. Parcel round trips go through the same JCE
 * bytes, and equals and hashCode cover all six fields.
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

public class DelStorageKeyReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Mirror of writeToParcel: it reads one byte array and decodes it into a fresh default
     * instance through readFrom.
     */
    public static final Creator<DelStorageKeyReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public Object[] newArray(int size) {
            return allocateArray(size);
        }

        public DelStorageKeyReq readFromParcel(Parcel in) {
            byte[] readByteArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readByteArray);
            DelStorageKeyReq jceStruct = new DelStorageKeyReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DelStorageKeyReq[] allocateArray(int size) {
            return new DelStorageKeyReq[size];
        }
    };
    /**
     * Lazily created prototypes, shared across instances, that tell the input stream which struct
     * types to decode at tags 0 and 5.
     */
    static ExtCommonRequest cache_request;
    static UserId cache_tId;
    /**
     * Strings default to empty, struct fields to null and pid to zero.
     */
    public String appId = "";
    public String dataKey = "";
    public String extUuid = "";
    public long pid = 0;
    public ExtCommonRequest request = null;
    public UserId tId = null;

    /**
     * Sends the initializer values through the setters, so the result equals the field defaults.
     */
    public DelStorageKeyReq() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setDataKey(this.dataKey);
        setRequest(this.request);
    }

    /**
     * Argument order matches tag order: tId 0, appId 1, extUuid 2, pid 3, dataKey 4, request 5.
     */
    public DelStorageKeyReq(UserId tId, String appId, String extUuid, long pid, String dataKey, ExtCommonRequest request) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setDataKey(dataKey);
        setRequest(request);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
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

    public String getDataKey() {
        return this.dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DelStorageKeyReq delStorageKeyReq = (DelStorageKeyReq) o;
        // All six fields must match through JceUtil.a; pid uses the long overload.
        if (JceUtil.a((Object) this.tId, (Object) delStorageKeyReq.tId) && JceUtil.a((Object) this.appId, (Object) delStorageKeyReq.appId) && JceUtil.a((Object) this.extUuid, (Object) delStorageKeyReq.extUuid) && JceUtil.a(this.pid, delStorageKeyReq.pid) && JceUtil.a((Object) this.dataKey, (Object) delStorageKeyReq.dataKey) && JceUtil.a((Object) this.request, (Object) delStorageKeyReq.request)) {
            return true;
        }
        result = false;
        return result;
    }

    public int hashCode() {
        // Hashes the same fields in the same order as equals, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.tId), JceUtil.a((Object) this.appId), JceUtil.a((Object) this.extUuid), JceUtil.a(this.pid), JceUtil.a((Object) this.dataKey), JceUtil.a((Object) this.request)});
    }

    /**
     * Returns null if the superclass throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null reference fields are left out of the output. pid is always written at tag 3. Changing a
     * tag here without changing readFrom breaks decoding.
     */
    public void writeTo(JceOutputStream jce) {
        UserId userId = this.tId;
        if (userId != null) {
            jce.a((JceStruct) userId, 0);
        }
        String appId = this.appId;
        if (appId != null) {
            jce.c(appId, 1);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jce.c(extUuid, 2);
        }
        jce.a(this.pid, 3);
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jce.c(dataKey, 4);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jce.a((JceStruct) extCommonRequest, 5);
        }
    }

    /**
     * Each tag is optional. The current pid is the fallback when tag 3 is absent.
     */
    public void readFrom(JceInputStream jce) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jce.b(cache_tId, 0, false));
        setAppId(jce.a(1, false));
        setExtUuid(jce.a(2, false));
        setPid(jce.a(this.pid, 3, false));
        setDataKey(jce.a(4, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) jce.b(cache_request, 5, false));
    }

    /**
     * Writes every field with its name into the builder at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.tId, "tId");
        jceDisplayer.a(this.appId, "appId");
        jceDisplayer.a(this.extUuid, "extUuid");
        jceDisplayer.a(this.pid, "pid");
        jceDisplayer.a(this.dataKey, "dataKey");
        jceDisplayer.a((JceStruct) this.request, "request");
    }

    public String className() {
        return "MidExtCapability.DelStorageKeyReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.DelStorageKeyReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; only the writeTo bytes go into the parcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }
}
