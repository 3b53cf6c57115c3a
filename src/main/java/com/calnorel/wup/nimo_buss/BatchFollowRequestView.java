/*
 * Wraps one list of FollowRequestView structs under JCE tag 0 and converts it to and from the
 * tagged binary format and Android parcels. Decoding uses a static list template, built on the
 * first readFrom and shared by every instance. Encoding writes the list only when it is non-null.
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

public class BatchFollowRequestView extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts null; while it is null, the encoded struct is empty, with no tag 0 at all.
     */
    public ArrayList<FollowRequestView> relationships = null;

    public ArrayList<FollowRequestView> getRelationships() {
        return relationships;
    }

    public void setRelationships(ArrayList<FollowRequestView> relationships) {
        this.relationships = relationships;
    }

    public BatchFollowRequestView() {
        setRelationships(relationships);
    }

    public BatchFollowRequestView(
            ArrayList<FollowRequestView> relationships
    ) {
        setRelationships(relationships);
    }

    public String className() {
        return "NimoBuss.BatchFollowRequestView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BatchFollowRequestView";
    }

    static ArrayList<FollowRequestView> cachedRelationships;

    @Override
    public void readFrom(JceInputStream _is) {
        // the cached list carries one sample element so the stream knows the element type
        if (null == cachedRelationships) {
            cachedRelationships = new ArrayList<FollowRequestView>();
            FollowRequestView _item = new FollowRequestView();
            cachedRelationships.add(_item);
        }
        // Tag 0 is read as optional, and the unchecked cast gives the decoded raw list its
        // FollowRequestView element type.
        setRelationships((ArrayList<FollowRequestView>) _is.read((ArrayList) cachedRelationships, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When the list is null nothing is written, so an instance made with the no-argument
        // constructor encodes to a stream with no tag 0.
        if (null != this.relationships) {
            _os.write(relationships, 0);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(relationships, "relationships");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        BatchFollowRequestView that = (BatchFollowRequestView) o;

        // The double negation reduces to a single JceUtil comparison of the two lists.
        return !(!JceUtil.equals(relationships, that.relationships));
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array holding the list's JceUtil hash, which keeps the result
        // consistent with equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(relationships)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = (BatchFollowRequestView) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same JCE byte-array path as the other parcelable structs: writeTo here,
        // readFrom in CREATOR.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BatchFollowRequestView> CREATOR = new Parcelable.Creator<BatchFollowRequestView>() {
        @Override
        public BatchFollowRequestView createFromParcel(Parcel _os) {
            byte[] _array = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_array);
            BatchFollowRequestView jceStruct = new BatchFollowRequestView();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public BatchFollowRequestView[] newArray(int _size) {
            return new BatchFollowRequestView[_size];
        }
    };
}
