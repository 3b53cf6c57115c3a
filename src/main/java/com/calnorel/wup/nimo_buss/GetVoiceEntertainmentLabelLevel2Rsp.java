/*
 * Wraps a list of VoiceEntertainmentLabelLevel2 entries as a reply under JCE tag 0. writeTo writes
 * the list only when it is non-null, and readFrom reads it back as an optional tag using a shared
 * sample list. Android Parcel transport reuses those JCE bytes, so the Parcel form and the JCE
 * form cannot drift apart.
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

public class GetVoiceEntertainmentLabelLevel2Rsp
        extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null after the no-argument constructor; in that state writeTo emits no tags at all, giving
     * an empty body.
     */
    public ArrayList<VoiceEntertainmentLabelLevel2> labelLevel2List = null;

    public static final Creator<GetVoiceEntertainmentLabelLevel2Rsp> CREATOR = new Creator<GetVoiceEntertainmentLabelLevel2Rsp>() {
        @Override
        public GetVoiceEntertainmentLabelLevel2Rsp createFromParcel(Parcel in) {
            // Restores a reply from the byte array that writeToParcel wrote; an empty array leaves
            // the list at its default.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetVoiceEntertainmentLabelLevel2Rsp jceStruct = new GetVoiceEntertainmentLabelLevel2Rsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetVoiceEntertainmentLabelLevel2Rsp[] newArray(int size) {
            return new GetVoiceEntertainmentLabelLevel2Rsp[size];
        }
    };

    public void setLabelLevel2List(ArrayList<VoiceEntertainmentLabelLevel2> labelLevel2List) {
        this.labelLevel2List = labelLevel2List;
    }

    public ArrayList<VoiceEntertainmentLabelLevel2> getLabelLevel2List() {
        return labelLevel2List;
    }

    public GetVoiceEntertainmentLabelLevel2Rsp() {
        setLabelLevel2List(labelLevel2List);
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are seen by this reply.
     */
    public GetVoiceEntertainmentLabelLevel2Rsp(ArrayList<VoiceEntertainmentLabelLevel2> labelLevel2List) {
        setLabelLevel2List(labelLevel2List);
    }

    public String className() {
        return "NimoBuss.GetVoiceEntertainmentLabelLevel2Rsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetVoiceEntertainmentLabelLevel2Rsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping a null list keeps tag 0 absent rather than writing an empty value; a list with
        // entries is written whole under tag 0.
        if (labelLevel2List != null) {
            _os.write(labelLevel2List, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(labelLevel2List, "labelLevel2List");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        GetVoiceEntertainmentLabelLevel2Rsp t = (GetVoiceEntertainmentLabelLevel2Rsp) o;
        // Compares the lists through JceUtil, which covers element order and contents.
        return (JceUtil.equals(labelLevel2List, t.labelLevel2List));
    }

    public int hashCode() {
        // A single-element Arrays.hashCode, so the result is 31 plus the list's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(labelLevel2List)});
    }

    /**
     * Shared by all instances and built once on the first readFrom.
     */
    static ArrayList<VoiceEntertainmentLabelLevel2> cache_labelLevel2List;

    public void readFrom(JceInputStream _is) {
        if (null == cache_labelLevel2List) {
            cache_labelLevel2List = new ArrayList<VoiceEntertainmentLabelLevel2>();
            // The one placeholder entry gives the stream a sample of the element type to decode
            // each list item into.
            VoiceEntertainmentLabelLevel2 _item = new VoiceEntertainmentLabelLevel2();
            cache_labelLevel2List.add(_item);
        }
        // The cast is unchecked; the setter keeps whatever list the read returns, under the
        // optional tag 0.
        setLabelLevel2List((ArrayList<VoiceEntertainmentLabelLevel2>) _is.read(cache_labelLevel2List, 0, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wraps the JCE encoding of this reply in a fresh buffer for the Parcel.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
