/*
 * Request for interactive gift data, holding a UserId struct, a room id and a source-type int
 * under JCE tags 0 to 2. It moves through a Parcel the same way as the other structs here:
 * writeToParcel encodes via writeTo into one byte array, and CREATOR decodes that array via
 * readFrom into a new instance. tUserId may be null; writeTo then leaves tag 0 out, so readers
 * must treat it as optional.
 */
package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetInteractiveGiftDataReq extends JceStruct
        implements Cloneable, Parcelable {
    public static final Creator<GetInteractiveGiftDataReq> CREATOR =
            new Creator<GetInteractiveGiftDataReq>() {
                public GetInteractiveGiftDataReq createFromParcel(Parcel _source) {
                    byte[] _bs = _source.createByteArray();
                    JceInputStream _input = new JceInputStream();
                    _input.warp(_bs);
                    GetInteractiveGiftDataReq _bean = new GetInteractiveGiftDataReq();
                    _bean.readFrom(_input);
                    return _bean;
                }

                public GetInteractiveGiftDataReq[] newArray(int i) {
                    return new GetInteractiveGiftDataReq[i];
                }
            };
    /**
     * Shared by all instances and created lazily on the first readFrom. It is passed to the stream
     * as the template for the struct type expected at tag 0 and is never written out.
     */
    static UserId cache_tUserId;
    public UserId tUserId;
    public long lRoomId;
    public int iReqSourceType;

    /**
     * Defaults: no user id, room 0 and source type 0. The two numbers are also what readFrom keeps
     * when tags 1 or 2 are missing.
     */
    public GetInteractiveGiftDataReq() {
        this.tUserId = null;
        setTUserId(this.tUserId);
        this.lRoomId = 0L;
        setLRoomId(this.lRoomId);
        this.iReqSourceType = 0;
        setIReqSourceType(this.iReqSourceType);
    }

    public GetInteractiveGiftDataReq(UserId tUserId, long lRoomId, int iReqSourceType) {
        this.tUserId = null;
        setTUserId(tUserId);
        this.lRoomId = 0L;
        setLRoomId(lRoomId);
        this.iReqSourceType = 0;
        setIReqSourceType(iReqSourceType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetInteractiveGiftDataReq";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iReqSourceType, "iReqSourceType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetInteractiveGiftDataReq t = (GetInteractiveGiftDataReq) o;
        return !((!JceUtil.equals(this.tUserId, t.tUserId)) || (!JceUtil.equals(this.lRoomId, t.lRoomId)) || (!JceUtil.equals(this.iReqSourceType, t.iReqSourceType)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq";
    }

    public int getIReqSourceType() {
        return this.iReqSourceType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, so equal requests produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iReqSourceType)});
    }

    public void readFrom(JceInputStream _is) {
        // Built on first use and then reused by every instance's readFrom, since the field is
        // static.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        // Optional reads: a missing tag 1 or 2 keeps the current field value, e.g. 0 on a freshly
        // created instance.
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setIReqSourceType(_is.read(this.iReqSourceType, 2, false));
    }

    public void setIReqSourceType(int iReqSourceType) {
        this.iReqSourceType = iReqSourceType;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null user id is skipped rather than written, so the encoded request then begins at tag
        // 1. The two numeric fields are always written.
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iReqSourceType, 2);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        parcel.writeByteArray(_output.toByteArray());
    }

}
