package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HomeGameDetail extends JceStruct implements Cloneable, Parcelable {

    public String name = "";
    public String jumpUrl = "";
    public String img = "";

    public HomeGameDetail() {
        setName(this.name);
        setJumpUrl(this.jumpUrl);
        setImg(this.img);
    }

    public HomeGameDetail(String name, String jumpUrl, String img) {
        setName(name);
        setJumpUrl(jumpUrl);
        setImg(img);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.HomeGameDetail";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HomeGameDetail";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.name, "name");
        displayer.display(this.jumpUrl, "jumpUrl");
        displayer.display(this.img, "img");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HomeGameDetail that = (HomeGameDetail) o;
        return JceUtil.equals(this.name, that.name) && JceUtil.equals(this.jumpUrl, that.jumpUrl) && JceUtil.equals(this.img, that.img);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.name), JceUtil.hashCode(this.jumpUrl), JceUtil.hashCode(this.img)});
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 1);
        }
        if (this.img != null) {
            _os.write(this.img, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setName(_is.readString(0, false));
        setJumpUrl(_is.readString(1, false));
        setImg(_is.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<HomeGameDetail> CREATOR = new Parcelable.Creator<HomeGameDetail>() {
        public HomeGameDetail createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            HomeGameDetail jceStruct = new HomeGameDetail();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public HomeGameDetail[] newArray(int i) {
            return new HomeGameDetail[i];
        }
    };
}
