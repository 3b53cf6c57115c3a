/*
 * Requests one page of the background-music list for a user and room type, with a page index and a
 * page size, encoded as a JCE struct. writeTo emits the user id under tag 0 and the three integers
 * under tags 1 to 3, and readFrom reads the same tags in the same order. Parcel transfer stores
 * those encoded bytes as one byte array, and CREATOR decodes them into a new default request. A
 * static UserId, made on the first decode, is shared by all instances as the type template for tag
 * 0.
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
 * 获取BGM列表请求
 * </p>
 */
public class GetBGMListReq extends JceStruct implements Cloneable ,Parcelable{

    
    /**
 * <p>
 * 用户id
 * </p>
 */
    public UserId tUserId = null;
    
    
    /**
 * <p>
 * 房间类型
 * </p>
 */
    public int iRoomType = 0;
    
    
    /**
 * <p>
 * 页数, 从0开始
 * </p>
 */
    public int iPage = 0;
    
    
    /**
 * <p>
 * 每页 数据, 如果不传的话, 默认返回20条数据
 * </p>
 */
    public int iLimit = 20;


    /**
     * Defaults are a null user id, room type 0, page 0 and a page size of 20, all passed through
     * the setters.
     */
    public GetBGMListReq() {
        this.setTUserId(this.tUserId);
        this.setIRoomType(this.iRoomType);
        this.setIPage(this.iPage);
        this.setILimit(this.iLimit);
    }

    /**
     * Stores the values as given with no range checks, so a negative page or limit goes out
     * unchanged.
     */
    public GetBGMListReq(UserId tUserId, int iRoomType, int iPage, int iLimit) {
        setTUserId(tUserId);
        setIRoomType(iRoomType);
        setIPage(iPage);
        setILimit(iLimit);
    }

    public String className() {
        return "Nimo.GetBGMListReq";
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
        _cd.display(this.tUserId, "tUserId");
        _cd.display(this.iRoomType, "iRoomType");
        _cd.display(this.iPage, "iPage");
        _cd.display(this.iLimit, "iLimit");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        GetBGMListReq t = (GetBGMListReq) o;
        // Every field, iLimit included, takes part in equality and in the hashed array, so two
        // requests that differ only in page size are unequal.
        return (JceUtil.equals(this.tUserId, t.tUserId))
                &&  (JceUtil.equals(this.iRoomType, t.iRoomType))
                &&  (JceUtil.equals(this.iPage, t.iPage))
                &&  (JceUtil.equals(this.iLimit, t.iLimit))
                ;
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetBGMListReq";
    }

    
    public int getILimit() {
    	return iLimit;
    }

    
    public int getIPage() {
    	return iPage;
    }

    
    public int getIRoomType() {
    	return iRoomType;
    }

    
    public UserId getTUserId() {
    	return tUserId;
    }

    @Override
    public int hashCode() {
        int[] ret = new int[] {
                JceUtil.hashCode(this.tUserId)
                        ,JceUtil.hashCode(this.iRoomType)
                        ,JceUtil.hashCode(this.iPage)
                        ,JceUtil.hashCode(this.iLimit)
        };
        return Arrays.hashCode(ret);
    }
    /**
     * Created once in readFrom and then shared; it gives the stream the struct type for tag 0.
     */
    static UserId cache_tUserId;

    @Override
    public void readFrom(JceInputStream _ds) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        this.setTUserId((UserId) _ds.read(cache_tUserId, 0, false));
        this.setIRoomType(_ds.read(iRoomType, 1, false));
        this.setIPage(_ds.read(iPage, 2, false));
        // The current iLimit is the fallback, so decoding into a default request without tag 3
        // leaves the page size at 20.
        this.setILimit(_ds.read(iLimit, 3, false));
    }

    
    public void setILimit(int iLimit) {
    	this.iLimit = iLimit;
    }

    
    public void setIPage(int iPage) {
    	this.iPage = iPage;
    }

    
    public void setIRoomType(int iRoomType) {
    	this.iRoomType = iRoomType;
    }

    
    public void setTUserId(UserId tUserId) {
    	this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the user id is optional on output; the three integers are always written.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.iRoomType, 1);
        _os.write(this.iPage, 2);
        // Example: new GetBGMListReq() encodes tags 1, 2 and 3 as 0, 0 and 20, with no tag 0.
        _os.write(this.iLimit, 3);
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

    public static final Creator<GetBGMListReq> CREATOR = new Creator<GetBGMListReq>() {
        public GetBGMListReq createFromParcel(Parcel in) {
            byte[] _ds = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_ds);
            GetBGMListReq ds = new GetBGMListReq();
            ds.readFrom(jis);
            return ds;
        }

        public GetBGMListReq[] newArray(int size) {
            return new GetBGMListReq[size];
        }
    };

    
}
