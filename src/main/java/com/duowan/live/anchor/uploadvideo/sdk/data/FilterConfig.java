/*
 * Holds one filter choice for a clip: a name, a file name and path, an image name, an intensity,
 * an intensity-disable flag and an order value. ClipInfo clones it when copying clips and embeds
 * it in its own parcel. Its writeToParcel and Parcel constructor must therefore keep the same
 * field order.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterConfig implements Parcelable {

    /**
     * The string fields start empty rather than null, so a new config needs no null checks; a
     * parcel can still bring back null if null was written.
     */
    private String name = "";
    private String filterFileName = "";
    private float filterIntensity = 0.f;
    private String imageName = "";
    private boolean intensityDisable = false;
    private String filterPath="";
    /**
     * Package-private with no accessors; clone and the parcel code set it directly, and it
     * defaults to 0.
     */
    int order;
    public FilterConfig() {
    }

    @Override
    public FilterConfig clone(){
        FilterConfig filterConfig = new FilterConfig();
        filterConfig.setFilterFileName(this.getFilterFileName());
        filterConfig.setName(this.getName());
        filterConfig.setFilterIntensity(this.getFilterIntensity());
        filterConfig.setFilterPath(this.getFilterPath());
        filterConfig.setImageName(this.getImageName());
        filterConfig.setIntensityDisable(this.isIntensityDisable());
        filterConfig.order = this.order;
        return filterConfig;
    }

    public String getFilterFileName() {
        return filterFileName;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public String getImageName() {
        return imageName;
    }

    public String getName() {return name;}

    public boolean isIntensityDisable() {
        return intensityDisable;
    }

    public void setFilterFileName(String filterFileName) {
        this.filterFileName = filterFileName;
    }

    public void setFilterIntensity(float filterIntensity) {
        this.filterIntensity = filterIntensity;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setIntensityDisable(boolean intensityDisable) {
        this.intensityDisable = intensityDisable;
    }

    public void setName(String name) {this.name = name;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.filterFileName);
        dest.writeFloat(this.filterIntensity);
        dest.writeString(this.imageName);
        dest.writeByte(this.intensityDisable ? (byte) 1 : (byte) 0);
        dest.writeString(this.filterPath);
        dest.writeInt(this.order);

    }

    /**
     * Reads in the order writeToParcel writes: the name, file name, intensity, image name, the
     * flag as a byte, the path, then the order.
     */
    protected FilterConfig(Parcel in) {
        this.name = in.readString();
        this.filterFileName = in.readString();
        this.filterIntensity = in.readFloat();
        this.imageName = in.readString();
        this.intensityDisable = in.readByte() != 0;
        this.filterPath = in.readString();
        this.order = in.readInt();
    }

    public static final Creator<FilterConfig> CREATOR = new Creator<FilterConfig>() {
        @Override
        public FilterConfig createFromParcel(Parcel source) {
            return new FilterConfig(source);
        }

        @Override
        public FilterConfig[] newArray(int size) {
            return new FilterConfig[size];
        }
    };
}
