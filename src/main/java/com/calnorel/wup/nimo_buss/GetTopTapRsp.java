/*
 * Response payload holding a list of TopTabView entries under Jce tag 0. writeTo emits the list
 * only when it is not null, and readFrom reads tag 0 back as optional. A static one-element
 * prototype list gives the reader the element type. writeToParcel stores the Jce bytes in the
 * parcel, and CREATOR decodes them into a fresh instance through readFrom.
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

public class GetTopTapRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<TopTabView> topTabList = null;

    /**
     * The list starts as null, not empty, so callers of getTopTabList must handle null.
     */
    public GetTopTapRsp() {
        setTopTabList(this.topTabList);
    }

    public String className() {
        return "NimoBuss.GetTopTapRsp";
    }

    /**
     * Uses super.clone and yields null instead of an exception if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.topTabList, "topTabList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.topTabList, ((GetTopTapRsp) obj).topTabList);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetTopTapRsp";
    }

    public ArrayList<TopTabView> getTopTabList() {
        return this.topTabList;
    }

    /**
     * Wraps the single list hash in Arrays.hashCode; it agrees with equals, which compares the
     * same list.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.topTabList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_topTabList == null) {
            // The lone TopTabView added below is only a type sample for the reader; the prototype
            // list is built on the first decode and shared by every instance.
            cache_topTabList = new ArrayList<>();
            cache_topTabList.add(new TopTabView());
        }
        // The raw ArrayList cast is needed because the reader returns a value shaped after the
        // prototype, not a typed list.
        setTopTabList((ArrayList) jceInputStream.read(cache_topTabList, 0, false));
    }

    public void setTopTabList(ArrayList<TopTabView> topTabList) {
        this.topTabList = topTabList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<TopTabView> topTabList = this.topTabList;
        // An empty list is still written under tag 0, but a null list is not written at all, so
        // the two cases encode differently.
        if (topTabList != null) {
            jceOutputStream.write(topTabList, 0);
        }
    }

    public GetTopTapRsp(ArrayList<TopTabView> topTabList) {
        setTopTabList(topTabList);
    }

    /**
     * Serializes through writeTo and stores the bytes as one array; the flags argument plays no
     * part.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    // Prototype list whose element tells the Jce reader which type to decode
    static ArrayList<TopTabView> cache_topTabList;

    public static final Creator<GetTopTapRsp> CREATOR = new Creator<GetTopTapRsp>() {
        // Takes back the array from writeToParcel and decodes it into a new default instance.
        public GetTopTapRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetTopTapRsp getTopTapRsp = new GetTopTapRsp();
            getTopTapRsp.readFrom(jceInputStream);
            return getTopTapRsp;
        }

        public GetTopTapRsp[] newArray(int i) {
            return new GetTopTapRsp[i];
        }
    };
}
