/*
 * Holds a UserId and a room id and moves them to and from the Jce stream classes, paired with the
 * numbers 0 and 1. writeTo leaves out a null user. readFrom reads user through a static UserId
 * prototype that is created on first use and shared by every instance. equals compares both
 * fields, and hashCode prints a stack trace and returns 0 for every instance.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetUserCampSupportInfoReq extends JceStruct implements Cloneable {

    /**
     * 默认构造函数
     */
    public GetUserCampSupportInfoReq() {
        // Field initializers have already run, so user stays null and lRoomId stays 0L.
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    /**
     * 构造函数
     *
     * @param user 用户信息
     * @param lRoomId 房间信息
     */
    public GetUserCampSupportInfoReq(UserId user, long lRoomId) {
        // The UserId is stored by reference, so later changes the caller makes to it show through
        // this object.
        setUser(user);
        setLRoomId(lRoomId);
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
     * 房间信息
     */
    public long lRoomId = 0L;
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(final long l) {
        lRoomId = l;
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
        GetUserCampSupportInfoReq o = (GetUserCampSupportInfoReq) obj;
        return (JceUtil.a((Object)user,    (Object)o.user)
                && JceUtil.a(lRoomId,    o.lRoomId));
    }

    /**
     * 未定义主键，打印异常并返回0
     */
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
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
        // With user null, only lRoomId is written, under number 1.
        if (null != user) {
            _os.a(user, 0);
        }
        _os.a(lRoomId, 1);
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
        // user is read through _is.b and cast to UserId, while lRoomId is read through _is.a, with
        // the numbers 0 and 1 matching writeTo.
        setUser((UserId) _is.b(cache_user, 0, false));
        setLRoomId(_is.a(lRoomId, 1, false));
    }

    /**
     * 用StringBuilder打印各成员的字符串值
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct)user, "user");
        _ds.a(lRoomId, "lRoomId");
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
        // className returns the bare class name, while fullClassName returns the full Java package
        // path of this class.
        return "GetUserCampSupportInfoReq";
    }

    /**
    * 获取当前类的全名
    * 
    * @return 类的全名
    */
    public String fullClassName() {
        return "com.dallevex.nimo.entity.jce.GetUserCampSupportInfoReq";
    }
}
