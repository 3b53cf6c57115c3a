/*
 * Response wrapper holding one list of RoyalDiamondDetail entries, with JCE encoding and Android
 * parcel support. writeTo emits the list at position 0 when it is non-null and nothing otherwise,
 * and readFrom reads position 0 back. writeToParcel stores those bytes as a single byte array,
 * which CREATOR decodes through readFrom.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoyalDiamondDetailRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<RoyalDiamondDetailRsp> CREATOR = new Creator<RoyalDiamondDetailRsp>() {
        @Override
        public RoyalDiamondDetailRsp[] newArray(int i) {
            return new RoyalDiamondDetailRsp[i];
        }

        @Override
        public RoyalDiamondDetailRsp createFromParcel(Parcel parcel) {
            // Only the writeToParcel byte array is read; the new object keeps a null list until
            // readFrom replaces it.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            RoyalDiamondDetailRsp royalDiamondDetailRsp = new RoyalDiamondDetailRsp();
            royalDiamondDetailRsp.readFrom(jceInputStream);
            return royalDiamondDetailRsp;
        }
    };
    public ArrayList<RoyalDiamondDetail> detailList = null;

    /**
     * Template passed to the stream by readFrom, created once with a single default
     * RoyalDiamondDetail and shared by every instance.
     */
    static ArrayList<RoyalDiamondDetail> cache_detailList;

    public RoyalDiamondDetailRsp() {
        setDetailList(detailList);
    }

    /**
     * Keeps the caller's list itself rather than a copy; null is accepted.
     */
    public RoyalDiamondDetailRsp(ArrayList<RoyalDiamondDetail> detailList) {
        setDetailList(detailList);
    }

    public ArrayList<RoyalDiamondDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<RoyalDiamondDetail> detailList) {
        this.detailList = detailList;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoyalDiamondDetailRsp royalDiamondDetailRsp = (RoyalDiamondDetailRsp) o;
        // With a single field, equality rests entirely on the list comparison done by JceUtil,
        // after an exact class check.
        return JceUtil.a((Object) detailList, (Object) royalDiamondDetailRsp.detailList);
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RoyalDiamondDetailRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(detailList)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null list, this method writes nothing at all.
        if (detailList != null) {
            jceOutputStream.a(detailList, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built on the first decode and reused by all later ones.
        if (cache_detailList == null) {
            cache_detailList = new ArrayList<>();
            cache_detailList.add(new RoyalDiamondDetail());
        }
        setDetailList((ArrayList<RoyalDiamondDetail>) jceInputStream.a((Object) cache_detailList, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends the list under the label detailList, with i passed through to JceDisplayer.
        new JceDisplayer(sb, i).a(detailList, "detailList");
    }

    public String className() {
        return "NimoBuss.RoyalDiamondDetailRsp";
    }
}
