/*
 * Carries a list of EntertainmentLable entries as a JCE struct and moves it across Android
 * Parcels. The list sits under tag 0. writeTo encodes it only when it is non-null, and readFrom
 * decodes it using the shared cache_lables list as a type template. The Parcel methods wrap those
 * two calls around a byte array, and equals, hashCode and display all go through the one lables
 * field.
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

public class GetEntertainmentLableRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote, decoding it with readFrom
     * on a fresh object.
     */
    public static final Creator<GetEntertainmentLableRsp> CREATOR = new Creator<GetEntertainmentLableRsp>() {
        public GetEntertainmentLableRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetEntertainmentLableRsp getEntertainmentLableRsp = new GetEntertainmentLableRsp();
            getEntertainmentLableRsp.readFrom(jceInputStream);
            return getEntertainmentLableRsp;
        }

        public GetEntertainmentLableRsp[] newArray(int i) {
            return new GetEntertainmentLableRsp[i];
        }
    };
    /**
     * Shared by all instances and filled once, on the first readFrom, with a single
     * EntertainmentLable that tells the generic list read which element type to build.
     */
    static ArrayList<EntertainmentLable> cache_lables;
    public ArrayList<EntertainmentLable> lables = null;

    public int describeContents() {
        return 0;
    }

    public GetEntertainmentLableRsp(ArrayList<EntertainmentLable> arrayList) {
        setLables(arrayList);
    }

    public GetEntertainmentLableRsp() {
        // Passes the field's own initial value back through the setter, so a new instance starts
        // with lables null.
        setLables(this.lables);
    }

    public String className() {
        return "NimoBuss.GetEntertainmentLableRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetEntertainmentLableRsp";
    }

    public void setLables(ArrayList<EntertainmentLable> arrayList) {
        this.lables = arrayList;
    }

    public ArrayList<EntertainmentLable> getLables() {
        return this.lables;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lables, ((GetEntertainmentLableRsp) obj).lables);
    }

    public int hashCode() {
        // Wraps the single field hash in an array, so the result is 31 plus the list hash; a list
        // hash of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lables)});
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.lables, "lables");
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_lables == null) {
            cache_lables = new ArrayList();
            cache_lables.add(new EntertainmentLable());
        }
        // Tag 0 is read with the optional flag (false), so a stream without it does not throw.
        setLables((ArrayList) jceInputStream.read(cache_lables, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList arrayList = this.lables;
        // A null list is skipped, which leaves tag 0 absent from the output.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
