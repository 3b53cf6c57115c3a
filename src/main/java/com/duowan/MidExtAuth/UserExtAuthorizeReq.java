/*
 * Carries a request made of a user id object, a string id and an int flag, and moves it between
 * Android processes. writeTo fills a JceOutputStream, and the result goes into the parcel as one
 * byte array. CREATOR feeds that array to readFrom on a new instance. Field numbers 0, 1 and 2 tie
 * each field in writeTo to the same field in readFrom, so changing the number on one side alone
 * breaks round trips. The static tId cache is shared by every readFrom call.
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
public class UserExtAuthorizeReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * The reader expects exactly one byte array, matching what writeToParcel writes.
     */
    public static final Parcelable.Creator<UserExtAuthorizeReq> CREATOR = new Parcelable.Creator<UserExtAuthorizeReq>() {
        @Override
        public UserExtAuthorizeReq createFromParcel(Parcel _parcel) {
            byte[] _bs = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bs);
            UserExtAuthorizeReq _result = new UserExtAuthorizeReq();
            _result.readFrom(_jis);
            return _result;
        }

        @Override
        public UserExtAuthorizeReq[] newArray(int _size) {
            return new UserExtAuthorizeReq[_size];
        }
    };

    public com.duowan.MidExtComm.UserId tId = null;
    public String extUuid = "";
    /**
     * Unlike the two object fields, this primitive cannot be null, so writeTo always writes it.
     */
    public int isAuthorize = 0;

    public UserExtAuthorizeReq() {
        this.setTId(this.tId);
        this.setExtUuid(this.extUuid);
        this.setIsAuthorize(this.isAuthorize);
    }

    public UserExtAuthorizeReq(com.duowan.MidExtComm.UserId tId,String extUuid,int isAuthorize) {
        this.setTId(tId);
        this.setExtUuid(extUuid);
        this.setIsAuthorize(isAuthorize);
    }

    public com.duowan.MidExtComm.UserId getTId() {
        return tId;
    }

    public void setTId(com.duowan.MidExtComm.UserId tId) {
        this.tId = tId;
    }

    public String getExtUuid() {
        return extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public int getIsAuthorize() {
        return isAuthorize;
    }

    public void setIsAuthorize(int isAuthorize) {
        this.isAuthorize = isAuthorize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class comparison keeps subclass instances from ever being equal to this class.
        if (getClass() != o.getClass()) {
            return false;
        }
        UserExtAuthorizeReq t = (UserExtAuthorizeReq) o;
        // The casts to Object select the Object overload of JceUtil.a for extUuid.
        return (
            JceUtil.a(this.tId, t.tId) &&
            JceUtil.a((Object) this.extUuid, (Object) t.extUuid) &&
            JceUtil.a(this.isAuthorize, t.isAuthorize));
    }

    @Override
    public int hashCode() {
        // The hash mixes all three per-field results in this fixed order.
        return Arrays.hashCode(new int[] {
            JceUtil.a(this.tId),
            JceUtil.a(this.extUuid),
            JceUtil.a(this.isAuthorize)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, leaving null as the return value.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId and extUuid are written only when they are non-null.
        if (null != this.tId) {
            _os.a(this.tId, 0);
        }
        if (null != this.extUuid) {
            _os.c(this.extUuid, 1);
        }
        // Field 2 is written on every call, including when the value is 0.
        _os.a(this.isAuthorize, 2);
    }

    /**
     * Static and created on the first readFrom, then reused by every instance.
     */
    static com.duowan.MidExtComm.UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new com.duowan.MidExtComm.UserId();
        }
        this.setTId((com.duowan.MidExtComm.UserId) _is.b(cache_tId, 0, false));
        // extUuid is read by number alone, with no prior value passed in, unlike tId and
        // isAuthorize.
        this.setExtUuid(_is.a(1, false));
        // The current isAuthorize is passed in, so on an object built by CREATOR the value handed
        // over is 0.
        this.setIsAuthorize(_is.a(this.isAuthorize, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tId, "tId");
        _ds.a(this.extUuid, "extUuid");
        _ds.a(this.isAuthorize, "isAuthorize");
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        // The full struct is stored as a single byte array in the parcel.
        _parcel.writeByteArray(_jos.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
            // This is the name without the com.duowan prefix that fullClassName adds.
            return "MidExtAuth.UserExtAuthorizeReq";
    }

    public String fullClassName() {
            return "com.duowan.MidExtAuth.UserExtAuthorizeReq";
    }


}
