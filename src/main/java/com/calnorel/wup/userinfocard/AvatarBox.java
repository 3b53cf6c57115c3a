package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AvatarBox extends JceStruct implements Cloneable, Parcelable {

    public String sDynamicAvatarBoxUrl = "";
    public int iScene = 0;
    public String sAvatarBoxUrl = "";

    public AvatarBox() {
        setSDynamicAvatarBoxUrl(this.sDynamicAvatarBoxUrl);
        setIScene(this.iScene);
    }

    public AvatarBox(String sDynamicAvatarBoxUrl, int iScene) {
        setSDynamicAvatarBoxUrl(sDynamicAvatarBoxUrl);
        setIScene(iScene);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AvatarBox";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.AvatarBox";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sDynamicAvatarBoxUrl, "sDynamicAvatarBoxUrl");
        displayer.display(this.iScene, "iScene");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AvatarBox that = (AvatarBox) o;
        return JceUtil.equals(this.sDynamicAvatarBoxUrl, that.sDynamicAvatarBoxUrl) && JceUtil.equals(this.iScene, that.iScene);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDynamicAvatarBoxUrl), JceUtil.hashCode(this.iScene)});
    }

    public String getSDynamicAvatarBoxUrl() {
        return this.sDynamicAvatarBoxUrl;
    }

    public void setSDynamicAvatarBoxUrl(String sDynamicAvatarBoxUrl) {
        this.sDynamicAvatarBoxUrl = sDynamicAvatarBoxUrl;
    }

    public int getIScene() {
        return this.iScene;
    }

    public void setIScene(int iScene) {
        this.iScene = iScene;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sDynamicAvatarBoxUrl != null) {
            _os.write(this.sDynamicAvatarBoxUrl, 0);
        }
        _os.write(this.iScene, 1);
        if (this.sAvatarBoxUrl != null) {
            _os.write(this.sAvatarBoxUrl, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSDynamicAvatarBoxUrl(_is.readString(0, false));
        setIScene(_is.read(this.iScene, 1, false));
        this.sAvatarBoxUrl = _is.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AvatarBox> CREATOR = new Parcelable.Creator<AvatarBox>() {
        public AvatarBox createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AvatarBox jceStruct = new AvatarBox();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AvatarBox[] newArray(int i) {
            return new AvatarBox[i];
        }
    };
}
