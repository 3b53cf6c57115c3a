/*
 * Holds an optional list of VideoAndLiveRoomView items as a Jce struct under tag 0, and carries it
 * through Android Parcels by encoding the whole struct to one byte array. readFrom uses a shared
 * static sample list to tell the stream the element type. writeTo leaves tag 0 out when the list
 * is null. equals and hashCode depend only on the list, compared through JceUtil.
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

public class VideoAndLiveRoomViewList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds one empty VideoAndLiveRoomView, built on the first readFrom; only its element type
     * matters to the decoder, and every instance shares it.
     */
    static ArrayList<VideoAndLiveRoomView> cache_list;
    public static final Parcelable.Creator<VideoAndLiveRoomViewList> CREATOR = new Parcelable.Creator<VideoAndLiveRoomViewList>() {
        // Pairs with writeToParcel: the byte array holds the Jce encoding made by writeTo, and
        // readFrom decodes it into a new instance.
        public VideoAndLiveRoomViewList createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            VideoAndLiveRoomViewList list = new VideoAndLiveRoomViewList();
            list.readFrom(stream);
            return list;
        }

        public VideoAndLiveRoomViewList[] newArray(int size) {
            return new VideoAndLiveRoomViewList[size];
        }
    };
    public ArrayList<VideoAndLiveRoomView> list = null;

    public VideoAndLiveRoomViewList() {
        this.setList(this.list);
    }

    public VideoAndLiveRoomViewList(ArrayList<VideoAndLiveRoomView> list) {
        this.setList(list);
    }

    /**
     * Gives null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.list, "list");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            VideoAndLiveRoomViewList other = (VideoAndLiveRoomViewList) o;
            return JceUtil.equals(this.list, other.list);
        }
    }

    public ArrayList<VideoAndLiveRoomView> getList() {
        return this.list;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.list)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_list == null) {
            cache_list = new ArrayList();
            VideoAndLiveRoomView view = new VideoAndLiveRoomView();
            cache_list.add(view);
        }

        // The raw ArrayList cast means the element type rests on what the decoder builds from the
        // sample element in cache_list.
        this.setList((ArrayList) stream.read(cache_list, 0, false));
    }

    public void setList(ArrayList<VideoAndLiveRoomView> list) {
        this.list = list;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list writes nothing at all, so the encoded struct is empty; an empty but non-null
        // list is still written under tag 0.
        if (this.list != null) {
            stream.write(this.list, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoAndLiveRoomViewList";
    }

    public String className() {
        return "NimoBuss.VideoAndLiveRoomViewList";
    }
}
