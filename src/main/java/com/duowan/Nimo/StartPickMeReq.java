/*
 * Holds a request made of a user id, an anchor uid, a room id and setting info, and converts it to
 * and from the Jce binary form. writeTo and readFrom tie each field to a fixed tag from 0 to 3.
 * writeToParcel and CREATOR reuse them, so a Parcel carries the whole request as one byte array
 * made by writeTo and read back by readFrom into a fresh default instance. equals, hashCode and
 * display cover the same four fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class StartPickMeReq extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<StartPickMeReq> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel _os) {
            return parseRequest(_os);
        }

        @Override
        public Object[] newArray(int _sz) {
            return createRequestArray(_sz);
        }

        public StartPickMeReq parseRequest(Parcel _os) {
            StartPickMeReq _request = new StartPickMeReq();
            // Reads back the single array that writeToParcel wrote, so the two must stay in step.
            byte[] _reqbuf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_reqbuf);
            _request.readFrom(_is);
            return _request;
        }

        public StartPickMeReq[] createRequestArray(int _count) {
            return new StartPickMeReq[_count];
        }
    };
    /**
     * Static prototypes handed to the stream for tags 0 and 3; readFrom creates each one once,
     * then passes the same objects on every later read by any instance.
     */
    static UserId cache_tUserId;
    static PickMeSettingInfo cache_tSettingInfo;

    // member variable
    // 用户Id
    public UserId tUserId = null;
    // 主播Uid
    public long lAnchorUid = 0;
    // 房间Id
    public long lRoomId = 0;
    // 设置信息
    public PickMeSettingInfo tSettingInfo = null;

    /**
     * Each setter gets the field's own initial value, so a new request holds null ids and settings
     * and zero uids.
     */
    public StartPickMeReq() {
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setTSettingInfo(tSettingInfo);
    }

    public StartPickMeReq(UserId tUserId, long lAnchorUid, long lRoomId, PickMeSettingInfo tSettingInfo) {
        setTUserId(tUserId);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setTSettingInfo(tSettingInfo);
    }

    public String className() {
        return "Nimo.StartPickMeReq";
    }

    public UserId getTUserId() {
        return tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public PickMeSettingInfo getTSettingInfo() {
        return tSettingInfo;
    }

    public void setTSettingInfo(PickMeSettingInfo tSettingInfo) {
        this.tSettingInfo = tSettingInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass means a subclass instance never equals this class, even with matching
        // fields.
        if (o == null || getClass() != o.getClass())
            return false;
        StartPickMeReq t = (StartPickMeReq) o;
        return (JceUtil.a(tUserId, t.tUserId)) && (JceUtil.a(lAnchorUid, t.lAnchorUid))
                && (JceUtil.a(lRoomId, t.lRoomId)) && (JceUtil.a(tSettingInfo, t.tSettingInfo));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal requests get equal hash codes.
        int[] result = new int[]{JceUtil.a(tUserId), JceUtil.a(lAnchorUid), JceUtil.a(lRoomId),
                JceUtil.a(tSettingInfo)};
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, leaving the method to return null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out, while the longs at tags 1 and 2 are written even when
        // zero.
        if (tUserId != null) {
            _os.a(tUserId, 0);
        }
        _os.a(lAnchorUid, 1);
        _os.a(lRoomId, 2);
        if (tSettingInfo != null) {
            _os.a(tSettingInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.b(cache_tUserId, 0, false));
        setLAnchorUid(_is.a(lAnchorUid, 1, false));
        setLRoomId(_is.a(lRoomId, 2, false));
        if (cache_tSettingInfo == null) {
            cache_tSettingInfo = new PickMeSettingInfo();
        }
        setTSettingInfo((PickMeSettingInfo) _is.b(cache_tSettingInfo, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are passed with their names in the same order as their tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tUserId, "tUserId");
        _ds.a(lAnchorUid, "lAnchorUid");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(tSettingInfo, "tSettingInfo");
    }

    @Override
    public int describeContents() {
        // 0 because the Parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream os;
        os = new JceOutputStream();
        writeTo(os);
        byte buf[] = os.b();
        _out.writeByteArray(buf);
    }

    public String fullClassName() {
        return "StartPickMeReq";
    }
}
