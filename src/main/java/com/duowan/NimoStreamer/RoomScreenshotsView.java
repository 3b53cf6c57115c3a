/*
 * Holds a screenshot's integer key and its URL string as a JCE struct. writeTo and readFrom carry
 * the two fields through the JCE streams under numbers 0 and 1, in that order. equals and hashCode
 * both use the same two fields, so two views with the same key and URL match as map keys. display
 * appends both fields, labelled with their field names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomScreenshotsView extends JceStruct implements Cloneable {
    public int screenshotKey = 0;
    public String url = "";

    /**
     * Each setter is handed the field's own initializer, so a new view holds key 0 and an empty
     * URL.
     */
    public RoomScreenshotsView() {
        setScreenshotKey(this.screenshotKey);
        setUrl(this.url);
    }

    public RoomScreenshotsView(int screenshotKey, String url) {
        setScreenshotKey(screenshotKey);
        setUrl(url);
    }

    public int getScreenshotKey() {
        return this.screenshotKey;
    }

    public void setScreenshotKey(int screenshotKey) {
        this.screenshotKey = screenshotKey;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test means a subclass instance never equals a plain view, even when its
        // fields are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomScreenshotsView other = (RoomScreenshotsView) o;
        if (!JceUtil.a(this.screenshotKey, other.screenshotKey) || !JceUtil.a((Object) this.url, (Object) other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal views get equal hash codes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.screenshotKey)), Integer.valueOf(JceUtil.a(this.url))});
    }

    @Override
    public Object clone() {
        try {
            return (RoomScreenshotsView) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.screenshotKey, 0);
        // A null URL is left out of the output while the key is always passed; readFrom reads
        // number 1 back, so these numbers must stay in step with it.
        if (this.url != null) {
            _os.c(this.url, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setScreenshotKey(_is.a(this.screenshotKey, 0, false));
        setUrl(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.screenshotKey, "screenshotKey");
        _ds.a(this.url, "url");
    }

    /**
     * Fixed name strings that are not derived from the Java package, so moving or renaming this
     * class leaves them unchanged.
     */
    public String className() {
        return "NimoBuss.RoomScreenshotsView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RoomScreenshotsView";
    }
}
