/*
 * Holds eight values that travel with an EbsRequestV2, and converts them between object form, a
 * tagged JCE stream encoding and an Android Parcel. The layout matches RouteEBSReq tag for tag;
 * only tag 6 holds an EbsRequestV2 instead of an EbsRequest. writeTo and readFrom must agree on
 * tags 0 to 7, and writeToParcel and CREATOR wrap that encoding in a single byte array. equals,
 * hashCode and display cover the same eight fields in tag order.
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

public class RouteEBSV2Req extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds instances from a Parcel filled by writeToParcel, taking one byte array from the
     * Parcel's current position.
     */
    public static final Parcelable.Creator<RouteEBSV2Req> CREATOR = new Parcelable.Creator<RouteEBSV2Req>() {
        @Override
        public RouteEBSV2Req createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public RouteEBSV2Req[] newArray(int size) {
            return createArray(size);
        }

        // Loads the byte array into a fresh JceInputStream and has a new instance decode it with
        // readFrom, so each call yields a separate object.
        public RouteEBSV2Req readFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream iss = new JceInputStream();
            iss.a(bb);
            RouteEBSV2Req r = new RouteEBSV2Req();
            r.readFrom(iss);
            return r;
        }

        // Returns an array of the requested size with all slots null.
        public RouteEBSV2Req[] createArray(int size) {
            return new RouteEBSV2Req[size];
        }
    };
    /**
     * Tag 0, null by default and skipped by writeTo while null.
     */
    public com.duowan.MidExtComm.UserId tId = null;

    /**
     * Tags 1 to 3 start as empty strings rather than null, so a new instance passes all three to
     * the stream.
     */
    public String appId = "";

    public String extUuid = "";

    public String extVersion = "";

    /**
     * Tag 4 is a primitive that writeTo always passes, zero included.
     */
    public long uid = 0;

    /**
     * Tag 5 starts empty and is dropped from the encoding only if set to null.
     */
    public String jwt = "";

    /**
     * Tag 6, typed EbsRequestV2, is the only field whose type differs from RouteEBSReq; like tag 7
     * it starts null and is omitted until set.
     */
    public EbsRequestV2 ebsRequest = null;

    public com.duowan.MidExtComm.ExtCommonRequest request = null;


    /**
     * Field initializers have already run, so these setters re-store the defaults: null
     * references, empty strings and a uid of 0.
     */
    public RouteEBSV2Req() {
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
     * Stores each argument unchecked; null reference arguments cause writeTo to skip their tags.
     */
    public RouteEBSV2Req(com.duowan.MidExtComm.UserId tId, String appId, String extUuid, String extVersion, long uid, String jwt, EbsRequestV2 ebsRequest, com.duowan.MidExtComm.ExtCommonRequest request) {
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

    public EbsRequestV2 getEbsRequest() {
        return this.ebsRequest;
    }

    public void setEbsRequest(EbsRequestV2 ebsRequest) {
        this.ebsRequest = ebsRequest;
    }

    public com.duowan.MidExtComm.ExtCommonRequest getRequest() {
        return this.request;
    }

    public void setRequest(com.duowan.MidExtComm.ExtCommonRequest request) {
        this.request = request;
    }


    /**
     * Rejects any object whose runtime class differs, including subclasses, then compares the
     * eight fields in tag order, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RouteEBSV2Req other = (RouteEBSV2Req) obj;
        return JceUtil.a(this.tId, other.tId) && JceUtil.a((Object) this.appId, (Object) other.appId) && JceUtil.a((Object) this.extUuid, (Object) other.extUuid) && JceUtil.a((Object) this.extVersion, (Object) other.extVersion) && JceUtil.a(this.uid, other.uid) && JceUtil.a((Object) this.jwt, (Object) other.jwt) && JceUtil.a(this.ebsRequest, other.ebsRequest) && JceUtil.a(this.request, other.request);
    }


    /**
     * Covers the same fields as equals so equal objects hash alike; update both together when
     * fields change.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.extVersion), JceUtil.a(this.uid), JceUtil.a(this.jwt), JceUtil.a(this.ebsRequest), JceUtil.a(this.request)});
    }


    /**
     * Returns null rather than throwing when the superclass clone raises
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }


    /**
     * The tags here must stay identical to readFrom's. Null references write nothing, while uid is
     * passed every time.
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
     * Static instances shared by all RouteEBSV2Req objects; each is created lazily on the first
     * readFrom call and reused as the argument passed with tags 0, 6 and 7.
     */
    static com.duowan.MidExtComm.UserId cache_tId;

    static EbsRequestV2 cache_ebsRequest;

    static com.duowan.MidExtComm.ExtCommonRequest cache_request;

    /**
     * Reads tags 0 to 7 in writeTo's order and replaces each field through its setter.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        setTId((com.duowan.MidExtComm.UserId) _is.b(cache_tId, 0, false));
        setAppId(_is.a(1, false));
        setExtUuid(_is.a(2, false));
        setExtVersion(_is.a(3, false));
        // Passes the current uid along with tag 4, which is 0 on an instance fresh from CREATOR.
        setUid(_is.a(this.uid, 4, false));
        setJwt(_is.a(5, false));
        if (cache_ebsRequest == null) {
            cache_ebsRequest = new EbsRequestV2();
        }
        setEbsRequest((EbsRequestV2) _is.b(cache_ebsRequest, 6, false));
        if (cache_request == null) {
            cache_request = new com.duowan.MidExtComm.ExtCommonRequest();
        }
        setRequest((com.duowan.MidExtComm.ExtCommonRequest) _is.b(cache_request, 7, false));
    }


    /**
     * Feeds each field and its label, in tag order, to a JceDisplayer over sb and level.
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
     * Puts the full writeTo encoding into the Parcel as one byte array for CREATOR to decode; flag
     * is unused.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }


    /**
     * Nothing written here is a file descriptor, so the mask is 0.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Name without the Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "MidExtProxyRoute.RouteEBSV2Req";
    }


    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSV2Req";
    }
}
