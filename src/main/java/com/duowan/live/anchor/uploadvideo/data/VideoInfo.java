/*
 * Carries one video's metadata, nine strings plus width and height, across Android Parcel
 * boundaries such as Intent extras. writeToParcel writes the fields in a fixed order, and the
 * protected constructor, reached through CREATOR, reads them back in that same order. Adding or
 * moving a field therefore means changing both together. toString prints every field for logging.
 */
package com.duowan.live.anchor.uploadvideo.data;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoInfo implements Parcelable {

    public String title;
    public String coverImageUrl;
    /**
     * Starts as an empty string, but unparcelling replaces it with whatever was written, which may
     * be null.
     */
    public String liveId = "";
    public String videoUrl;
    public String clipDuration;
    public String videoDuration;
    public String uploadDate;
    public String channelId;
    public String gameName;
    public int width;
    public int height;

    /**
     * Reads must match writeToParcel exactly: nine strings first, then width and height as ints. A
     * mismatch would shift every later value into the wrong field.
     */
    protected VideoInfo(Parcel in) {
        title = in.readString();
        coverImageUrl = in.readString();
        liveId = in.readString();
        videoUrl = in.readString();
        clipDuration = in.readString();
        videoDuration = in.readString();
        uploadDate = in.readString();
        channelId = in.readString();
        gameName = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            // Returns an array of nulls that the framework fills.
            return new VideoInfo[size];
        }
    };

    @Override
    public String toString() {
        return "VideoInfo{" +
                "title='" + title + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", liveId='" + liveId + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", clipDuration='" + clipDuration + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", uploadDate='" + uploadDate + '\'' +
                ", channelId='" + channelId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(coverImageUrl);
        dest.writeString(liveId);
        dest.writeString(videoUrl);
        dest.writeString(clipDuration);
        dest.writeString(videoDuration);
        dest.writeString(uploadDate);
        dest.writeString(channelId);
        dest.writeString(gameName);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
