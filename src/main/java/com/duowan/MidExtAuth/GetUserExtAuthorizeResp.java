/*
 * Carries a reply made of a common response object and a map from string keys to integer values,
 * and moves it between Android processes. writeToParcel runs writeTo into a JceOutputStream and
 * stores the result in the parcel as one byte array. CREATOR reads that array back, passes it to a
 * fresh JceInputStream and calls readFrom on a new instance. writeTo and readFrom must agree on
 * the field numbers, 0 for response and 1 for the map, or values land in the wrong field. The two
 * static cache fields are shared by every instance and are filled on the first readFrom call.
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
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public class GetUserExtAuthorizeResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * The parcel holds a single byte array, so this reader must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<GetUserExtAuthorizeResp> CREATOR = new Parcelable.Creator<GetUserExtAuthorizeResp>() {
        @Override
        public GetUserExtAuthorizeResp createFromParcel(Parcel _parcel) {
            byte[] _bs = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bs);
            GetUserExtAuthorizeResp _result = new GetUserExtAuthorizeResp();
            _result.readFrom(_jis);
            return _result;
        }

        @Override
        public GetUserExtAuthorizeResp[] newArray(int _size) {
            return new GetUserExtAuthorizeResp[_size];
        }
    };

    /**
     * Null by default, and a null value is left out by writeTo.
     */
    public com.duowan.MidExtComm.ExtCommonResponse response = null;
    public Map<String, Integer> userExtAuthorizeMap = null;

    /**
     * Both fields stay null after this constructor.
     */
    public GetUserExtAuthorizeResp() {
        this.setResponse(this.response);
        this.setUserExtAuthorizeMap(this.userExtAuthorizeMap);
    }

    public GetUserExtAuthorizeResp(com.duowan.MidExtComm.ExtCommonResponse response,Map<String, Integer> userExtAuthorizeMap) {
        this.setResponse(response);
        this.setUserExtAuthorizeMap(userExtAuthorizeMap);
    }

    public com.duowan.MidExtComm.ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(com.duowan.MidExtComm.ExtCommonResponse response) {
        this.response = response;
    }

    public Map<String, Integer> getUserExtAuthorizeMap() {
        return userExtAuthorizeMap;
    }

    public void setUserExtAuthorizeMap(Map<String, Integer> userExtAuthorizeMap) {
        this.userExtAuthorizeMap = userExtAuthorizeMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance is never equal to this class, even
        // when its field values match.
        if (getClass() != o.getClass()) {
            return false;
        }
        GetUserExtAuthorizeResp t = (GetUserExtAuthorizeResp) o;
        return (
            JceUtil.a(this.response, t.response) &&
            JceUtil.a(this.userExtAuthorizeMap, t.userExtAuthorizeMap));
    }

    @Override
    public int hashCode() {
        // Both per-field results go into one array, so the hash depends on field order as well as
        // on the values.
        return Arrays.hashCode(new int[] {
            JceUtil.a(this.response),
            JceUtil.a(this.userExtAuthorizeMap)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned, so callers must check for null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped. The second argument numbers the field and must match the number
        // used for it in readFrom.
        if (null != this.response) {
            _os.a(this.response, 0);
        }
        if (null != this.userExtAuthorizeMap) {
            _os.a(this.userExtAuthorizeMap, 1);
        }
    }

    /**
     * These are static, so a single object of each is shared by every readFrom call on every
     * instance of this class.
     */
    static com.duowan.MidExtComm.ExtCommonResponse cache_response;
    static Map<String, Integer> cache_userExtAuthorizeMap;

    @Override
    public void readFrom(JceInputStream _is) {
        // Created lazily on the first read and reused on every later read.
        if (null == cache_response) {
            cache_response = new com.duowan.MidExtComm.ExtCommonResponse();
        }
        this.setResponse((com.duowan.MidExtComm.ExtCommonResponse) _is.b(cache_response, 0, false));
        if (null == cache_userExtAuthorizeMap) {
            cache_userExtAuthorizeMap = new HashMap<String, Integer>();
            // The cache map gets one entry before it is passed to _is.a along with field number 1.
            cache_userExtAuthorizeMap.put("", 0);
        }
        // The unchecked cast relies on the stream holding a string-to-integer map under number 1.
        this.setUserExtAuthorizeMap((Map<String, Integer>) _is.a((Object) cache_userExtAuthorizeMap, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.response, "response");
        _ds.a(this.userExtAuthorizeMap, "userExtAuthorizeMap");
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        // The whole struct becomes one byte array, which createFromParcel reads back with
        // createByteArray.
        _parcel.writeByteArray(_jos.b());
    }

    @Override
    public int describeContents() {
        // Zero tells Parcelable that no file descriptors are carried.
        return 0;
    }

    public String className() {
            return "MidExtAuth.GetUserExtAuthorizeResp";
    }

    public String fullClassName() {
            return "com.duowan.MidExtAuth.GetUserExtAuthorizeResp";
    }


}
