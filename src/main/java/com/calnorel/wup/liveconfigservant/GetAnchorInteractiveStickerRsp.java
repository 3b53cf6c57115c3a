/*
 * Carries the reply to an anchor sticker query: a result code, a message, a list of INSticker
 * entries, a list of strings for stickers already edited, and an enable flag. writeTo encodes
 * these under tags 0 to 4 in that order, and readFrom decodes the same tags, so both must change
 * together. The two list fields are decoded against static one-element template lists that all
 * instances share and that are created on the first readFrom. Parcel transfer reuses the JCE
 * encoding as a single byte array.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>
 * 获取主播未使用的小清新贴图回包
 * </p>
 */
public class GetAnchorInteractiveStickerRsp extends JceStruct implements Cloneable ,Parcelable{

    
    /**
 * <p>
 * 返回码
 * </p>
 */
    public int iCode = 0;
    
    
    /**
 * <p>
 * 错误描述信息msgInfo
 * </p>
 */
    public String sMsg = "";
    
    
    /**
 * <p>
 * INM礼物信息列表
 * </p>
 */
    public ArrayList<INSticker> vINStickerList = null;
    
    
    /**
 * 已使用的特效包(json格式编码)
 */
    public ArrayList<String> vEditedINSticker = null;
    
    
    /**
 * <p>
 * 是否开启小清新贴图功能
 * </p>
 */
    public int iEnable = 0;


    /**
     * Starts with code 0, an empty message, both lists null and iEnable 0, each value passed
     * through its setter.
     */
    public GetAnchorInteractiveStickerRsp() {
        this.setICode(this.iCode);
        this.setSMsg(this.sMsg);
        this.setVINStickerList(this.vINStickerList);
        this.setVEditedINSticker(this.vEditedINSticker);
        this.setIEnable(this.iEnable);
    }

    /**
     * Takes both lists by reference as given; null for either one means writeTo leaves that tag
     * out.
     */
    public GetAnchorInteractiveStickerRsp(int iCode, String sMsg, ArrayList<INSticker> vINStickerList, ArrayList<String> vEditedINSticker, int iEnable) {
        setICode(iCode);
        setSMsg(sMsg);
        setVINStickerList(vINStickerList);
        setVEditedINSticker(vEditedINSticker);
        setIEnable(iEnable);
    }

    public String className() {
        return "Nimo.GetAnchorInteractiveStickerRsp";
    }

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
        _cd.display(this.iCode, "iCode");
        _cd.display(this.sMsg, "sMsg");
        _cd.display(this.vINStickerList, "vINStickerList");
        _cd.display(this.vEditedINSticker, "vEditedINSticker");
        _cd.display(this.iEnable, "iEnable");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        GetAnchorInteractiveStickerRsp t = (GetAnchorInteractiveStickerRsp) o;
        // All five fields take part, in the same order as hashCode's array, which keeps equal
        // responses at equal hash codes.
        return (JceUtil.equals(this.iCode, t.iCode))
                &&  (JceUtil.equals(this.sMsg, t.sMsg))
                &&  (JceUtil.equals(this.vINStickerList, t.vINStickerList))
                &&  (JceUtil.equals(this.vEditedINSticker, t.vEditedINSticker))
                &&  (JceUtil.equals(this.iEnable, t.iEnable))
                ;
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetAnchorInteractiveStickerRsp";
    }

    
    public int getICode() {
    	return iCode;
    }

    
    public int getIEnable() {
    	return iEnable;
    }

    
    public String getSMsg() {
    	return sMsg;
    }

    
    public  ArrayList<String> getVEditedINSticker() {
    	return vEditedINSticker;
    }

    
    public  ArrayList<INSticker> getVINStickerList() {
    	return vINStickerList;
    }

    @Override
    public int hashCode() {
        int[] ret = new int[] {
                JceUtil.hashCode(this.iCode)
                        ,JceUtil.hashCode(this.sMsg)
                        ,JceUtil.hashCode(this.vINStickerList)
                        ,JceUtil.hashCode(this.vEditedINSticker)
                        ,JceUtil.hashCode(this.iEnable)
        };
        return Arrays.hashCode(ret);
    }
    /**
     * Template for tag 2: its single INSticker names the element type for the stream.
     */
    static  ArrayList<INSticker> cache_vINStickerList;
    /**
     * Template for tag 3: its single empty string makes the stream decode the entries as strings.
     */
    static  ArrayList<String> cache_vEditedINSticker;

    @Override
    public void readFrom(JceInputStream _ds) {
        // The fallbacks for the integer tags are the current field values, so a default response
        // decoded from a stream that lacks tag 0 keeps iCode at 0.
        this.setICode(_ds.read(iCode, 0, false));
        this.setSMsg(_ds.readString(1, false));
        // This check runs on every decode but builds the template only once; after that, all
        // instances read against the same list.
        if (null == cache_vINStickerList) {
            cache_vINStickerList = new ArrayList<INSticker>();
              INSticker tmp0 = null;
            tmp0 = new INSticker();
            cache_vINStickerList.add(tmp0);

        }
        this.setVINStickerList((ArrayList<INSticker>) _ds.read(cache_vINStickerList, 2, false));
        if (null == cache_vEditedINSticker) {
            cache_vEditedINSticker = new ArrayList<String>();
              String tmp0 = null;
              tmp0 = "";
            cache_vEditedINSticker.add(tmp0);

        }
        this.setVEditedINSticker((ArrayList<String>) _ds.read(cache_vEditedINSticker, 3, false));
        // iEnable sits at tag 4, after both lists, matching the order that writeTo uses.
        this.setIEnable(_ds.read(iEnable, 4, false));
    }

    
    public void setICode(int iCode) {
    	this.iCode = iCode;
    }

    
    public void setIEnable(int iEnable) {
    	this.iEnable = iEnable;
    }

    
    public void setSMsg(String sMsg) {
    	this.sMsg = sMsg;
    }

    
    public void setVEditedINSticker(ArrayList<String> vEditedINSticker) {
    	this.vEditedINSticker = vEditedINSticker;
    }

    
    public void setVINStickerList(ArrayList<INSticker> vINStickerList) {
    	this.vINStickerList = vINStickerList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iCode and iEnable are always written; the other three tags are written only when
        // non-null.
        _os.write(this.iCode, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        // Example: a default-constructed response writes tags 0, 1 and 4 only, because sMsg is an
        // empty string but both lists are null.
        if (null != this.vINStickerList) {
            _os.write(this.vINStickerList, 2);
        }
        if (null != this.vEditedINSticker) {
            _os.write(this.vEditedINSticker, 3);
        }
        _os.write(this.iEnable, 4);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // Stores the encoded struct as one byte array, which CREATOR reads back with
        // createByteArray.
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetAnchorInteractiveStickerRsp> CREATOR = new Creator<GetAnchorInteractiveStickerRsp>() {
        public GetAnchorInteractiveStickerRsp createFromParcel(Parcel in) {
            byte[] _ds = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_ds);
            // Decodes into a new default response, so integer tags missing from the bytes stay at
            // 0.
            GetAnchorInteractiveStickerRsp ds = new GetAnchorInteractiveStickerRsp();
            ds.readFrom(jis);
            return ds;
        }

        public GetAnchorInteractiveStickerRsp[] newArray(int size) {
            return new GetAnchorInteractiveStickerRsp[size];
        }
    };

    
}
