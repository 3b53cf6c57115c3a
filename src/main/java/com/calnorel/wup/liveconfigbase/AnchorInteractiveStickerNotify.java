/*
 * Holds a notification that names an anchor by numeric uid together with a list of INSticker
 * entries, and converts it to and from JCE binary form and Android Parcels. writeTo emits the uid
 * under tag 0 and the list under tag 1, and readFrom reads the same tags back. writeToParcel and
 * CREATOR reuse these two methods by carrying the encoded bytes as a single byte array. A static
 * one-element list, shared by all instances, is the decoding template for tag 1.
 */
package com.calnorel.wup.liveconfigbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.liveconfigservant.INSticker;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorInteractiveStickerNotify extends JceStruct implements Cloneable ,Parcelable{

    
    /**
 * <p>
 * 主播Uid
 * </p>
 */
    public long lAnchorUid = 0;
    
    
    /**
 * <p>
 * INM礼物信息列表
 * </p>
 */
    public ArrayList<INSticker> vINStickerList = null;


    /**
     * Keeps the initial values, uid 0 and a null list, by passing each field's own value to its
     * setter.
     */
    public AnchorInteractiveStickerNotify() {
        this.setLAnchorUid(this.lAnchorUid);
        this.setVINStickerList(this.vINStickerList);
    }

    public AnchorInteractiveStickerNotify(long lAnchorUid, ArrayList<INSticker> vINStickerList) {
        setLAnchorUid(lAnchorUid);
        setVINStickerList(vINStickerList);
    }

    public String className() {
        return "Nimo.AnchorInteractiveStickerNotify";
    }

    /**
     * Returns super.clone(), and falls back to null only if that throws
     * CloneNotSupportedException.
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
        _cd.display(this.lAnchorUid, "lAnchorUid");
        _cd.display(this.vINStickerList, "vINStickerList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        AnchorInteractiveStickerNotify t = (AnchorInteractiveStickerNotify) o;
        // Compares the fields through JceUtil.equals, in the same order that hashCode hashes them,
        // so equal objects get equal hash codes.
        return (JceUtil.equals(this.lAnchorUid, t.lAnchorUid))
                &&  (JceUtil.equals(this.vINStickerList, t.vINStickerList))
                ;
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigbase.AnchorInteractiveStickerNotify";
    }

    
    public long getLAnchorUid() {
    	return lAnchorUid;
    }

    
    public  ArrayList<INSticker> getVINStickerList() {
    	return vINStickerList;
    }

    @Override
    public int hashCode() {
        int[] ret = new int[] {
                JceUtil.hashCode(this.lAnchorUid)
                        ,JceUtil.hashCode(this.vINStickerList)
        };
        return Arrays.hashCode(ret);
    }
    /**
     * Shared by all instances and built on the first readFrom; its single INSticker tells the
     * stream what type each decoded list entry has.
     */
    static  ArrayList<INSticker> cache_vINStickerList;

    @Override
    public void readFrom(JceInputStream _ds) {
        // The current uid is passed as the fallback, so a stream without tag 0 leaves lAnchorUid
        // as it was.
        this.setLAnchorUid(_ds.read(lAnchorUid, 0, false));
        if (null == cache_vINStickerList) {
            cache_vINStickerList = new ArrayList<INSticker>();
              INSticker tmp0 = null;
            tmp0 = new INSticker();
            cache_vINStickerList.add(tmp0);

        }
        this.setVINStickerList((ArrayList<INSticker>) _ds.read(cache_vINStickerList, 1, false));
    }

    
    public void setLAnchorUid(long lAnchorUid) {
    	this.lAnchorUid = lAnchorUid;
    }

    public void setVINStickerList(ArrayList<INSticker> vINStickerList) {
    	this.vINStickerList = vINStickerList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorUid, 0);
        // A null list is not written at all, so the encoded form then carries only tag 0.
        if (null != this.vINStickerList) {
            _os.write(this.vINStickerList, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The Parcel holds one length-prefixed byte array, which CREATOR must read back in the
        // same shape with createByteArray.
        out.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorInteractiveStickerNotify> CREATOR = new Creator<AnchorInteractiveStickerNotify>() {
        public AnchorInteractiveStickerNotify createFromParcel(Parcel in) {
            byte[] _ds = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_ds);
            // Decodes into a freshly built default instance, so the uid stays 0 if tag 0 is
            // missing from the bytes.
            AnchorInteractiveStickerNotify ds = new AnchorInteractiveStickerNotify();
            ds.readFrom(jis);
            return ds;
        }

        public AnchorInteractiveStickerNotify[] newArray(int size) {
            return new AnchorInteractiveStickerNotify[size];
        }
    };

    
}
