/*
 * Holds a response with a room id, an error code and a list of participant count entries, and
 * converts it to and from JCE bytes and Android Parcels. readFrom and writeTo agree on tags 0, 1
 * and 2, and a null list is left out of the output. The static cache_vCounts, built once on the
 * first readFrom with one placeholder ParticipantCount, is handed to the reader as the template
 * for the list. Parcel transfer wraps writeTo's bytes and decodes them again with readFrom.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryParticipantCountRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared list template across all instances, assigned only inside readFrom.
     */
    static ArrayList<ParticipantCount> cache_vCounts;
    public long lRoomId = 0;
    public int iErrCode = 0;
    public ArrayList<ParticipantCount> vCounts = null;

    public QueryParticipantCountRsp() {
        setLRoomId(this.lRoomId);
        setIErrCode(this.iErrCode);
        setVCounts(this.vCounts);
    }

    public QueryParticipantCountRsp(long lRoomId, int iErrCode, ArrayList<ParticipantCount> vCounts) {
        setLRoomId(lRoomId);
        setIErrCode(iErrCode);
        setVCounts(vCounts);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iErrCode, "iErrCode");
        jceDisplayer.display(this.vCounts, "vCounts");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryParticipantCountRsp queryParticipantCountRsp = (QueryParticipantCountRsp) obj;
        // The list is compared through JceUtil.equals along with the two scalars; hashCode covers
        // the same three fields.
        return JceUtil.equals(this.lRoomId, queryParticipantCountRsp.lRoomId) && JceUtil.equals(this.iErrCode, queryParticipantCountRsp.iErrCode) && JceUtil.equals(this.vCounts, queryParticipantCountRsp.vCounts);
    }

    public String className() {
        return "Nimo.QueryParticipantCountRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryParticipantCountRsp";
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public ArrayList<ParticipantCount> getVCounts() {
        return this.vCounts;
    }

    public int hashCode() {
        // Folds three hashes as ((31 + h0)*31 + h1)*31 + h2, so the list hash h2 has the smallest
        // multiplier.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.vCounts)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Room id and error code fall back to their current values when tags 0 or 1 are missing
        // from the stream.
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setIErrCode(jceInputStream.read(this.iErrCode, 1, false));
        // Created once; its one placeholder element gives the reader the entry type to decode for
        // tag 2.
        if (cache_vCounts == null) {
            cache_vCounts = new ArrayList<>();
            cache_vCounts.add(new ParticipantCount());
        }
        // Raw ArrayList cast because the reader returns a general type; entry types come from the
        // template, not from a check here.
        setVCounts((ArrayList) jceInputStream.read(cache_vCounts, 2, false));
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setVCounts(ArrayList<ParticipantCount> arrayList) {
        this.vCounts = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.iErrCode, 1);
        // Only a null list is skipped; an empty non-null list is still written under tag 2.
        if (this.vCounts != null) {
            jceOutputStream.write(this.vCounts, 2);
        }
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the clone and the original share one vCounts list.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and parcels the bytes as a single array, matching createByteArray in
     * CREATOR.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<QueryParticipantCountRsp> CREATOR = new Creator<QueryParticipantCountRsp>() {
        @Override
        public QueryParticipantCountRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: wraps the array in a JceInputStream and fills a new default
            // response through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            QueryParticipantCountRsp queryParticipantCountRsp = new QueryParticipantCountRsp();
            queryParticipantCountRsp.readFrom(jceInputStream);
            return queryParticipantCountRsp;
        }

        @Override
        public QueryParticipantCountRsp[] newArray(int i) {
            return new QueryParticipantCountRsp[i];
        }
    };
}
