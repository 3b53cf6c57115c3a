/*
 * Holds one activity label (a type code, an icon, text and two image addresses) as a JCE struct
 * that can also travel as an Android Parcelable. writeTo and readFrom map the five fields to tags
 * 0 to 4. The parcel path reuses that same encoding: writeToParcel stores the JCE bytes as one
 * byte array, and CREATOR feeds that array back through readFrom. equals, hashCode and display
 * each cover all five fields, so a new field has to be added to each of them and to both tag
 * methods.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 运营活动标签
 */
public class ActivityLabelView extends JceStruct implements Cloneable, Parcelable {


    /**
     * 标签类型
     */
    public int type = 0;
    public String icon = "";
    public String text = "";
    /**
     * <pre>
     * 背景aurl 图片
     * </pre>
     */
    public String backgroundUrl = "";
    public String imageUrl = "";

    /**
     * Each setter gets the field's own initializer, so a new instance has type 0 and four empty
     * strings rather than nulls.
     */
    public ActivityLabelView() {
        this.setType(type);
        this.setIcon(icon);
        this.setText(text);
        this.setBackgroundUrl(backgroundUrl);
        this.setImageUrl(imageUrl);
    }

    public ActivityLabelView(int type, String icon, String text,
                             String backgroundUrl, String imageUrl) {
        this.setType(type);
        this.setIcon(icon);
        this.setText(text);
        this.setBackgroundUrl(backgroundUrl);
        this.setImageUrl(imageUrl);
    }

    /**
     * Labels are equal only when they are of the same runtime class and all five fields match
     * under JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ActivityLabelView other = (ActivityLabelView) o;

        return (JceUtil.equals(type, other.type))
                && (JceUtil.equals(icon, other.icon))
                && (JceUtil.equals(text, other.text))
                && (JceUtil.equals(backgroundUrl, other.backgroundUrl))
                && (JceUtil.equals(imageUrl, other.imageUrl));
    }

    /**
     * Hashes the same five fields that equals compares, so equal labels get equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type), JceUtil.hashCode(icon), JceUtil.hashCode(text),
                JceUtil.hashCode(backgroundUrl), JceUtil.hashCode(imageUrl)});
    }

    public String className() {
        return "NimoBuss.ActivityLabelView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivityLabelView";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(type, "type");
        _os_.display(icon, "icon");
        _os_.display(text, "text");
        _os_.display(backgroundUrl, "backgroundUrl");
        _os_.display(imageUrl, "imageUrl");
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // type is written on every call, while a string is written only when it is non-null. For
        // example, with text null the output holds tags 0, 1, 3 and 4 only.
        _os_.write(type, 0);
        if (null != icon) {
            _os_.write(icon, 1);
        }
        if (null != text) {
            _os_.write(text, 2);
        }
        if (null != backgroundUrl) {
            _os_.write(backgroundUrl, 3);
        }
        if (null != imageUrl) {
            _os_.write(imageUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        // The tag numbers here must match writeTo. If a tag is renumbered, bytes encoded under the
        // old number no longer reach this field.
        this.setType(_is_.read(type, 0, false));
        this.setIcon(_is_.readString(1, false));
        this.setText(_is_.readString(2, false));
        this.setBackgroundUrl(_is_.readString(3, false));
        this.setImageUrl(_is_.readString(4, false));
    }

    @Override
    public Object clone() {
        // Stays null only if super.clone throws CloneNotSupportedException, because the catch
        // block swallows it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Parcelable.Creator<ActivityLabelView> CREATOR = new Parcelable.Creator<ActivityLabelView>() {
        @Override
        public ActivityLabelView createFromParcel(Parcel parcel) {
            // Expects the single byte array written by writeToParcel. It is wrapped in a
            // JceInputStream and decoded into a new default instance.
            byte[] byzz = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byzz);
            ActivityLabelView output = new ActivityLabelView();
            output.readFrom(is);
            return output;
        }

        @Override
        public ActivityLabelView[] newArray(int i) {
            return new ActivityLabelView[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused. The whole struct goes into the parcel as one JCE byte
        // array, the format that CREATOR reads.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
