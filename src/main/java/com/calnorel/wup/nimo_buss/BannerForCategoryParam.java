/*
 * Holds a seven-field parameter set (a nested BaseParam, a long, two strings, two ints and a list
 * of Long values) and encodes it to and decodes it from Jce tags 0 through 6. writeTo and readFrom
 * must agree on those tags; the Parcelable code stores writeTo's bytes in a parcel and rebuilds an
 * instance from them with readFrom. Decoding the nested struct and the list needs a sample of each
 * type, which readFrom keeps in two static fields created on first use and shared by every
 * instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BannerForCategoryParam extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance telling JceInputStream which type to decode for tag 0
    static BaseParam cache_baseParam = null;

    /**
     * Null by default, so an instance whose base parameters were never set leaves tag 0 out of its
     * encoding.
     */
    public BaseParam baseParam = null;

    public long gameType = 0;

    public String regionCode = "";

    public String lcid = "";

    public int labelId = 0;

    public int innerTest = 0;

    // Prototype list telling JceInputStream the element type to decode for tag 6
    static ArrayList<Long> cache_subGameTypeList = null;

    /**
     * Null by default like baseParam, so tag 6 is omitted until a list is supplied.
     */
    public ArrayList<Long> subGameTypeList = null;

    /**
     * After this, baseParam and subGameTypeList are still null, so a default instance encodes only
     * tags 1 through 5: the long, both empty strings and the two ints.
     */
    public BannerForCategoryParam() {
        setBaseParam(this.baseParam);
        setGameType(this.gameType);
        setRegionCode(this.regionCode);
        setLcid(this.lcid);
        setLabelId(this.labelId);
        setInnerTest(this.innerTest);
        setSubGameTypeList(this.subGameTypeList);
    }

    /**
     * References are stored as given, so the caller's BaseParam and list stay shared with this
     * object rather than copied.
     */
    public BannerForCategoryParam(BaseParam baseParam, long gameType, String regionCode, String lcid, int labelId, int innerTest, ArrayList<Long> subGameTypeList) {
        setBaseParam(baseParam);
        setGameType(gameType);
        setRegionCode(regionCode);
        setLcid(lcid);
        setLabelId(labelId);
        setInnerTest(innerTest);
        setSubGameTypeList(subGameTypeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<BannerForCategoryParam> CREATOR = new Creator<BannerForCategoryParam>() {
        @Override
        public BannerForCategoryParam createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BannerForCategoryParam bannerForCategoryParam = new BannerForCategoryParam();
            // The instance starts from defaults, so numeric tags missing from the bytes come back
            // as 0.
            bannerForCategoryParam.readFrom(jceInputStream);
            return bannerForCategoryParam;
        }

        @Override
        public BannerForCategoryParam[] newArray(int size) {
            return new BannerForCategoryParam[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BannerForCategoryParam bannerForCategoryParam = (BannerForCategoryParam) obj;
        // The nested struct and the list are compared through JceUtil.equals together with the
        // five plain fields, in tag order.
        return JceUtil.equals(this.baseParam, bannerForCategoryParam.baseParam) && JceUtil.equals(this.gameType, bannerForCategoryParam.gameType) && JceUtil.equals(this.regionCode, bannerForCategoryParam.regionCode) && JceUtil.equals(this.lcid, bannerForCategoryParam.lcid) && JceUtil.equals(this.labelId, bannerForCategoryParam.labelId) && JceUtil.equals(this.innerTest, bannerForCategoryParam.innerTest) && JceUtil.equals(this.subGameTypeList, bannerForCategoryParam.subGameTypeList);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, in the same order, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.labelId), JceUtil.hashCode(this.innerTest), JceUtil.hashCode(this.subGameTypeList)});
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: it points at the same BaseParam and the same list, so adding to
            // the list through the clone also changes the original.
            return (BannerForCategoryParam) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getLabelId() {
        return this.labelId;
    }

    public void setInnerTest(int innerTest) {
        this.innerTest = innerTest;
    }

    public int getInnerTest() {
        return this.innerTest;
    }

    public void setSubGameTypeList(ArrayList<Long> subGameTypeList) {
        this.subGameTypeList = subGameTypeList;
    }

    public ArrayList<Long> getSubGameTypeList() {
        return this.subGameTypeList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        // gameType, labelId and innerTest are written every time; only the reference fields are
        // guarded against null.
        jceOutputStream.write(this.gameType, 1);
        String regionCode = this.regionCode;
        if (regionCode != null) {
            jceOutputStream.write(regionCode, 2);
        }
        String lcid = this.lcid;
        if (lcid != null) {
            jceOutputStream.write(lcid, 3);
        }
        jceOutputStream.write(this.labelId, 4);
        jceOutputStream.write(this.innerTest, 5);
        ArrayList<Long> subGameTypeList = this.subGameTypeList;
        if (subGameTypeList != null) {
            // The whole list, elements included, is written under the single tag 6.
            jceOutputStream.write(subGameTypeList, 6);
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.gameType, "gameType");
        jceDisplayer.display(this.regionCode, "regionCode");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.labelId, "labelId");
        jceDisplayer.display(this.innerTest, "innerTest");
        jceDisplayer.display(this.subGameTypeList, "subGameTypeList");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The sample is built on the first readFrom and then reused by all later calls on every
        // instance.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        setGameType(jceInputStream.read(this.gameType, 1, false));
        setRegionCode(jceInputStream.readString(2, false));
        setLcid(jceInputStream.readString(3, false));
        setLabelId(jceInputStream.read(this.labelId, 4, false));
        setInnerTest(jceInputStream.read(this.innerTest, 5, false));
        if (cache_subGameTypeList == null) {
            cache_subGameTypeList = new ArrayList<>();
            // A list holding one 0L is built once so the decoder has a Long element to match tag 6
            // against.
            cache_subGameTypeList.add(0L);
        }
        // The result is cast to a raw ArrayList and handed to the setter, so its element type is
        // not checked here.
        setSubGameTypeList((ArrayList) jceInputStream.read(cache_subGameTypeList, 6, false));
    }

    public String className() {
        return "NimoBuss.BannerForCategoryParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerForCategoryParam";
    }
}
