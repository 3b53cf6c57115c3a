/*
 * Describes a media-stream request as a ten-field JCE struct: an app id, a list of room ids,
 * client and network descriptors, a scene type and a media user id, tagged 0 through 9. writeTo
 * and readFrom walk the fields in the same tag order, and equals and hashCode cover all ten fields
 * in that order. Unlike its neighbours, the class implements no Parcelable hooks, so it travels
 * only through the JCE streams.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMediaStreamPkgReq extends JceStruct implements Cloneable {
    /**
     * Static decoding templates shared by every instance. readFrom creates each one on first use
     * and then reuses it for all later reads.
     */
    static ArrayList<String> cache_vRoomid;
    static MediaUserId cache_tId;
    public int iAppid = 0;
    public ArrayList<String> vRoomid = null;
    public String sUA = "";
    public int iClientType = 0;
    public String sIp = "";
    public String sArea = "";
    /**
     * This default is not zero, so a stream that omits tag 6 leaves readFrom holding 127 rather
     * than 0, since the current value is passed as the fallback.
     */
    public int iNetType = 127;
    public String sIsp = "";
    public int iSceneType = 0;
    public MediaUserId tId = null;

    /**
     * Pushes each field initializer through its setter. A new request therefore starts with empty
     * strings, 127 for iNetType, zeros for the other ints, and null for the list and tId.
     */
    public GetMediaStreamPkgReq() {
        this.setIAppid(this.iAppid);
        this.setVRoomid(this.vRoomid);
        this.setSUA(this.sUA);
        this.setIClientType(this.iClientType);
        this.setSIp(this.sIp);
        this.setSArea(this.sArea);
        this.setINetType(this.iNetType);
        this.setSIsp(this.sIsp);
        this.setISceneType(this.iSceneType);
        this.setTId(this.tId);
    }

    public GetMediaStreamPkgReq(int iAppid, ArrayList<String> vRoomid, String sUA, int iClientType, String sIp, String sArea, int iNetType, String sIsp, int iSceneType, MediaUserId tId) {
        this.setIAppid(iAppid);
        this.setVRoomid(vRoomid);
        this.setSUA(sUA);
        this.setIClientType(iClientType);
        this.setSIp(sIp);
        this.setSArea(sArea);
        this.setINetType(iNetType);
        this.setSIsp(sIsp);
        this.setISceneType(iSceneType);
        this.setTId(tId);
    }

    public String className() {
        return "HUYA.GetMediaStreamPkgReq";
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iAppid, "iAppid");
        displayer.display(this.vRoomid, "vRoomid");
        displayer.display(this.sUA, "sUA");
        displayer.display(this.iClientType, "iClientType");
        displayer.display(this.sIp, "sIp");
        displayer.display(this.sArea, "sArea");
        displayer.display(this.iNetType, "iNetType");
        displayer.display(this.sIsp, "sIsp");
        displayer.display(this.iSceneType, "iSceneType");
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetMediaStreamPkgReq other = (GetMediaStreamPkgReq)o;
            // The chain follows tag order and returns false at the first differing field. For
            // example, two requests that differ only in tId pass nine checks before failing at the
            // last one.
            return !JceUtil.equals(this.iAppid, other.iAppid)?false:(!JceUtil.equals(this.vRoomid, other.vRoomid)?false:(!JceUtil.equals(this.sUA, other.sUA)?false:(!JceUtil.equals(this.iClientType, other.iClientType)?false:(!JceUtil.equals(this.sIp, other.sIp)?false:(!JceUtil.equals(this.sArea, other.sArea)?false:(!JceUtil.equals(this.iNetType, other.iNetType)?false:(!JceUtil.equals(this.sIsp, other.sIsp)?false:(!JceUtil.equals(this.iSceneType, other.iSceneType)?false:JceUtil.equals(this.tId, other.tId)))))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "GetMediaStreamPkgReq";
    }

    public int getIAppid() {
        return this.iAppid;
    }

    public int getIClientType() {
        return this.iClientType;
    }

    public int getINetType() {
        return this.iNetType;
    }

    public int getISceneType() {
        return this.iSceneType;
    }

    public String getSArea() {
        return this.sArea;
    }

    public String getSIp() {
        return this.sIp;
    }

    public String getSIsp() {
        return this.sIsp;
    }

    public String getSUA() {
        return this.sUA;
    }

    public MediaUserId getTId() {
        return this.tId;
    }

    public ArrayList<String> getVRoomid() {
        return this.vRoomid;
    }

    public int hashCode() {
        // The ten field hashes are placed in an array in tag order and folded by Arrays.hashCode.
        // Reordering the array changes every hash, but not equality.
        int[] hashes = new int[]{JceUtil.hashCode(this.iAppid), JceUtil.hashCode(this.vRoomid), JceUtil.hashCode(this.sUA), JceUtil.hashCode(this.iClientType), JceUtil.hashCode(this.sIp), JceUtil.hashCode(this.sArea), JceUtil.hashCode(this.iNetType), JceUtil.hashCode(this.sIsp), JceUtil.hashCode(this.iSceneType), JceUtil.hashCode(this.tId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        this.setIAppid(stream.read(this.iAppid, 0, false));
        // A single empty-string element gives the stream the element type of the erased
        // ArrayList<String> generic.
        if(cache_vRoomid == null) {
            cache_vRoomid = new ArrayList<>();
            String roomId = "";
            cache_vRoomid.add(roomId);
        }

        this.setVRoomid((ArrayList)stream.read(cache_vRoomid, 1, false));
        // readString takes no fallback, unlike the int reads, so for an absent tag the string
        // fields get whatever the stream returns rather than keeping their previous value.
        this.setSUA(stream.readString(2, false));
        this.setIClientType(stream.read(this.iClientType, 3, false));
        this.setSIp(stream.readString(4, false));
        this.setSArea(stream.readString(5, false));
        // Int reads pass the field's current value as the default. On a fresh instance, a missing
        // tag 6 keeps 127 and a missing tag 3 or 8 keeps 0.
        this.setINetType(stream.read(this.iNetType, 6, false));
        this.setSIsp(stream.readString(7, false));
        this.setISceneType(stream.read(this.iSceneType, 8, false));
        if(cache_tId == null) {
            cache_tId = new MediaUserId();
        }

        // tId is decoded last at tag 9 against a shared MediaUserId template, and the result
        // replaces the field directly.
        this.setTId((MediaUserId)stream.read(cache_tId, 9, false));
    }

    public void setIAppid(int iAppid) {
        this.iAppid = iAppid;
    }

    public void setIClientType(int iClientType) {
        this.iClientType = iClientType;
    }

    public void setINetType(int iNetType) {
        this.iNetType = iNetType;
    }

    public void setISceneType(int iSceneType) {
        this.iSceneType = iSceneType;
    }

    public void setSArea(String sArea) {
        this.sArea = sArea;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    public void setSIsp(String sIsp) {
        this.sIsp = sIsp;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public void setTId(MediaUserId tId) {
        this.tId = tId;
    }

    public void setVRoomid(ArrayList<String> vRoomid) {
        this.vRoomid = vRoomid;
    }

    public void writeTo(JceOutputStream stream) {
        // Ints are always written, while strings, the list and tId are written only when non-null.
        // A default-constructed request emits tags 0, 2, 3, 4, 5, 6, 7 and 8, because empty
        // strings are non-null but vRoomid and tId are null.
        stream.write(this.iAppid, 0);
        if(this.vRoomid != null) {
            stream.write(this.vRoomid, 1);
        }

        if(this.sUA != null) {
            stream.write(this.sUA, 2);
        }

        stream.write(this.iClientType, 3);
        if(this.sIp != null) {
            stream.write(this.sIp, 4);
        }

        if(this.sArea != null) {
            stream.write(this.sArea, 5);
        }

        stream.write(this.iNetType, 6);
        if(this.sIsp != null) {
            stream.write(this.sIsp, 7);
        }

        stream.write(this.iSceneType, 8);
        if(this.tId != null) {
            stream.write(this.tId, 9);
        }

    }
}
