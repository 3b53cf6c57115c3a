/*
 * Holds eight values that travel with an EbsRequest, and converts them between object form, a
 * tagged JceOutputStream/JceInputStream encoding and an Android Parcel. writeTo hands each field
 * to the stream under a fixed tag from 0 to 7, and readFrom reads the same tags back, so the two
 * methods must keep the same tag numbers. writeToParcel and CREATOR wrap that encoding in a single
 * byte array. equals, hashCode and display walk the same eight fields in tag order.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RouteEBSReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds instances from a Parcel filled by writeToParcel, reading one byte array at the
     * Parcel's current position.
     */
    public static final Parcelable.Creator<RouteEBSReq> CREATOR = new Parcelable.Creator<RouteEBSReq>() {
        @Override
        public RouteEBSReq createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public RouteEBSReq[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: it loads the byte array into a fresh JceInputStream and lets a
        // new instance decode itself with readFrom, so each call returns a new object.
        public RouteEBSReq readFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream iss = new JceInputStream();
            iss.a(bb);
            RouteEBSReq r = new RouteEBSReq();
            r.readFrom(iss);
            return r;
        }

        // Returns an array of the requested size whose slots all start as null.
        public RouteEBSReq[] createArray(int size) {
            return new RouteEBSReq[size];
        }
    };
    /**
     * Tag 0, null by default; writeTo leaves a null value out of the encoding.
     */
    public com.duowan.MidExtComm.UserId tId = null;

    /**
     * Tags 1 to 3 hold these three strings, which start empty rather than null, so writeTo passes
     * all three unless a setter stores null.
     */
    public String appId = "";

    public String extUuid = "";

    public String extVersion = "";

    /**
     * Tag 4 is a primitive, so writeTo always passes it, even when it is 0.
     */
    public long uid = 0;

    /**
     * Tag 5 starts empty; writeTo skips it only when it has been set to null.
     */
    public String jwt = "";

    /**
     * Tags 6 and 7 hold nested structs that start null and stay out of the encoding until they are
     * set.
     */
    public EbsRequest ebsRequest = null;

    public com.duowan.MidExtComm.ExtCommonRequest request = null;


    /**
     * Field initializers run before this body, so each setter only stores the default again: null
     * for tId, ebsRequest and request, empty strings for the text fields and 0 for uid.
     */
    public RouteEBSReq() {
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setExtVersion(this.extVersion);
        setUid(this.uid);
        setJwt(this.jwt);
        setEbsRequest(this.ebsRequest);
        setRequest(this.request);
    }

    /**
     * Stores every argument as given, with no null or range checks; a null reference argument
     * makes writeTo skip that tag.
     */
    public RouteEBSReq(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt, EbsRequest ebsRequest, com.duowan.MidExtComm.ExtCommonRequest request) {
        setTId(tId);
        setAppId(appId);
        setExtUuid(extUuid);
        setExtVersion(extVersion);
        setUid(uid);
        setJwt(jwt);
        setEbsRequest(ebsRequest);
        setRequest(request);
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

    public String getExtVersion() {
        return this.extVersion;
    }

    public void setExtVersion(String extVersion) {
        this.extVersion = extVersion;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getJwt() {
        return this.jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public EbsRequest getEbsRequest() {
        return this.ebsRequest;
    }

    public void setEbsRequest(EbsRequest ebsRequest) {
        this.ebsRequest = ebsRequest;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }


    /**
     * Two objects can match only when they have exactly the same runtime class, so a subclass
     * instance never equals this one. The eight fields are then compared in tag order, and the
     * first mismatch ends the check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RouteEBSReq other = (RouteEBSReq) obj;
        return JceUtil.a(this.tId, other.tId) && JceUtil.a((Object) this.appId, (Object) other.appId) && JceUtil.a((Object) this.extUuid, (Object) other.extUuid) && JceUtil.a((Object) this.extVersion, (Object) other.extVersion) && JceUtil.a(this.uid, other.uid) && JceUtil.a((Object) this.jwt, (Object) other.jwt) && JceUtil.a(this.ebsRequest, other.ebsRequest) && JceUtil.a(this.request, other.request);
    }


    /**
     * Uses the same eight fields as equals so that equal objects give equal hashes; keep both
     * lists in step when a field is added.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.extVersion), JceUtil.a(this.uid), JceUtil.a(this.jwt), JceUtil.a(this.ebsRequest), JceUtil.a(this.request)});
    }


    /**
     * Delegates to the superclass clone and turns CloneNotSupportedException into a null return,
     * so callers must handle null instead of an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }


    /**
     * The tag numbers here must match those in readFrom, or encoded data decodes into the wrong
     * field. Null references are skipped, while uid is always passed.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.a((JceStruct) this.tId, 0);
        }
        if (this.appId != null) {
            _os.c(this.appId, 1);
        }
        if (this.extUuid != null) {
            _os.c(this.extUuid, 2);
        }
        if (this.extVersion != null) {
            _os.c(this.extVersion, 3);
        }
        _os.a(this.uid, 4);
        if (this.jwt != null) {
            _os.c(this.jwt, 5);
        }
        if (this.ebsRequest != null) {
            _os.a((JceStruct) this.ebsRequest, 6);
        }
        if (this.request != null) {
            _os.a((JceStruct) this.request, 7);
        }
    }

    /**
     * Static instances shared by every RouteEBSReq; each is created on the first readFrom call and
     * then reused as the argument passed with tags 0, 6 and 7.
     */
    static com.duowan.MidExtComm.UserId cache_tId;

    static EbsRequest cache_ebsRequest;

    static com.duowan.MidExtComm.ExtCommonRequest cache_request;

    /**
     * Reads tags 0 to 7 in the order writeTo writes them and stores each result through its
     * setter, replacing whatever the instance held.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        setTId((com.duowan.MidExtComm.UserId) _is.b(cache_tId, 0, false));
        setAppId(_is.a(1, false));
        setExtUuid(_is.a(2, false));
        setExtVersion(_is.a(3, false));
        // The current uid is passed in along with tag 4; on an instance fresh from CREATOR that
        // value is 0.
        setUid(_is.a(this.uid, 4, false));
        setJwt(_is.a(5, false));
        if (cache_ebsRequest == null) {
            cache_ebsRequest = new EbsRequest();
        }
        setEbsRequest((EbsRequest) _is.b(cache_ebsRequest, 6, false));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.b(cache_request, 7, false));
    }


    /**
     * Hands each field and its label, in tag order, to a JceDisplayer built on sb and level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.tId, "tId");
        _ds.a(this.appId, "appId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.extVersion, "extVersion");
        _ds.a(this.uid, "uid");
        _ds.a(this.jwt, "jwt");
        _ds.a(this.ebsRequest, "ebsRequest");
        _ds.a(this.request, "request");
    }


    /**
     * Encodes the whole struct with writeTo and writes the result as one byte array, which CREATOR
     * reads back in the same shape; flag is not used.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }


    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Short name without the Java package prefix; fullClassName below adds the com.duowan prefix.
     */
    public String className() {
        return "MidExtProxyRoute.RouteEBSReq";
    }


    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSReq";
    }
}
