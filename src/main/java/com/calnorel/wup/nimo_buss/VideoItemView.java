/*
 * Holds one playable video variant (resolution label and code, stream URL, video type and name,
 * resource id and loop time) and moves it through the JCE wire format and Android parcels.
 * readFrom and writeTo share tags 0 to 6, and writeToParcel stores the writeTo bytes as one byte
 * array that CREATOR decodes through readFrom on a fresh instance. equals, hashCode and display
 * cover only those seven fields, so selection, view type, definition change and requestTime stay
 * local and are lost on a parcel round trip.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoItemView extends JceStruct implements Cloneable, Parcelable {

    public String resolution = "";
    public String videoUrl = "";
    /**
     * Transient and left out of writeTo, equals, hashCode and display, so two items that differ
     * only in selection compare equal and selection never survives a parcel round trip.
     */
    public transient boolean selected = false;

    public int IResolution = 0;

    public int iResoVideoType = 0;

    public String sResoVideoTypeName = "";

    public String sRscID = "";

    public int loopTime = 0;

    /**
     * Not transient, yet also absent from writeTo, readFrom, equals and hashCode, so a parcelled
     * copy comes back with requestTime 0.
     */
    public long requestTime = 0;

    private transient int viewType;
    private transient boolean shouldChangeDefinition;

    /**
     * Each setter only assigns its field, so these calls write the initial values back unchanged:
     * empty strings and zeros, never null.
     */
    public VideoItemView() {
        setResolution(resolution);
        setVideoUrl(videoUrl);
        setIResolution(IResolution);
        setIResoVideoType(iResoVideoType);
        setSResoVideoTypeName(sResoVideoTypeName);
        setSRscID(sRscID);
        setLoopTime(loopTime);
    }


    /**
     * Values are stored without checks; a null string is kept as null, and writeTo later skips
     * that tag.
     */
    public VideoItemView(String resolution, String videoUrl, int IResolution, int iResoVideoType, String sResoVideoTypeName, String sRscID, int loopTime) {
        setResolution(resolution);
        setVideoUrl(videoUrl);
        setIResolution(IResolution);
        setIResoVideoType(iResoVideoType);
        setSResoVideoTypeName(sResoVideoTypeName);
        setSRscID(sRscID);
        setLoopTime(loopTime);
    }

    public String className() {
        return "NimoBuss.VideoItemView";
    }


    /**
     * If super.clone throws, the empty catch leaves o null, so callers get null instead of an
     * exception.
     */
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(resolution, "resolution");
        _ds.display(videoUrl, "videoUrl");
        _ds.display(IResolution, "IResolution");
        _ds.display(iResoVideoType, "iResoVideoType");
        _ds.display(sResoVideoTypeName, "sResoVideoTypeName");
        _ds.display(sRscID, "sRscID");
        _ds.display(loopTime, "loopTime");
    }


    /**
     * getClass is compared rather than instanceof, so an instance never equals a subclass
     * instance; all seven serialized fields must match.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;
        VideoItemView other = (VideoItemView) _o;
        return JceUtil.equals(resolution, other.resolution) &&
                JceUtil.equals(videoUrl, other.videoUrl) &&
                JceUtil.equals(IResolution, other.IResolution) &&
                JceUtil.equals(iResoVideoType, other.iResoVideoType) &&
                JceUtil.equals(sResoVideoTypeName, other.sResoVideoTypeName) &&
                JceUtil.equals(sRscID, other.sRscID) &&
                JceUtil.equals(loopTime, other.loopTime);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoItemView";
    }

    public int getIResoVideoType() {
        return iResoVideoType;
    }

    public int getIResolution() {
        return IResolution;
    }

    public int getLoopTime() {
        return loopTime;
    }

    public String getResolution() {
        return resolution;
    }

    public String getSResoVideoTypeName() {
        return sResoVideoTypeName;
    }

    public String getSRscID() {
        return sRscID;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal items always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(resolution), JceUtil.hashCode(videoUrl),
                JceUtil.hashCode(IResolution), JceUtil.hashCode(iResoVideoType), JceUtil.hashCode(sResoVideoTypeName),
                JceUtil.hashCode(sRscID), JceUtil.hashCode(loopTime)});
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShouldChangeDefinition() {
        return shouldChangeDefinition;
    }

    /**
     * Tags must mirror writeTo: 0 and 1 are the strings, 2 and 3 the resolution and type codes, 4
     * and 5 the type name and resource id, 6 the loop time. Each int read receives the current
     * field value with the false required flag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setResolution(_is.readString(0, false));
        setVideoUrl(_is.readString(1, false));
        setIResolution(_is.read(IResolution, 2, false));
        setIResoVideoType(_is.read(iResoVideoType, 3, false));
        setSResoVideoTypeName(_is.readString(4, false));
        setSRscID(_is.readString(5, false));
        setLoopTime(_is.read(loopTime, 6, false));

    }

    public void setIResoVideoType(int iResoVideoType) {
        this.iResoVideoType = iResoVideoType;
    }

    public void setIResolution(int IResolution) {
        this.IResolution = IResolution;
    }

    public void setLoopTime(int loopTime) {
        this.loopTime = loopTime;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSResoVideoTypeName(String sResoVideoTypeName) {
        this.sResoVideoTypeName = sResoVideoTypeName;
    }

    public void setSRscID(String sRscID) {
        this.sRscID = sRscID;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShouldChangeDefinition(boolean shouldChangeDefinition) {
        this.shouldChangeDefinition = shouldChangeDefinition;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Strings are written only when non-null, while the three ints are always written. So an item
     * with a null videoUrl produces no tag 1 at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (resolution != null) {
            _os.write(resolution, 0);
        }
        if (videoUrl != null) {
            _os.write(videoUrl, 1);
        }
        _os.write(IResolution, 2);
        _os.write(iResoVideoType, 3);
        if (sResoVideoTypeName != null) {
            _os.write(sResoVideoTypeName, 4);
        }
        if (sRscID != null) {
            _os.write(sRscID, 5);
        }
        _os.write(loopTime, 6);
    }


    /**
     * The whole struct travels as a single byte array, and flags is not consulted.
     * createFromParcel must read it back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoItemView> CREATOR = new Creator<VideoItemView>() {
        @Override
        public VideoItemView createFromParcel(Parcel _in) {
            // Unwraps the bytes written by writeToParcel into a default-constructed item, so
            // transient state and requestTime start at their defaults.
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            VideoItemView _o = new VideoItemView();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoItemView[] newArray(int i) {
            return new VideoItemView[i];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
