/*
 * Wraps a list of CategoryTagRsp entries as one JCE struct, so the whole list can be encoded,
 * decoded, compared and sent through an Android Parcel as a unit. writeTo puts the list under tag
 * 0, and readFrom reads it back from the same tag using a shared sample list to learn the element
 * type. Parcel transport does not write fields directly: writeToParcel stores the JCE-encoded
 * bytes, and the CREATOR decodes them into a new instance through readFrom.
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

public class CategoryTagList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static sample list holding one CategoryTagRsp, shared across instances and built on the
     * first decode; the stream uses it only as a type template.
     */
    static ArrayList<CategoryTagRsp> cache_categoryTagList;

    public ArrayList<CategoryTagRsp> categoryTagList = null;

    public CategoryTagList() {
        // Starts with no list; until a setter or readFrom supplies one, writeTo emits nothing.
        this.setCategoryTagList(null);
    }

    public CategoryTagList(ArrayList<CategoryTagRsp> arrayList) {
        this.setCategoryTagList(arrayList);
    }

    public String className() {
        return "NimoBuss.CategoryTagList";
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            // ignored: null is returned
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.categoryTagList, "categoryTagList");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so equality holds only between objects of exactly
        // this class.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        CategoryTagList categoryTagList = (CategoryTagList)object;
        return JceUtil.equals(this.categoryTagList, categoryTagList.categoryTagList);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CategoryTagList";
    }

    public ArrayList<CategoryTagRsp> getCategoryTagList() {
        return this.categoryTagList;
    }

    public int hashCode() {
        // Wraps the one list hash in an array, which gives 31 + h; for h = 0 the result is 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.categoryTagList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_categoryTagList == null) {
            cache_categoryTagList = new ArrayList();
            CategoryTagRsp categoryTagRsp = new CategoryTagRsp();
            cache_categoryTagList.add(categoryTagRsp);
        }
        // The cast restores the element type lost by the generic read; the optional flag lets a
        // stream without tag 0 be read.
        this.setCategoryTagList((ArrayList)jceInputStream.read(cache_categoryTagList, 0, false));
    }

    public void setCategoryTagList(ArrayList<CategoryTagRsp> arrayList) {
        this.categoryTagList = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Leaving out a null list keeps tag 0 out of the encoded bytes entirely.
        if (this.categoryTagList != null) {
            jceOutputStream.write(this.categoryTagList, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The byte array is the only thing written, so createFromParcel must read exactly one byte
        // array back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CategoryTagList> CREATOR = new Parcelable.Creator<CategoryTagList>() {

        public CategoryTagList createFromParcel(Parcel parcel) {
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byArray);
            CategoryTagList categoryTagList = new CategoryTagList();
            // Decoding into a freshly built instance means any field missing from the bytes keeps
            // its constructor value.
            categoryTagList.readFrom(jceInputStream);
            return categoryTagList;
        }

        public CategoryTagList[] newArray(int n) {
            return new CategoryTagList[n];
        }
    };

}
