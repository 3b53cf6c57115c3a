/*
 * Response message that holds two label ids and two lists of label entries, one list per level,
 * encoded with JCE tags 0 to 3. It is also passed between Android components as a Parcelable.
 * readFrom and writeTo must use the same tag for each field. writeToParcel encodes the struct and
 * stores the bytes as one Parcel byte array, and CREATOR reverses that by decoding into a new
 * default instance. The two static cached lists are shared across all instances and are built
 * lazily on the first readFrom, each holding a single sample element.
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

public class GetAnchorVoiceEntertainmentLabelRsp extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Both ids are plain ints that default to 0 and are always written, so an id of 0 is encoded
     * like any other id.
     */
    public int level1LabelId;
    public int level2LabelId;
    /**
     * Both lists start as null, and the getters return the stored list itself, so changes made
     * through a returned list alter this object.
     */
    public ArrayList<VoiceEntertainmentLabelLevel1> labelLevel1List;
    public ArrayList<VoiceEntertainmentLabelLevel2> labelLevel2List;

    public GetAnchorVoiceEntertainmentLabelRsp() {
        this.level1LabelId = 0;
        this.level2LabelId = 0;
        this.labelLevel1List = null;
        this.labelLevel2List = null;

        setLevel1LabelId(this.level1LabelId);
        setLevel2LabelId(this.level2LabelId);
        setLabelLevel1List(this.labelLevel1List);
        setLabelLevel2List(this.labelLevel2List);
    }

    public String className() {
        return "NimoBuss.GetAnchorVoiceEntertainmentLabelRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetAnchorVoiceEntertainmentLabelRsp";
    }

    public void setLevel1LabelId(int i) {
        this.level1LabelId = i;
    }

    public int getLevel1LabelId() {
        return this.level1LabelId;
    }

    public void setLevel2LabelId(int i) {
        this.level2LabelId = i;
    }

    public int getLevel2LabelId() {
        return this.level2LabelId;
    }

    public void setLabelLevel1List(ArrayList<VoiceEntertainmentLabelLevel1> paramArrayList) {
        this.labelLevel1List = paramArrayList;
    }

    public ArrayList<VoiceEntertainmentLabelLevel1> getLabelLevel1List() {
        return this.labelLevel1List;
    }

    public void setLabelLevel2List(ArrayList<VoiceEntertainmentLabelLevel2> paramArrayList) {
        this.labelLevel2List = paramArrayList;
    }

    public ArrayList<VoiceEntertainmentLabelLevel2> getLabelLevel2List() {
        return this.labelLevel2List;
    }

    /**
     * Stores the given lists as they are, so later changes by the caller show up in this object.
     */
    public GetAnchorVoiceEntertainmentLabelRsp(int i, int paramInt2, ArrayList<VoiceEntertainmentLabelLevel1> paramArrayList1, ArrayList<VoiceEntertainmentLabelLevel2> paramArrayList) {
        this.level1LabelId = 0;
        this.level2LabelId = 0;
        this.labelLevel1List = null;
        this.labelLevel2List = null;

        setLevel1LabelId(i);
        setLevel2LabelId(paramInt2);
        setLabelLevel1List(paramArrayList1);
        setLabelLevel2List(paramArrayList);
    }

    /**
     * A CloneNotSupportedException is swallowed here, which means a failed clone yields null.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return localObject;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((null == obj) || (getClass() != obj.getClass())) {
            return false;
        }
        GetAnchorVoiceEntertainmentLabelRsp localGetAnchorVoiceEntertainmentLabelRsp = (GetAnchorVoiceEntertainmentLabelRsp) obj;

        // All four fields must match, and the getClass check above ensures that only exact
        // instances of this class can compare equal.
        return (JceUtil.equals(this.level1LabelId, localGetAnchorVoiceEntertainmentLabelRsp.level1LabelId)) &&
                (JceUtil.equals(this.level2LabelId, localGetAnchorVoiceEntertainmentLabelRsp.level2LabelId)) &&
                (JceUtil.equals(this.labelLevel1List, localGetAnchorVoiceEntertainmentLabelRsp.labelLevel1List)) &&
                (JceUtil.equals(this.labelLevel2List, localGetAnchorVoiceEntertainmentLabelRsp.labelLevel2List));
    }

    public int hashCode() {
        // Hashes the fields in the same order that equals checks them, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.level1LabelId), JceUtil.hashCode(this.level2LabelId),
                JceUtil.hashCode(this.labelLevel1List), JceUtil.hashCode(this.labelLevel2List)});
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer jceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);

        jceDisplayer.display(this.level1LabelId, "level1LabelId");
        jceDisplayer.display(this.level2LabelId, "level2LabelId");
        jceDisplayer.display(this.labelLevel1List, "labelLevel1List");
        jceDisplayer.display(this.labelLevel2List, "labelLevel2List");
    }

    public void readFrom(JceInputStream paramJceInputStream) {
        // Passing the current field value selects the int overload of read; tags 0 and 1 must
        // match the tags used in writeTo.
        setLevel1LabelId(paramJceInputStream.read(this.level1LabelId, 0, false));

        setLevel2LabelId(paramJceInputStream.read(this.level2LabelId, 1, false));

        // The cached lists hold one sample element so the stream knows the element type
        if (cache_labelLevel1List == null) {
            cache_labelLevel1List = new ArrayList();
            VoiceEntertainmentLabelLevel1 voiceEntertainmentLabelLevel1 = new VoiceEntertainmentLabelLevel1();
            cache_labelLevel1List.add(voiceEntertainmentLabelLevel1);
        }

        // The raw ArrayList cast drops the element type, so nothing here checks that the decoded
        // entries are VoiceEntertainmentLabelLevel1.
        setLabelLevel1List((ArrayList) paramJceInputStream.read(cache_labelLevel1List, 2, false));

        // This cache is built separately from the level 1 cache because each list needs a sample
        // of its own element type.
        if (cache_labelLevel2List == null) {
            cache_labelLevel2List = new ArrayList();
            VoiceEntertainmentLabelLevel2 voiceEntertainmentLabelLevel2 = new VoiceEntertainmentLabelLevel2();
            cache_labelLevel2List.add(voiceEntertainmentLabelLevel2);
        }

        setLabelLevel2List((ArrayList) paramJceInputStream.read(cache_labelLevel2List, 3, false));
    }

    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.level1LabelId, 0);

        paramJceOutputStream.write(this.level2LabelId, 1);

        // A null list is skipped entirely, so tag 2 or 3 is then absent from the bytes, while an
        // empty but non-null list is still written.
        if (this.labelLevel1List != null) {
            paramJceOutputStream.write(this.labelLevel1List, 2);
        }

        if (this.labelLevel2List != null) {
            paramJceOutputStream.write(this.labelLevel2List, 3);
        }
    }

    /**
     * These lists are static, so a single prototype list per level serves every instance once
     * readFrom has run.
     */
    static ArrayList<VoiceEntertainmentLabelLevel1> cache_labelLevel1List = null;
    static ArrayList<VoiceEntertainmentLabelLevel2> cache_labelLevel2List = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);

        // The whole struct is stored as one byte array, and createFromParcel reads it back with
        // createByteArray.
        paramParcel.writeByteArray(localJceOutputStream.toByteArray());
    }

    public static final Creator<GetAnchorVoiceEntertainmentLabelRsp> CREATOR = new Creator<GetAnchorVoiceEntertainmentLabelRsp>() {
        public GetAnchorVoiceEntertainmentLabelRsp createFromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();

            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.warp(arrayOfByte);

            // Decoding goes into a new default instance built by the no-argument constructor.
            GetAnchorVoiceEntertainmentLabelRsp rsp = new GetAnchorVoiceEntertainmentLabelRsp();
            rsp.readFrom(localJceInputStream);
            return rsp;
        }

        public GetAnchorVoiceEntertainmentLabelRsp[] newArray(int paramAnonymousInt) {
            return new GetAnchorVoiceEntertainmentLabelRsp[paramAnonymousInt];
        }
    };
}
