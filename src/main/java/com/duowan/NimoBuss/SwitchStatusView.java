/*
 * Holds three int push switches and a list of Long ids, and maps them to and from Jce bytes.
 * writeTo emits indices 0 to 2 for the ints and 3 for the list. readFrom reads the same indices
 * back through the setters. The Parcelable hooks carry the writeTo output as a single byte array,
 * which CREATOR replays through readFrom on a new instance. A static one-element list, built by
 * the first readFrom, is shared by every instance and handed to the stream call for index 3.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SwitchStatusView extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<SwitchStatusView> CREATOR = new Creator<SwitchStatusView>() {
        public SwitchStatusView[] newArray(int size) {
            return new SwitchStatusView[size];
        }

        // Parcel holds just the Jce byte array. The default instance is built first, then readFrom
        // overwrites all four fields from it.
        public SwitchStatusView createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.a(buf);
            SwitchStatusView ret = new SwitchStatusView();
            ret.readFrom(js);
            return ret;
        }
    };
    /**
     * Static and shared across instances. It is filled once with a single Long 0 and passed to the
     * stream call at index 3 on every readFrom; nothing in this class modifies it afterwards.
     */
    static ArrayList<Long> cache_turnOffAnchorIds;
    public int recommendPushSwitch = 0;
    public int interactivePushSwitch = 0;
    public int liveOnPushSwitch = 0;
    /**
     * Null by default, in which case writeTo omits index 3.
     */
    public ArrayList<Long> turnOffAnchorIds = null;

    /**
     * Runs the setters with the initialisers, leaving the three switches at 0 and the list null.
     */
    public SwitchStatusView() {
        setRecommendPushSwitch(this.recommendPushSwitch);
        setInteractivePushSwitch(this.interactivePushSwitch);
        setLiveOnPushSwitch(this.liveOnPushSwitch);
        setTurnOffAnchorIds(this.turnOffAnchorIds);
    }

    /**
     * Stores the list reference as given without copying it, so later changes the caller makes to
     * that list show through this object.
     */
    public SwitchStatusView(int recommendPushSwitch, int interactivePushSwitch, int liveOnPushSwitch, ArrayList<Long> turnOffAnchorIds) {
        setRecommendPushSwitch(recommendPushSwitch);
        setInteractivePushSwitch(interactivePushSwitch);
        setLiveOnPushSwitch(liveOnPushSwitch);
        setTurnOffAnchorIds(turnOffAnchorIds);
    }

    public int getRecommendPushSwitch() {
        return this.recommendPushSwitch;
    }

    public void setRecommendPushSwitch(int recommendPushSwitch) {
        this.recommendPushSwitch = recommendPushSwitch;
    }

    public int getInteractivePushSwitch() {
        return this.interactivePushSwitch;
    }

    public void setInteractivePushSwitch(int interactivePushSwitch) {
        this.interactivePushSwitch = interactivePushSwitch;
    }

    public int getLiveOnPushSwitch() {
        return this.liveOnPushSwitch;
    }

    public void setLiveOnPushSwitch(int liveOnPushSwitch) {
        this.liveOnPushSwitch = liveOnPushSwitch;
    }

    public ArrayList<Long> getTurnOffAnchorIds() {
        return this.turnOffAnchorIds;
    }

    public void setTurnOffAnchorIds(ArrayList<Long> turnOffAnchorIds) {
        this.turnOffAnchorIds = turnOffAnchorIds;
    }

    public String className() {
        return "NimoBuss.SwitchStatusView";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchStatusView _o = (SwitchStatusView) o;
        // The three ints are compared before the list, so the list comparison only runs once all
        // switches match. getClass() above rules out subclass instances.
        if (!JceUtil.a(this.recommendPushSwitch, _o.recommendPushSwitch) || !JceUtil.a(this.interactivePushSwitch, _o.interactivePushSwitch) || !JceUtil.a(this.liveOnPushSwitch, _o.liveOnPushSwitch) || !JceUtil.a((Object) this.turnOffAnchorIds, (Object) _o.turnOffAnchorIds)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.SwitchStatusView";
    }

    public int hashCode() {
        // Arrays.hashCode folds the four element hashes a, b, c, d as 923521 + 29791*a + 961*b +
        // 31*c + d, starting from 1 and multiplying by 31 at each step, with int overflow
        // wrapping.
        return Arrays.hashCode(new int[]{JceUtil.a(this.recommendPushSwitch), JceUtil.a(this.interactivePushSwitch), JceUtil.a(this.liveOnPushSwitch), JceUtil.a(this.turnOffAnchorIds)});
    }

    public void writeTo(JceOutputStream _os) {
        // The three ints are primitives and are always written, even when zero. Only the list can
        // be absent from the output.
        _os.a(this.recommendPushSwitch, 0);
        _os.a(this.interactivePushSwitch, 1);
        _os.a(this.liveOnPushSwitch, 2);
        if (this.turnOffAnchorIds != null) {
            _os.a(this.turnOffAnchorIds, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value along with its index. On a fresh instance
        // from CREATOR that value is the initial 0.
        setRecommendPushSwitch(_is.a(this.recommendPushSwitch, 0, false));
        setInteractivePushSwitch(_is.a(this.interactivePushSwitch, 1, false));
        setLiveOnPushSwitch(_is.a(this.liveOnPushSwitch, 2, false));
        // The null check limits allocation of the shared list to the first readFrom in the
        // process. Every later call reuses the same one-element list.
        if (cache_turnOffAnchorIds == null) {
            cache_turnOffAnchorIds = new ArrayList();
            cache_turnOffAnchorIds.add(Long.valueOf(0));
        }
        setTurnOffAnchorIds((ArrayList) _is.a((Object) cache_turnOffAnchorIds, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.recommendPushSwitch, "recommendPushSwitch");
        _ds.a(this.interactivePushSwitch, "interactivePushSwitch");
        _ds.a(this.liveOnPushSwitch, "liveOnPushSwitch");
        _ds.a(this.turnOffAnchorIds, "turnOffAnchorIds");
    }

    /**
     * The whole struct goes through writeTo into a fresh JceOutputStream, and only the resulting
     * byte array is put in the parcel, so CREATOR must read exactly one byte array back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.b());
    }

    /**
     * No file descriptors travel in the parcel, only the byte array, so the bitmask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown. Callers must
     * handle the null result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
