/*
 * Describes an image by URL, width, height and a format string, and encodes those four fields
 * under JCE tags 0 to 3. writeTo omits null strings, and readFrom treats every tag as optional.
 * The Parcelable methods carry the same encoding as a single byte array. equals and hashCode work
 * on the same four fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostPicture extends JceStruct implements Cloneable, Parcelable {
    // 图片URL
    public String url = "";
    // 图片宽度
    public int width;
    // 图片高度
    public int height;
    /**
     * Written under tag 3 only when not null, and starts as an empty string.
     */
    public String format = "";

    public String className() {
        return "NimoBuss.PostPicture";
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getFormat() {
        return this.format;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Leaves url and format empty and both dimensions at zero by passing each field's initial
     * value through its setter.
     */
    public PostPicture() {
        setUrl(this.url);
        setWidth(this.width);
        setHeight(this.height);
        setFormat(this.format);
    }

    /**
     * The arguments are not checked, so negative sizes and null strings are stored as given.
     */
    public PostPicture(String url, int width, int height, String format) {
        setUrl(url);
        setWidth(width);
        setHeight(height);
        setFormat(format);
    }

    @Override
    public int hashCode() {
        // Hashes url, width, height and format in that order through Arrays.hashCode, over the
        // same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.url), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.format)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PostPicture";
    }

    @Override
    public Object clone() {
        // A failure in super.clone is swallowed, and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The url goes first under tag 0; a null url leaves tag 0 out entirely.
        if (this.url != null) {
            jceOutputStream.write(this.url, 0);
        }
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.height, 2);
        if (this.format != null) {
            jceOutputStream.write(this.format, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The strings come from readString with no fallback, while width and height fall back to
        // their current values when tag 1 or 2 is absent.
        setUrl(jceInputStream.readString(0, false));
        setWidth(jceInputStream.read(this.width, 1, false));
        setHeight(jceInputStream.read(this.height, 2, false));
        setFormat(jceInputStream.readString(3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.url, "url");
        ds.display(this.width, "width");
        ds.display(this.height, "height");
        ds.display(this.format, "format");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly the same class, so subclasses never match.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PostPicture temp = (PostPicture) other;
        if (!JceUtil.equals(this.url, temp.url) || !JceUtil.equals(this.width, temp.width) || !JceUtil.equals(this.height, temp.height) || !JceUtil.equals(this.format, temp.format)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // Ignores the flags argument and writes the JCE bytes as one array, which CREATOR reads
        // back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<PostPicture> CREATOR = new Creator<PostPicture>() {
        @Override
        public PostPicture createFromParcel(Parcel source) {
            // Decodes into a default instance, so a missing width or height tag leaves that
            // dimension at zero.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            PostPicture _jce = new PostPicture();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public PostPicture[] newArray(int size) {
            return new PostPicture[size];
        }
    };
}
