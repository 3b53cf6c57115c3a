/*
 * Holds a reply made of an ExtCommonResponse and a String-to-Integer map, and moves it between Jce
 * streams and an Android Parcel. writeToParcel runs writeTo and stores the stream's b() result as
 * one byte array. CREATOR.fromParcel loads that array into a JceInputStream and fills a fresh
 * instance through readFrom, so field numbers in writeTo and readFrom must stay paired. readFrom
 * also fills two static caches that every instance shares.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetAnchorExtFeeChangeListResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * fromParcel undoes writeToParcel: it takes the single byte array, hands it to a new
     * JceInputStream and calls readFrom on a new instance. createFromParcel and newArray only
     * forward to fromParcel and createArray.
     */
    public static final Creator<GetAnchorExtFeeChangeListResp> CREATOR = new Creator() {
        public GetAnchorExtFeeChangeListResp fromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            GetAnchorExtFeeChangeListResp getAnchorExtFeeChangeListResp = new GetAnchorExtFeeChangeListResp();
            getAnchorExtFeeChangeListResp.readFrom(jceInputStream);
            return getAnchorExtFeeChangeListResp;
        }

        public GetAnchorExtFeeChangeListResp[] createArray(int i) {
            return new GetAnchorExtFeeChangeListResp[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    /**
     * Both caches are shared by all instances. readFrom creates each one on its first run and
     * passes the same object to the stream on every later call.
     */
    static ExtCommonResponse cache_response;
    static Map<String, Integer> cache_feeStatus;
    public ExtCommonResponse response = null;
    public Map<String, Integer> feeStatus = null;

    /**
     * Each setter gets the field's own initializer value, so both fields stay null.
     */
    public GetAnchorExtFeeChangeListResp() {
        setResponse(this.response);
        setFeeStatus(this.feeStatus);
    }

    public GetAnchorExtFeeChangeListResp(ExtCommonResponse extCommonResponse, Map<String, Integer> map) {
        setResponse(extCommonResponse);
        setFeeStatus(map);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse extCommonResponse) {
        this.response = extCommonResponse;
    }

    public Map<String, Integer> getFeeStatus() {
        return this.feeStatus;
    }

    public void setFeeStatus(Map<String, Integer> map) {
        this.feeStatus = map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass, rather than using instanceof, means a subclass instance never equals
        // an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAnchorExtFeeChangeListResp getAnchorExtFeeChangeListResp = (GetAnchorExtFeeChangeListResp) obj;
        if (!JceUtil.a(this.response, getAnchorExtFeeChangeListResp.response) || !JceUtil.a(this.feeStatus, getAnchorExtFeeChangeListResp.feeStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the two values as 31*(31+a)+b; for a=1 and b=2 that is 31*32+2 =
        // 994.
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(JceUtil.a(this.response));
        objArr[1] = Integer.valueOf(JceUtil.a(this.feeStatus));
        return Arrays.hashCode(objArr);
    }

    public Object clone() {
        try {
            return (GetAnchorExtFeeChangeListResp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is not passed to the stream at all. Numbers 0 and 1 are the ones readFrom
        // uses for the same fields.
        if (this.response != null) {
            jceOutputStream.a(this.response, 0);
        }
        if (this.feeStatus != null) {
            jceOutputStream.a(this.feeStatus, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) jceInputStream.b(cache_response, 0, false));
        if (cache_feeStatus == null) {
            // The map gets its one entry only when it is first created; later reads reuse the same
            // map, entry included.
            cache_feeStatus = new HashMap();
            cache_feeStatus.put("", Integer.valueOf(0));
        }
        setFeeStatus((Map) jceInputStream.a((Object) cache_feeStatus, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.response, "response");
        jceDisplayer.a(this.feeStatus, "feeStatus");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "MidExtQuery.GetAnchorExtFeeChangeListResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetAnchorExtFeeChangeListResp";
    }

    public int describeContents() {
        return 0;
    }
}
