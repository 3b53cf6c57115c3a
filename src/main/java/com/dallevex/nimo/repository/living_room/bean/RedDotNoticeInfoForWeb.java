/*
 * Carries the same seven red-dot notice fields as RedDotNoticeInfo: user id, module type, icon
 * type, position, message, new-message count and a sub-list. Here the sub-list holds
 * RedDotNoticeInfoSubModule entries rather than notices of its own type, so it nests only one
 * level within this class. writeTo and readFrom use one fixed field order with paired numbers 0 to
 * 6, and the Parcelable methods wrap those bytes in a single byte array. readFrom relies on a
 * static list shared by all instances and built on its first call.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimo_buss.RedDotNoticeInfoSubModule;
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;

public class RedDotNoticeInfoForWeb extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcel entry point: reads the byte array written by writeToParcel, loads it into a new input
     * stream and lets readFrom fill a default-constructed object.
     */
    public static final Creator<RedDotNoticeInfoForWeb> CREATOR = new Creator<RedDotNoticeInfoForWeb>() {
        public RedDotNoticeInfoForWeb createFromParcel(Parcel _os) {
            byte[] barr = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(barr);
            RedDotNoticeInfoForWeb _o = new RedDotNoticeInfoForWeb();
            _o.readFrom(_is);
            return _o;
        }

        public RedDotNoticeInfoForWeb[] newArray(int size) {
            return new RedDotNoticeInfoForWeb[size];
        }
    };
    //给某个用户发的提示
    public long ubdUserId;
    //第一级红点模块类型
    public int moduleType;
    //第二级红点类型
    public int iconType;
    //icon显示位置
    public String position;
    //红点消息内容
    public String msg;
    //新消息数目
    public int newMsgCount;
    //子模块展示需要详细的小提示
    public ArrayList<RedDotNoticeInfoSubModule> subModuleList;

    public RedDotNoticeInfoForWeb() {
        // position defaults to the string "0" and msg to an empty string, so both strings are
        // written from a fresh object, while the null subModuleList is left out.
        ubdUserId = 0;
        moduleType = 0;
        iconType = 0;
        position = "0";
        msg = "";
        newMsgCount = 0;
        subModuleList = null;
    }

    public RedDotNoticeInfoForWeb(long ubdUserId, int moduleType, int iconType, String position, String msg, int newMsgCount, ArrayList<RedDotNoticeInfoSubModule> subModuleList) {
        // Each argument passes through its setter unchanged; the list is kept by reference, so
        // later changes to it show up here, and nulls are accepted.
        setUbdUserId(ubdUserId);
        setModuleType(moduleType);
        setIconType(iconType);
        setPosition(position);
        setMsg(msg);
        setNewMsgCount(newMsgCount);
        setSubModuleList(subModuleList);
    }

    public long getUbdUserId() {
        return ubdUserId;
    }

    public void setUbdUserId(long ubdUserId) {
        this.ubdUserId = ubdUserId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public ArrayList<RedDotNoticeInfoSubModule> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(ArrayList<RedDotNoticeInfoSubModule> subModuleList) {
        this.subModuleList = subModuleList;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (null == that) {
            return false;
        }
        if (getClass() != that.getClass()) {
            return false;
        }
        RedDotNoticeInfoForWeb other = (RedDotNoticeInfoForWeb) that;
        // Every field takes part, including the sub-list as a whole object; the getClass check
        // keeps subclasses from ever comparing equal to this class.
        return (JceUtil.a(this.ubdUserId, other.ubdUserId) && JceUtil.a(this.moduleType, other.moduleType) && JceUtil.a(this.iconType, other.iconType) && JceUtil.a((Object) this.position, (Object) other.position) && JceUtil.a((Object) this.msg, (Object) other.msg) && JceUtil.a(this.newMsgCount, other.newMsgCount) && JceUtil.a((Object) this.subModuleList, (Object) other.subModuleList));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the seven values in a fixed order over the same fields that
        // equals compares; add a field to both methods or neither.
        return Arrays.hashCode(new int[]{JceUtil.a(ubdUserId), JceUtil.a(moduleType), JceUtil.a(iconType),
                JceUtil.a(position), JceUtil.a(msg), JceUtil.a(newMsgCount), JceUtil.a(subModuleList)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, the exception is swallowed and o is returned as null; clone()
            // declares no checked exception, so it must be caught here.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(ubdUserId, 0);
        _os.a(moduleType, 1);
        _os.a(iconType, 2);
        // The two strings and the sub-list are written only when non-null, so a null leaves its
        // number absent; the four numeric fields are written every time.
        if (null != position) {
            _os.c(position, 3);
        }
        if (null != msg) {
            _os.c(msg, 4);
        }
        _os.a(newMsgCount, 5);
        if (null != subModuleList) {
            _os.a(subModuleList, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The numbers here must stay equal to those writeTo uses for each field, in the same
        // order, for bytes to come back into the right fields.
        setUbdUserId(_is.a(ubdUserId, 0, false));
        setModuleType(_is.a(moduleType, 1, false));
        setIconType(_is.a(iconType, 2, false));
        setPosition(_is.a(3, false));
        setMsg(_is.a(4, false));
        setNewMsgCount(_is.a(newMsgCount, 5, false));
        // Built on the first readFrom by any instance and reused afterwards; it holds one default
        // RedDotNoticeInfoSubModule, and its element type is the one difference from
        // RedDotNoticeInfo's reading code.
        if (null == cache_subModuleList) {
            cache_subModuleList = new ArrayList<>();
            RedDotNoticeInfoSubModule module = new RedDotNoticeInfoSubModule();
            cache_subModuleList.add(module);
        }
        // The result is cast to a raw ArrayList and replaces this object's sub-list.
        setSubModuleList((ArrayList) _is.a((Object) cache_subModuleList, 6, false));
    }

    public void display(StringBuilder sb, int level) {
        // Appends each field under its own name to sb, with level handed to the displayer; the
        // field order matches writeTo.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(ubdUserId, "ubdUserId");
        _ds.a(moduleType, "moduleType");
        _ds.a(iconType, "iconType");
        _ds.a(position, "position");
        _ds.a(msg, "msg");
        _ds.a(newMsgCount, "newMsgCount");
        _ds.a(subModuleList, "subModuleList");
    }

    public void writeToParcel(Parcel _os, int flags) {
        // Simple serialize
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // The bytes from writeTo go into the parcel as one array, read back by createFromParcel
        // with createByteArray.
        byte[] buf = _jos.b();
        _os.writeByteArray(buf);
    }

    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        return "NimoBuss.RedDotNoticeInfoForWeb";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RedDotNoticeInfoForWeb";
    }

    static int cache_moduleType;
    static int cache_iconType;
    /**
     * Static, so a single list is shared by all instances; only readFrom assigns it.
     */
    static ArrayList<RedDotNoticeInfoSubModule> cache_subModuleList;
}
