/*
 * Holds a result flag, a blacklist type and a blacklist finish time, and moves them through both
 * the Jce stream form and an Android Parcel. writeToParcel encodes the struct with writeTo into
 * one byte array. CREATOR reverses this by reading that array back into a new instance through
 * readFrom, so both paths depend on numbers 0 to 2 staying in step.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InterceptReasonView extends JceStruct implements Parcelable, Cloneable {

    /**
     * Unlike the other two fields, result starts as true, and readFrom passes this current value
     * in with number 0.
     */
    public boolean result = true;
    public int blacklistInterceptType = 0;
    public long blacklistInterceptFinishTime = 0;

    /**
     * Passes the initializer values through the setters, leaving true, 0 and 0.
     */
    public InterceptReasonView() {
        setResult(this.result);
        setBlacklistInterceptType(this.blacklistInterceptType);
        setBlacklistInterceptFinishTime(this.blacklistInterceptFinishTime);
    }

    public InterceptReasonView(boolean z, int i, long j) {
        setResult(z);
        setBlacklistInterceptType(i);
        setBlacklistInterceptFinishTime(j);
    }

    public boolean getResult() {
        return this.result;
    }

    public void setResult(boolean z) {
        this.result = z;
    }

    public int getBlacklistInterceptType() {
        return this.blacklistInterceptType;
    }

    public void setBlacklistInterceptType(int i) {
        this.blacklistInterceptType = i;
    }

    public long getBlacklistInterceptFinishTime() {
        return this.blacklistInterceptFinishTime;
    }

    public void setBlacklistInterceptFinishTime(long j) {
        this.blacklistInterceptFinishTime = j;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InterceptReasonView interceptReasonView = (InterceptReasonView) o;
        // All three fields are compared, and the && chain stops at the first pair that differs.
        if (JceUtil.a(this.result, interceptReasonView.result) && JceUtil.a(this.blacklistInterceptType, interceptReasonView.blacklistInterceptType) && JceUtil.a(this.blacklistInterceptFinishTime, interceptReasonView.blacklistInterceptFinishTime)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.result), JceUtil.a(this.blacklistInterceptType), JceUtil.a(this.blacklistInterceptFinishTime)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // All three fields are primitives, so each is always written and no null checks are
        // needed.
        jceOutputStream.a(this.result, 0);
        jceOutputStream.a(this.blacklistInterceptType, 1);
        jceOutputStream.a(this.blacklistInterceptFinishTime, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setResult(jceInputStream.a(this.result, 0, false));
        setBlacklistInterceptType(jceInputStream.a(this.blacklistInterceptType, 1, false));
        setBlacklistInterceptFinishTime(jceInputStream.a(this.blacklistInterceptFinishTime, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.result, "result");
        jceDisplayer.a(this.blacklistInterceptType, "blacklistInterceptType");
        jceDisplayer.a(this.blacklistInterceptFinishTime, "blacklistInterceptFinishTime");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh JceOutputStream is built on each call; the whole struct goes out as one byte
        // array through writeByteArray, which pairs with the createByteArray call in CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild Parcelable objects, so
     * the name and modifiers must stay.
     */
    public static final Creator<InterceptReasonView> CREATOR = new Creator() {

        @Override
        public InterceptReasonView createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public InterceptReasonView[] newArray(int i) {
            return createArray(i);
        }

        public InterceptReasonView decodeFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel; the new instance starts at true, 0
            // and 0 before readFrom runs.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            InterceptReasonView interceptReasonView = new InterceptReasonView();
            interceptReasonView.readFrom(jceInputStream);
            return interceptReasonView;
        }

        public InterceptReasonView[] createArray(int i) {
            // Returns an array of length i whose entries are all null.
            return new InterceptReasonView[i];
        }
    };

    public String className() {
        return "NimoBuss.InterceptReasonView";
    }

    public String fullClassName() {
        // Fixed strings that do not follow the Java package of this class.
        return "com.duowan.NimoBuss.InterceptReasonView";
    }
}
