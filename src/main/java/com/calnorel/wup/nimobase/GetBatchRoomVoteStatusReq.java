/*
 * Builds a batch request holding a UserId and a list of Long room ids, encoded as JCE tags 0 and
 * 1. readFrom decodes both tags using static prototypes that are created on the first call and
 * shared by all instances. writeTo encodes them, skipping any field that is null. writeToParcel
 * stores those bytes in a Parcel and CREATOR decodes them again, so the Parcel form and the JCE
 * form stay identical.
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

public class GetBatchRoomVoteStatusReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Turns a parcel written by writeToParcel back into a request by feeding its byte array
     * through readFrom.
     */
    public static final Creator<GetBatchRoomVoteStatusReq> CREATOR = new Creator<GetBatchRoomVoteStatusReq>() {
        @Override
        public GetBatchRoomVoteStatusReq createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            stream.warp(parcel.createByteArray());
            GetBatchRoomVoteStatusReq req = new GetBatchRoomVoteStatusReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetBatchRoomVoteStatusReq[] newArray(int size) {
            return new GetBatchRoomVoteStatusReq[size];
        }
    };
    /**
     * Prototype that tells the stream to decode tag 0 as a UserId; it is shared and created
     * lazily.
     */
    static UserId cache_userid;
    /**
     * Prototype list with one Long, used only to show the stream the element type for tag 1.
     */
    static ArrayList<Long> cache_vRoomIds;
    public UserId userid;
    public ArrayList<Long> vRoomIds;

    /**
     * Both fields start null, so a default request encodes to no tags at all.
     */
    public GetBatchRoomVoteStatusReq() {
        super();
        this.userid = null;
        this.vRoomIds = null;
        this.setUserid(null);
        this.setVRoomIds(this.vRoomIds);
    }

    /**
     * The caller's list reference is stored through setVRoomIds, and a null argument leaves the
     * field null.
     */
    public GetBatchRoomVoteStatusReq(UserId userid, ArrayList<Long> vRoomIds) {
        super();
        this.userid = null;
        this.vRoomIds = null;
        this.setUserid(userid);
        this.setVRoomIds(vRoomIds);
    }

    public String className() {
        return "Nimo.GetBatchRoomVoteStatusReq";
    }

    @Override
    public Object clone() {
        Object cloned;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            cloned = null;
        }

        return cloned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userid, "userid");
        displayer.display(this.vRoomIds, "vRoomIds");
    }

    @Override
    public boolean equals(Object o) {
        // Identity falls through to true, and null or a different class gives false. Otherwise
        // userid and then vRoomIds must both match under JceUtil.equals.
        boolean result = true;
        if(this == o) {
        }
        else if(o != null) {
            if(this.getClass() != o.getClass()) {
                return false;
            }

            GetBatchRoomVoteStatusReq other = (GetBatchRoomVoteStatusReq) o;
            if(!JceUtil.equals(this.userid, other.userid)) {
                return false;
            }

            if(!JceUtil.equals(this.vRoomIds, other.vRoomIds)) {
                return false;
            }
        }
        else {
            return false;
        }

        return result;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq";
    }

    public UserId getUserid() {
        return this.userid;
    }

    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    @Override
    public int hashCode() {
        // Hashes userid and vRoomIds in tag order, the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userid), JceUtil.hashCode(this.vRoomIds)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Seeds the list prototype, where only its Long type matters to the decoder.
        Long roomId = 0L;
        if(cache_userid == null) {
            cache_userid = new UserId();
        }

        // Tag 0 is decoded with required set to false, so its absence does not throw.
        this.setUserid((UserId) stream.read(cache_userid, 0, false));
        // The list must hold one element so the stream can infer the element type; later calls
        // reuse the same list.
        if(cache_vRoomIds == null) {
            cache_vRoomIds = new ArrayList<>();
            cache_vRoomIds.add(roomId);
        }

        // The raw cast skips generic checks, and the decoded list replaces vRoomIds.
        this.setVRoomIds((ArrayList) stream.read(cache_vRoomIds, 1, false));
    }

    public void setUserid(UserId userid) {
        this.userid = userid;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null userid leaves tag 0 out of the output.
        if(this.userid != null) {
            stream.write(this.userid, 0);
        }

        // Example: a request with a user and room ids 7 and 9 writes tag 0 followed by tag 1
        // holding two longs; with a null list, only tag 0 is written.
        if(this.vRoomIds != null) {
            stream.write(this.vRoomIds, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Flags are ignored; the parcel carries just the JCE bytes that CREATOR decodes.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
