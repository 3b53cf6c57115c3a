/*
 * Carries two lists of ActivityPosition entries, encoded in the JCE tagged format under tags 0 and
 * 1 and moved between Android components as a Parcel holding that encoding. readFrom hands the
 * stream two static prototype lists, shared by all instances and built on first use, so it knows
 * the element type at each tag. clone, equals, hashCode and display work over the same two list
 * fields.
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

public class PlayAndActivityListView extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Each cache list is built on the first readFrom with one placeholder ActivityPosition, which
     * the stream uses as the element type for that tag. The list the stream returns, not the
     * cache, is what the setter stores. Because the prototypes are static, every instance shares
     * them.
     */
    static ArrayList<ActivityPosition> cache_playList;
    public ArrayList<ActivityPosition> playList = null;

    static ArrayList<ActivityPosition> cache_activityList;
    public ArrayList<ActivityPosition> activityList = null;

    /**
     * The copy is shallow, so the clone and the original share the same two ArrayList objects, and
     * adding or removing entries through one shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void setPlayList(ArrayList<ActivityPosition> PlayList) {
        this.playList = PlayList;
    }

    public ArrayList<ActivityPosition> getPlayList() {
        return this.playList;
    }

    public void setActivityList(ArrayList<ActivityPosition> ActivityList) {
        this.activityList = ActivityList;
    }

    public ArrayList<ActivityPosition> getActivityList() {
        return this.activityList;
    }

    /**
     * Both lists start null rather than empty, so a default instance writes neither tag.
     */
    public PlayAndActivityListView() {
        setPlayList(this.playList);
        setActivityList(this.activityList);
    }

    public PlayAndActivityListView(ArrayList<ActivityPosition> playList, ArrayList<ActivityPosition> activityList) {
        setPlayList(playList);
        setActivityList(activityList);
    }

    /**
     * A null list is left out of the encoding, while an empty non-null list is still written under
     * its tag, so null and empty produce different bytes.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.playList)
            _os.write(this.playList, 0);
        if (null != this.activityList)
            _os.write(this.activityList, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_playList == null) {
            cache_playList = new ArrayList();

            ActivityPosition position = new ActivityPosition();
            cache_playList.add(position);
        }
        setPlayList((ArrayList)_is.read(cache_playList, 0, false));

        if (cache_activityList == null) {
            cache_activityList = new ArrayList();

            ActivityPosition position = new ActivityPosition();
            cache_activityList.add(position);
        }
        setActivityList((ArrayList)_is.read(cache_activityList, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.playList, "playList");
        _ds.display(this.activityList, "activityList");
    }

    /**
     * Requires the exact same runtime class and compares both lists through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true; if (null == o || getClass() != o.getClass()) return false;
        PlayAndActivityListView t = (PlayAndActivityListView)o;
        return (
                (JceUtil.equals(this.playList, t.playList)) &&
                        (JceUtil.equals(this.activityList, t.activityList)));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.playList), JceUtil.hashCode(this.activityList)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole JCE encoding as a single byte array and ignores the flag. createFromParcel
     * reads that one array back.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PlayAndActivityListView> CREATOR = new Parcelable.Creator<PlayAndActivityListView>() {
        // Decodes the array into a fresh instance through readFrom, which uses the same static
        // prototypes as any other decode.
        public PlayAndActivityListView createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PlayAndActivityListView result = new PlayAndActivityListView();
            result.readFrom(is);
            return result;
        }

        public PlayAndActivityListView[] newArray(int size) {
            return new PlayAndActivityListView[size];
        }
    };

    public String className() {
        return "NimoBuss.PlayAndActivityListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PlayAndActivityListView";
    }
}
