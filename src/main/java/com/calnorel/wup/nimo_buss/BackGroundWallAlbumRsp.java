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

public class BackGroundWallAlbumRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<PhotoInfo> cache_photoInfos;

    public long udbUserId = 0;
    public ArrayList<PhotoInfo> photoInfos = null;

    public BackGroundWallAlbumRsp() {
        setUdbUserId(this.udbUserId);
        setPhotoInfos(this.photoInfos);
    }

    public BackGroundWallAlbumRsp(long udbUserId, ArrayList<PhotoInfo> photoInfos) {
        setUdbUserId(udbUserId);
        setPhotoInfos(photoInfos);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.BackGroundWallAlbumRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.photoInfos, "photoInfos");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BackGroundWallAlbumRsp that = (BackGroundWallAlbumRsp) o;
        return JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.photoInfos, that.photoInfos);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.photoInfos)});
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public ArrayList<PhotoInfo> getPhotoInfos() {
        return this.photoInfos;
    }

    public void setPhotoInfos(ArrayList<PhotoInfo> photoInfos) {
        this.photoInfos = photoInfos;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbUserId, 0);
        if (this.photoInfos != null) {
            _os.write(this.photoInfos, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.read(this.udbUserId, 0, false));
        if (cache_photoInfos == null) {
            ArrayList<PhotoInfo> __var = new ArrayList<>();
            __var.add(new PhotoInfo());
            cache_photoInfos = __var;
        }
        setPhotoInfos((ArrayList) _is.read(cache_photoInfos, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BackGroundWallAlbumRsp> CREATOR = new Parcelable.Creator<BackGroundWallAlbumRsp>() {
        public BackGroundWallAlbumRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BackGroundWallAlbumRsp jceStruct = new BackGroundWallAlbumRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BackGroundWallAlbumRsp[] newArray(int i) {
            return new BackGroundWallAlbumRsp[i];
        }
    };
}
