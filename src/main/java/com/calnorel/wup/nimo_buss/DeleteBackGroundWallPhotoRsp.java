/*
 * Holds the reply to a photo delete: a user id and a list of OperatePhotoInfoVo entries, encoded
 * with Jce tags 0 and 1. writeTo, readFrom and the Parcelable methods form one round trip.
 * Parceling writes the Jce encoding as a byte array, and createFromParcel decodes it with readFrom
 * into a new object. The static list template is shared by all instances and built once, on the
 * first decode.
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

public class DeleteBackGroundWallPhotoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decode template for tag 1; its one OperatePhotoInfoVo element tells the stream which struct
     * type to build for each entry.
     */
    static ArrayList<OperatePhotoInfoVo> cache_operatePhotoInfoVos;

    public String className() {
        return "NimoBuss.DeleteBackGroundWallPhotoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DeleteBackGroundWallPhotoRsp";
    }

    /**
     * Field initializers have already run, so this leaves udbUserId at 0 and operatePhotoInfoVos
     * null.
     */
    public DeleteBackGroundWallPhotoRsp() {
        setUdbUserId(this.udbUserId);
        setOperatePhotoInfoVos(this.operatePhotoInfoVos);
    }

    public DeleteBackGroundWallPhotoRsp(long udbUserId2, ArrayList<OperatePhotoInfoVo> operatePhotoInfoVos2) {
        setUdbUserId(udbUserId2);
        setOperatePhotoInfoVos(operatePhotoInfoVos2);
    }

    public void setUdbUserId(long udbUserId2) {
        this.udbUserId = udbUserId2;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setOperatePhotoInfoVos(ArrayList<OperatePhotoInfoVo> operatePhotoInfoVos2) {
        this.operatePhotoInfoVos = operatePhotoInfoVos2;
    }

    public ArrayList<OperatePhotoInfoVo> getOperatePhotoInfoVos() {
        return this.operatePhotoInfoVos;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A long has no null state, so tag 0 is always written, even when the id is 0.
        jceOutputStream.write(this.udbUserId, 0);
        ArrayList<OperatePhotoInfoVo> arrayList = this.operatePhotoInfoVos;
        // A null list is left out, so decoding such bytes finds no tag 1.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 1);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.udbUserId, "udbUserId");
        jceDisplayer.display(this.operatePhotoInfoVos, "operatePhotoInfoVos");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeleteBackGroundWallPhotoRsp rhs = (DeleteBackGroundWallPhotoRsp) obj;
        // The ids are compared through JceUtil in the same way as the list, keeping equals aligned
        // with the encoded fields.
        if (!JceUtil.equals(this.udbUserId, rhs.udbUserId) || !JceUtil.equals(this.operatePhotoInfoVos, rhs.operatePhotoInfoVos)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Per-field hashes are combined in field order, matching the fields used by equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.operatePhotoInfoVos)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current id is passed as the fallback value for when tag 0 is missing; on a fresh
        // object that is 0.
        setUdbUserId(jceInputStream.read(this.udbUserId, 0, false));
        if (cache_operatePhotoInfoVos == null) {
            cache_operatePhotoInfoVos = new ArrayList<>();
            // The template is filled only once, so later decodes reuse the same element instance
            // as a type marker.
            cache_operatePhotoInfoVos.add(new OperatePhotoInfoVo());
        }
        // Optional read (false): a message without tag 1 does not throw, matching writeTo's
        // skipping of a null list.
        setOperatePhotoInfoVos((ArrayList) jceInputStream.read(cache_operatePhotoInfoVos, 1, false));
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of propagating the exception.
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
        // Only the Jce bytes go into the parcel, so flags are ignored.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<DeleteBackGroundWallPhotoRsp> CREATOR = new Parcelable.Creator<DeleteBackGroundWallPhotoRsp>() {

        @Override // android.os.Parcelable.Creator
        public DeleteBackGroundWallPhotoRsp createFromParcel(Parcel parcel) {
            // The array must be the one written by writeToParcel, because readFrom expects the
            // same tag layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DeleteBackGroundWallPhotoRsp rsp = new DeleteBackGroundWallPhotoRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override // android.os.Parcelable.Creator
        public DeleteBackGroundWallPhotoRsp[] newArray(int i) {
            return new DeleteBackGroundWallPhotoRsp[i];
        }
    };
    public ArrayList<OperatePhotoInfoVo> operatePhotoInfoVos = null;
    public long udbUserId = 0;
}
