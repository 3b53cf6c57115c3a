package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PhotoInfo extends JceStruct implements Cloneable, Parcelable {

    public String photoUrl = "";
    public int approvalStatus = 0;
    public int wetherTop = 0;
    public int order = 0;

    public PhotoInfo() {
        setPhotoUrl(this.photoUrl);
    }

    public PhotoInfo(String photoUrl) {
        setPhotoUrl(photoUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.PhotoInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PhotoInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.photoUrl, "photoUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PhotoInfo that = (PhotoInfo) o;
        return JceUtil.equals(this.photoUrl, that.photoUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.photoUrl)});
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.photoUrl != null) {
            _os.write(this.photoUrl, 0);
        }
        _os.write(this.approvalStatus, 1);
        _os.write(this.wetherTop, 2);
        _os.write(this.order, 3);
    }

    public void readFrom(JceInputStream _is) {
        setPhotoUrl(_is.readString(0, false));
        this.approvalStatus = _is.read(this.approvalStatus, 1, false);
        this.wetherTop = _is.read(this.wetherTop, 2, false);
        this.order = _is.read(this.order, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PhotoInfo> CREATOR = new Parcelable.Creator<PhotoInfo>() {
        public PhotoInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PhotoInfo jceStruct = new PhotoInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PhotoInfo[] newArray(int i) {
            return new PhotoInfo[i];
        }
    };
}
