/*
 * Wraps a single string at JCE tag 0 and moves it between memory, the JCE binary format and
 * Android parcels, with writeToParcel and CREATOR reusing writeTo and readFrom on one byte array.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MainAnimEffect extends JceStruct implements Cloneable, Parcelable {
    public String sResource = "";

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString gets no fallback argument, so whatever it returns replaces sResource.
        setSResource(jceInputStream.readString(0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null sResource is left out, producing an encoding with no tag 0.
        String str = this.sResource;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sResource, "sResource");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Only sResource decides equality, matching hashCode.
        return JceUtil.equals(this.sResource, ((MainAnimEffect) o).sResource);
    }

    @Override
    public int hashCode() {
        // With one element h, Arrays.hashCode yields 31*1 + h, so the result is 31 plus the
        // string's JCE hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sResource)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MainAnimEffect";
    }

    public String className() {
        return "Nimo.MainAnimEffect";
    }

    /**
     * Passes the initializer back in, leaving sResource as the empty string.
     */
    public MainAnimEffect() {
        setSResource(this.sResource);
    }

    public MainAnimEffect(String sResource2) {
        setSResource(sResource2);
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource2) {
        this.sResource = sResource2;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Flags are ignored; the JCE encoding goes into the parcel as one byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<MainAnimEffect> CREATOR = new Creator<MainAnimEffect>() {
        public MainAnimEffect createFromParcel(Parcel in) {
            // Decodes the array from writeToParcel into a default-constructed instance.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            MainAnimEffect _object = new MainAnimEffect();
            _object.readFrom(is);
            return _object;
        }

        public MainAnimEffect[] newArray(int size) {
            return new MainAnimEffect[size];
        }
    };
}
