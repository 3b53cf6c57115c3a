/*
 * Holds a request made of a UserId, an ExtCommonRequest, three long values and six strings, and
 * writes it to a JceOutputStream and reads it from a JceInputStream under numbers 0 to 9.
 * writeToParcel puts the result of writeTo into one Parcel byte array. CREATOR.fromParcel rebuilds
 * an instance from that array through readFrom, so the number given to each field in writeTo and
 * readFrom must stay the same. The two static cache objects are shared by every instance and are
 * created the first time readFrom runs.
 */
package com.duowan.MidExtQuery;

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

public class GetIncrementalUpdateSourceReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * fromParcel is the inverse of writeToParcel: it takes the one byte array, loads it into a new
     * JceInputStream with a(byteArray) and fills a new instance through readFrom. createFromParcel
     * and newArray only forward to fromParcel and createArray, so any change to the parcel path
     * belongs in fromParcel and writeToParcel.
     */
    public static final Creator<GetIncrementalUpdateSourceReq> CREATOR = new Creator() {
        public GetIncrementalUpdateSourceReq fromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            GetIncrementalUpdateSourceReq getIncrementalUpdateSourceReq = new GetIncrementalUpdateSourceReq();
            getIncrementalUpdateSourceReq.readFrom(jceInputStream);
            return getIncrementalUpdateSourceReq;
        }

        public GetIncrementalUpdateSourceReq[] createArray(int i) {
            return new GetIncrementalUpdateSourceReq[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    /**
     * These caches are shared across instances and are filled lazily in readFrom. The same objects
     * are passed to the stream for numbers 0 and 1 on every later read.
     */
    static UserId cache_tId;
    static ExtCommonRequest cache_request;
    public UserId tId = null;
    public ExtCommonRequest request = null;
    /**
     * The long fields start at 0 and the strings at the empty string, so in a new request only tId
     * and request are null.
     */
    public long uid = 0;
    public String extUuid = "";
    public long extVersionId = 0;
    public String extVersion = "";
    public long extLocalVersionId = 0;
    public String extLocalVersion = "";
    public String sourcePath = "";
    public String sourceMd5 = "";

    /**
     * Re-applies each field's initializer value through its setter, so a no-argument instance
     * holds exactly the defaults declared above.
     */
    public GetIncrementalUpdateSourceReq() {
        setTId(this.tId);
        setRequest(this.request);
        setUid(this.uid);
        setExtUuid(this.extUuid);
        setExtVersionId(this.extVersionId);
        setExtVersion(this.extVersion);
        setExtLocalVersionId(this.extLocalVersionId);
        setExtLocalVersion(this.extLocalVersion);
        setSourcePath(this.sourcePath);
        setSourceMd5(this.sourceMd5);
    }

    /**
     * Arguments are stored in the same order as the field declarations, with no checks. Null
     * strings are accepted here and are later skipped by writeTo.
     */
    public GetIncrementalUpdateSourceReq(UserId userId, ExtCommonRequest extCommonRequest, long uid, String extUuid, long extVersionId, String extVersion, long extLocalVersionId, String extLocalVersion, String sourcePath, String sourceMd5) {
        setTId(userId);
        setRequest(extCommonRequest);
        setUid(uid);
        setExtUuid(extUuid);
        setExtVersionId(extVersionId);
        setExtVersion(extVersion);
        setExtLocalVersionId(extLocalVersionId);
        setExtLocalVersion(extLocalVersion);
        setSourcePath(sourcePath);
        setSourceMd5(sourceMd5);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest extCommonRequest) {
        this.request = extCommonRequest;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getExtVersionId() {
        return this.extVersionId;
    }

    public void setExtVersionId(long extVersionId) {
        this.extVersionId = extVersionId;
    }

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public long getExtLocalVersionId() {
        return this.extLocalVersionId;
    }

    public void setExtLocalVersionId(long extLocalVersionId) {
        this.extLocalVersionId = extLocalVersionId;
    }

    public String getExtLocalVersion() {
        return this.extLocalVersion;
    }

    public void setExtLocalVersion(String extLocalVersion) {
        this.extLocalVersion = extLocalVersion;
    }

    public String getSourcePath() {
        return this.sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getSourceMd5() {
        return this.sourceMd5;
    }

    public void setSourceMd5(String sourceMd5) {
        this.sourceMd5 = sourceMd5;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison keeps a subclass instance from ever equalling an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceReq getIncrementalUpdateSourceReq = (GetIncrementalUpdateSourceReq) obj;
        // All ten fields must match through JceUtil.a for the result to be true. The string fields
        // are cast to Object, so they reach the Object overload rather than a String one.
        if (!JceUtil.a(this.tId, getIncrementalUpdateSourceReq.tId) || !JceUtil.a(this.request, getIncrementalUpdateSourceReq.request) || !JceUtil.a(this.uid, getIncrementalUpdateSourceReq.uid) || !JceUtil.a((Object) this.extUuid, (Object) getIncrementalUpdateSourceReq.extUuid) || !JceUtil.a(this.extVersionId, getIncrementalUpdateSourceReq.extVersionId) || !JceUtil.a((Object) this.extVersion, (Object) getIncrementalUpdateSourceReq.extVersion) || !JceUtil.a(this.extLocalVersionId, getIncrementalUpdateSourceReq.extLocalVersionId) || !JceUtil.a((Object) this.extLocalVersion, (Object) getIncrementalUpdateSourceReq.extLocalVersion) || !JceUtil.a((Object) this.sourcePath, (Object) getIncrementalUpdateSourceReq.sourcePath) || !JceUtil.a((Object) this.sourceMd5, (Object) getIncrementalUpdateSourceReq.sourceMd5)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the ten values as h = 31*h + v, starting from h = 1. For example,
        // after first values 1 and 2, h is 31*(31*1+1)+2 = 994.
        Object[] objArr = new Object[10];
        objArr[0] = Integer.valueOf(JceUtil.a(this.tId));
        objArr[1] = Integer.valueOf(JceUtil.a(this.request));
        objArr[2] = Integer.valueOf(JceUtil.a(this.uid));
        objArr[3] = Integer.valueOf(JceUtil.a(this.extUuid));
        objArr[4] = Integer.valueOf(JceUtil.a(this.extVersionId));
        objArr[5] = Integer.valueOf(JceUtil.a(this.extVersion));
        objArr[6] = Integer.valueOf(JceUtil.a(this.extLocalVersionId));
        objArr[7] = Integer.valueOf(JceUtil.a(this.extLocalVersion));
        objArr[8] = Integer.valueOf(JceUtil.a(this.sourcePath));
        objArr[9] = Integer.valueOf(JceUtil.a(this.sourceMd5));
        return Arrays.hashCode(objArr);
    }

    public Object clone() {
        try {
            return (GetIncrementalUpdateSourceReq) super.clone();
        } catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException from super.clone yields null, so callers must be ready
            // for a null result instead of an exception.
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Object and string fields are written only when they are non-null, while uid,
        // extVersionId and extLocalVersionId are always written. Each number 0 to 9 here must
        // match the one readFrom uses for the same field, or values would land in the wrong
        // fields.
        if (this.tId != null) {
            jceOutputStream.a(this.tId, 0);
        }
        if (this.request != null) {
            jceOutputStream.a(this.request, 1);
        }
        jceOutputStream.a(this.uid, 2);
        if (this.extUuid != null) {
            jceOutputStream.c(this.extUuid, 3);
        }
        jceOutputStream.a(this.extVersionId, 4);
        if (this.extVersion != null) {
            jceOutputStream.c(this.extVersion, 5);
        }
        jceOutputStream.a(this.extLocalVersionId, 6);
        if (this.extLocalVersion != null) {
            jceOutputStream.c(this.extLocalVersion, 7);
        }
        if (this.sourcePath != null) {
            jceOutputStream.c(this.sourcePath, 8);
        }
        if (this.sourceMd5 != null) {
            jceOutputStream.c(this.sourceMd5, 9);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId and request are read under numbers 0 and 1, in the same order writeTo uses. The
        // shared cache and false are passed as the extra arguments.
        setTId((UserId) jceInputStream.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) jceInputStream.b(cache_request, 1, false));
        // Each long is read by passing its current field value together with its number, so
        // whatever the field held before readFrom goes to the stream for that number.
        setUid(jceInputStream.a(this.uid, 2, false));
        // Each string is read by its number alone, and the returned value replaces the field
        // through its setter.
        setExtUuid(jceInputStream.a(3, false));
        setExtVersionId(jceInputStream.a(this.extVersionId, 4, false));
        setExtVersion(jceInputStream.a(5, false));
        setExtLocalVersionId(jceInputStream.a(this.extLocalVersionId, 6, false));
        setExtLocalVersion(jceInputStream.a(7, false));
        setSourcePath(jceInputStream.a(8, false));
        setSourceMd5(jceInputStream.a(9, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Fields are passed with their labels in declaration order, which is also the 0 to 9 order
        // used by writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.tId, "tId");
        jceDisplayer.a(this.request, "request");
        jceDisplayer.a(this.uid, "uid");
        jceDisplayer.a(this.extUuid, "extUuid");
        jceDisplayer.a(this.extVersionId, "extVersionId");
        jceDisplayer.a(this.extVersion, "extVersion");
        jceDisplayer.a(this.extLocalVersionId, "extLocalVersionId");
        jceDisplayer.a(this.extLocalVersion, "extLocalVersion");
        jceDisplayer.a(this.sourcePath, "sourcePath");
        jceDisplayer.a(this.sourceMd5, "sourceMd5");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the b() result taken after writeTo, and fromParcel expects exactly
        // that one byte array back.
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * className leaves off the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq";
    }

    public int describeContents() {
        return 0;
    }
}
