/*
 * Holds a text template as a JCE struct. mContent maps replacement keys to content, mRichLabel
 * maps keys to RichLabel styling, and mFontColor maps integer keys to strings. Like RichLabel, it
 * becomes Parcelable by wrapping its JCE bytes, so writeTo and readFrom define the layout for both
 * uses. Each map travels at its own tag, and a null map simply omits that tag. mFontColor has no
 * constructor parameter or accessor and is set only through the field or by readFrom.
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
import java.util.HashMap;
import java.util.Map;

///
/// 富文本
///

public  class RichText extends JceStruct implements Parcelable ,Cloneable{
    public static final Creator<RichText> CREATOR = new Creator() {
        public RichText[] newArray(int size) {
            return new RichText[size];
        }

        // The stream needs the byte array before readFrom runs. Each map absent from the bytes is
        // left to what the stream returns for a missing optional tag.
        public RichText createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            RichText text = new RichText();
            text.readFrom(stream);
            return text;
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
     * Static templates shared by every instance. Each holds one sample entry whose key and value
     * types tell the stream how to decode the matching map.
     */
    static Map<String, String> cache_mContent;
    static Map<String, RichLabel> cache_mRichLabel;
    
    /**
     * 富文本<替换key，替换内容>
     */
    
    public Map<String, String> mContent = null;
    /**
     * 替换key对应的富标签内容
     **/ 
    public Map<String, RichLabel> mRichLabel = null;
    /**
     * Unlike the other two maps, neither constructor touches this field, so it stays null until it
     * is set directly or decoded from tag 2.
     */
    public Map<Integer, String> mFontColor = null;
    static Map<Integer, String> cache_mFontColor;
    
    
    
    
    
    public  RichText(
    ){
    	setMContent(this.mContent);
    	setMRichLabel(this.mRichLabel);
    }
    
    public  RichText(
        Map<String, String> mContent,
        Map<String, RichLabel> mRichLabel
    ){
    	 setMContent(mContent);
		 setMRichLabel(mRichLabel);
    }
    
    
    public Map<String, String> getMContent() {
        return mContent;
    }

    public void setMContent(Map<String, String> mContent) {
        this.mContent = mContent;
    }

    public Map<String, RichLabel> getMRichLabel() {
        return mRichLabel;
    }

    public void setMRichLabel(Map<String, RichLabel> mRichLabel) {
        this.mRichLabel = mRichLabel;
    }

    
    /**
     * All three maps take part in equality, including mFontColor, even though the constructors
     * accept only the first two.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RichText lhs = (RichText) o;
        return (
            (JceUtil.a(this.mContent, lhs.mContent))&&
            (JceUtil.a(this.mRichLabel, lhs.mRichLabel) && JceUtil.a(this.mFontColor, lhs.mFontColor))
        );
    }
    /**
     * Uses the same three fields as equals, combined by Arrays.hashCode as ((31 + hContent) * 31 +
     * hLabel) * 31 + hColor.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.mContent),
            JceUtil.a(this.mRichLabel), JceUtil.a(this.mFontColor)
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
    
    @Override 
    public void writeTo(JceOutputStream _os) {
        // Each map is skipped when null. The numbers 0 to 2 must match those used in readFrom.
        if(null != this.mContent)_os.a(this.mContent,0);
        if(null != this.mRichLabel)_os.a(this.mRichLabel,1);
        if (this.mFontColor != null) {
            _os.a(this.mFontColor, 2);
        }
    }
    @Override

    public void readFrom(JceInputStream _is) {
        // The templates are built on the first read by any instance and reused afterwards. Their
        // sample entries only describe the key and value types the stream must produce.
        if(null == cache_mContent) {
            cache_mContent = new HashMap<String, String>();
            cache_mContent.put("", "");
            
        }
        setMContent((Map<String, String>) _is.a((Object) cache_mContent,0,false));
        if(null == cache_mRichLabel) {
            cache_mRichLabel = new HashMap<String, RichLabel>();
            // A default RichLabel serves as the value template, so the map values are decoded as
            // RichLabel structs.
            RichLabel tRichLabel = new RichLabel();
            cache_mRichLabel.put("", tRichLabel);
            
        }
        setMRichLabel((Map<String, RichLabel>) _is.a((Object) cache_mRichLabel,1,false));
        if (cache_mFontColor == null) {
            cache_mFontColor = new HashMap<>();
            cache_mFontColor.put(0, "");
        }
        // Assigned directly rather than through a setter, since this map has none.
        this.mFontColor = (Map<Integer, String>) _is.a((Object) cache_mFontColor, 2, false);
    }
    @Override

    public void display(StringBuilder _os, int _level) {
        // Prints the three maps under their field names, in tag order 0 to 2.
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.a(this.mContent,"mContent");
        _ds.a(this.mRichLabel,"mRichLabel");
        _ds.a(this.mFontColor, "mFontColor");
    }
    
    public String className() {
        return "Nimo.RichText";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RichText";
    }


}
