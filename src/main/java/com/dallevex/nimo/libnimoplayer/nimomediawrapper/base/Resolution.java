/*
 * Mutable holder for one playback stream option: dimensions, URL, plain and HEVC bitrates, CDN and
 * line identifiers, display labels and flags. All fields are public and unvalidated. toString
 * prints only a subset of them.
 */
package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

public class Resolution {
    public int width;
    public int height;
    public String url;
    public int bitRate;
    public int hevcBitRate;
    public int multiCode;
    public int cdnType;
    public boolean selected;
    public String videoTypeName;
    public String tag;
    public String displayName;
    public int currentBitrate;
    public int lineId;
    public int videoType;
    public boolean fromPlayer;

    @Override
    public String toString() {
        // Leaves out tag, displayName, currentBitrate, lineId, videoType and fromPlayer, so log
        // lines do not show those values.
        return "Resolution{" +
                "width=" + width +
                ", height=" + height +
                ", biteRate=" + bitRate +
                ", hevcBitrate=" + hevcBitRate +
                ", isSelected=" + selected +
                ", url='" + url + '\'' +
                ", cdnType=" + cdnType +
                ", multiCode=" + multiCode +
                ", sVideoTypeName='" + videoTypeName + '\'' +
                '}';
    }
}
