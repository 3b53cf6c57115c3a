/*
 * Holds a list of SearchHotVo entries and moves it between the JCE binary encoding and Android
 * parcels. writeTo puts the list under tag 0 and readFrom takes it back from tag 0, passing a
 * shared one-element sample list so the stream knows the element type. Parcel support wraps the
 * same encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR turns them back
 * into a fresh instance through readFrom.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchHotRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample list shared by every instance and built on the first readFrom; its single default
     * SearchHotVo is passed to the stream as the element type to decode.
     */
    static ArrayList<SearchHotVo> cache_searchHots;
    public ArrayList<SearchHotVo> searchHots = null;

    public String className() {
        return "NimoAnalysis.SearchHotRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object obj = null;
        // Object.clone is shallow, so the clone shares the same searchHots list; null is returned
        // only if cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.searchHots, "searchHots");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public SearchHotRsp() {
        // Passes the field's own initial null through the setter, so a new instance starts with no
        // list.
        setSearchHots(this.searchHots);
    }

    public SearchHotRsp(ArrayList<SearchHotVo> arrayList) {
        setSearchHots(arrayList);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only an object of exactly this class can match, so subclasses are never equal; the two
        // lists are then compared through JceUtil.
        return JceUtil.equals(this.searchHots, ((SearchHotRsp) obj).searchHots);
    }

    public String fullClassName() {
        return "com.duowan.NimoAnalysis.SearchHotRsp";
    }

    public ArrayList<SearchHotVo> getSearchHots() {
        return this.searchHots;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.searchHots)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_searchHots == null) {
            cache_searchHots = new ArrayList<>();
            cache_searchHots.add(new SearchHotVo());
        }
        // Tag 0 is read as optional, and the value the stream returns replaces whatever searchHots
        // held before.
        setSearchHots((ArrayList) jceInputStream.read(cache_searchHots, 0, false));
    }

    public void setSearchHots(ArrayList<SearchHotVo> arrayList) {
        this.searchHots = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SearchHotVo> arrayList = this.searchHots;
        // A null list is left out of the stream entirely, so the output then carries no tag 0 at
        // all.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the JCE bytes, so createFromParcel must decode them with the same
        // tag layout that writeTo used.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SearchHotRsp> CREATOR = new Parcelable.Creator<SearchHotRsp>() {
        @Override // android.os.Parcelable.Creator
        public SearchHotRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh no-arg instance is filled by readFrom, so the parcel round trip goes through
            // the same decoder as any other JCE input.
            SearchHotRsp searchHotRsp = new SearchHotRsp();
            searchHotRsp.readFrom(jceInputStream);
            return searchHotRsp;
        }

        @Override // android.os.Parcelable.Creator
        public SearchHotRsp[] newArray(int i) {
            return new SearchHotRsp[i];
        }
    };
}
