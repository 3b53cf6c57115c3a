package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Ad extends JceStruct implements Cloneable, Parcelable {

    public String imageUrl = "";
    public String sdkConf = "";
    public int templateId = 0;
    public String id = "";
    public String videoUrl = "";
    public String iconUrl = "";
    public String title = "";
    public String brand = "";

    public Ad() {
        setImageUrl(this.imageUrl);
        setSdkConf(this.sdkConf);
        setTemplateId(this.templateId);
        setId(this.id);
        setVideoUrl(this.videoUrl);
        setIconUrl(this.iconUrl);
        setTitle(this.title);
        setBrand(this.brand);
    }

    public Ad(String imageUrl, String sdkConf, int templateId, String id, String videoUrl, String iconUrl, String title, String brand) {
        setImageUrl(imageUrl);
        setSdkConf(sdkConf);
        setTemplateId(templateId);
        setId(id);
        setVideoUrl(videoUrl);
        setIconUrl(iconUrl);
        setTitle(title);
        setBrand(brand);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "AdxServer.Ad";
    }

    public String fullClassName() {
        return "com.calnorel.wup.adxserver.Ad";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.imageUrl, "imageUrl");
        displayer.display(this.sdkConf, "sdkConf");
        displayer.display(this.templateId, "templateId");
        displayer.display(this.id, "id");
        displayer.display(this.videoUrl, "videoUrl");
        displayer.display(this.iconUrl, "iconUrl");
        displayer.display(this.title, "title");
        displayer.display(this.brand, "brand");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Ad that = (Ad) o;
        return JceUtil.equals(this.imageUrl, that.imageUrl) && JceUtil.equals(this.sdkConf, that.sdkConf) && JceUtil.equals(this.templateId, that.templateId) && JceUtil.equals(this.id, that.id) && JceUtil.equals(this.videoUrl, that.videoUrl) && JceUtil.equals(this.iconUrl, that.iconUrl) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.brand, that.brand);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.imageUrl), JceUtil.hashCode(this.sdkConf), JceUtil.hashCode(this.templateId), JceUtil.hashCode(this.id), JceUtil.hashCode(this.videoUrl), JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.title), JceUtil.hashCode(this.brand)});
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSdkConf() {
        return this.sdkConf;
    }

    public void setSdkConf(String sdkConf) {
        this.sdkConf = sdkConf;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.imageUrl != null) {
            _os.write(this.imageUrl, 0);
        }
        if (this.sdkConf != null) {
            _os.write(this.sdkConf, 1);
        }
        _os.write(this.templateId, 2);
        if (this.id != null) {
            _os.write(this.id, 3);
        }
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 4);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 5);
        }
        if (this.title != null) {
            _os.write(this.title, 6);
        }
        if (this.brand != null) {
            _os.write(this.brand, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setImageUrl(_is.readString(0, false));
        setSdkConf(_is.readString(1, false));
        setTemplateId(_is.read(this.templateId, 2, false));
        setId(_is.readString(3, false));
        setVideoUrl(_is.readString(4, false));
        setIconUrl(_is.readString(5, false));
        setTitle(_is.readString(6, false));
        setBrand(_is.readString(7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
        public Ad createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            Ad jceStruct = new Ad();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public Ad[] newArray(int i) {
            return new Ad[i];
        }
    };
}
