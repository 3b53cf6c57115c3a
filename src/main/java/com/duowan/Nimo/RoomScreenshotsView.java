/*
 * Pairs a screenshot key with an image address as a two-field JCE struct, with the key at tag 0
 * and the url at tag 1. It has value equality and hashing over both fields but no Parcelable
 * support, and it keeps no static templates since neither field is a nested struct.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomScreenshotsView extends JceStruct implements Cloneable{
    
    /**
     * Always encoded, even when 0, since writeTo writes it without any check.
     */
    public int screenshotKey = 0;
    
    /**
     * 图片地址
     */
    public String url = "";
    
    
    
    
    
    
    public  RoomScreenshotsView(
    ){
    	setScreenshotKey(this.screenshotKey);
    	setUrl(this.url);
    }
    
    public  RoomScreenshotsView(
        int screenshotKey,
        String url
    ){
    	 setScreenshotKey(screenshotKey);
		 setUrl(url);
    }
    
    
    public int getScreenshotKey() {
        return screenshotKey;
    }

    public void setScreenshotKey(int screenshotKey) {
        this.screenshotKey = screenshotKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    
    /**
     * An instance of a subclass never equals this class, because the check compares getClass
     * results.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RoomScreenshotsView lhs = (RoomScreenshotsView) o;
        return (
            (JceUtil.a(this.screenshotKey, lhs.screenshotKey))&&
            (JceUtil.a((Object) this.url, (Object) lhs.url))
        );
    }
    /**
     * For per-field hashes hKey and hUrl the result is (31 + hKey) * 31 + hUrl, so swapping the
     * field order changes the hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.screenshotKey),
            JceUtil.a(this.url)
        });
    }
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    
    /**
     * A null url is skipped; for example, with screenshotKey 5 and url null, only tag 0 is
     * written.
     */
    @Override 
    public void writeTo(JceOutputStream _os) {
        _os.a(this.screenshotKey,0);
        if(null != this.url)_os.c(this.url,1);
    }
    @Override

    public void readFrom(JceInputStream _is) {
        // screenshotKey falls back to its current value if tag 0 is missing. url takes whatever
        // the stream returns for tag 1.
        setScreenshotKey(_is.a(this.screenshotKey,0,false));
        setUrl(_is.a(1,false));
    }
    @Override

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.a(this.screenshotKey,"screenshotKey");
        _ds.a(this.url,"url");
    }
    
    /**
     * Both names here use the NimoBuss namespace rather than the Nimo package the class is
     * declared in.
     */
    public String className() {
        return "NimoBuss.RoomScreenshotsView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RoomScreenshotsView";
    }


}
