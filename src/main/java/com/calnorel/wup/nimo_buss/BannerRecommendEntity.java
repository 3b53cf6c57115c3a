/*
 * Holds one banner recommendation record as a JCE struct and moves it between processes. writeTo
 * encodes the nine fields at tags 0 through 8, and readFrom decodes them back at the same tags.
 * The Parcelable methods wrap that encoding in a single byte array, so writeToParcel and
 * CREATOR.createFromParcel must stay mirror images. equals and hashCode cover the same nine
 * fields, so a field added to the wire format belongs in readFrom, writeTo, display, equals and
 * hashCode alike.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BannerRecommendEntity extends JceStruct implements Cloneable, Parcelable {
    /**
     * Despite their constant-style names, IS_NO_SHOW and IS_SHOW are ordinary mutable instance
     * fields serialized at tags 0 and 1, so each instance carries its own values; the no-arg
     * constructor sets them to 0 and 1.
     */
    public int IS_NO_SHOW;
    public int IS_SHOW;

    public int pos;

    public int number;

    public int isShow;

    public int status;

    // 最后一次更新的时间
    public long updateTime;

    public String name;

    /**
     * 是否进行补充
     * true:需要补充推荐
     * false:不需要补充推荐
     */
    public boolean supplement;


    /**
     * These defaults double as read fallbacks: readFrom passes each field's current value to read,
     * so a tag missing from the stream leaves the default in place, for example supplement stays
     * true and IS_SHOW stays 1.
     */
    public BannerRecommendEntity() {
        this.IS_NO_SHOW = 0;
        this.IS_SHOW = 1;
        this.pos = 0;
        this.number = 0;
        this.isShow = 0;
        this.status = 0;
        this.updateTime = 0;
        this.name = "";
        this.supplement = true;
    }

    /**
     * Stores every argument as given with no range checks; a null name is accepted here.
     */
    public BannerRecommendEntity(int noShow, int show, int pos, int number, int isShow, int status, long updateTime,
                                 String name, boolean supplement) {
        this.IS_NO_SHOW = noShow;
        this.IS_SHOW = show;
        this.pos = pos;
        this.number = number;
        this.isShow = isShow;
        this.status = status;
        this.updateTime = updateTime;
        this.name = name;
        this.supplement = supplement;
    }

    public int getIS_NO_SHOW() {
        return IS_NO_SHOW;
    }

    public void setIS_NO_SHOW(int noShow) {
        IS_NO_SHOW = noShow;
    }

    public int getIS_SHOW() {
        return IS_SHOW;
    }

    public void setIS_SHOW(int show) {
        IS_SHOW = show;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSupplement() {
        return supplement;
    }

    public void setSupplement(boolean supplement) {
        this.supplement = supplement;
    }


    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Encodes the whole struct with writeTo and writes the bytes as one array; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<BannerRecommendEntity> CREATOR =
            new Parcelable.Creator<BannerRecommendEntity>() {

            @Override
            public BannerRecommendEntity createFromParcel(Parcel source) {
                // Reads back the single byte array from writeToParcel and decodes it into a fresh
                // default instance, so any tag absent from the bytes keeps its constructor
                // default.
                byte[] mData = source.createByteArray();
                JceInputStream is = new JceInputStream();
                is.warp(mData);
                BannerRecommendEntity __stuct = new BannerRecommendEntity();
                __stuct.readFrom(is);
                return __stuct;
            }
            @Override
            public BannerRecommendEntity[] newArray(int size) {
                return new BannerRecommendEntity[size];
            }
    };

    /**
     * JCE type name for this struct, distinct from the Java name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.BannerRecommendEntity";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerRecommendEntity";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setIS_NO_SHOW(_is.read(IS_NO_SHOW, 0, false));
        setIS_SHOW(_is.read(IS_SHOW, 1, false));
        setPos(_is.read(pos, 2, false));
        setNumber(_is.read(number, 3, false));
        setIsShow(_is.read(isShow, 4, false));
        setStatus(_is.read(status, 5, false));
        setUpdateTime(_is.read(updateTime, 6, false));
        // Unlike the other fields, no current value is passed for name, so what a missing tag 7
        // yields comes from readString itself rather than from the existing name.
        setName(_is.readString(7, false));
        setSupplement(_is.read(supplement, 8, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(IS_NO_SHOW, 0);
        _os.write(IS_SHOW, 1);
        _os.write(pos, 2);
        _os.write(number, 3);
        _os.write(isShow, 4);
        _os.write(status, 5);
        _os.write(updateTime, 6);
        // name is the only field that can be left out: a null name writes no tag 7 at all.
        if (null != name) {
            _os.write(name, 7);
        }
        _os.write(supplement, 8);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(IS_NO_SHOW, "IS_NO_SHOW");
        _ds.display(IS_SHOW, "IS_SHOW");
        _ds.display(pos, "pos");
        _ds.display(number, "number");
        _ds.display(isShow, "isShow");
        _ds.display(status, "status");
        _ds.display(updateTime, "updateTime");
        _ds.display(name, "name");
        _ds.display(supplement, "supplement");
    }


    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals a BannerRecommendEntity even with
        // identical fields.
        if (getClass() != _o.getClass()) {
            return false;
        }

        BannerRecommendEntity _t = (BannerRecommendEntity) _o;

        // Compares all nine fields, the same set hashCode combines, so equal objects also hash
        // alike.
        return JceUtil.equals(IS_NO_SHOW, _t.IS_NO_SHOW) &&
                JceUtil.equals(IS_SHOW, _t.IS_SHOW) &&
                JceUtil.equals(pos, _t.pos) &&
                JceUtil.equals(number, _t.number) &&
                JceUtil.equals(isShow, _t.isShow) &&
                JceUtil.equals(status, _t.status) &&
                JceUtil.equals(updateTime, _t.updateTime) &&
                JceUtil.equals(name, _t.name) &&
                JceUtil.equals(supplement, _t.supplement);
    }

    @Override
    public int hashCode() {
        // Hashes the nine fields in the same order equals compares them, keeping the equals and
        // hashCode contract.
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(IS_NO_SHOW),
                JceUtil.hashCode(IS_SHOW),
                JceUtil.hashCode(pos),
                JceUtil.hashCode(number),
                JceUtil.hashCode(isShow),
                JceUtil.hashCode(status),
                JceUtil.hashCode(updateTime),
                JceUtil.hashCode(name),
                JceUtil.hashCode(supplement)
        });
    }

    @Override
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
        }
        return _o;
    }
}
