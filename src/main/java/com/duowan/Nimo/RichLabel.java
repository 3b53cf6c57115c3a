/*
 * Holds one styled label (a type code plus an optional text format and picture format) as a JCE
 * struct that can also cross Android process boundaries as a Parcelable. writeToParcel runs
 * writeTo and stores the result as a single byte array, and CREATOR reverses this through
 * readFrom. The tag numbers in writeTo and readFrom therefore define one layout for both the
 * stream and the parcel path. The static cache fields are shared by every instance and are used as
 * read templates.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.PicFormat;
import com.calnorel.wup.nimobase.TextFormat;

/**
 * 富标签
 */
public  class RichLabel extends JceStruct implements Parcelable ,Cloneable{
    public static final Creator<RichLabel> CREATOR = new Creator() {
        public RichLabel[] newArray(int size) {
            return new RichLabel[size];
        }

        // The bytes must be loaded into the stream before readFrom runs, or readFrom would decode
        // an empty buffer. A field absent from the bytes gets whatever the stream yields for a
        // missing optional tag.
        public RichLabel createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            RichLabel label = new RichLabel();
            label.readFrom(stream);
            return label;
        }
    };
    public int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
    /**
     * These are shared by all instances and created lazily in readFrom. They are passed to the
     * stream only to tell it which struct type to decode for tags 1 and 2.
     */
    static TextFormat cache_tText;
    static PicFormat cache_tPic;
    
    /**
     * 标签样式类型
     */
    public int iType = 0;
    
    /**
     * 文字样式
     */
    public TextFormat tText = null;
    
    /**
     * 图案样式
     */ 
    public PicFormat tPic = null;
    
    
    
    
    
    
    /**
     * Passes the field initializers back through the setters, leaving iType 0 and both formats
     * null.
     */
    public  RichLabel(
    ){
    	setIType(this.iType);
    	setTText(this.tText);
    	setTPic(this.tPic);
    }
    
    public  RichLabel(
        int iType,
        TextFormat tText,
        PicFormat tPic
    ){
    	 setIType(iType);
		 setTText(tText);
		 setTPic(tPic);
    }
    
    
    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public TextFormat getTText() {
        return tText;
    }

    public void setTText(TextFormat tText) {
        this.tText = tText;
    }

    public PicFormat getTPic() {
        return tPic;
    }

    public void setTPic(PicFormat tPic) {
        this.tPic = tPic;
    }

    
    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * RichLabel. All three fields must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RichLabel lhs = (RichLabel) o;
        return (
            (JceUtil.a(this.iType, lhs.iType))&&
            (JceUtil.a(this.tText, lhs.tText))&&
            (JceUtil.a(this.tPic, lhs.tPic))
        );
    }
    /**
     * Combines the three per-field hashes h0, h1, h2 with Arrays.hashCode, giving ((31 + h0) * 31
     * + h1) * 31 + h2, so field order changes the result.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.iType),
            JceUtil.a(this.tText),
            JceUtil.a(this.tPic)
        });
    }
    /**
     * Delegates to super.clone and swallows CloneNotSupportedException, returning null in that
     * case.
     */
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
     * iType is always written at tag 0, while a null format is left out entirely. For example, a
     * label with only tText set carries tags 0 and 1, and readFrom finds nothing at tag 2.
     */
    @Override 
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iType,0);
        if(null != this.tText)_os.a(this.tText,1);
        if(null != this.tPic)_os.a(this.tPic,2);
    }
    @Override

    public void readFrom(JceInputStream _is) {
        // Each read passes false as its last argument, so a missing tag does not fail the read.
        // For iType the fallback is the current value, 0 on a fresh instance.
        setIType(_is.a(this.iType,0,false));
        if(null == cache_tText) {
            cache_tText = new TextFormat();
        }
        setTText((TextFormat) _is.b(cache_tText,1,false));
        if(null == cache_tPic) {
            cache_tPic = new PicFormat();
        }
        setTPic((PicFormat) _is.b(cache_tPic,2,false));
    }
    @Override

    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name into the builder at the given level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.a(this.iType,"iType");
        _ds.a(this.tText,"tText");
        _ds.a(this.tPic,"tPic");
    }
    
    /**
     * Returns the struct name under its Nimo namespace, without the Java package prefix that
     * fullClassName adds.
     */
    public String className() {
        return "Nimo.RichLabel";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RichLabel";
    }


}
