/*
 * Carries a single room id as a request and converts it to and from JCE tagged bytes under tag 0.
 * readFrom and writeTo must keep that tag in step. Parceling stores the JCE bytes as one byte
 * array, and CREATOR decodes them into a new instance through readFrom.
 */
package com.calnorel.wup.giftboxstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLuckyPoolReq extends JceStruct implements Cloneable, Parcelable {

    public long lRoomId = 0;


    /**
     * Sends the default 0 through the setter, so an unset request carries room id 0.
     */
    public GetLuckyPoolReq() {
        setLRoomId(this.lRoomId);
    }

    public GetLuckyPoolReq(long lRoomId) {
        setLRoomId(lRoomId);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetLuckyPoolReq other = (GetLuckyPoolReq) o;
        return (JceUtil.equals(this.lRoomId, other.lRoomId));
    }

    @Override
    public int hashCode() {
        // Wraps the single long's JCE hash in a one-element array, matching the one field that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId)});
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback if tag 0 is absent; a fresh instance then keeps 0.
        this.setLRoomId(_is.read(this.lRoomId, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, so even room id 0 is encoded.
        _os.write(this.lRoomId, 0);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Any CloneNotSupportedException is dropped, which yields null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byData[] = jos.toByteArray();
        parcel.writeByteArray(byData);
    }

    public static final Creator<GetLuckyPoolReq> CREATOR = new Creator<GetLuckyPoolReq>() {

        @Override
        public GetLuckyPoolReq createFromParcel(Parcel parcel) {
            byte[] byData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // The bytes from writeToParcel are wrapped, then decoded into a new default instance.
            jis.warp(byData);
            GetLuckyPoolReq jceStruct = new GetLuckyPoolReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GetLuckyPoolReq[] newArray(int i) {
            return new GetLuckyPoolReq[i];
        }
    };

    public String className() {
        return "Nimo.GetLuckyPoolReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftboxstruct.GetLuckyPoolReq";
    }

}
