/*
 * Holds a UserId, a room id and an int version field, and moves them to and from the Jce stream
 * classes under the numbers 0 to 2. It also implements Android's Parcelable by wrapping those same
 * bytes: writeToParcel runs writeTo and writes the resulting byte array, and CREATOR reads the
 * array back and runs readFrom, so parcel support needs no field-by-field code of its own. Unlike
 * the other structs, hashCode here combines the same three fields that equals compares. readFrom
 * reads user through a static UserId prototype that is shared by every instance.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetUserBoxTaskInfoReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * 默认构造函数
     */
    public GetUserBoxTaskInfoReq() {
        // Field initializers have already run, so user stays null, lRoomId stays 0L and iReqVer
        // stays -1 rather than 0.
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setIReqVer(this.iReqVer);
    }

    /**
     * 构造函数
     *
     * @param user          用户信息
     * @param lRoomId       所在房间
     * @param iReqVer       请求协议版本
     */
    public GetUserBoxTaskInfoReq(UserId user, long lRoomId, int iReqVer) {
        setUser(user);
        setLRoomId(lRoomId);
        setIReqVer(iReqVer);
    }

    /**
     * 用户信息
     */
    public UserId user = null;
    public UserId getUser() {
        return this.user;
    }
    public void setUser(final UserId userId) {
        user = userId;
    }

    /**
     * 所在房间
     */
    public long lRoomId = 0L;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(final long l) {
        lRoomId = l;
    }

    /**
     * 请求协议版本
     */
    public int iReqVer = -1;
    public int getIReqVer() {
        return this.iReqVer;
    }
    public void setIReqVer(final int  i) {
        iReqVer = i;
    }

    /**
     * 比较互相包含的属性的值是否相等
     * @return true if all attributes equal, or false
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        GetUserBoxTaskInfoReq o = (GetUserBoxTaskInfoReq) obj;
        return (JceUtil.a((Object)user,    (Object)o.user)
                && JceUtil.a(lRoomId,    o.lRoomId)
                && JceUtil.a(iReqVer,    o.iReqVer));
    }

    public int hashCode() {
        // Combines one JceUtil.a value per field with Arrays.hashCode over an int array, using
        // user, lRoomId and iReqVer in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.a(user), JceUtil.a(lRoomId), JceUtil.a(iReqVer)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the clone fails with CloneNotSupportedException, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * 写入JceOutputStream
     */
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, so the output then begins with number 1.
        if (null != user) {
            _os.a(user, 0);
        }
        _os.a(lRoomId, 1);
        _os.a(iReqVer, 2);
    }

    /**
     * 读取从JceInputStream
     */
    public void readFrom(JceInputStream _is) {
        // The UserId prototype is created on the first readFrom and reused by later calls on any
        // instance.
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // The numbers 0, 1 and 2 must match those used in writeTo.
        setUser((UserId) _is.b(cache_user, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
        setIReqVer(_is.a(iReqVer, 2, false));
    }

    /**
     * 用StringBuilder打印各成员的字符串值
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct)user, "user");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iReqVer, "iReqVer");
    }

    public static final Creator<GetUserBoxTaskInfoReq> CREATOR = new Creator<GetUserBoxTaskInfoReq>() {
        public GetUserBoxTaskInfoReq createFromParcel(Parcel p) {
            // createByteArray reads back the array that writeToParcel stored with writeByteArray,
            // so the two methods must stay paired.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            // A fresh instance starts from the defaults, so any field missing from the bytes comes
            // to readFrom with its declared value.
            GetUserBoxTaskInfoReq st = new GetUserBoxTaskInfoReq();
            st.readFrom(is);
            return st;
        }

        // Returns an array of the requested size whose entries are all null.
        public GetUserBoxTaskInfoReq[] newArray(int size) {
            return new GetUserBoxTaskInfoReq[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Serializes into a new JceOutputStream and writes os.b() as one byte array, which
        // createFromParcel reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.b());
    }

    /**
    * 用于缓存实体类的user属性
    */
    static UserId cache_user;

    /**
    * 获取当前类名称
    * 
    * @return 类名称字符串
    */
    public String className() {
        return "Nimo.GetUserBoxTaskInfoReq";
    }

    /**
    * 获取当前类的全名
    * 
    * @return 类的全名
    */
    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBoxTaskInfoReq";
    }
}
