/*
 * Holds a delete request made of an optional BaseParam struct and a list of photo URL strings, and
 * converts it to and from the Jce tagged binary format. writeTo and readFrom must agree on tag 0
 * for baseParam and tag 1 for the list. The Parcelable methods reuse the same encoding by storing
 * it in the parcel as one byte array. The static cache fields are decode templates shared by every
 * instance and created on the first readFrom.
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

public class DeleteBackGroundWallPhotoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template handed to the stream so it knows which struct type to decode at tag 0; created
     * lazily by the first readFrom.
     */
    static BaseParam cache_baseParam;
    /**
     * Template list for tag 1; its single element tells the stream the elements are strings.
     */
    static ArrayList<String> cache_photoUrlList;

    public String className() {
        return "NimoBuss.DeleteBackGroundWallPhotoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoReq";
    }

    /**
     * Field initializers at the end of the class run before this body, so photoUrlList is still
     * null here and both fields stay null.
     */
    public DeleteBackGroundWallPhotoReq() {
        setBaseParam(null);
        setPhotoUrlList(this.photoUrlList);
    }

    public DeleteBackGroundWallPhotoReq(BaseParam baseParam2, ArrayList<String> photoUrlList2) {
        setBaseParam(baseParam2);
        setPhotoUrlList(photoUrlList2);
    }

    public void setBaseParam(BaseParam baseParam2) {
        this.baseParam = baseParam2;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setPhotoUrlList(ArrayList<String> photoUrlList2) {
        this.photoUrlList = photoUrlList2;
    }

    public ArrayList<String> getPhotoUrlList() {
        return this.photoUrlList;
    }

    /**
     * Tags are written in ascending order, and a null field is left out entirely. With both fields
     * null, as after the no-argument constructor, nothing is written at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam2 = this.baseParam;
        if (baseParam2 != null) {
            jceOutputStream.write((JceStruct) baseParam2, 0);
        }
        ArrayList<String> arrayList = this.photoUrlList;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.photoUrlList, "photoUrlList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeleteBackGroundWallPhotoReq rhs = (DeleteBackGroundWallPhotoReq) obj;
        // Field-by-field comparison over the same two fields that writeTo encodes; getClass above
        // means a subclass instance never equals this one.
        if (!JceUtil.equals(this.baseParam, rhs.baseParam) || !JceUtil.equals(this.photoUrlList, rhs.photoUrlList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the per-field hashes in a fixed order, so swapping the two values gives a
        // different hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.photoUrlList)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The check keeps a single shared template rather than allocating one per decode.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read((JceStruct) cache_baseParam, 0, false));
        if (cache_photoUrlList == null) {
            cache_photoUrlList = new ArrayList<>();
            // The empty string only marks the element type; the list returned by the read, not
            // this template, is what gets stored.
            cache_photoUrlList.add("");
        }
        // Reads are optional (false), so a missing tag does not throw, which matters because
        // writeTo skips null fields.
        setPhotoUrlList((ArrayList) jceInputStream.read(cache_photoUrlList, 1, false));
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Yields null instead of throwing if the superclass refuses the copy.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries only the Jce bytes, so flags are not used and any field change only
        // needs to be made in writeTo and readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<DeleteBackGroundWallPhotoReq> CREATOR = new Parcelable.Creator<DeleteBackGroundWallPhotoReq>() {

        @Override // android.os.Parcelable.Creator
        public DeleteBackGroundWallPhotoReq createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel and decodes it into a fresh instance
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DeleteBackGroundWallPhotoReq req = new DeleteBackGroundWallPhotoReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public DeleteBackGroundWallPhotoReq[] newArray(int i) {
            return new DeleteBackGroundWallPhotoReq[i];
        }
    };
    public BaseParam baseParam = null;
    public ArrayList<String> photoUrlList = null;
}
