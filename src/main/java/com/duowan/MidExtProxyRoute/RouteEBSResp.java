/*
 * Pairs a common response with an EbsResponse, and converts the pair between object form, a tagged
 * JCE stream encoding and an Android Parcel. writeTo passes response under tag 0 and ebsResponse
 * under tag 1, and readFrom reads those tags back through the setters. writeToParcel and CREATOR
 * carry that encoding as a single byte array. Both fields start null and are left out of the
 * encoding while null.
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

public class RouteEBSResp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reverses writeToParcel by reading one byte array and decoding it into a new instance with
     * readFrom.
     */
    public static final Parcelable.Creator<RouteEBSResp> CREATOR = new Parcelable.Creator<RouteEBSResp>() {
        @Override
        public RouteEBSResp createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public RouteEBSResp[] newArray(int size) {
            return createArray(size);
        }

        public RouteEBSResp readFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream iss = new JceInputStream();
            iss.a(bb);
            RouteEBSResp r = new RouteEBSResp();
            r.readFrom(iss);
            return r;
        }

        // Returns an array of the requested size with every slot null.
        public RouteEBSResp[] createArray(int size) {
            return new RouteEBSResp[size];
        }
    };
    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    public EbsResponse ebsResponse = null;


    /**
     * Field initializers have already set both fields to null, so these calls store null again.
     */
    public RouteEBSResp() {
        setResponse(this.response);
        setEbsResponse(this.ebsResponse);
    }

    /**
     * Stores both arguments unchecked; a null argument means that tag is not written.
     */
    public RouteEBSResp(com.duowan.MidExtComm.ExtCommonResponse response, EbsResponse ebsResponse) {
        setResponse(response);
        setEbsResponse(ebsResponse);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public EbsResponse getEbsResponse() {
        return this.ebsResponse;
    }

    public void setEbsResponse(EbsResponse ebsResponse) {
        this.ebsResponse = ebsResponse;
    }


    /**
     * Requires the exact same runtime class, then compares response before ebsResponse and stops
     * at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RouteEBSResp other = (RouteEBSResp) obj;
        return JceUtil.a(this.response, other.response) && JceUtil.a(this.ebsResponse, other.ebsResponse);
    }


    /**
     * Built from the same two fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.ebsResponse)});
    }


    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }


    /**
     * Tags 0 and 1 must match those in readFrom; a null field writes nothing for its tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.response != null) {
            _os.a((JceStruct) this.response, 0);
        }
        if (this.ebsResponse != null) {
            _os.a((JceStruct) this.ebsResponse, 1);
        }
    }

    /**
     * Shared by all instances, created on the first readFrom call and then reused as the argument
     * passed with each tag.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;

    static EbsResponse cache_ebsResponse;

    /**
     * Reads tag 0 before tag 1 and overwrites both fields through their setters.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.b(cache_response, 0, false));
        if (cache_ebsResponse == null) {
            cache_ebsResponse = new EbsResponse();
        }
        setEbsResponse((EbsResponse) _is.b(cache_ebsResponse, 1, false));
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(this.response, "response");
        _ds.a(this.ebsResponse, "ebsResponse");
    }


    /**
     * Writes the full writeTo encoding as one byte array, which CREATOR reads back; flag is
     * ignored.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }


    public int describeContents() {
        return 0;
    }


    /**
     * Returns the name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "MidExtProxyRoute.RouteEBSResp";
    }


    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.RouteEBSResp";
    }
}
