/*
 * Wraps one int, inputNum, as a JCE struct whose only field sits at tag 0. writeTo and readFrom
 * define that wire layout. writeToParcel and CREATOR reuse them, so an Android parcel round trip
 * is a JCE encode followed by a decode of the same byte array. display, equals and hashCode all
 * work on that single field.
 */
package com.calnorel.wup.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RandomStringReq extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<RandomStringReq> CREATOR = new Parcelable.Creator<RandomStringReq>() {
        @Override // android.os.Parcelable.Creator
        public RandomStringReq createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            RandomStringReq tmp = new RandomStringReq();
            tmp.readFrom(is);
            return tmp;
        }

        @Override // android.os.Parcelable.Creator
        public RandomStringReq[] newArray(int size) {
            return new RandomStringReq[size];
        }
    };
    public int inputNum = 0;

    /**
     * Leaves inputNum at its initializer value of 0.
     */
    public RandomStringReq() {
        setInputNum(this.inputNum);
    }

    public RandomStringReq(int inputNum) {
        setInputNum(inputNum);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "Api.RandomStringReq";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // The class implements Cloneable, so the null branch is reached only if the superclass
        // clone still throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.inputNum, "inputNum");
    }

    /**
     * Two requests are equal only if they share the exact runtime class and inputNum matches.
     * hashCode uses the same single field, so equal objects hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.inputNum, ((RandomStringReq) o).inputNum);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.Api.RandomStringReq";
    }

    public int getInputNum() {
        return this.inputNum;
    }

    public int hashCode() {
        // For a one-element array {h}, Arrays.hashCode yields 31 + h, where h is the JceUtil hash
        // of inputNum.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.inputNum)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // The field is read as optional. The current value, 0 on a new instance, is passed as the
        // default returned when tag 0 is absent.
        setInputNum(is.read(this.inputNum, 0, false));
    }

    public void setInputNum(int inputNum) {
        this.inputNum = inputNum;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // The tag number must match the one in readFrom, because decoders find the field by tag
        // rather than by position.
        os.write(this.inputNum, 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The whole struct travels as a single JCE byte array.
     */
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }
}
