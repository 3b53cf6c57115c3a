/*
 * Wraps one list of ActivityPosition entries and encodes it under JCE tag 0, and the Parcelable
 * methods reuse that encoding as a byte array. Decoding passes the stream a sample list, kept in a
 * static field that every instance shares and that the first readFrom call builds. A null list is
 * allowed: both constructors can leave it null, and writeTo then skips the tag.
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

public class PromoteConfigView extends JceStruct implements Cloneable, Parcelable {
    // 推广位列表
    public ArrayList<ActivityPosition> promoteList;
    /**
     * A template list holding one default ActivityPosition; readFrom hands it to the stream so
     * that the decoder has an element of the expected type.
     */
    static ArrayList<ActivityPosition> cache_promoteList;

    public String className() {
        return "NimoBuss.PromoteConfigView";
    }

    public ArrayList<ActivityPosition> getPromoteList() {
        return this.promoteList;
    }

    public void setPromoteList(ArrayList<ActivityPosition> promoteList) {
        this.promoteList = promoteList;
    }

    /**
     * Starts with a null list, not an empty one.
     */
    public PromoteConfigView() {
        this.promoteList = null;
        setPromoteList(this.promoteList);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so the caller's later changes
     * show up in this object.
     */
    public PromoteConfigView(ArrayList<ActivityPosition> promoteList) {
        this.promoteList = null;
        setPromoteList(promoteList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.promoteList)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PromoteConfigView";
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
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so tag 0 is absent from the output.
        if (this.promoteList != null) {
            jceOutputStream.write(this.promoteList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built lazily on the first decode and then shared by all instances of the class.
        if (cache_promoteList == null) {
            cache_promoteList = new ArrayList();
            cache_promoteList.add(new ActivityPosition());
        }
        // The unchecked cast takes the decoded list as ArrayList<ActivityPosition>.
        setPromoteList((ArrayList) jceInputStream.read(cache_promoteList, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.promoteList, "promoteList");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PromoteConfigView temp = (PromoteConfigView) other;
        return JceUtil.equals(this.promoteList, temp.promoteList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<PromoteConfigView> CREATOR = new Creator<PromoteConfigView>() {
        @Override
        public PromoteConfigView createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            // Decodes into a default instance, whose list starts as null.
            PromoteConfigView _jce = new PromoteConfigView();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public PromoteConfigView[] newArray(int size) {
            return new PromoteConfigView[size];
        }
    };
}
