/*
 * Wraps a list of AggregateVideoList tabs as a JCE struct whose only field sits at tag 0. Each
 * element carries its own nested LiveVideoView list. readFrom relies on the static
 * cache_aggregateVideoLists, which is filled once with one default AggregateVideoList and then
 * handed to every decode for tag 0. Parcels carry the JCE bytes that writeTo produces, and CREATOR
 * reads them back through readFrom.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AggregateVideosView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and never cleared. Its single element only serves as the element
     * sample for the read at tag 0.
     */
    static ArrayList<AggregateVideoList> cache_aggregateVideoLists;
    /**
     * <pre>
     * 不同栏目
     * </pre>
     */
    public ArrayList<AggregateVideoList> aggregateVideoLists = null;

    /**
     * The list stays null, so a default instance writes nothing at all in writeTo.
     */
    public AggregateVideosView() {
        this.setAggregateVideoLists(aggregateVideoLists);
    }

    public AggregateVideosView(ArrayList<AggregateVideoList> aggregateVideoLists) {
        this.setAggregateVideoLists(aggregateVideoLists);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AggregateVideosView other = (AggregateVideosView) o;

        // The whole struct is its list, so two views are equal exactly when their lists are equal
        // under JceUtil.equals.
        return (JceUtil.equals(aggregateVideoLists, other.aggregateVideoLists));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(aggregateVideoLists)});
    }

    public String className() {
        return "NimoBuss.AggregateVideosView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AggregateVideosView";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(aggregateVideoLists, "aggregateVideoLists");
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // When the list is null, tag 0 is omitted and the encoding carries no fields.
        if (null != aggregateVideoLists) {
            _os_.write(aggregateVideoLists, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        // Builds the shared cache on the first decode of any instance. Later decodes skip this
        // block.
        if (null == cache_aggregateVideoLists) {
            cache_aggregateVideoLists = new ArrayList<AggregateVideoList>();
            AggregateVideoList item = new AggregateVideoList();
            cache_aggregateVideoLists.add(item);
        }
        // The unchecked cast stores whatever list the stream returns, replacing the previous field
        // value.
        this.setAggregateVideoLists((ArrayList<AggregateVideoList>) _is_.read(cache_aggregateVideoLists, 0, false));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Parcelable.Creator<AggregateVideosView> CREATOR = new Parcelable.Creator<AggregateVideosView>() {
        @Override
        public AggregateVideosView createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance, the same way as
            // any other JCE input.
            byte[] byzz = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byzz);
            AggregateVideosView output = new AggregateVideosView();
            output.readFrom(is);
            return output;
        }

        @Override
        public AggregateVideosView[] newArray(int i) {
            return new AggregateVideosView[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused. The entire nested list is encoded by writeTo into one byte
        // array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public ArrayList<AggregateVideoList> getAggregateVideoLists() {
        return aggregateVideoLists;
    }

    /**
     * Keeps the caller's list object itself, so later edits to it also change this struct's
     * encoding.
     */
    public void setAggregateVideoLists(ArrayList<AggregateVideoList> aggregateVideoLists) {
        this.aggregateVideoLists = aggregateVideoLists;
    }
}
