/*
 * Request struct for closing an entrance, carrying user, common-request, app, extension and pid
 * fields plus a list of string tags. writeTo and readFrom encode it in the JCE tagged format with
 * fixed tags 0 to 5. The Parcelable side reuses those same bytes: writeToParcel stores the writeTo
 * output as one byte array, and CREATOR feeds it back through readFrom. equals and hashCode cover
 * all six fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class CloseEntranceReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Must stay the mirror of writeToParcel: it reads one byte array, loads it into a fresh
     * JceInputStream and decodes into a new default instance.
     */
    public static final Creator<CloseEntranceReq> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public Object[] newArray(int size) {
            return allocateArray(size);
        }

        public CloseEntranceReq readFromParcel(Parcel in) {
            byte[] readByteArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readByteArray);
            CloseEntranceReq jceStruct = new CloseEntranceReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public CloseEntranceReq[] allocateArray(int size) {
            return new CloseEntranceReq[size];
        }
    };
    /**
     * Shared prototypes, created lazily by readFrom, that tell the input stream what type to
     * decode for the struct and list fields. They are static and shared by every instance.
     */
    static ArrayList<String> cache_extComponentTypeTag;
    static ExtCommonRequest cache_request;
    static UserId cache_tId;
    /**
     * Defaults: strings start empty, struct and list fields start null, and pid starts at zero.
     */
    public String appId = "";
    public ArrayList<String> extComponentTypeTag = null;
    public String extUuid = "";
    public long pid = 0;
    public ExtCommonRequest request = null;
    public UserId tId = null;

    /**
     * Passes the field initializers back through the setters, so a default instance holds exactly
     * those initial values.
     */
    public CloseEntranceReq() {
        setTId(this.tId);
        setRequest(this.request);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setExtComponentTypeTag(this.extComponentTypeTag);
    }

    /**
     * Argument order follows the wire tag order, tId (0) through extComponentTypeTag (5).
     */
    public CloseEntranceReq(UserId tId, ExtCommonRequest request, String appId, String extUuid, long pid, ArrayList<String> extComponentTypeTag) {
        setTId(tId);
        setRequest(request);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setExtComponentTypeTag(extComponentTypeTag);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(ExtCommonRequest request) {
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

    public ArrayList<String> getExtComponentTypeTag() {
        return this.extComponentTypeTag;
    }

    public void setExtComponentTypeTag(ArrayList<String> extComponentTypeTag) {
        this.extComponentTypeTag = extComponentTypeTag;
    }

    /**
     * Two requests are equal only if all six fields match pairwise through JceUtil.a; pid is
     * compared as a long.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CloseEntranceReq closeEntranceReq = (CloseEntranceReq) o;
        if (JceUtil.a((Object) this.tId, (Object) closeEntranceReq.tId) && JceUtil.a((Object) this.request, (Object) closeEntranceReq.request) && JceUtil.a((Object) this.appId, (Object) closeEntranceReq.appId) && JceUtil.a((Object) this.extUuid, (Object) closeEntranceReq.extUuid) && JceUtil.a(this.pid, closeEntranceReq.pid) && JceUtil.a((Object) this.extComponentTypeTag, (Object) closeEntranceReq.extComponentTypeTag)) {
            return true;
        }
        result = false;
        return result;
    }

    public int hashCode() {
        // Hashes the same six fields in the same order equals compares them, keeping equal objects
        // on equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.tId), JceUtil.a((Object) this.request), JceUtil.a((Object) this.appId), JceUtil.a((Object) this.extUuid), JceUtil.a(this.pid), JceUtil.a((Object) this.extComponentTypeTag)});
    }

    /**
     * A CloneNotSupportedException from the superclass yields null instead of propagating.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null struct, string and list fields are skipped, so their tags are absent from the output.
     * pid is primitive and always written at tag 4. Tag numbers here must match readFrom.
     */
    public void writeTo(JceOutputStream jce) {
        UserId userId = this.tId;
        if (userId != null) {
            jce.a((JceStruct) userId, 0);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jce.a((JceStruct) extCommonRequest, 1);
        }
        String appId = this.appId;
        if (appId != null) {
            jce.c(appId, 2);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jce.c(extUuid, 3);
        }
        jce.a(this.pid, 4);
        ArrayList<String> arrayList = this.extComponentTypeTag;
        if (arrayList != null) {
            jce.a(arrayList, 5);
        }
    }

    /**
     * Every tag is read with the required flag false. pid passes its current value as the fallback
     * used when tag 4 is missing.
     */
    public void readFrom(JceInputStream jce) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jce.b(cache_tId, 0, false));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) jce.b(cache_request, 1, false));
        setAppId(jce.a(2, false));
        setExtUuid(jce.a(3, false));
        setPid(jce.a(this.pid, 4, false));
        // The prototype list holds one empty string only so the reader knows the element type is
        // String. Its content is not copied into the result.
        if (cache_extComponentTypeTag == null) {
            cache_extComponentTypeTag = new ArrayList<>();
            cache_extComponentTypeTag.add("");
        }
        setExtComponentTypeTag((ArrayList) jce.a((Object) cache_extComponentTypeTag, 5, false));
    }

    /**
     * Appends each field under its name, at the indent level given, for debugging output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.tId, "tId");
        jceDisplayer.a((JceStruct) this.request, "request");
        jceDisplayer.a(this.appId, "appId");
        jceDisplayer.a(this.extUuid, "extUuid");
        jceDisplayer.a(this.pid, "pid");
        jceDisplayer.a(this.extComponentTypeTag, "extComponentTypeTag");
    }

    /**
     * Struct name without the Java package prefix; fullClassName below gives the full Java name.
     */
    public String className() {
        return "MidExtCapability.CloseEntranceReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.CloseEntranceReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel holds only the JCE bytes, so CREATOR can rebuild the object
     * from them alone.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }
}
