/*
 * Wraps a list of AggregateVideoList tabs as a JCE struct with a single field at tag 0. It is
 * carried across Android Parcels by JCE-encoding it into one byte array. On decode, each list
 * element is read as an AggregateVideoList, and each of those holds its own LiveVideoView list.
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

public class AggregateVideosView extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<AggregateVideoList> aggregateVideoLists = null;

    public AggregateVideosView() {
        // Reassigns the null initializer, so a default instance holds no list and writeTo writes
        // nothing for it.
        setAggregateVideoLists(this.aggregateVideoLists);
    }

    public AggregateVideosView(ArrayList<AggregateVideoList> aggregateVideoLists) {
        setAggregateVideoLists(aggregateVideoLists);
    }

    public String className() {
        return "NimoBuss.AggregateVideosView";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.aggregateVideoLists, "aggregateVideoLists");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two views are equal when their lists compare equal through JceUtil.equals. The class
        // check first rules out subclasses.
        return JceUtil.equals(this.aggregateVideoLists, ((AggregateVideosView) o).aggregateVideoLists);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AggregateVideosView";
    }

    public ArrayList<AggregateVideoList> getAggregateVideoLists() {
        return this.aggregateVideoLists;
    }

    @Override
    public int hashCode() {
        // Returns 31 plus the list's hash, matching the one field that equals compares.
        return 31 + JceUtil.hashCode(this.aggregateVideoLists);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A one-element sample list, built once and kept in a static field, gives the stream
        // AggregateVideoList as the element type for tag 0.
        if (cache_aggregateVideoLists == null) {
            cache_aggregateVideoLists = new ArrayList<>();
            cache_aggregateVideoLists.add(new AggregateVideoList());
        }
        setAggregateVideoLists((ArrayList) _is.read(cache_aggregateVideoLists, 0, false));
    }

    public void setAggregateVideoLists(ArrayList<AggregateVideoList> aggregateVideoLists) {
        this.aggregateVideoLists = aggregateVideoLists;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<AggregateVideoList> aggregateVideoLists = this.aggregateVideoLists;
        // With a null list nothing is written, and the encoding is empty.
        if (aggregateVideoLists != null) {
            _os.write(aggregateVideoLists, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<AggregateVideosView> CREATOR = new Parcelable.Creator<AggregateVideosView>() {

        @Override // android.os.Parcelable.Creator
        public AggregateVideosView createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it into a new default
            // instance.
            byte[] temp = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            AggregateVideosView _jce = new AggregateVideosView();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override // android.os.Parcelable.Creator
        public AggregateVideosView[] newArray(int i) {
            return new AggregateVideosView[i];
        }
    };
    static ArrayList<AggregateVideoList> cache_aggregateVideoLists;
}
