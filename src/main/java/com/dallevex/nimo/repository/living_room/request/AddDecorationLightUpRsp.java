/*
 * A one-field Jce response struct carrying an int code, which can also travel through an Android
 * Parcel. writeTo and readFrom put the code under tag 0, and the Parcel path reuses them:
 * writeToParcel writes the Jce bytes as one byte array, and CREATOR reads that array back with
 * readFrom. Both sides must therefore keep the same tag layout.
 */
package com.dallevex.nimo.repository.living_room.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AddDecorationLightUpRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<AddDecorationLightUpRsp> CREATOR = new Creator<AddDecorationLightUpRsp>() {
        @Override
        public AddDecorationLightUpRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.wrap(bytes);
            AddDecorationLightUpRsp rsp = new AddDecorationLightUpRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public AddDecorationLightUpRsp[] newArray(int i) {
            return new AddDecorationLightUpRsp[i];
        }
    };
    public int iCode = 0;

    public AddDecorationLightUpRsp() {
        // Reassigns iCode its own initial value, so a new instance holds 0.
        this.setICode(this.iCode);
    }

    public AddDecorationLightUpRsp(int i) {
        this.setICode(i);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddDecorationLightUpRsp other = (AddDecorationLightUpRsp) obj;
        return JceUtil.equals(this.iCode, other.iCode);
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal instances share a hash code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode)});
    }

    public Object clone() {
        Object obj = null;
        try {
            // Object.clone makes a field-by-field copy. If it throws, the empty catch leaves obj
            // null and null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current iCode as the default with required set to false, so a missing tag
        // does not raise an error.
        this.setICode(jceInputStream.read(this.iCode, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.iCode, "iCode");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Nimo.AddDecorationLightUpRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AddDecorationLightUpRsp";
    }
}
