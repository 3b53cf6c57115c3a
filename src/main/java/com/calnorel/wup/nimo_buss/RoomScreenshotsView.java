/*
 * Carries one screenshot entry for a room: an int key under tag 0 and a url string under tag 1,
 * encoded by writeTo and decoded by readFrom. The Parcelable methods pass that same encoding
 * through a byte array, and equals, hashCode and display cover both fields.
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

public class RoomScreenshotsView extends JceStruct implements Cloneable, Parcelable {
    /**
     * The defaults are 0 and the empty string; setUrl also accepts null, and writeTo skips a null
     * url.
     */
    public int screenshotKey = 0;
    public String url = "";

    public RoomScreenshotsView() {
        setScreenshotKey(this.screenshotKey);
        setUrl(this.url);
    }

    public RoomScreenshotsView(int screenshotKey, String url) {
        setScreenshotKey(screenshotKey);
        setUrl(url);
    }

    public void setScreenshotKey(int screenshotKey) {
        this.screenshotKey = screenshotKey;
    }

    public int getScreenshotKey() {
        return this.screenshotKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The struct's writeTo output is written as one byte array, and CREATOR reads it back into a
     * default instance.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Builds a default object and lets readFrom overwrite both fields from the wrapped bytes.
     */
    public static final Parcelable.Creator<RoomScreenshotsView> CREATOR = new Parcelable.Creator<RoomScreenshotsView>() {
        @Override // android.os.Parcelable.Creator
        public RoomScreenshotsView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RoomScreenshotsView result = new RoomScreenshotsView();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public RoomScreenshotsView[] newArray(int size) {
            return new RoomScreenshotsView[size];
        }
    };

    /**
     * screenshotKey is written unconditionally because an int cannot be null, while url goes under
     * tag 1 only when non-null. For example, key 7 with a null url encodes tag 0 alone.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.screenshotKey, 0);
        String url = this.url;
        if (url != null) {
            _os.write(url, 1);
        }
    }

    /**
     * The current screenshotKey is passed as the fallback for tag 0. url gets no fallback
     * argument, so its value comes only from readString.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setScreenshotKey(_is.read(this.screenshotKey, 0, false));
        setUrl(_is.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.screenshotKey, "screenshotKey");
        _ds.display(this.url, "url");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RoomScreenshotsView that = (RoomScreenshotsView) other;
        // Both fields must match for equality: the key by value and the url through
        // JceUtil.equals.
        if (JceUtil.equals(this.screenshotKey, that.screenshotKey) && JceUtil.equals(this.url, that.url)) {
            return true;
        }
        return false;
    }

    /**
     * With a and b the JceUtil hashes of the two fields, Arrays.hashCode yields 31*(31 + a) + b,
     * which is 961 + 31a + b.
     */
    @Override
    public int hashCode() {
        Object[] hashes = new Object[2];
        hashes[0] = Integer.valueOf(JceUtil.hashCode(this.screenshotKey));
        hashes[1] = Integer.valueOf(JceUtil.hashCode(this.url));
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null rather than throwing if CloneNotSupportedException is raised.
     */
    @Override
    public Object clone() {
        try {
            return (RoomScreenshotsView) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RoomScreenshotsView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomScreenshotsView";
    }
}
