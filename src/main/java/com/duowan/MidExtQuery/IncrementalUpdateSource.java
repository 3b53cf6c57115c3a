/*
 * Holds two strings, sourcePath and sourceMd5, and a long sourceSize, and converts them to and
 * from JCE bytes and Android Parcels. writeTo places the fields under tags 0, 1 and 2, readFrom
 * reads the same tags back, and writeToParcel with CREATOR carries those bytes as a single array.
 * equals, hashCode and display all cover the three fields in tag order.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IncrementalUpdateSource extends JceStruct implements Parcelable, Cloneable {
    /**
     * The setters receive the initializer values, so a default instance keeps two empty strings
     * and a size of 0.
     */
    public IncrementalUpdateSource() {
        setSourcePath(sourcePath);
        setSourceMd5(sourceMd5);
        setSourceSize(sourceSize);
    }

    /**
     * The arguments are stored without checks; a null string is allowed and is then left out by
     * writeTo.
     */
    public IncrementalUpdateSource(String sourcePath, String sourceMd5, long sourceSize) {
        setSourcePath(sourcePath);
        setSourceMd5(sourceMd5);
        setSourceSize(sourceSize);
    }

    public String sourcePath = "";

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String sourceMd5 = "";

    public String getSourceMd5() {
        return sourceMd5;
    }

    public void setSourceMd5(String sourceMd5) {
        this.sourceMd5 = sourceMd5;
    }

    public long sourceSize = 0;

    public long getSourceSize() {
        return sourceSize;
    }

    public void setSourceSize(long sourceSize) {
        this.sourceSize = sourceSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so subclass instances never compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        IncrementalUpdateSource that = (IncrementalUpdateSource) o;
        return JceUtil.a((Object) sourcePath, (Object) that.sourcePath) && JceUtil.a((Object) sourceMd5, (Object) that.sourceMd5) && JceUtil.a(sourceSize, that.sourceSize);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(sourcePath)
                , JceUtil.a(sourceMd5)
                , JceUtil.a(sourceSize)
        });
    }

    @Override
    public Object clone() {
        // If the superclass throws CloneNotSupportedException, null is returned, so callers must
        // check the copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Strings are written only when non-null. The empty-string defaults are non-null, so a
        // default instance still writes tags 0 and 1.
        if (sourcePath != null) {
            os.c(sourcePath, 0);
        }
        if (sourceMd5 != null) {
            os.c(sourceMd5, 1);
        }
        // The size is a primitive and is always written, even when it is 0.
        os.a(sourceSize, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The string tags are read without passing a current value, while the size passes the
        // field's current value with its tag.
        setSourcePath(is.a(0, false));
        setSourceMd5(is.a(1, false));
        setSourceSize(is.a(sourceSize, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(sourcePath, "sourcePath");
        _ds.a(sourceMd5, "sourceMd5");
        _ds.a(sourceSize, "sourceSize");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the result as one byte array; flags is not used.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.b());
    }

    public static final Parcelable.Creator<IncrementalUpdateSource> CREATOR = new Parcelable.Creator<IncrementalUpdateSource>() {
        @Override
        public IncrementalUpdateSource createFromParcel(Parcel source) {
            // Reverses writeToParcel by loading the array into a new input stream and filling a
            // default instance with readFrom.
            byte[] mByte = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(mByte);
            IncrementalUpdateSource updateSource = new IncrementalUpdateSource();
            updateSource.readFrom(inputStream);
            return updateSource;
        }

        @Override
        public IncrementalUpdateSource[] newArray(int size) {
            return new IncrementalUpdateSource[size];
        }
    };

    /**
     * Short name without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "MidExtQuery.IncrementalUpdateSource";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.IncrementalUpdateSource";
    }
}
