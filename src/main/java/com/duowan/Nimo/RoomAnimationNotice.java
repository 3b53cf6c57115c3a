/*
 * Carries a room animation announcement: separate animation content for Android, iOS and web, a
 * type code, a configuration string and the room number. It is encoded as a JCE struct and passed
 * through Android parcels as its JCE bytes. writeTo and readFrom share tags 0 to 5 in field order,
 * and both the parcel path and CREATOR depend on that layout. The three content templates are
 * static, shared by all instances and built lazily on the first read.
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

///
/// 房间动画通知
///

public  class RoomAnimationNotice extends JceStruct implements Parcelable ,Cloneable{
    public static final Creator<RoomAnimationNotice> CREATOR = new Creator() {
        public RoomAnimationNotice[] newArray(int size) {
            return new RoomAnimationNotice[size];
        }

        // Loads the parcel's byte array into a fresh stream, then decodes it into a new notice. It
        // reads back exactly one byte array, which matches what writeToParcel writes.
        public RoomAnimationNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            RoomAnimationNotice notice = new RoomAnimationNotice();
            notice.readFrom(stream);
            return notice;
        }
    };
    public int describeContents() {
        return 0;
    }
    /**
     * The flags argument is ignored; the whole struct travels as one byte array holding its JCE
     * encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }
    /**
     * Templates only: the stream uses them to know the struct type of tags 0 to 2, so one object
     * can serve every read.
     */
    static AnimationContent cache_tAdrAnimContent;
    static AnimationContent cache_tIosAnimContent;
    static AnimationContent cache_tWebAnimContent;
    
    /**
     * Android 动画内容
     */
    public AnimationContent tAdrAnimContent = null;
    /**
     * iOS 动画内容
     */ 
    public AnimationContent tIosAnimContent = null;
    /**
     * Web 动画内容
     */ 
    public AnimationContent tWebAnimContent = null;
    
    /**
     * 房间动画类型
     */ 
    public int iType = 0;
    /**
     *动画配置内容
     */
    public String sData = "";
    /**
     * 房间号
     */
    public long lRoomId = 0L;
    
    
    
    
    
    
    /**
     * Leaves every platform content null, iType 0, sData empty and lRoomId 0.
     */
    public  RoomAnimationNotice(
    ){
    	setTAdrAnimContent(this.tAdrAnimContent);
    	setTIosAnimContent(this.tIosAnimContent);
    	setTWebAnimContent(this.tWebAnimContent);
    	setIType(this.iType);
    	setSData(this.sData);
    	setLRoomId(this.lRoomId);
    }
    
    public  RoomAnimationNotice(
        AnimationContent tAdrAnimContent,
        AnimationContent tIosAnimContent,
        AnimationContent tWebAnimContent,
        int iType,
        String sData,
        long lRoomId
    ){
    	 setTAdrAnimContent(tAdrAnimContent);
		 setTIosAnimContent(tIosAnimContent);
		 setTWebAnimContent(tWebAnimContent);
		 setIType(iType);
		 setSData(sData);
		 setLRoomId(lRoomId);
    }
    
    
    public AnimationContent getTAdrAnimContent() {
        return tAdrAnimContent;
    }

    public void setTAdrAnimContent(AnimationContent tAdrAnimContent) {
        this.tAdrAnimContent = tAdrAnimContent;
    }

    public AnimationContent getTIosAnimContent() {
        return tIosAnimContent;
    }

    public void setTIosAnimContent(AnimationContent tIosAnimContent) {
        this.tIosAnimContent = tIosAnimContent;
    }

    public AnimationContent getTWebAnimContent() {
        return tWebAnimContent;
    }

    public void setTWebAnimContent(AnimationContent tWebAnimContent) {
        this.tWebAnimContent = tWebAnimContent;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSData() {
        return sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    
    /**
     * Compares all six fields. sData is cast to Object so that the object overload of JceUtil.a is
     * chosen.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RoomAnimationNotice lhs = (RoomAnimationNotice) o;
        return (
            (JceUtil.a(this.tAdrAnimContent, lhs.tAdrAnimContent))&&
            (JceUtil.a(this.tIosAnimContent, lhs.tIosAnimContent))&&
            (JceUtil.a(this.tWebAnimContent, lhs.tWebAnimContent))&&
            (JceUtil.a(this.iType, lhs.iType))&&
            (JceUtil.a((Object) this.sData, (Object) lhs.sData))&&
            (JceUtil.a(this.lRoomId, lhs.lRoomId))
        );
    }
    /**
     * Combines the six per-field hashes in field order with Arrays.hashCode, so reordering the
     * array would change every hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.tAdrAnimContent),
            JceUtil.a(this.tIosAnimContent),
            JceUtil.a(this.tWebAnimContent),
            JceUtil.a(this.iType),
            JceUtil.a(this.sData),
            JceUtil.a(this.lRoomId)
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
     * The three contents and sData are each skipped when null, while iType and lRoomId are always
     * written. For example, a notice with only iType 2 and lRoomId 1000 set and sData null encodes
     * just tags 3 and 5.
     */
    @Override 
    public void writeTo(JceOutputStream _os) {
        if(null != this.tAdrAnimContent)_os.a(this.tAdrAnimContent,0);
        if(null != this.tIosAnimContent)_os.a(this.tIosAnimContent,1);
        if(null != this.tWebAnimContent)_os.a(this.tWebAnimContent,2);
        _os.a(this.iType,3);
        if(null != this.sData)_os.c(this.sData,4);
        _os.a(this.lRoomId,5);
    }
    @Override

    public void readFrom(JceInputStream _is) {
        // Each template is created once, on the first read by any instance, and reused afterwards.
        if(null == cache_tAdrAnimContent) {
            cache_tAdrAnimContent = new AnimationContent();
        }
        setTAdrAnimContent((AnimationContent) _is.b(cache_tAdrAnimContent,0,false));
        if(null == cache_tIosAnimContent) {
            cache_tIosAnimContent = new AnimationContent();
        }
        setTIosAnimContent((AnimationContent) _is.b(cache_tIosAnimContent,1,false));
        if(null == cache_tWebAnimContent) {
            cache_tWebAnimContent = new AnimationContent();
        }
        setTWebAnimContent((AnimationContent) _is.b(cache_tWebAnimContent,2,false));
        // Numeric tags fall back to the instance's current values, 0 on a fresh notice, when they
        // are absent from the stream.
        setIType(_is.a(this.iType,3,false));
        // The string read takes no fallback argument, so a missing tag 4 replaces the empty
        // default with whatever the stream returns for it.
        setSData(_is.a(4,false));
        setLRoomId(_is.a(this.lRoomId,5,false));
    }
    @Override

    public void display(StringBuilder _os, int _level) {
        // Output order matches tag order 0 to 5, with each value labelled by its field name.
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.a(this.tAdrAnimContent,"tAdrAnimContent");
        _ds.a(this.tIosAnimContent,"tIosAnimContent");
        _ds.a(this.tWebAnimContent,"tWebAnimContent");
        _ds.a(this.iType,"iType");
        _ds.a(this.sData,"sData");
        _ds.a(this.lRoomId,"lRoomId");
    }
    
    /**
     * Returns the struct name under its Nimo namespace, without the Java package prefix that
     * fullClassName adds.
     */
    public String className() {
        return "Nimo.RoomAnimationNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomAnimationNotice";
    }


}
