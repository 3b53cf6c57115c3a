/*
 * Holds a long id, a list of PhotoInfo structs, an int code and a string message under JCE tags 0
 * to 3. readFrom and writeTo walk those tags in the same order, and parceling wraps the JCE bytes
 * in one byte array. A static PhotoInfo list template, made on the first decode and shared by
 * every instance, tells the stream the list's element type.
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

public class BatchUpdateBackGroundWallAlbumRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Primitive, like code, so tags 0 and 2 are always written, even when the value is 0.
     */
    public long udbUserId = 0;

    /**
     * The only field that starts null; while it is null, writeTo omits tag 1.
     */
    public ArrayList<PhotoInfo> photoAlbumList = null;

    public int code = 0;

    public String message = "";

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }


    public ArrayList<PhotoInfo> getPhotoAlbumList() {
        return photoAlbumList;
    }

    public void setPhotoAlbumList(ArrayList<PhotoInfo> photoAlbumList) {
        this.photoAlbumList = photoAlbumList;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Leaves the declared defaults in place: id 0, a null list, code 0 and an empty message.
     */
    public BatchUpdateBackGroundWallAlbumRsp() {
        setUdbUserId(udbUserId);
        setPhotoAlbumList(photoAlbumList);
        setCode(code);
        setMessage(message);
    }

    public BatchUpdateBackGroundWallAlbumRsp(
            long udbUserId,
            ArrayList<PhotoInfo> photoAlbumList,
            int code,
            String message
    ) {
        setUdbUserId(udbUserId);
        setPhotoAlbumList(photoAlbumList);
        setCode(code);
        setMessage(message);
    }

    public String className() {
        return "NimoBuss.BatchUpdateBackGroundWallAlbumRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BatchUpdateBackGroundWallAlbumRsp";
    }

    static ArrayList<PhotoInfo> cachedPhotoAlbumList;

    @Override
    public void readFrom(JceInputStream _is) {
        // The long and int reads take the current field value along with the tag number, and on a
        // fresh instance both values are 0. All four tags are read as optional.
        setUdbUserId(_is.read(udbUserId, 0, false));
        // the cached list carries one sample element so the stream knows the element type
        if (null == cachedPhotoAlbumList) {
            cachedPhotoAlbumList = new ArrayList<PhotoInfo>();
            PhotoInfo _item = new PhotoInfo();
            cachedPhotoAlbumList.add(_item);
        }
        setPhotoAlbumList((ArrayList<PhotoInfo>) _is.read((ArrayList) cachedPhotoAlbumList, 1, false));
        setCode(_is.read(code, 2, false));
        setMessage(_is.readString(3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Example: a default instance encodes tag 0 with value 0, skips tag 1, then writes tag 2
        // with value 0 and tag 3 with the empty string.
        _os.write(this.udbUserId, 0);
        if (null != this.photoAlbumList) {
            _os.write(photoAlbumList, 1);
        }
        _os.write(this.code, 2);
        if (null != this.message) {
            _os.write(message, 3);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(udbUserId, "udbUserId");
        _ds.display(photoAlbumList, "photoAlbumList");
        _ds.display(code, "code");
        _ds.display(message, "message");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        BatchUpdateBackGroundWallAlbumRsp that = (BatchUpdateBackGroundWallAlbumRsp) o;

        // All four fields must match under JceUtil.equals; they are checked in tag order, and the
        // check stops at the first mismatch.
        return !(!JceUtil.equals(udbUserId, that.udbUserId) ||
                !JceUtil.equals(photoAlbumList, that.photoAlbumList) ||
                !JceUtil.equals(code, that.code) ||
                !JceUtil.equals(message, that.message));
    }

    @Override
    public int hashCode() {
        // The per-field hashes go into a four-int array in the same order as equals, and
        // Arrays.hashCode folds them into one value.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(udbUserId),
                JceUtil.hashCode(photoAlbumList),
                JceUtil.hashCode(code),
                JceUtil.hashCode(message)
        });
    }

    /**
     * Returns null only if super.clone throws CloneNotSupportedException; the exception is
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (BatchUpdateBackGroundWallAlbumRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BatchUpdateBackGroundWallAlbumRsp> CREATOR = new Parcelable.Creator<BatchUpdateBackGroundWallAlbumRsp>() {
        @Override
        public BatchUpdateBackGroundWallAlbumRsp createFromParcel(Parcel _os) {
            // Expects exactly the byte array that writeToParcel produced; the new instance starts
            // from its defaults, and readFrom then calls every setter with the decoded values.
            byte[] _array = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_array);
            BatchUpdateBackGroundWallAlbumRsp jceStruct = new BatchUpdateBackGroundWallAlbumRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public BatchUpdateBackGroundWallAlbumRsp[] newArray(int _size) {
            return new BatchUpdateBackGroundWallAlbumRsp[_size];
        }
    };
}
