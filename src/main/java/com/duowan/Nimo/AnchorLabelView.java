/*
 * Holds one label record of seven values: an id, a sort position, a name, a localized name, two
 * integer type codes and a long timestamp. writeTo and readFrom use the numbers 0 to 6 in the same
 * field order, so adding, removing or reordering a field means editing both methods in step.
 * equals, hashCode and display walk the same seven fields in the same order. Unlike AnchorInfo,
 * this class has no Parcelable support and is used only through the JceStruct methods.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播标签视图
 */
public class AnchorLabelView extends JceStruct implements Cloneable {

    static final String FULL_CLASS_NAME = "com.duowan.NimoBuss.AnchorLabelView";
    static final String CLASS_NAME = "NimoBuss.AnchorLabelView";


    /**
     * 标签id
     */
    public int labelId = 0;

    /**
     * 标签展示顺序
     */
    public int sort = 0;

    /**
     * 标签名
     */
    public String labelName = "";

    /**
     * 多国语言
     */
    public String labelNameLang = "";

    public int type = 0;

    public int anchorLabelType = 0;

    /**
     * 标签的更新时间戳
     */
    public long timeStamp = 0;

    /**
     * Passes each field its own initializer through the setter, leaving ints and the timestamp at
     * 0 and both strings empty.
     */
    public AnchorLabelView() {
        setLabelId(this.labelId);
        setSort(this.sort);
        setLabelName(this.labelName);
        setLabelNameLang(this.labelNameLang);
        setType(this.type);
        setAnchorLabelType(this.anchorLabelType);
        setTimeStamp(this.timeStamp);
    }

    /**
     * Stores every argument as given; the strings are not checked, so null names are accepted and
     * later skipped by writeTo.
     */
    public AnchorLabelView(int labelId, int sort, String labelName, String labelNameLang, int type, int anchorLabelType, long timeStamp) {
        setLabelId(labelId);
        setSort(sort);
        setLabelName(labelName);
        setLabelNameLang(labelNameLang);
        setType(type);
        setAnchorLabelType(anchorLabelType);
        setTimeStamp(timeStamp);
    }

    public int getLabelId() {
        return this.labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelNameLang() {
        return this.labelNameLang;
    }

    public void setLabelNameLang(String labelNameLang) {
        this.labelNameLang = labelNameLang;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAnchorLabelType() {
        return this.anchorLabelType;
    }

    public void setAnchorLabelType(int anchorLabelType) {
        this.anchorLabelType = anchorLabelType;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass equality keeps subclasses from comparing equal to this class; all seven fields
        // must match for a true result.
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorLabelView other = (AnchorLabelView) o;

        return (

                JceUtil.a(this.labelId, other.labelId) &&

                        JceUtil.a(this.sort, other.sort) &&

                        JceUtil.a((Object) this.labelName, (Object) other.labelName) &&

                        JceUtil.a((Object) this.labelNameLang, (Object) other.labelNameLang) &&

                        JceUtil.a(this.type, other.type) &&

                        JceUtil.a(this.anchorLabelType, other.anchorLabelType) &&

                        JceUtil.a(this.timeStamp, other.timeStamp)

        );
    }

    @Override
    public int hashCode() {
        // Per-field hashes are combined by Arrays.hashCode in field order, so two labels that
        // swap, say, sort and type values generally hash differently.
        int[] valueList = new int[]{

                JceUtil.a(this.labelId),

                JceUtil.a(this.sort),

                JceUtil.a(this.labelName),

                JceUtil.a(this.labelNameLang),

                JceUtil.a(this.type),

                JceUtil.a(this.anchorLabelType),

                JceUtil.a(this.timeStamp)
        };
        return Arrays.hashCode(valueList);
    }

    @Override
    public Object clone() {
        // Returns null rather than throwing when super.clone() raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // The numbers 0 to 6 passed here must match those used in readFrom, and they follow the
        // declaration order of the fields.
        jceOutputStream.a(this.labelId, 0);

        jceOutputStream.a(this.sort, 1);

        // Null strings are skipped instead of written, while the int and long fields are always
        // written.
        if (this.labelName != null) {
            jceOutputStream.c(this.labelName, 2);
        }

        if (this.labelNameLang != null) {
            jceOutputStream.c(this.labelNameLang, 3);
        }

        jceOutputStream.a(this.type, 4);

        jceOutputStream.a(this.anchorLabelType, 5);

        jceOutputStream.a(this.timeStamp, 6);

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // Reads each value with the number writeTo gave it; the numeric reads pass the current
        // field value, while the string reads pass only the number and false.
        setLabelId(jceInputStream.a(this.labelId, 0, false));

        setSort(jceInputStream.a(this.sort, 1, false));

        setLabelName(jceInputStream.a(2, false));

        setLabelNameLang(jceInputStream.a(3, false));

        setType(jceInputStream.a(this.type, 4, false));

        setAnchorLabelType(jceInputStream.a(this.anchorLabelType, 5, false));

        setTimeStamp(jceInputStream.a(this.timeStamp, 6, false));

    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Lists the fields under their own names in declaration order for debug output at the
        // given nesting level.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.labelId, "labelId");
        jceDisplayer.a(this.sort, "sort");
        jceDisplayer.a(this.labelName, "labelName");
        jceDisplayer.a(this.labelNameLang, "labelNameLang");
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.anchorLabelType, "anchorLabelType");
        jceDisplayer.a(this.timeStamp, "timeStamp");


    }

    /**
     * Returns the short name held in CLASS_NAME; fullClassName returns FULL_CLASS_NAME.
     */
    public String className() {
        return CLASS_NAME;
    }

    public String fullClassName() {
        return FULL_CLASS_NAME;
    }
}
