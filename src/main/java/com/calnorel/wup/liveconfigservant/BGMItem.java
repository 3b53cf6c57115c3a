/*
 * Describes one background-music entry with a sort weight, an id, a name, a link and a singer
 * name, and converts it to and from JCE binary form and Android Parcels. writeTo puts the fields
 * under tags 0 to 4 in declaration order, and readFrom reads those same tags, so a tag number must
 * change on both sides together. Parcel support stores the JCE bytes as one byte array and
 * rebuilds the item by decoding them into a new default instance.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * BGM item
 */
public class BGMItem extends JceStruct implements Cloneable ,Parcelable{

    
    /**
 * <p>
 * 排序权重
 * </p>
 */
    public int iWeight = 0;
    
    
    /**
 * <p>
 * BGM ID
 * </p>
 */
    public int iID = 0;
    
    
    /**
 * <p>
 * BGM名称
 * </p>
 */
    public String sName = "";
    
    
    /**
 * <p>
 * BGM链接
 * </p>
 */
    public String sUrl = "";
    
    
    /**
 * <p>
 * 歌手名字
 * </p>
 */
    public String sSinger = "";


    /**
     * Each setter receives its own field's initializer, so a new item starts at weight 0, id 0 and
     * three empty strings.
     */
    public BGMItem() {
        this.setIWeight(this.iWeight);
        this.setIID(this.iID);
        this.setSName(this.sName);
        this.setSUrl(this.sUrl);
        this.setSSinger(this.sSinger);
    }

    /**
     * Stores the arguments as given; null strings are accepted here, and writeTo later leaves them
     * out.
     */
    public BGMItem(int iWeight, int iID, String sName, String sUrl, String sSinger) {
        setIWeight(iWeight);
        setIID(iID);
        setSName(sName);
        setSUrl(sUrl);
        setSSinger(sSinger);
    }

    public String className() {
        return "Nimo.BGMItem";
    }

    /**
     * Returns super.clone(), or null only if that throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _cd = new JceDisplayer(sb, level);
        _cd.display(this.iWeight, "iWeight");
        _cd.display(this.iID, "iID");
        _cd.display(this.sName, "sName");
        _cd.display(this.sUrl, "sUrl");
        _cd.display(this.sSinger, "sSinger");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        BGMItem t = (BGMItem) o;
        // All five fields take part, matching the array hashed in hashCode, so any change to the
        // field set must be made in both methods.
        return (JceUtil.equals(this.iWeight, t.iWeight))
                &&  (JceUtil.equals(this.iID, t.iID))
                &&  (JceUtil.equals(this.sName, t.sName))
                &&  (JceUtil.equals(this.sUrl, t.sUrl))
                &&  (JceUtil.equals(this.sSinger, t.sSinger))
                ;
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.BGMItem";
    }

    
    public int getIID() {
    	return iID;
    }

    
    public int getIWeight() {
    	return iWeight;
    }

    
    public String getSName() {
    	return sName;
    }

    
    public String getSSinger() {
    	return sSinger;
    }

    
    public String getSUrl() {
    	return sUrl;
    }

    @Override
    public int hashCode() {
        int[] ret = new int[] {
                JceUtil.hashCode(this.iWeight)
                        ,JceUtil.hashCode(this.iID)
                        ,JceUtil.hashCode(this.sName)
                        ,JceUtil.hashCode(this.sUrl)
                        ,JceUtil.hashCode(this.sSinger)
        };
        return Arrays.hashCode(ret);
    }

    @Override
    public void readFrom(JceInputStream _ds) {
        // The integer fields use their current values as fallbacks: decoding a stream that lacks
        // tag 1 into a default item leaves iID at 0.
        this.setIWeight(_ds.read(iWeight, 0, false));
        this.setIID(_ds.read(iID, 1, false));
        // The strings at tags 2 to 4 are read without a fallback argument, unlike the integers
        // above.
        this.setSName(_ds.readString(2, false));
        this.setSUrl(_ds.readString(3, false));
        this.setSSinger(_ds.readString(4, false));
    }

    
    public void setIID(int iID) {
    	this.iID = iID;
    }

    
    public void setIWeight(int iWeight) {
    	this.iWeight = iWeight;
    }

    
    public void setSName(String sName) {
    	this.sName = sName;
    }

    
    public void setSSinger(String sSinger) {
    	this.sSinger = sSinger;
    }

    
    public void setSUrl(String sUrl) {
    	this.sUrl = sUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Weight and id are always written, even when they are 0.
        _os.write(this.iWeight, 0);
        _os.write(this.iID, 1);
        // Each string tag is written only when it is non-null; the default empty strings are not
        // null, so a default item encodes all five tags.
        if (null != this.sName) {
            _os.write(this.sName, 2);
        }
        if (null != this.sUrl) {
            _os.write(this.sUrl, 3);
        }
        if (null != this.sSinger) {
            _os.write(this.sSinger, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an item from the byte array that writeToParcel wrote: the bytes are wrapped in a
     * JceInputStream and decoded by readFrom.
     */
    public static final Creator<BGMItem> CREATOR = new Creator<BGMItem>() {
        public BGMItem createFromParcel(Parcel in) {
            byte[] _ds = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_ds);
            BGMItem ds = new BGMItem();
            ds.readFrom(jis);
            return ds;
        }

        // Allocates an array of nulls of the given length, as Parcelable.Creator requires.
        public BGMItem[] newArray(int size) {
            return new BGMItem[size];
        }
    };

    
}
