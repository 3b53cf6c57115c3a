/*
 * Holds the result of the showEntrance call as one ExtCommonResponse field and moves it between
 * two forms. The Jce stream form is handled at tag 0 by writeTo and readFrom. For Android Parcels,
 * writeToParcel and CREATOR wrap those same two methods around a byte array. The Parcel path
 * relies on writeTo and readFrom agreeing on tag 0, so a change to one needs the same change to
 * the other.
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

public class ShowEntranceResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance and created once, on the first readFrom. It is only handed to the
     * input stream along with tag 0 and false; the value stored on this object is the one the
     * stream returns.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;
    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse _response) {
        this.response = _response;
    }

    public ShowEntranceResp(com.duowan.MidExtComm.ExtCommonResponse _response) {
        setResponse(_response);
    }

    public ShowEntranceResp() {
        // The field initializer has already set response to null, so an object built here keeps a
        // null response until readFrom or setResponse runs.
        setResponse(this.response);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to an instance of this class.
        if(o == null || getClass() != o.getClass()) return false;
        ShowEntranceResp showEntranceResp = (ShowEntranceResp) o;
        return JceUtil.a(response, showEntranceResp.response);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(response)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            // If cloning throws CloneNotSupportedException, the exception is dropped and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream jceos) {
        // A null response is skipped, so nothing is handed to the stream for tag 0.
        if (null != this.response) {
            jceos.a(this.response, 0);
        }

    }

    public void readFrom(JceInputStream jcein) {
        if (null == cache_response) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        setResponse((com.duowan.MidExtComm.ExtCommonResponse) jcein.b(cache_response, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer os = new JceDisplayer(_os, _level);
        os.a(this.response, "response");
    }

    //
    // 默认的实现：通过Jce序列化读写Parcel中的字节数组。
    //
    public static final Creator<ShowEntranceResp> CREATOR = new Creator<ShowEntranceResp>() {
        @Override
        public ShowEntranceResp[] newArray(int size) {
            return newArrayOf(size);
        }

        public ShowEntranceResp[] newArrayOf(int size) {
            return new ShowEntranceResp[size];
        }

        @Override
        public ShowEntranceResp createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        public ShowEntranceResp fromParcel(Parcel in) {
            // Reads the array that writeToParcel stored, and a fresh instance then decodes it with
            // readFrom. The Parcel carries only these Jce bytes, so the two sides stay in step
            // only while writeTo and readFrom match.
            byte[] bufArray = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(bufArray);

            ShowEntranceResp jceStruct = new ShowEntranceResp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public String className() {
        return "MidExtCapability.ShowEntranceResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.ShowEntranceResp";
    }

    public com.duowan.MidExtComm.ExtCommonResponse response = null;}
