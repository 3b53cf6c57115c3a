/*
 * Describes one transition between clips with a name, an image name, a transition resource name, a
 * duration that defaults to 500 and a file path, and can be written to and rebuilt from an Android
 * Parcel or cloned.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;

import java.io.File;

public class TransitionInfo implements Parcelable {

    private String path;
    private int duration = 500;
    private String imageName;
    private String name;
    private String transitionName;


    public TransitionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order that the Parcel constructor reads them; changing
        // one order without the other misreads every later field.
        dest.writeString(this.path);
        dest.writeInt(this.duration);
        dest.writeString(this.imageName);
        dest.writeString(this.name);
        dest.writeString(this.transitionName);
    }

    protected TransitionInfo(Parcel in) {
        this.path = in.readString();
        this.duration = in.readInt();
        this.imageName = in.readString();
        this.name = in.readString();
        this.transitionName = in.readString();
    }

    public static final Parcelable.Creator<TransitionInfo> CREATOR = new Parcelable.Creator<TransitionInfo>() {
        @Override
        public TransitionInfo createFromParcel(Parcel source) {
            return new TransitionInfo(source);
        }

        @Override
        public TransitionInfo[] newArray(int size) {
            return new TransitionInfo[size];
        }
    };


    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTransitionName(String transitionName) {
        this.transitionName = transitionName;
        // Setting the transition name also rebuilds the path from the internal asset directory,
        // the fixed transition subfolder and that name, replacing any path set earlier.
        setPath(VideoAssetUtil.getInternalDir() + File.separator + "video_edit_sdk/resources/transition" + File.separator +  getTransitionName());
    }

    public String getTransitionName() {
        return transitionName;
    }

    private void copyTo(TransitionInfo info) {
        info.setDuration(this.duration);
        info.setImageName(this.imageName);
        info.setName(this.name);
        info.setPath(this.path);
        // This runs after setPath, so the copy's path is the one derived from transitionName, not
        // the source's path if the two differed.
        info.setTransitionName(this.transitionName);
    }

    @Override
    public TransitionInfo clone() {
        TransitionInfo info = new TransitionInfo();
        copyTo(info);
        return info;
    }
}
