/*
 * Holds a response with a single list of BannerConfigView entries under JCE tag 0, and builds
 * encoding, decoding, Parcel transfer, equality, hashing and display on that one field. Decoding
 * passes a static one-element sample list to the stream so that the entry type is available at
 * runtime despite generic erasure. Encoding skips the tag when the list is null.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MatchBannerViewRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and filled once with a single BannerConfigView; that element only
     * tells the stream what type the entries have.
     */
    static ArrayList<BannerConfigView> cache_BannerConfigList;
    /**
     * null means there is no list, and writeTo then omits tag 0; display uses the field name as it
     * stands for its label.
     */
    public ArrayList<BannerConfigView> BannerConfigList = null;

    public MatchBannerViewRsp() {
        this.setBannerConfigList(this.BannerConfigList);
    }

    public String className() {
        return "NimoBuss.MatchBannerViewRsp";
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            // The shallow copy shares the same ArrayList, so adding or removing entries through
            // either object is seen by both.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.BannerConfigList, "BannerConfigList");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            MatchBannerViewRsp rsp = (MatchBannerViewRsp) other;
            // With one field, equality is just list equality through JceUtil.equals.
            return JceUtil.equals(this.BannerConfigList, rsp.BannerConfigList);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchBannerViewRsp";
    }

    public ArrayList<BannerConfigView> getBannerConfigList() {
        return this.BannerConfigList;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.BannerConfigList);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The sample list is needed because ArrayList<BannerConfigView> is erased at runtime, so a
        // populated sample is the only way to carry the element type.
        if (cache_BannerConfigList == null) {
            cache_BannerConfigList = new ArrayList();
            BannerConfigView view = new BannerConfigView();
            cache_BannerConfigList.add(view);
        }

        // The raw ArrayList cast is unchecked, so the element type of the stored list is not
        // verified at runtime.
        this.setBannerConfigList((ArrayList)stream.read(cache_BannerConfigList, 0, false));
    }

    public void setBannerConfigList(ArrayList<BannerConfigView> list) {
        this.BannerConfigList = list;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null list is omitted from the encoding.
        if (this.BannerConfigList != null) {
            stream.write(this.BannerConfigList, 0);
        }

    }

    public static final Creator<MatchBannerViewRsp> CREATOR = new Creator<MatchBannerViewRsp>() {
        public MatchBannerViewRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MatchBannerViewRsp rsp = new MatchBannerViewRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public MatchBannerViewRsp[] newArray(int size) {
            return new MatchBannerViewRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the list with writeTo and stores the bytes as one array, which CREATOR decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Stores the list reference as given, without copying it.
     */
    public MatchBannerViewRsp(ArrayList<BannerConfigView> list) {
        this.setBannerConfigList(list);
    }
}
