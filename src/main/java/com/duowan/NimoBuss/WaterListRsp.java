/*
 * Holds a long cursor and a list of WaterItem entries, and converts them to and from a Jce tagged
 * stream under tags 0 and 1. Parcelable support is layered on the same bytes. writeTo and readFrom
 * must keep the same tags, display prints both fields by name, and writeToParcel and CREATOR carry
 * the encoded struct as a single parcel byte array.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WaterListRsp extends JceStruct implements Parcelable, Cloneable {
    public long pageCursor = 0;
    /**
     * Null by default. When it is null, the list is absent from the stream because writeTo passes
     * it only if it is non-null.
     */
    public ArrayList<WaterItem> waterItemList = null;

    /**
     * Both setters receive the initializers, so a new instance has cursor 0 and a null list.
     */
    public WaterListRsp() {
        setPageCursor(this.pageCursor);
        setWaterItemList(this.waterItemList);
    }

    public WaterListRsp(long pageCursor, ArrayList<WaterItem> waterItemList) {
        setPageCursor(pageCursor);
        setWaterItemList(waterItemList);
    }

    public long getPageCursor() {
        return this.pageCursor;
    }

    public void setPageCursor(long pageCursor) {
        this.pageCursor = pageCursor;
    }

    public ArrayList<WaterItem> getWaterItemList() {
        return this.waterItemList;
    }

    public void setWaterItemList(ArrayList<WaterItem> waterItemList) {
        this.waterItemList = waterItemList;
    }

    /**
     * Requires an exact class match. Both fields are compared, and hashCode covers the same two
     * fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            WaterListRsp waterListRsp = (WaterListRsp) obj;
            // The list is cast to Object here and in hashCode, which selects the Object overload
            // for it.
            return JceUtil.a(this.pageCursor, waterListRsp.pageCursor) && JceUtil.a((Object) this.waterItemList, (Object) waterListRsp.waterItemList);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.pageCursor), JceUtil.a((Object) this.waterItemList)});
    }

    /**
     * Returns null when CloneNotSupportedException occurs, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * pageCursor is always passed at tag 0. The list is passed at tag 1 only when it is non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.pageCursor, 0);
        if (this.waterItemList != null) {
            jceOutputStream.a(this.waterItemList, 1);
        }
    }

    /**
     * cache_waterItemList is built once, holding a single default WaterItem, and is shared by
     * every readFrom as the object passed for tag 1. The stream's return value is cast to
     * ArrayList and stored.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setPageCursor(jceInputStream.a(this.pageCursor, 0, false));
        if (cache_waterItemList == null) {
            cache_waterItemList = new ArrayList<>();
            cache_waterItemList.add(new WaterItem());
        }
        setWaterItemList((ArrayList) jceInputStream.a((Object) cache_waterItemList, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.pageCursor, "pageCursor");
        jceDisplayer.a(this.waterItemList, "waterItemList");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Static and shared by all instances. It stays null until the first readFrom call.
     */
    static ArrayList<WaterItem> cache_waterItemList = null;

    public static final Creator<WaterListRsp> CREATOR = new Creator<WaterListRsp>() {
        // Reverses writeToParcel. It reads one byte array, loads it into a new JceInputStream and
        // decodes it through readFrom into a default-constructed instance.
        public WaterListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            WaterListRsp waterListRsp = new WaterListRsp();
            waterListRsp.readFrom(jceInputStream);
            return waterListRsp;
        }

        public WaterListRsp[] newArray(int size) {
            return new WaterListRsp[size];
        }
    };

    public String className() {
        return "NimoBuss.WaterListRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.WaterListRsp";
    }
}
