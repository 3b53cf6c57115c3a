/*
 * Holds one advertisement record and converts it to and from the JCE tagged binary format. Its
 * sixteen fields take tags 0 to 15 in declaration order. readFrom and writeTo are the paired
 * decode and encode steps, so they must agree on every tag and field type. display, equals and
 * hashCode walk the same fields in the same order, so a field added to one of them belongs in all
 * five.
 */
package com.calnorel.wup.nimo_buss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AdvertiseManager extends JceStruct implements Cloneable {
    /**
     * These values are meant for skipType. Nothing in this class checks skipType against them, so
     * any int is stored and encoded as it is.
     */
    public static final int SKIP_TYPE_H5 = 1;    // H5
    public static final int SKIP_TYPE_MARKET = 2;    // 应用商店

    public int id;      // 广告版主键
    public java.lang.String adminName;      // 修改用户名
    public long createTime;     // 创建时间
    public long updateTime;     // 更新时间
    public int version;     // 版本号
    public java.lang.String andrSkipUrl;        // Android跳转地址
    public java.lang.String countryCodes;       // Country Codes
    public long endTime;        // 失效时间
    public java.lang.String icon;       // 图片地址
    public java.lang.String iosSkipUrl;     // ios跳转地址
    public java.lang.String name;       // 名称
    public java.lang.String roomIds;        // 房间ID
    public int skipType;        // 跳转类型 1.H5 2.应用商店
    public long startTime;      // 生效时间
    public java.lang.String terminalType;       // 终端类型
    public java.lang.String webSkipUrl;     // web端跳转地址

    /**
     * Every string starts as the empty string rather than null, so writeTo emits all sixteen tags
     * for a default object. Numbers start at zero.
     */
    public AdvertiseManager() {
        this.id = 0;

        this.adminName = "";

        this.createTime = 0L;

        this.updateTime = 0L;

        this.version = 0;

        this.andrSkipUrl = "";

        this.countryCodes = "";

        this.endTime = 0L;

        this.icon = "";

        this.iosSkipUrl = "";

        this.name = "";

        this.roomIds = "";

        this.skipType = 0;

        this.startTime = 0L;

        this.terminalType = "";

        this.webSkipUrl = "";

    }

    /**
     * Stores each argument as given, with no checks. A null string stays null, and writeTo then
     * leaves its tag out of the output.
     */
    public AdvertiseManager(int id, java.lang.String adminName, long createTime, long updateTime, int version, java.lang.String andrSkipUrl, java.lang.String countryCodes, long endTime, java.lang.String icon, java.lang.String iosSkipUrl, java.lang.String name, java.lang.String roomIds, int skipType, long startTime, java.lang.String terminalType, java.lang.String webSkipUrl) {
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
     * Returns the struct name in its IDL namespace form. fullClassName gives the Java package path
     * instead.
     */
    public java.lang.String className() {
        return "NimoBuss.AdvertiseManager";
    }

    @Override
    public Object clone() {
        // Delegates to super.clone(). o stays null only if that call throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(java.lang.StringBuilder sb, int level) {
        // Appends each field, labelled with its name, to sb at the given indent level, in tag
        // order.
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.id, "id");
        displayer.display(this.adminName, "adminName");
        displayer.display(this.createTime, "createTime");
        displayer.display(this.updateTime, "updateTime");
        displayer.display(this.version, "version");
        displayer.display(this.andrSkipUrl, "andrSkipUrl");
        displayer.display(this.countryCodes, "countryCodes");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.icon, "icon");
        displayer.display(this.iosSkipUrl, "iosSkipUrl");
        displayer.display(this.name, "name");
        displayer.display(this.roomIds, "roomIds");
        displayer.display(this.skipType, "skipType");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.terminalType, "terminalType");
        displayer.display(this.webSkipUrl, "webSkipUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // an AdvertiseManager, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        com.calnorel.wup.nimo_buss.AdvertiseManager that = (com.calnorel.wup.nimo_buss.AdvertiseManager) o;

        // Fields are compared one at a time in tag order, and the first mismatch returns false.
        if (!JceUtil.equals(this.id, that.id)) return false;
        if (!JceUtil.equals(this.adminName, that.adminName)) return false;
        if (!JceUtil.equals(this.createTime, that.createTime)) return false;
        if (!JceUtil.equals(this.updateTime, that.updateTime)) return false;
        if (!JceUtil.equals(this.version, that.version)) return false;
        if (!JceUtil.equals(this.andrSkipUrl, that.andrSkipUrl)) return false;
        if (!JceUtil.equals(this.countryCodes, that.countryCodes)) return false;
        if (!JceUtil.equals(this.endTime, that.endTime)) return false;
        if (!JceUtil.equals(this.icon, that.icon)) return false;
        if (!JceUtil.equals(this.iosSkipUrl, that.iosSkipUrl)) return false;
        if (!JceUtil.equals(this.name, that.name)) return false;
        if (!JceUtil.equals(this.roomIds, that.roomIds)) return false;
        if (!JceUtil.equals(this.skipType, that.skipType)) return false;
        if (!JceUtil.equals(this.startTime, that.startTime)) return false;
        if (!JceUtil.equals(this.terminalType, that.terminalType)) return false;
        if (!JceUtil.equals(this.webSkipUrl, that.webSkipUrl)) return false;

        return true;
    }

    public java.lang.String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AdvertiseManager";
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into result by multiplying by 31 and adding. For example, two
        // fields hashing to 5 and 7 would give (31*1+5)*31+7 = 1123. It covers the same fields as
        // equals, so equal objects hash alike.
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.id);
        result = 31 * result + JceUtil.hashCode(this.adminName);
        result = 31 * result + JceUtil.hashCode(this.createTime);
        result = 31 * result + JceUtil.hashCode(this.updateTime);
        result = 31 * result + JceUtil.hashCode(this.version);
        result = 31 * result + JceUtil.hashCode(this.andrSkipUrl);
        result = 31 * result + JceUtil.hashCode(this.countryCodes);
        result = 31 * result + JceUtil.hashCode(this.endTime);
        result = 31 * result + JceUtil.hashCode(this.icon);
        result = 31 * result + JceUtil.hashCode(this.iosSkipUrl);
        result = 31 * result + JceUtil.hashCode(this.name);
        result = 31 * result + JceUtil.hashCode(this.roomIds);
        result = 31 * result + JceUtil.hashCode(this.skipType);
        result = 31 * result + JceUtil.hashCode(this.startTime);
        result = 31 * result + JceUtil.hashCode(this.terminalType);
        result = 31 * result + JceUtil.hashCode(this.webSkipUrl);
        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric field is read by its tag, from 0 to 15. Passing the current value in picks
        // the overload's type and supplies the value kept when the tag is absent; false marks the
        // tag optional.
        this.id = jceInputStream.read(this.id, 0, false);

        // String fields are read by tag alone, and the result replaces the field.
        this.adminName = jceInputStream.readString(1, false);

        this.createTime = jceInputStream.read(this.createTime, 2, false);

        this.updateTime = jceInputStream.read(this.updateTime, 3, false);

        this.version = jceInputStream.read(this.version, 4, false);

        this.andrSkipUrl = jceInputStream.readString(5, false);

        this.countryCodes = jceInputStream.readString(6, false);

        this.endTime = jceInputStream.read(this.endTime, 7, false);

        this.icon = jceInputStream.readString(8, false);

        this.iosSkipUrl = jceInputStream.readString(9, false);

        this.name = jceInputStream.readString(10, false);

        this.roomIds = jceInputStream.readString(11, false);

        this.skipType = jceInputStream.read(this.skipType, 12, false);

        this.startTime = jceInputStream.read(this.startTime, 13, false);

        this.terminalType = jceInputStream.readString(14, false);

        this.webSkipUrl = jceInputStream.readString(15, false);

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are always written. These tag numbers must match readFrom, or a round
        // trip puts values into the wrong fields.
        jceOutputStream.write(this.id, 0);

        // A null string is skipped rather than written, so its tag is missing from the output.
        if (null != this.adminName) {
            jceOutputStream.write(this.adminName, 1);
        }

        jceOutputStream.write(this.createTime, 2);

        jceOutputStream.write(this.updateTime, 3);

        jceOutputStream.write(this.version, 4);

        if (null != this.andrSkipUrl) {
            jceOutputStream.write(this.andrSkipUrl, 5);
        }

        if (null != this.countryCodes) {
            jceOutputStream.write(this.countryCodes, 6);
        }

        jceOutputStream.write(this.endTime, 7);

        if (null != this.icon) {
            jceOutputStream.write(this.icon, 8);
        }

        if (null != this.iosSkipUrl) {
            jceOutputStream.write(this.iosSkipUrl, 9);
        }

        if (null != this.name) {
            jceOutputStream.write(this.name, 10);
        }

        if (null != this.roomIds) {
            jceOutputStream.write(this.roomIds, 11);
        }

        jceOutputStream.write(this.skipType, 12);

        jceOutputStream.write(this.startTime, 13);

        if (null != this.terminalType) {
            jceOutputStream.write(this.terminalType, 14);
        }

        if (null != this.webSkipUrl) {
            jceOutputStream.write(this.webSkipUrl, 15);
        }

    }

}
