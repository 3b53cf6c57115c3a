/*
 * Holds a common response struct and a list of ExtMain entries, and converts them to and from JCE
 * bytes and Android Parcels. writeTo places the response under tag 0 and the list under tag 1, and
 * readFrom reads those tags back using static templates built on first use. The Parcel methods
 * wrap that byte form in a single byte array. equals and hashCode cover only these two fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetProfileExtListResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both fields start null, so a default instance holds neither a response nor a list until
     * readFrom or the setters fill them.
     */
    public GetProfileExtListResp() {
        setResponse(response);
        setExtMainList(extMainList);
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show up in this
     * object.
     */
    public GetProfileExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList) {
        setResponse(response);
        setExtMainList(extMainList);
    }

    public ExtCommonResponse response = null;

    public ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public ArrayList<ExtMain> extMainList = null;

    public ArrayList<ExtMain> getExtMainList() {
        return extMainList;
    }

    public void setExtMainList(ArrayList<ExtMain> extMainList) {
        this.extMainList = extMainList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance never compares equal, because the classes must match exactly.
        if (o == null || getClass() != o.getClass()) return false;
        GetProfileExtListResp that = (GetProfileExtListResp) o;
        return JceUtil.a(response, that.response) && JceUtil.a((Object) extMainList, (Object) that.extMainList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(response)
                , JceUtil.a(extMainList)
        });
    }

    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, null is returned instead of a copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null field is left out of the output. For example, a default instance with both fields
        // null writes nothing at all.
        if (response != null) {
            os.a((JceStruct) response, 0);
        }
        if (extMainList != null) {
            os.a(extMainList, 1);
        }
    }

    /**
     * Static templates shared by every instance; readFrom creates them once and reuses them
     * afterwards.
     */
    static ExtCommonResponse cache_response;

    static ArrayList<ExtMain> cache_extMainList;

    @Override
    public void readFrom(JceInputStream is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) is.b(cache_response, 0, false));
        // The template list is built once, holding a single default ExtMain, and is passed with
        // tag 1 on every later read.
        if (cache_extMainList == null) {
            cache_extMainList = new ArrayList<ExtMain>();
            ExtMain tmp = new ExtMain();
            cache_extMainList.add(tmp);
        }
        // Unchecked cast: the returned object is assumed to be an ArrayList of ExtMain.
        setExtMainList((ArrayList<ExtMain>) is.a((Object) cache_extMainList, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) response, "response");
        _ds.a(extMainList, "extMainList");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the bytes as one array in the Parcel.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.b());
    }

    public static final Parcelable.Creator<GetProfileExtListResp> CREATOR = new Parcelable.Creator<GetProfileExtListResp>() {
        @Override
        public GetProfileExtListResp createFromParcel(Parcel source) {
            // Rebuilds the object from the array written by writeToParcel, filling a default
            // instance through readFrom.
            byte[] mByte = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(mByte);
            GetProfileExtListResp resp = new GetProfileExtListResp();
            resp.readFrom(inputStream);
            return resp;
        }

        @Override
        public GetProfileExtListResp[] newArray(int size) {
            return new GetProfileExtListResp[size];
        }
    };

    public String className() {
        return "MidExtQuery.GetProfileExtListResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetProfileExtListResp";
    }
}
