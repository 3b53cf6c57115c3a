/*
 * Holds a response carrying one CommunityHashTagViewList under JCE tag 0. writeTo omits the tag
 * when the list is null, and readFrom decodes it using a static template that is created on first
 * use. Parcelable support stores the JCE bytes as a byte array and decodes them back through
 * readFrom in CREATOR.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHotHashTagRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A shared type template for decoding tag 0, allocated on the first readFrom call and reused
     * by later calls and by all instances.
     */
    static CommunityHashTagViewList cache_hashTagViewList;
    public CommunityHashTagViewList hashTagViewList;

    /**
     * hashTagViewList starts as null, so a default response encodes to no fields.
     */
    public GetHotHashTagRsp() {
        this.hashTagViewList = null;
        setHashTagViewList(this.hashTagViewList);
    }

    public String className() {
        return "NimoBuss.GetHotHashTagRsp";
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends the list under the name "hashTagViewList" at the indent level i.
        new JceDisplayer(sb, i).display(this.hashTagViewList, "hashTagViewList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two responses are equal exactly when their hashTagViewList values are equal under
        // JceUtil.equals.
        return JceUtil.equals(this.hashTagViewList, ((GetHotHashTagRsp) obj).hashTagViewList);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetHotHashTagRsp";
    }

    public CommunityHashTagViewList getHashTagViewList() {
        return this.hashTagViewList;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.hashTagViewList)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the read, because the stream is handed this object to
        // learn what type tag 0 holds.
        if (cache_hashTagViewList == null) {
            cache_hashTagViewList = new CommunityHashTagViewList();
        }
        // Stores what the stream returns for tag 0. Because required is false, a missing tag does
        // not stop the read.
        setHashTagViewList((CommunityHashTagViewList) jceInputStream.read(cache_hashTagViewList, 0, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void setHashTagViewList(CommunityHashTagViewList communityHashTagViewList) {
        this.hashTagViewList = communityHashTagViewList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is skipped rather than written, so the receiving side sees tag 0 as absent.
        if (this.hashTagViewList != null) {
            jceOutputStream.write(this.hashTagViewList, 0);
        }
    }

    /**
     * Sets the list from the argument, which may be null.
     */
    public GetHotHashTagRsp(CommunityHashTagViewList communityHashTagViewList) {
        this.hashTagViewList = null;
        setHashTagViewList(communityHashTagViewList);
    }

    public static final Parcelable.Creator<GetHotHashTagRsp> CREATOR = new Parcelable.Creator<GetHotHashTagRsp>() {
        @Override
        public GetHotHashTagRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // The fresh instance begins with a null list and takes its content from the decoded
            // bytes.
            GetHotHashTagRsp getHotHashTagRsp = new GetHotHashTagRsp();
            getHotHashTagRsp.readFrom(jceInputStream);
            return getHotHashTagRsp;
        }

        @Override
        public GetHotHashTagRsp[] newArray(int i) {
            return new GetHotHashTagRsp[i];
        }
    };
}
