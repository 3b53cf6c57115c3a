/*
 * Describes a label with an id, a sort value, a name and a type, and moves it through Jce tagged
 * encoding under tags 0 to 3. writeTo always writes the three ints and writes labelName only when
 * it is non-null, while readFrom reads the same tags back. For Android Parcels, writeToParcel
 * stores the writeTo bytes as one array, and CREATOR wraps that array and runs readFrom on a
 * default instance. equals, hashCode and display each cover all four fields.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorLabelRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded under tag 0. sort, labelName and anchorLabelType follow with tags 1, 2 and 3.
     */
    public int labelId = 0 ;
    
    /**
     * Encoded under tag 1 and compared like any other field. Nothing in this class orders labels
     * by it.
     */
    public int sort = 0 ;
    
    //标签名
    public String labelName = "";
    
    //标签类型
    public int anchorLabelType = 0 ;

    /**
     * Leaves ints at 0 and labelName empty, which is the state CREATOR fills from the parcel
     * bytes.
     */
    public AnchorLabelRsp() {
        setLabelId(0);
        setSort(this.sort);
        setLabelName(this.labelName);
        setAnchorLabelType(this.anchorLabelType);
    }

    /**
     * This is the Jce-level struct name, which differs from the Java name in fullClassName.
     */
    public String className() {
        return "NimoAnalysis.AnchorLabelRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.labelId, "labelId");
        jd.display(this.sort, "sort");
        jd.display(this.labelName, "labelName");
        jd.display(this.anchorLabelType, "anchorLabelType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals an AnchorLabelRsp.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLabelRsp that = (AnchorLabelRsp) o;
        return JceUtil.equals(this.labelId, that.labelId) && JceUtil.equals(this.sort, that.sort) && JceUtil.equals(this.labelName, that.labelName) && JceUtil.equals(this.anchorLabelType, that.anchorLabelType);
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.AnchorLabelRsp";
    }

    public int getAnchorLabelType() {
        return this.anchorLabelType;
    }

    public int getLabelId() {
        return this.labelId;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public int getSort() {
        return this.sort;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.labelId), JceUtil.hashCode(this.sort), JceUtil.hashCode(this.labelName), JceUtil.hashCode(this.anchorLabelType)});
    }

    /**
     * Int tags that are absent keep their current values because each read passes the field as its
     * default. labelName is set from readString, which takes no default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLabelId(jceInputStream.read(this.labelId, 0, false));
        setSort(jceInputStream.read(this.sort, 1, false));
        setLabelName(jceInputStream.readString(2, false));
        setAnchorLabelType(jceInputStream.read(this.anchorLabelType, 3, false));
    }

    public void setAnchorLabelType(int anchorLabelType) {
        this.anchorLabelType = anchorLabelType;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Skipping a null labelName drops tag 2 from the output. A label with labelId 5, sort 1, a
     * null name and type 2 encodes only tags 0, 1 and 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.labelId, 0);
        jceOutputStream.write(this.sort, 1);
        String name = this.labelName;
        if (name != null) {
            jceOutputStream.write(name, 2);
        }
        jceOutputStream.write(this.anchorLabelType, 3);
    }

    /**
     * Stores the arguments unchecked, and a null labelName is allowed.
     */
    public AnchorLabelRsp(int labelId, int sort, String labelName, int anchorLabelType) {
        setLabelId(labelId);
        setSort(sort);
        setLabelName(labelName);
        setAnchorLabelType(anchorLabelType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds one byte array produced by writeTo, so it must be read back with
        // createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AnchorLabelRsp> CREATOR = new Parcelable.Creator<AnchorLabelRsp>() {

        @Override
        public AnchorLabelRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The default constructor supplies zeros for any int tag the bytes lack.
            AnchorLabelRsp anchorLabelRsp = new AnchorLabelRsp();
            anchorLabelRsp.readFrom(jceInputStream);
            return anchorLabelRsp;
        }

        @Override
        public AnchorLabelRsp[] newArray(int size) {
            return new AnchorLabelRsp[size];
        }
    };
}
