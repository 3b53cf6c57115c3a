/*
 * Carries one anchor label: an id, a sort key, two name strings, two int type codes and a long
 * timestamp, encoded as a JCE struct under tags 0 to 6. readFrom sits after the accessors in the
 * file, but it pairs with writeTo and must keep the same mapping from tag to field. Android
 * parcels carry these JCE bytes: writeToParcel writes them, and CREATOR decodes them through
 * readFrom. equals, hashCode and display each cover all seven fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播标签
 */
public class AnchorLabelView extends JceStruct implements Cloneable, Parcelable {


    public int labelId = 0;
    /**
     * 标签排序
     */
    public int sort = 0;
    /**
     * 标签名字
     */
    public String labelName = "";
    public String labelNameLang = "";
    public int type = 0;
    /**
     * 不同的标签类型
     */
    public int anchorLabelType = 0;
    public long timeStamp = 0L;

    /**
     * Each setter gets the field's own initializer, so a new label has every number at 0 and both
     * strings empty.
     */
    public AnchorLabelView() {
        this.setLabelId(labelId);
        this.setSort(sort);
        this.setLabelName(labelName);
        this.setLabelNameLang(labelNameLang);
        this.setType(type);
        this.setAnchorLabelType(anchorLabelType);
        this.setTimeStamp(timeStamp);
    }

    public AnchorLabelView(int labelId, int sort, String labelName,
                           String labelNameLang, int type, int anchorLabelType, long timeStamp) {
        this.setLabelId(labelId);
        this.setSort(sort);
        this.setLabelName(labelName);
        this.setLabelNameLang(labelNameLang);
        this.setType(type);
        this.setAnchorLabelType(anchorLabelType);
        this.setTimeStamp(timeStamp);
    }

    /**
     * All seven fields must match, timeStamp included. For example, two labels with labelId 5 but
     * timestamps 100 and 200 are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AnchorLabelView other = (AnchorLabelView) o;

        return (JceUtil.equals(labelId, other.labelId))
                && (JceUtil.equals(sort, other.sort))
                && (JceUtil.equals(labelName, other.labelName))
                && (JceUtil.equals(labelNameLang, other.labelNameLang))
                && (JceUtil.equals(type, other.type))
                && (JceUtil.equals(anchorLabelType, other.anchorLabelType))
                && (JceUtil.equals(timeStamp, other.timeStamp));
    }

    /**
     * The long timeStamp goes through JceUtil.hashCode into the int array like the other fields,
     * so the hash agrees with equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(labelId), JceUtil.hashCode(sort), JceUtil.hashCode(labelName),
                JceUtil.hashCode(labelNameLang), JceUtil.hashCode(type), JceUtil.hashCode(anchorLabelType),
                JceUtil.hashCode(timeStamp)});
    }

    public String className() {
        return "NimoBuss.AnchorLabelView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorLabelView";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(labelId, "labelId");
        _os_.display(sort, "sort");
        _os_.display(labelName, "labelName");
        _os_.display(labelNameLang, "labelNameLang");
        _os_.display(type, "type");
        _os_.display(anchorLabelType, "anchorLabelType");
        _os_.display(timeStamp, "timeStamp");
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // Only labelName and labelNameLang can be skipped; the five numeric fields are written on
        // every call. For example, with labelNameLang null the output holds tags 0, 1, 2, 4, 5 and
        // 6.
        _os_.write(labelId, 0);
        _os_.write(sort, 1);
        if (null != labelName) {
            _os_.write(labelName, 2);
        }
        if (null != labelNameLang) {
            _os_.write(labelNameLang, 3);
        }
        _os_.write(type, 4);
        _os_.write(anchorLabelType, 5);
        _os_.write(timeStamp, 6);
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelNameLang() {
        return labelNameLang;
    }

    public void setLabelNameLang(String labelNameLang) {
        this.labelNameLang = labelNameLang;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAnchorLabelType() {
        return anchorLabelType;
    }

    public void setAnchorLabelType(int anchorLabelType) {
        this.anchorLabelType = anchorLabelType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        // The tag numbers mirror writeTo. Passing each field's current value selects the read
        // overload of that field's type, so timeStamp goes through the long variant, and changing
        // a field's type changes which read is called.
        this.setLabelId(_is_.read(labelId, 0, false));
        this.setSort(_is_.read(sort, 1, false));
        this.setLabelName(_is_.readString(2, false));
        this.setLabelNameLang(_is_.readString(3, false));
        this.setType(_is_.read(type, 4, false));
        this.setAnchorLabelType(_is_.read(anchorLabelType, 5, false));
        this.setTimeStamp(_is_.read(timeStamp, 6, false));
    }

    @Override
    public Object clone() {
        // Stays null only if super.clone throws CloneNotSupportedException, because the catch
        // block swallows it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Parcelable.Creator<AnchorLabelView> CREATOR = new Parcelable.Creator<AnchorLabelView>() {
        @Override
        public AnchorLabelView createFromParcel(Parcel parcel) {
            // Expects the single byte array written by writeToParcel. It is wrapped in a
            // JceInputStream and decoded into a new default label.
            byte[] byzz = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byzz);
            AnchorLabelView output = new AnchorLabelView();
            output.readFrom(is);
            return output;
        }

        @Override
        public AnchorLabelView[] newArray(int i) {
            return new AnchorLabelView[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused. The label goes into the parcel as one JCE byte array, the
        // format that CREATOR reads.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
