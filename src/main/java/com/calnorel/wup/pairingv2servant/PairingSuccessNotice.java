/*
 * Carries a pairing-success message: an anchor uid plus a list of PairingUserInfo entries, encoded
 * in the Jce tagged binary format. writeTo emits tag 0 for the uid and tag 1 for the list only
 * when the list is non-null. readFrom reads the same tags in the same order, using a static
 * template list shared by all instances. Android parceling reuses that encoding by packing the
 * whole struct into one byte array, so the parcel form and the wire form match.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PairingSuccessNotice extends JceStruct implements Cloneable, Parcelable {

    public long lAnchorUid = 0L;
    /**
     * Null by default, and writeTo then leaves tag 1 out of the encoding, so code that reads this
     * field must handle a null list.
     */
    public java.util.ArrayList<PairingUserInfo> vPairUserInfo = null;

    /**
     * Field initializers have already run by this point, so these calls only pass the defaults (0
     * and null) through the setters.
     */
    public PairingSuccessNotice() {
        setLAnchorUid(lAnchorUid);
        setVPairUserInfo(vPairUserInfo);
    }

    public PairingSuccessNotice(
            long l_AnchorUid,
            java.util.ArrayList<PairingUserInfo> v_PairUserInfo) {
        setLAnchorUid(l_AnchorUid);
        setVPairUserInfo(v_PairUserInfo);
    }

    public String className() {
        return "Nimo.PairingSuccessNotice";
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

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long l_AnchorUid) {
        lAnchorUid = l_AnchorUid;
    }

    public java.util.ArrayList<PairingUserInfo> getVPairUserInfo() {
        return vPairUserInfo;
    }

    public void setVPairUserInfo(
            java.util.ArrayList<PairingUserInfo> v_PairUserInfo) {
        vPairUserInfo = v_PairUserInfo;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lAnchorUid, "lAnchorUid");
        _os.display(vPairUserInfo, "vPairUserInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PairingSuccessNotice that = (PairingSuccessNotice) o;

        // Both fields must match, and the getClass check above means an instance of a subclass
        // never equals an instance of this type.
        return JceUtil.equals(lAnchorUid, that.lAnchorUid)
                && JceUtil.equals(vPairUserInfo, that.vPairUserInfo);

    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.PairingSuccessNotice";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as 31*(31+h0)+h1, so for h0=2 and h1=5 the result
        // is 31*33+5=1028.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lAnchorUid),
                JceUtil.hashCode(vPairUserInfo)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setLAnchorUid(_is.read(lAnchorUid, 0, false));

        // The template list is built once and kept in a static field, and its single
        // PairingUserInfo element tells the Jce reader which type to create for each entry.
        if (null == cache_vPairUserInfo) {
            cache_vPairUserInfo = new ArrayList<PairingUserInfo>();
            PairingUserInfo pairingUserInfo = new PairingUserInfo();
            cache_vPairUserInfo.add(pairingUserInfo);
        }
        // Tag 1 is read as optional, so an encoding that left out a null list still decodes
        // without an error.
        setVPairUserInfo((ArrayList<PairingUserInfo>) _is.read(cache_vPairUserInfo, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lAnchorUid, 0);
        if (null != vPairUserInfo) {
            _os.write(vPairUserInfo, 1);
        }
    }

    /**
     * Static and created lazily in readFrom, so every instance decodes with the same template
     * object.
     */
    static java.util.ArrayList<PairingUserInfo> cache_vPairUserInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        // The parcel holds only the Jce bytes, so CREATOR must decode them with the same tag
        // layout that writeTo uses.
        writeTo(jos);
        byte[] b = jos.toByteArray();
        dest.writeByteArray(b);
    }

    public static final Parcelable.Creator<PairingSuccessNotice> CREATOR = new Parcelable.Creator<PairingSuccessNotice>() {
        @Override
        public PairingSuccessNotice createFromParcel(Parcel source) {
            // createByteArray reads back the single array written by writeToParcel, and the new
            // instance starts at its defaults before readFrom overwrites them.
            byte[] b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            PairingSuccessNotice pairingSuccessNotice = new PairingSuccessNotice();
            pairingSuccessNotice.readFrom(jis);
            return pairingSuccessNotice;
        }

        @Override
        public PairingSuccessNotice[] newArray(int size) {
            return new PairingSuccessNotice[size];
        }
    };
}
