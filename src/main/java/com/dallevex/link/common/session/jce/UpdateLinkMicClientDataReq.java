/*
 * Carries a request that updates per-user client data within a session. It holds an id struct, app
 * and session id strings, a list of updated-user entries and a language string. writeTo and
 * readFrom map these fields to tags 0 to 4. The Parcelable methods move that same encoding as one
 * byte array, so the parcel form matches the stream form. display, equals and hashCode cover all
 * five fields, so any added field needs matching changes in each of them.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UpdateLinkMicClientDataReq extends JceStruct implements Cloneable, Parcelable {

    public BizUserId tId = null;
    public String sAppId = "";
    public String sSessionId = "";
    /**
     * Null by default, unlike the three strings, which start empty. A null list is left out of the
     * stream entirely.
     */
    public ArrayList<LinkMicUpdatedUserInfo> vUpdatedUser = null;
    public String sLang = "";

    /**
     * Keeps the field initializers: null tId and list, and empty strings.
     */
    public UpdateLinkMicClientDataReq() {
    }

    public String className() {
        return "HYCOMM.UpdateLinkMicClientDataReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.UpdateLinkMicClientDataReq";
    }

    /**
     * Arguments are stored as given: the list is kept by reference, so later edits by the caller
     * show up here, and a null string passed in is skipped by writeTo.
     */
    public UpdateLinkMicClientDataReq(BizUserId tId, String sAppId, String sSessionId,
                                      ArrayList<LinkMicUpdatedUserInfo> vUpdatedUser, String sLang) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.sSessionId = sSessionId;
        this.vUpdatedUser = vUpdatedUser;
        this.sLang = sLang;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy from Object.clone shares tId and the updated-user list with this
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.tId, "tId");
        _ds.display(this.sAppId, "sAppId");
        _ds.display(this.sSessionId, "sSessionId");
        _ds.display(this.vUpdatedUser, "vUpdatedUser");
        _ds.display(this.sLang, "sLang");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateLinkMicClientDataReq t = (UpdateLinkMicClientDataReq) o;
        // All five fields must match. hashCode hashes the same five, so the two methods must be
        // kept in step.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sAppId, t.sAppId) &&
                JceUtil.equals(this.sSessionId, t.sSessionId) && JceUtil.equals(this.vUpdatedUser, t.vUpdatedUser) &&
                JceUtil.equals(this.sLang, t.sLang);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sAppId),
                        JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.vUpdatedUser),
                        JceUtil.hashCode(this.sLang)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Built on the first readFrom of any instance and reused afterwards; it tells the stream
        // which struct type to decode under tag 0.
        if (null == cache_tId) {
            cache_tId = new BizUserId();
        }
        this.tId = (BizUserId) _is.read(cache_tId, 0, false);
        // The strings are read as not required, so an absent tag does not stop decoding of the
        // tags after it.
        this.sAppId = _is.readString(1, false);
        this.sSessionId = _is.readString(2, false);
        if (null == cache_vUpdatedUser) {
            // The prototype list holds one element so the stream knows the element type for tag 3.
            // It is filled only once, because the null check guards the whole block.
            cache_vUpdatedUser = new ArrayList<>();
            LinkMicUpdatedUserInfo temp = new LinkMicUpdatedUserInfo();
            cache_vUpdatedUser.add(temp);
        }
        this.vUpdatedUser = (ArrayList<LinkMicUpdatedUserInfo>) _is.read(cache_vUpdatedUser, 3, false);
        this.sLang = _is.readString(4, false);
    }

    static BizUserId cache_tId;
    static ArrayList<LinkMicUpdatedUserInfo> cache_vUpdatedUser;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is a reference, and each one is skipped when null. A no-arg instance
        // therefore writes tags 1, 2 and 4 with empty strings, but omits tags 0 and 3.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sAppId) {
            _os.write(this.sAppId, 1);
        }
        if (null != this.sSessionId) {
            _os.write(this.sSessionId, 2);
        }
        if (null != this.vUpdatedUser) {
            _os.write(this.vUpdatedUser, 3);
        }
        if (null != this.sLang) {
            _os.write(this.sLang, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateLinkMicClientDataReq> CREATOR =
            new Parcelable.Creator<UpdateLinkMicClientDataReq>() {
                @Override
                public UpdateLinkMicClientDataReq createFromParcel(Parcel p) {
                    // Decodes the array from writeToParcel into a new default instance through
                    // readFrom.
                    byte[] buffer = p.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(buffer);
                    UpdateLinkMicClientDataReq temp = new UpdateLinkMicClientDataReq();
                    temp.readFrom(jis);
                    return temp;
                }

                @Override
                public UpdateLinkMicClientDataReq[] newArray(int size) {
                    return new UpdateLinkMicClientDataReq[size];
                }
            };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel receives exactly the writeTo encoding as one byte array, the layout
        // createFromParcel expects.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buffer = jos.toByteArray();
        out.writeByteArray(buffer);
    }
}
