/*
 * Carries a two-string response, a message and a session id, encoded as tags 0 and 1 of the tagged
 * Jce binary form. The Parcelable methods pass that same encoding through a Parcel as one byte
 * array: writeToParcel writes it, and CREATOR decodes it into a new instance through readFrom.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateLinkMicClientDataRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMsg = "";
    public String sSessionId = "";

    public UpdateLinkMicClientDataRsp() {
    }

    public String className() {
        return "HYCOMM.UpdateLinkMicClientDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.UpdateLinkMicClientDataRsp";
    }

    /**
     * Both strings are stored as given; a null passed in here is later skipped by writeTo.
     */
    public UpdateLinkMicClientDataRsp(String sMsg, String sSessionId) {
        this.sMsg = sMsg;
        this.sSessionId = sSessionId;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy shares both strings with this object, which is harmless because Java
            // strings are immutable.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.sSessionId, "sSessionId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateLinkMicClientDataRsp t = (UpdateLinkMicClientDataRsp) o;
        // Both fields must match, and hashCode below hashes the same two fields, keeping equal
        // objects at equal hash codes.
        return JceUtil.equals(this.sMsg, t.sMsg) && JceUtil.equals(this.sSessionId, t.sSessionId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sSessionId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as not required, so a stream missing either one still decodes.
        this.sMsg = _is.readString(0, false);
        this.sSessionId = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is skipped when null. A default instance holds two empty strings, so it still
        // writes both tags.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 0);
        }
        if (null != this.sSessionId) {
            _os.write(this.sSessionId, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateLinkMicClientDataRsp> CREATOR =
            new Parcelable.Creator<UpdateLinkMicClientDataRsp>() {
                @Override
                public UpdateLinkMicClientDataRsp createFromParcel(Parcel p) {
                    // Decodes the byte array written by writeToParcel into a fresh instance
                    // through readFrom.
                    byte[] buffer = p.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(buffer);
                    UpdateLinkMicClientDataRsp temp = new UpdateLinkMicClientDataRsp();
                    temp.readFrom(jis);
                    return temp;
                }

                @Override
                public UpdateLinkMicClientDataRsp[] newArray(int size) {
                    return new UpdateLinkMicClientDataRsp[size];
                }
            };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes both fields with writeTo and stores the bytes as one array, matching what
        // createFromParcel reads.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buffer = jos.toByteArray();
        out.writeByteArray(buffer);
    }
}
