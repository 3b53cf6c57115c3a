/*
 * Holds two maps from Integer keys to PKUserBase entries and encodes them as a JCE struct, with
 * fromTeam under tag 0 and toTeam under tag 1. writeTo and readFrom must use the same tags, and
 * the Parcelable methods wrap that encoding in a single byte array. Decoding relies on static map
 * prototypes shared by all instances, and equals and hashCode both cover exactly the two maps.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.duowan.Nimo.PKUserBase;

public class TeamPKPosInfo extends JceStruct implements Cloneable, Parcelable {
    public Map<Integer, PKUserBase> fromTeam;
    public Map<Integer, PKUserBase> toTeam;

    /**
     * Both setters store null, so a default instance has no maps, and writeTo then writes no tags
     * at all.
     */
    public TeamPKPosInfo() {

        this.setFromTeam(null);
        this.setToTeam(this.toTeam);
    }

    public String className() {
        return "Nimo.TeamPKPosInfo";
    }

    /*
     * 继承自Parcelable的方法，用来进行序列化封装
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // Same scheme as TeamPKOver: the full JCE encoding travels as one byte array, and flags is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());

    }

    public static final Creator<TeamPKPosInfo> CREATOR = new Creator<TeamPKPosInfo>() {

        /*
         * 继承自Parcelable的方法，用来进行反序列化
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public TeamPKPosInfo createFromParcel(Parcel parcel) {
            byte[] barray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(barray);
            TeamPKPosInfo cls = new TeamPKPosInfo();
            cls.readFrom(jceInputStream);
            return cls;

        }

        /*
         * 支持读入多个
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public TeamPKPosInfo[] newArray(int size) {
            return new TeamPKPosInfo[size];
        }
    };

    /*
     * 该方法不需要实现，一般返回0即可。
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * 类的实例的拷贝方法
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // A swallowed CloneNotSupportedException yields null rather than an exception.
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /*
     * 输出结构中变量名
     * @param sb
     * @param level
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.fromTeam, "fromTeam");
        jd.display(this.toTeam, "toTeam");
    }

    /*
     * 判定是否相等,实现递归判断
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (this.getClass() != o.getClass()) {
            return false;
        }
        TeamPKPosInfo other = (TeamPKPosInfo) o;
        // Stops at fromTeam if it differs; this must cover the same fields as hashCode.
        return (JceUtil.equals(this.fromTeam, other.fromTeam) && JceUtil.equals(this.toTeam, other.toTeam));
    }

    /*
     * 获取结构的完整类名
     */
    public String fullClassName() {
        return "com.calnorel.wup.pkbase.TeamPKPosInfo";
    }

    public Map<Integer, PKUserBase> getFromTeam() {
        return this.fromTeam;
    }

    public Map<Integer, PKUserBase> getToTeam() {
        return this.toTeam;
    }

    /*
     * 计算HashCode
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // With field hashes h0 and h1, Arrays.hashCode returns 31 * (31 * 1 + h0) + h1 = 961 + 31
        // * h0 + h1; for h0 = 2 and h1 = 3 that gives 961 + 62 + 3 = 1026.
        int[] arrayOfInt = new int[2];

        arrayOfInt[0] = JceUtil.hashCode(this.fromTeam);
        arrayOfInt[1] = JceUtil.hashCode(this.toTeam);
        return Arrays.hashCode(arrayOfInt);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each map prototype holds one entry, key 0 mapped to a new PKUserBase, so the stream
        // knows the key and value types for its tag; it is built once and shared by every
        // instance.
        if (this.cache_fromTeam == null) {
            this.cache_fromTeam = new HashMap();
            Integer localInteger = Integer.valueOf(0);
            PKUserBase localPKUserBase = new PKUserBase();
            this.cache_fromTeam.put(localInteger, localPKUserBase);
        }
        // False marks tag 0 as optional, so input without it does not throw.
        this.setFromTeam((Map) jceInputStream.read(this.cache_fromTeam, 0, false));
        if (cache_toTeam == null) {
            cache_toTeam = new HashMap();
            Integer localInteger = Integer.valueOf(0);
            PKUserBase localPKUserBase = new PKUserBase();
            cache_toTeam.put(localInteger, localPKUserBase);
        }
        this.setToTeam((Map) jceInputStream.read(cache_toTeam, 1, false));
    }

    public void setFromTeam(Map<Integer, PKUserBase> fromTeam) {
        this.fromTeam = fromTeam;
    }

    public void setToTeam(Map<Integer, PKUserBase> toTeam) {
        this.toTeam = toTeam;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null map is left out rather than written empty, so readers must accept its absence.
        if (this.fromTeam != null) {
            jceOutputStream.write(this.fromTeam, 0);
        }
        if (this.toTeam != null) {
            jceOutputStream.write(this.toTeam, 1);
        }
    }

    /**
     * Stores both maps by reference, so later changes to the caller's maps show through this
     * instance.
     */
    public TeamPKPosInfo(Map<Integer, PKUserBase> fromTeam, Map<Integer, PKUserBase> toTeam) {
        this.setFromTeam(fromTeam);
        this.setToTeam(toTeam);
    }

    /**
     * Static and lazily filled by readFrom; these maps are never written to the output.
     */
    static Map<Integer, PKUserBase> cache_fromTeam;

    static Map<Integer, PKUserBase> cache_toTeam;
}
