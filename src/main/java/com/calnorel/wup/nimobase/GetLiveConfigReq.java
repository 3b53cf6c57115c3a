/*
 * Builds a request made of a user identity, a list of integer type codes and an anchor record,
 * encoded as a JCE struct under tags 0, 1 and 2. Unlike its neighbours it has no Parcel support,
 * so it moves only through writeTo and readFrom. readFrom builds three static templates, shared by
 * all instances, on first use; the stream reads them only to learn which types to decode. Fields
 * left null by the caller are simply left out of the encoding.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveConfigReq extends JceStruct implements Cloneable {
    public UserId tUserId = null;

    public ArrayList<Integer> vTypes = null;

    public AnchorInfo tAnchorInfo = null;

    static UserId cache_tUserId;
    /**
     * Each template is created lazily inside readFrom and kept for the life of the class.
     */
    static ArrayList<Integer> cache_vTypes;
    static AnchorInfo cache_tAnchorInfo;

    public GetLiveConfigReq() {
        this.setTUserId(this.tUserId);

        this.setVTypes(this.vTypes);

        this.setTAnchorInfo(this.tAnchorInfo);
    }


    public GetLiveConfigReq(UserId stUserId, ArrayList<Integer> vTypes, AnchorInfo tAnchorInfo) {
        this.setTUserId(stUserId);
        this.setVTypes(vTypes);
        this.setTAnchorInfo(tAnchorInfo);
    }


    public String className() {
        return "Nimo.GetLiveConfigReq";
    }


    /**
     * Shallow copy via Object.clone: the clone shares the same vTypes list, so adding to it
     * through one object changes what the other sees; if CloneNotSupportedException is thrown,
     * null is returned.
     */
    public Object clone() {
        Object stRet = null;

        try {
            stRet = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return stRet;
    }


    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(tUserId, "tUserId");
        _os.display(vTypes, "vTypes");
        _os.display(tAnchorInfo, "tAnchorInfo");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        // All three fields must agree through JceUtil.equals, and hashCode below hashes the same
        // three fields.
        GetLiveConfigReq that = (GetLiveConfigReq) o;
        return (JceUtil.equals(this.tUserId, that.tUserId)) && (JceUtil.equals(this.vTypes, that.vTypes))
                && (JceUtil.equals(this.tAnchorInfo, that.tAnchorInfo));
    }


    public String fullClassName() {
        return "com.duowan.Nimo.GetLiveConfigReq";
    }


    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public ArrayList<Integer> getVTypes() {
        return this.vTypes;
    }


    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vTypes),
                JceUtil.hashCode(this.tAnchorInfo)});
    }


    /**
     * Tags are read in ascending order 0, 1, 2, each as optional, and each result is stored
     * through its setter.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 0, false));

        // The single element 0 tells the stream that the list elements are integers; an empty
        // template would carry no element type.
        if (cache_vTypes == null) {
            cache_vTypes = new ArrayList<Integer>();
            cache_vTypes.add(0);
        }
        setVTypes((ArrayList<Integer>) _is.read(cache_vTypes, 1, false));

        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        setTAnchorInfo((AnchorInfo) _is.read(cache_tAnchorInfo, 2, false));
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo) {
        this.tAnchorInfo = tAnchorInfo;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void setVTypes(ArrayList<Integer> vTypes) {
        this.vTypes = vTypes;
    }


    /**
     * Each null field is skipped, so a request with only the user set encodes tag 0 alone.
     */
    public void writeTo(JceOutputStream _os) {
        if (tUserId != null) {
            _os.write(tUserId, 0);
        }

        if (vTypes != null) {
            _os.write(vTypes, 1);
        }

        if (tAnchorInfo != null) {
            _os.write(tAnchorInfo, 2);
        }
    }
}
