/*
 * Response holding a list of GradeConfig entries, encoded as one JCE list at tag 0 and carried in
 * Android parcels as a byte array of that encoding. writeTo emits the list only when it is
 * non-null, readFrom decodes it back using a static template list, and the parcel methods wrap
 * those two. equals and hashCode depend only on the list.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVoiceRoomGradeConfigRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null means no list at tag 0, while an empty list is a distinct state and is still written.
     */
    public ArrayList<GradeConfig> vGradeConf = null;

    public GetVoiceRoomGradeConfigRsp() {
        this.setVGradeConf(this.vGradeConf);
    }

    public String className() {
        return "Nimo.GetVoiceRoomGradeConfigRsp";
    }

    /**
     * Shallow copy, so the clone shares the same ArrayList and GradeConfig elements.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vGradeConf, "vGradeConf");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            GetVoiceRoomGradeConfigRsp other = (GetVoiceRoomGradeConfigRsp) obj;
            return JceUtil.equals(this.vGradeConf, other.vGradeConf);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeConfigRsp";
    }

    public ArrayList<GradeConfig> getVGradeConf() {
        return this.vGradeConf;
    }

    public int hashCode() {
        // The one-element array still goes through Arrays.hashCode, giving 31 plus the list hash,
        // so a list hash of 5 gives 36.
        int[] iResult = new int[]{JceUtil.hashCode(this.vGradeConf)};
        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // The template list holds one default GradeConfig so the stream read has an element
        // instance to decode each entry with; it is built once and shared by all instances.
        if (cache_vGradeConf == null) {
            cache_vGradeConf = new ArrayList();
            GradeConfig config = new GradeConfig();
            cache_vGradeConf.add(config);
        }

        // Raw ArrayList cast: the element type comes from the template's entry, not from the
        // generic parameter.
        this.setVGradeConf((ArrayList) _is.read(cache_vGradeConf, 0, false));
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show in this
     * response.
     */
    public void setVGradeConf(ArrayList<GradeConfig> vGradeConf) {
        this.vGradeConf = vGradeConf;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vGradeConf != null) {
            _os.write(this.vGradeConf, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole response, including its list, goes into the parcel as a single byte array.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public GetVoiceRoomGradeConfigRsp(ArrayList<GradeConfig> vGradeConf) {
        this.setVGradeConf(vGradeConf);
    }

    public static final Creator<GetVoiceRoomGradeConfigRsp> CREATOR = new Creator<GetVoiceRoomGradeConfigRsp>() {
        public GetVoiceRoomGradeConfigRsp createFromParcel(Parcel parcel) {
            byte[] tmp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(tmp);
            GetVoiceRoomGradeConfigRsp _jce = new GetVoiceRoomGradeConfigRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetVoiceRoomGradeConfigRsp[] newArray(int size) {
            return new GetVoiceRoomGradeConfigRsp[size];
        }
    };
    /**
     * Shared decoding template for readFrom; it is never written to the stream itself.
     */
    static ArrayList<GradeConfig> cache_vGradeConf;
}
