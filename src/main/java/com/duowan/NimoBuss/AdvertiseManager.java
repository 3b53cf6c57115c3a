/*
 * Carries one advertisement record of sixteen fields, including ids, admin name, timestamps,
 * version, per-platform jump links, targeting strings, schedule and jump type. Tags 0 to 15 follow
 * the order the fields are declared in, and writeTo and readFrom must agree on each of them.
 * Primitive fields are always written, while each String field is written only when it is
 * non-null. equals and hashCode compare all sixteen fields, and display prints them in that same
 * order.
 */
package com.duowan.NimoBuss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdvertiseManager extends JceStruct implements Cloneable {
    //广告ID
    public int id = 0;
    //管理员名称
    public String adminName = "";
    //广告创建时间
    public long createTime = 0;
    //广告更新时间
    public long updateTime = 0;
    //广告版本号
    public int version = 0;
    //Andr用户点击广告栏跳转H5页面地址
    public String andrSkipUrl = "";
    //国家码
    public String countryCodes = "";
    //广告结束时间
    public long endTime = 0;
    //广告栏ICON
    public String icon = "";
    //ios用户点击广告栏跳转H5页面地址
    public String iosSkipUrl = "";
    //广告标题
    public String name = "";
    //广告房间号
    public String roomIds = "";
    //客户端广告跳转类型 1:H5页面（点击广告跳转H5页面） 2:app市场(点击广告跳转应用商店)
    public int skipType = 0;
    //广告开始时间
    public long startTime = 0;
    //广告投放终端
    public String terminalType = "";
    //Web用户点击广告栏跳转H5页面地址
    public String webSkipUrl = "";

    /**
     * These two values match the 1 and 2 listed in the skipType comment; nothing in this class
     * checks skipType against them.
     */
    public static final int SKIP_TYPE_H5 = 1;
    public static final int SKIP_TYPE_MARKET = 2;

    public AdvertiseManager() {
    }

    /**
     * Copies all sixteen arguments in declaration order without checks. A null String passed here
     * later causes writeTo to skip that tag.
     */
    public AdvertiseManager(int id, String adminName, long createTime, long updateTime, int version, String andrSkipUrl, String countryCodes, long endTime, String icon, String iosSkipUrl, String name, String roomIds, int skipType, long startTime, String terminalType, String webSkipUrl) {
        this.id = id;
        this.adminName = adminName;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.version = version;
        this.andrSkipUrl = andrSkipUrl;
        this.countryCodes = countryCodes;
        this.endTime = endTime;
        this.icon = icon;
        this.iosSkipUrl = iosSkipUrl;
        this.name = name;
        this.roomIds = roomIds;
        this.skipType = skipType;
        this.startTime = startTime;
        this.terminalType = terminalType;
        this.webSkipUrl = webSkipUrl;
    }

    /**
     * Equality needs an identical runtime class, and then all sixteen fields must pass their
     * JceUtil comparison in declaration order; evaluation stops at the first field that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AdvertiseManager that = (AdvertiseManager) obj;
        return JceUtil.a(this.id, that.id) &&
                JceUtil.a(this.adminName, that.adminName) &&
                JceUtil.a(this.createTime, that.createTime) &&
                JceUtil.a(this.updateTime, that.updateTime) &&
                JceUtil.a(this.version, that.version) &&
                JceUtil.a(this.andrSkipUrl, that.andrSkipUrl) &&
                JceUtil.a(this.countryCodes, that.countryCodes) &&
                JceUtil.a(this.endTime, that.endTime) &&
                JceUtil.a(this.icon, that.icon) &&
                JceUtil.a(this.iosSkipUrl, that.iosSkipUrl) &&
                JceUtil.a(this.name, that.name) &&
                JceUtil.a(this.roomIds, that.roomIds) &&
                JceUtil.a(this.skipType, that.skipType) &&
                JceUtil.a(this.startTime, that.startTime) &&
                JceUtil.a(this.terminalType, that.terminalType) &&
                JceUtil.a(this.webSkipUrl, that.webSkipUrl);
    }

    @Override
    public int hashCode() {
        // The array must list the same fields that equals compares, so that equal objects hash
        // alike. Arrays.hashCode then combines them as 31 * previous + next, starting from 1.
        int[] result = {
                JceUtil.a(this.id),
                JceUtil.a(this.adminName),
                JceUtil.a(this.createTime),
                JceUtil.a(this.updateTime),
                JceUtil.a(this.version),
                JceUtil.a(this.andrSkipUrl),
                JceUtil.a(this.countryCodes),
                JceUtil.a(this.endTime),
                JceUtil.a(this.icon),
                JceUtil.a(this.iosSkipUrl),
                JceUtil.a(this.name),
                JceUtil.a(this.roomIds),
                JceUtil.a(this.skipType),
                JceUtil.a(this.startTime),
                JceUtil.a(this.terminalType),
                JceUtil.a(this.webSkipUrl)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed here, and null is returned in its place.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag 0 is written even when id is 0, because primitives have no null state to skip.
        out.a(this.id, 0);

        // Null strings produce nothing under their tag. With the field defaults they are never
        // null, since each starts as the empty string.
        if (null != this.adminName) {
            out.c(this.adminName, 1);
        }

        // createTime, updateTime, startTime and endTime are long values, and each keeps its own
        // tag: 2, 3, 13 and 7.
        out.a(this.createTime, 2);

        out.a(this.updateTime, 3);

        out.a(this.version, 4);

        if (null != this.andrSkipUrl) {
            out.c(this.andrSkipUrl, 5);
        }

        if (null != this.countryCodes) {
            out.c(this.countryCodes, 6);
        }

        out.a(this.endTime, 7);

        if (null != this.icon) {
            out.c(this.icon, 8);
        }

        if (null != this.iosSkipUrl) {
            out.c(this.iosSkipUrl, 9);
        }

        if (null != this.name) {
            out.c(this.name, 10);
        }

        if (null != this.roomIds) {
            out.c(this.roomIds, 11);
        }

        // skipType is written whatever its value, including numbers other than SKIP_TYPE_H5 and
        // SKIP_TYPE_MARKET.
        out.a(this.skipType, 12);

        out.a(this.startTime, 13);

        if (null != this.terminalType) {
            out.c(this.terminalType, 14);
        }

        if (null != this.webSkipUrl) {
            out.c(this.webSkipUrl, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each primitive read passes the field's current value along with its tag, so a value set
        // before readFrom is part of that call. Tags must line up with writeTo one for one.
        this.id = in.a(this.id, 0, false);

        // String reads take only a tag. Whatever the call returns replaces the field, including
        // the empty-string default.
        this.adminName = in.a(1, false);

        this.createTime = in.a(this.createTime, 2, false);

        this.updateTime = in.a(this.updateTime, 3, false);

        this.version = in.a(this.version, 4, false);

        this.andrSkipUrl = in.a(5, false);

        this.countryCodes = in.a(6, false);

        this.endTime = in.a(this.endTime, 7, false);

        this.icon = in.a(8, false);

        this.iosSkipUrl = in.a(9, false);

        this.name = in.a(10, false);

        this.roomIds = in.a(11, false);

        this.skipType = in.a(this.skipType, 12, false);

        this.startTime = in.a(this.startTime, 13, false);

        this.terminalType = in.a(14, false);

        this.webSkipUrl = in.a(15, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Output lists the fields in declaration order, each labelled by its field name.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.id, "id");
        jd.a(this.adminName, "adminName");
        jd.a(this.createTime, "createTime");
        jd.a(this.updateTime, "updateTime");
        jd.a(this.version, "version");
        jd.a(this.andrSkipUrl, "andrSkipUrl");
        jd.a(this.countryCodes, "countryCodes");
        jd.a(this.endTime, "endTime");
        jd.a(this.icon, "icon");
        jd.a(this.iosSkipUrl, "iosSkipUrl");
        jd.a(this.name, "name");
        jd.a(this.roomIds, "roomIds");
        jd.a(this.skipType, "skipType");
        jd.a(this.startTime, "startTime");
        jd.a(this.terminalType, "terminalType");
        jd.a(this.webSkipUrl, "webSkipUrl");
    }

    public String className() {
        return "NimoBuss.AdvertiseManager";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.AdvertiseManager";
    }
}
