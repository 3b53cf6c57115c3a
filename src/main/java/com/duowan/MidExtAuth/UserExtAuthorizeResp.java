/*
 * Wraps a single common response object as a reply and moves it between Android processes.
 * writeToParcel serializes through writeTo into one byte array. CREATOR rebuilds a new instance by
 * feeding that array to readFrom. Field number 0 links the response in writeTo with the one in
 * readFrom, and the static cache used by readFrom is shared by every instance.
 */
package com.duowan.MidExtAuth;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

@SuppressWarnings("serial")
public class UserExtAuthorizeResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * The reader takes one byte array from the parcel, mirroring writeToParcel.
     */
    public static final Parcelable.Creator<UserExtAuthorizeResp> CREATOR = new Parcelable.Creator<UserExtAuthorizeResp>() {
        @Override
        public UserExtAuthorizeResp createFromParcel(Parcel _parcel) {
            byte[] _bs = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bs);
            UserExtAuthorizeResp _result = new UserExtAuthorizeResp();
            _result.readFrom(_jis);
            return _result;
        }

        @Override
        public UserExtAuthorizeResp[] newArray(int _size) {
            return new UserExtAuthorizeResp[_size];
        }
    };

    /**
     * Stays null unless it is set or read, and writeTo writes nothing for a null value.
     */
    public com.duowan.MidExtComm.ExtCommonResponse response = null;

    public UserExtAuthorizeResp() {
        this.setResponse(this.response);
    }

    public UserExtAuthorizeResp(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.setResponse(response);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Because classes are compared exactly, a subclass with the same response never counts as
        // equal.
        if (getClass() != o.getClass()) {
            return false;
        }
        UserExtAuthorizeResp t = (UserExtAuthorizeResp) o;
        return (
            JceUtil.a(this.response, t.response));
    }

    @Override
    public int hashCode() {
        // The one-element array keeps the same hashing scheme as the other structs, with response
        // as the only input.
        return Arrays.hashCode(new int[] {
            JceUtil.a(this.response)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is ignored and clone returns null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null response the output is empty, and readFrom then has nothing under number 0.
        if (null != this.response) {
            _os.a(this.response, 0);
        }
    }

    /**
     * Shared by all instances and created on the first readFrom call.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        // Number 0 here must stay equal to the number used in writeTo.
        this.setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.b(cache_response, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        // The struct is turned into bytes by writeTo and stored in the parcel as one array.
        _parcel.writeByteArray(_jos.b());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public String className() {
            return "MidExtAuth.UserExtAuthorizeResp";
    }

    public String fullClassName() {
            return "com.duowan.MidExtAuth.UserExtAuthorizeResp";
    }


}
