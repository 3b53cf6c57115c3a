/*
 * Bundles a UserId, a list of integer types and an AnchorInfo, writing each under number 0, 1 or 2
 * only when it is non-null and reading each back under the same number. readFrom gives the stream
 * a lazily created static sample for each field, shared across instances, and stores every result
 * through its setter. equals, hashCode and display cover the same three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class GetLiveConfigReq extends JceStruct implements Cloneable {
    public UserId tUserId;
    public ArrayList<Integer> vTypes;
    public AnchorInfo tAnchorInfo;

    public GetLiveConfigReq() {
        this.tUserId = null;
        this.vTypes = null;
        this.tAnchorInfo = null;
    }

    /**
     * Each field is nulled and then assigned its argument by reference. The vTypes list is not
     * copied, so later edits the caller makes to it appear here.
     */
    public GetLiveConfigReq(UserId tUserId2, ArrayList<Integer> vTypes2, AnchorInfo tAnchorInfo2) {
        this.tUserId = null;
        this.vTypes = null;
        this.tAnchorInfo = null;
        this.tUserId = tUserId2;
        this.vTypes = vTypes2;
        this.tAnchorInfo = tAnchorInfo2;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId2) {
        this.tUserId = tUserId2;
    }

    public ArrayList<Integer> getVTypes() {
        return this.vTypes;
    }

    public void setVTypes(ArrayList<Integer> vTypes2) {
        this.vTypes = vTypes2;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public void setTAnchorInfo(AnchorInfo tAnchorInfo2) {
        this.tAnchorInfo = tAnchorInfo2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLiveConfigReq getLiveConfigReq = (GetLiveConfigReq) o;
        // Fields are compared in the order tUserId, vTypes, tAnchorInfo, and && stops at the first
        // pair that fails.
        if (JceUtil.a((Object) this.tUserId, (Object) getLiveConfigReq.tUserId) && JceUtil.a((Object) this.vTypes, (Object) getLiveConfigReq.vTypes) && JceUtil.a((Object) this.tAnchorInfo, (Object) getLiveConfigReq.tAnchorInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same three fields as equals, so a field added to one belongs in the other.
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.tUserId), JceUtil.a((Object) this.vTypes), JceUtil.a((Object) this.tAnchorInfo)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Any of the three may be null and is then left out, so a request made with the no-argument
     * constructor writes nothing.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
        ArrayList<Integer> arrayList = this.vTypes;
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
        AnchorInfo anchorInfo = this.tAnchorInfo;
        if (anchorInfo != null) {
            jceOutputStream.a((JceStruct) anchorInfo, 2);
        }
    }

    /**
     * Each sample is created on the first readFrom and shared by all instances afterwards.
     */
    static UserId cache_tUserId;
    static ArrayList<Integer> cache_vTypes;
    static AnchorInfo cache_tAnchorInfo;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        // The list sample holds a single Integer element, 0.
        if (cache_vTypes == null) {
            cache_vTypes = new ArrayList<>();
            cache_vTypes.add(0);
        }
        setVTypes((ArrayList) jceInputStream.a((Object) cache_vTypes, 1, false));
        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        // AnchorInfo is read under number 2 with false, the same pattern used for tUserId under 0.
        setTAnchorInfo((AnchorInfo) jceInputStream.b(cache_tAnchorInfo, 2, false));
    }

    /**
     * Prints the three fields by name in number order; sb and i go unchanged to JceDisplayer.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.a(this.vTypes, "vTypes");
        jceDisplayer.a((JceStruct) this.tAnchorInfo, "tAnchorInfo");
    }

    public String className() {
        return "Nimo.GetLiveConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetLiveConfigReq";
    }
}
