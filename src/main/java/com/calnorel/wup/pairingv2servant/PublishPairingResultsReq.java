/*
 * Builds a request to publish pairing results that carries a UserId object, a uid and an anchor
 * uid as Jce tags 0, 1 and 2. writeTo omits tUser when it is null but always writes both longs,
 * and readFrom reads the tags back in the same order. Decoding tUser goes through a static UserId
 * template that all instances share and that is created on first use. Parceling wraps the same Jce
 * encoding in one byte array, so the parcel and the wire use one layout.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class PublishPairingResultsReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, in which case tag 0 is missing from the encoding.
     */
    public UserId tUser = null;
    public long lUid = 0L;
    public long lAnchorUid = 0L;

    /**
     * The initializers have already run, so each setter receives the value its field already
     * holds.
     */
    public PublishPairingResultsReq() {
        setTUser(tUser);
        setLUid(lUid);
        setLAnchorUid(lAnchorUid);
    }

    public PublishPairingResultsReq(
            UserId t_User,
            long l_Uid,
            long l_AnchorUid) {
        setTUser(t_User);
        setLUid(l_Uid);
        setLAnchorUid(l_AnchorUid);
    }

    public String className() {
        return "Nimo.PublishPairingResultsReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    public UserId getTUser() {
        return tUser;
    }

    public void setTUser(UserId t_User) {
        tUser = t_User;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long l_Uid) {
        lUid = l_Uid;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long l_AnchorUid) {
        lAnchorUid = l_AnchorUid;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tUser, "tUser");
        _os.display(lUid, "lUid");
        _os.display(lAnchorUid, "lAnchorUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PublishPairingResultsReq that = (PublishPairingResultsReq) o;

        // All three fields take part, so two requests that differ only in lAnchorUid are not
        // equal.
        return JceUtil.equals(tUser, that.tUser)
                && JceUtil.equals(lUid, that.lUid)
                && JceUtil.equals(lAnchorUid, that.lAnchorUid);

    }

    @Override
    public int hashCode() {
        // The field hashes are combined in declaration order, for example hashes 1, 2 and 3 give
        // 31*(31*(31+1)+2)+3=30817.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUser),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lAnchorUid)
        });
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.PublishPairingResultsReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Created only on the first decode, after which every instance reuses this single template
        // to tell the reader which struct type is at tag 0.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The cast is needed because the generic read returns Object, and the value read replaces
        // whatever tUser held.
        setTUser((UserId) _is.read(cache_tUser, 0, false));
        setLUid(_is.read(lUid, 1, false));
        setLAnchorUid(_is.read(lAnchorUid, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tUser) {
            _os.write(tUser, 0);
        }
        // Both longs are written without a null check, so a request with no user still carries
        // tags 1 and 2.
        _os.write(lUid, 1);
        _os.write(lAnchorUid, 2);
    }

    /**
     * Static, so it is shared by all instances and kept after the first readFrom.
     */
    static UserId cache_tUser;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo, so the parcel stays in step with the Jce tag layout.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] b = jos.toByteArray();
        dest.writeByteArray(b);
    }

    public static final Parcelable.Creator<PublishPairingResultsReq> CREATOR = new Parcelable.Creator<PublishPairingResultsReq>() {
        @Override
        public PublishPairingResultsReq createFromParcel(Parcel source) {
            // Reads the one array written by writeToParcel and decodes it into a new instance that
            // starts at its defaults.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            PublishPairingResultsReq publishPairingResultsReq = new PublishPairingResultsReq();
            publishPairingResultsReq.readFrom(jis);
            return publishPairingResultsReq;
        }

        @Override
        public PublishPairingResultsReq[] newArray(int size) {
            return new PublishPairingResultsReq[size];
        }
    };
}
