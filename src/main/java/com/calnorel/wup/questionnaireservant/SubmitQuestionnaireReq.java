/*
 * Holds a request that submits the chosen options for one questionnaire, together with a user
 * record, an anchor id and a type code. It converts the request to and from the Jce tagged binary
 * form. writeTo puts each field under a fixed tag from 0 to 4 and readFrom reads the same tags
 * back, so the two must change together. Parcel transport uses the same encoding: writeToParcel
 * stores the bytes from writeTo in the parcel, and CREATOR decodes them through readFrom.
 */
package com.calnorel.wup.questionnaireservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class SubmitQuestionnaireReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the stream when reading tag 0. It is created on the first readFrom and,
     * being static, shared by every instance.
     */
    static UserId cache_tUserId;
    /**
     * Prototype list for reading tag 3. It is built once, on the first read, with a single 0
     * element and is shared by every instance.
     */
    static ArrayList<Integer> cache_vOptionId;

    public UserId tUserId = null;

    public long lAnchorUid = 0;

    public int iQuestionnaireId = 0;

    public ArrayList<Integer> vOptionId = null;

    public int iType = 0;

    /**
     * Each setter is called with the field's own initial value, so a new instance keeps null
     * references and zero numbers.
     */
    public SubmitQuestionnaireReq() {
        setTUserId(this.tUserId);
        setLAnchorUid(this.lAnchorUid);
        setIQuestionnaireId(this.iQuestionnaireId);
        setVOptionId(this.vOptionId);
        setIType(this.iType);
    }

    /**
     * The user object and the option list are stored by reference, not copied, so later changes
     * the caller makes to them show up in this request.
     */
    public SubmitQuestionnaireReq(UserId userId, long anchorUid, int questionnaireId, ArrayList<Integer> optionIds, int type) {
        setTUserId(userId);
        setLAnchorUid(anchorUid);
        setIQuestionnaireId(questionnaireId);
        setVOptionId(optionIds);
        setIType(type);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The parcel carries one byte array holding the whole Jce encoding, which
     * createFromParcel reads back with createByteArray.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Nimo.SubmitQuestionnaireReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.questionnaireservant.SubmitQuestionnaireReq";
    }

    /**
     * Shallow copy from super.clone, so the clone shares the same UserId and option list objects
     * with the original. Returns null if super.clone throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getIQuestionnaireId() {
        return this.iQuestionnaireId;
    }

    public int getIType() {
        return this.iType;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public ArrayList<Integer> getVOptionId() {
        return this.vOptionId;
    }

    public void setIQuestionnaireId(int iQuestionnaireId) {
        this.iQuestionnaireId = iQuestionnaireId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setVOptionId(ArrayList<Integer> vOptionId) {
        this.vOptionId = vOptionId;
    }

    /**
     * Null object fields are skipped, while the numbers are always written. For example, a request
     * with a user but no option list emits tags 0, 1, 2 and 4 only.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lAnchorUid, 1);
        jceOutputStream.write(this.iQuestionnaireId, 2);
        ArrayList<Integer> optionIds = this.vOptionId;
        if (optionIds != null) {
            jceOutputStream.write(optionIds, 3);
        }
        jceOutputStream.write(this.iType, 4);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.display(this.iQuestionnaireId, "iQuestionnaireId");
        jceDisplayer.display(this.vOptionId, "vOptionId");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass, so an instance never equals an instance of a subclass, even when their
        // fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SubmitQuestionnaireReq submitQuestionnaireReq = (SubmitQuestionnaireReq) obj;
        return JceUtil.equals(this.tUserId, submitQuestionnaireReq.tUserId) && JceUtil.equals(this.lAnchorUid, submitQuestionnaireReq.lAnchorUid) && JceUtil.equals(this.iQuestionnaireId, submitQuestionnaireReq.iQuestionnaireId) && JceUtil.equals(this.vOptionId, submitQuestionnaireReq.vOptionId) && JceUtil.equals(this.iType, submitQuestionnaireReq.iType);
    }

    @Override
    public int hashCode() {
        // Combines per-field hashes over the same five fields, in the same order, that equals
        // compares, so equal requests get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.iQuestionnaireId), JceUtil.hashCode(this.vOptionId), JceUtil.hashCode(this.iType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes false, so every tag is optional. The numeric reads pass the current
        // field value in as the default.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        setLAnchorUid(jceInputStream.read(this.lAnchorUid, 1, false));
        setIQuestionnaireId(jceInputStream.read(this.iQuestionnaireId, 2, false));
        if (cache_vOptionId == null) {
            cache_vOptionId = new ArrayList<>();
            cache_vOptionId.add(0);
        }
        // Raw cast, because the stream returns an untyped object; the elements are not checked as
        // Integer here.
        setVOptionId((ArrayList) jceInputStream.read(cache_vOptionId, 3, false));
        setIType(jceInputStream.read(this.iType, 4, false));
    }

    public static final Parcelable.Creator<SubmitQuestionnaireReq> CREATOR = new Parcelable.Creator<SubmitQuestionnaireReq>() {

        @Override // android.os.Parcelable.Creator
        public SubmitQuestionnaireReq[] newArray(int size) {
            return new SubmitQuestionnaireReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public SubmitQuestionnaireReq createFromParcel(Parcel parcel) {
            // Builds a fresh default instance and fills it from the bytes written by
            // writeToParcel, so both ends rely on the same tag layout.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SubmitQuestionnaireReq submitQuestionnaireReq = new SubmitQuestionnaireReq();
            submitQuestionnaireReq.readFrom(jceInputStream);
            return submitQuestionnaireReq;
        }
    };
}
