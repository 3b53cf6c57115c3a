/*
 * Describes one red-dot notice for a user: a module type and an icon type, a position, a message,
 * a count of new messages and an optional list of nested notices of this same type, so notices can
 * form a tree. writeTo and readFrom handle the seven fields in one fixed order with paired numbers
 * 0 to 6, and the Parcelable methods wrap those same bytes in a single byte array. readFrom relies
 * on a static list shared by all instances and built on its first call. equals, hashCode and
 * display each cover all seven fields.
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

/**
 * 红点提示
 */
public class RedDotNoticeInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcel entry point: pulls the byte array written by writeToParcel, loads it into a new input
     * stream and fills a default-constructed notice through readFrom.
     */
    public static final Creator<RedDotNoticeInfo> CREATOR = new Creator<RedDotNoticeInfo>() {
        public RedDotNoticeInfo createFromParcel(Parcel _os) {
            byte[] barr = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(barr);
            RedDotNoticeInfo _o = new RedDotNoticeInfo();
            _o.readFrom(_is);
            return _o;
        }

        public RedDotNoticeInfo[] newArray(int size) {
            return new RedDotNoticeInfo[size];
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
    public ArrayList<RedDotNoticeInfo> subModuleList;

    public RedDotNoticeInfo() {
        // position defaults to the string "0" while msg defaults to empty, so a fresh notice
        // writes both strings; subModuleList starts null, so no sub-list is written.
        ubdUserId = 0;
        moduleType = 0;
        iconType = 0;
        position = "0";
        msg = "";
        newMsgCount = 0;
        subModuleList = null;
    }

    public RedDotNoticeInfo(long ubdUserId, int moduleType, int iconType, String position, String msg, int newMsgCount, ArrayList<RedDotNoticeInfo> subModuleList) {
        // Goes through the setters, which store each argument as given; the list is kept by
        // reference and null values are accepted.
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

    public ArrayList<RedDotNoticeInfo> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(ArrayList<RedDotNoticeInfo> subModuleList) {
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
        RedDotNoticeInfo other = (RedDotNoticeInfo) that;
        // The sub-lists are compared as whole objects, so nested notices take part in equality;
        // the getClass check means a subclass instance never equals a base instance.
        return (JceUtil.a(this.ubdUserId, other.ubdUserId) && JceUtil.a(this.moduleType, other.moduleType) && JceUtil.a(this.iconType, other.iconType) && JceUtil.a((Object) this.position, (Object) other.position) && JceUtil.a((Object) this.msg, (Object) other.msg) && JceUtil.a(this.newMsgCount, other.newMsgCount) && JceUtil.a((Object) this.subModuleList, (Object) other.subModuleList));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the seven values in this order, so swapping two of them changes
        // the hash; the field set matches the one in equals.
        return Arrays.hashCode(new int[]{JceUtil.a(ubdUserId), JceUtil.a(moduleType), JceUtil.a(iconType),
                JceUtil.a(position), JceUtil.a(msg), JceUtil.a(newMsgCount), JceUtil.a(subModuleList)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // o stays null only if super.clone throws, since the checked exception is caught here
            // and clone() declares none.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(ubdUserId, 0);
        _os.a(moduleType, 1);
        _os.a(iconType, 2);
        // Null strings and a null sub-list are skipped, so their numbers are missing from the
        // output, whereas the four numeric fields are always written.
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
        // Each number pairs with the one writeTo uses for the same field; changing one side alone
        // breaks a round trip through bytes or a parcel.
        setUbdUserId(_is.a(ubdUserId, 0, false));
        setModuleType(_is.a(moduleType, 1, false));
        setIconType(_is.a(iconType, 2, false));
        setPosition(_is.a(3, false));
        setMsg(_is.a(4, false));
        setNewMsgCount(_is.a(newMsgCount, 5, false));
        // The shared list is created only once, on the first readFrom of any instance, and holds
        // one default RedDotNoticeInfo; building that element cannot recurse because the
        // constructor never calls readFrom.
        if (null == cache_subModuleList) {
            cache_subModuleList = new ArrayList<>();
            RedDotNoticeInfo info = new RedDotNoticeInfo();
            cache_subModuleList.add(info);
        }
        // The returned value is cast to a raw ArrayList and stored as this notice's sub-list,
        // replacing whatever list was there before.
        setSubModuleList((ArrayList) _is.a((Object) cache_subModuleList, 6, false));
    }

    public void display(StringBuilder sb, int level) {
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
        // The bytes from writeTo are stored as one array, the exact form CREATOR.createFromParcel
        // expects to read back.
        byte[] buf = _jos.b();
        _os.writeByteArray(buf);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.RedDotNoticeInfo";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RedDotNoticeInfo";
    }

    static int cache_moduleType;
    static int cache_iconType;
    /**
     * Static, so one list is shared by every instance; it is assigned only inside readFrom.
     */
    static ArrayList<RedDotNoticeInfo> cache_subModuleList;
}
