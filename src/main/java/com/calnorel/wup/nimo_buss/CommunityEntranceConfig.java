package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommunityEntranceConfig extends JceStruct implements Cloneable, Parcelable {

    public String displayName = "";
    public String type = "";
    public String image = "";
    public String address = "";

    public CommunityEntranceConfig() {
        setDisplayName(this.displayName);
        setType(this.type);
        setImage(this.image);
        setAddress(this.address);
    }

    public CommunityEntranceConfig(String displayName, String type, String image) {
        setDisplayName(displayName);
        setType(type);
        setImage(image);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CommunityEntranceConfig";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityEntranceConfig";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.displayName, "displayName");
        displayer.display(this.type, "type");
        displayer.display(this.image, "image");
        displayer.display(this.address, "address");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityEntranceConfig that = (CommunityEntranceConfig) o;
        return JceUtil.equals(this.displayName, that.displayName) && JceUtil.equals(this.type, that.type) && JceUtil.equals(this.image, that.image) && JceUtil.equals(this.address, that.address);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.displayName), JceUtil.hashCode(this.type), JceUtil.hashCode(this.image), JceUtil.hashCode(this.address)});
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.displayName != null) {
            _os.write(this.displayName, 0);
        }
        if (this.type != null) {
            _os.write(this.type, 1);
        }
        if (this.image != null) {
            _os.write(this.image, 2);
        }
        if (this.address != null) {
            _os.write(this.address, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setDisplayName(_is.readString(0, false));
        setType(_is.readString(1, false));
        setImage(_is.readString(2, false));
        setAddress(_is.readString(3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommunityEntranceConfig> CREATOR = new Parcelable.Creator<CommunityEntranceConfig>() {
        public CommunityEntranceConfig createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CommunityEntranceConfig jceStruct = new CommunityEntranceConfig();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CommunityEntranceConfig[] newArray(int i) {
            return new CommunityEntranceConfig[i];
        }
    };
}
