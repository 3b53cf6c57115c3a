/*
 * Wraps a single UserId as a request for an anchor's sticker information, encoded as a JCE struct
 * with that id under tag 0. writeTo and readFrom mirror each other on tag 0, and the Parcelable
 * methods carry the JCE bytes as one byte array. A static UserId instance, created on the first
 * decode, is the shared template that the stream decodes tag 0 against.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * <p>
 * 获取主播未使用的小清新贴图信息
 * </p>
 */
public class GetAnchorInteractiveStickerReq extends JceStruct implements Cloneable ,Parcelable{

    
    /**
 * <p>
 * 用户Id
 * </p>
 */
    public UserId tUserId = null;


    /**
     * Leaves tUserId null, so a request built this way encodes to no tags at all.
     */
    public GetAnchorInteractiveStickerReq() {
        this.setTUserId(this.tUserId);
    }

    public GetAnchorInteractiveStickerReq(UserId tUserId) {
        setTUserId(tUserId);
    }

    public String className() {
        return "Nimo.GetAnchorInteractiveStickerReq";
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
        // Appends tUserId under its field name at the given indent level through JceDisplayer.
        JceDisplayer _cd = new JceDisplayer(sb, level);
        _cd.display(this.tUserId, "tUserId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        GetAnchorInteractiveStickerReq t = (GetAnchorInteractiveStickerReq) o;
        // Equality and hashCode depend only on tUserId, which is compared and hashed through
        // JceUtil.
        return (JceUtil.equals(this.tUserId, t.tUserId))
                ;
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetAnchorInteractiveStickerReq";
    }

    
    public UserId getTUserId() {
    	return tUserId;
    }

    @Override
    public int hashCode() {
        int[] ret = new int[] {
                JceUtil.hashCode(this.tUserId)
        };
        return Arrays.hashCode(ret);
    }
    /**
     * Built lazily in readFrom and shared across instances; it tells the stream what struct type
     * to decode at tag 0.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _ds) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) _ds.read(cache_tUserId, 0, false));
    }

    
    public void setTUserId(UserId tUserId) {
    	this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user id is skipped, so the output is empty and a decoder finds tag 0 absent.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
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

    public static final Creator<GetAnchorInteractiveStickerReq> CREATOR = new Creator<GetAnchorInteractiveStickerReq>() {
        public GetAnchorInteractiveStickerReq createFromParcel(Parcel in) {
            byte[] _ds = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_ds);
            // Decodes the byte array from writeToParcel into a new default request.
            GetAnchorInteractiveStickerReq ds = new GetAnchorInteractiveStickerReq();
            ds.readFrom(jis);
            return ds;
        }

        public GetAnchorInteractiveStickerReq[] newArray(int size) {
            return new GetAnchorInteractiveStickerReq[size];
        }
    };

    
}
