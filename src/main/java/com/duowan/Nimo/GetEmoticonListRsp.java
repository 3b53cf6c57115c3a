/*
 * Response holder with a status code, a map from integer keys to EmoticonGroup objects and a user
 * id, passed through the Jce stream classes by writeTo and readFrom. Both methods tie the code to
 * index 0, the map to index 1 and the user id to index 2, so a new field needs a new index in both
 * and an entry in display. The map is the only field that can be null, and writeTo skips it then.
 * readFrom shares one static template map across every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetEmoticonListRsp extends JceStruct implements Cloneable {
    public int iCode = 0;

    public Map<Integer, EmoticonGroup> mEmoticonGroup = null;

    public long lUid = 0;

    /**
     * Field initializers run before this body, so these setters only store the defaults 0, null
     * and 0 again.
     */
    public GetEmoticonListRsp() {
        setICode(this.iCode);
        setMEmoticonGroup(this.mEmoticonGroup);
        setLUid(this.lUid);
    }

    public GetEmoticonListRsp(int code, Map<Integer, EmoticonGroup> emoticonGroup, long uid) {
        setICode(code);
        setMEmoticonGroup(emoticonGroup);
        setLUid(uid);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public Map<Integer, EmoticonGroup> getMEmoticonGroup() {
        return this.mEmoticonGroup;
    }

    public void setMEmoticonGroup(Map<Integer, EmoticonGroup> map) {
        this.mEmoticonGroup = map;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof makes an object of any other class
        // unequal, even when its fields match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetEmoticonListRsp getEmoticonListRsp = (GetEmoticonListRsp) obj;
        return JceUtil.a(this.iCode, getEmoticonListRsp.iCode) && JceUtil.a((Object) this.mEmoticonGroup, (Object) getEmoticonListRsp.mEmoticonGroup) && JceUtil.a(this.lUid, getEmoticonListRsp.lUid);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return (GetEmoticonListRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A null map is not passed to the stream at all, while both numeric fields are always
        // passed.
        Map<Integer, EmoticonGroup> map = this.mEmoticonGroup;
        if (map != null) {
            jceOutputStream.a((Map) map, 1);
        }
        jceOutputStream.a(this.lUid, 2);
    }

    /**
     * Created on the first readFrom and then shared by all instances. It holds a single entry, key
     * 0 mapped to an empty EmoticonGroup.
     */
    static Map<Integer, EmoticonGroup> cache_mEmoticonGroup;

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_mEmoticonGroup == null) {
            cache_mEmoticonGroup = new HashMap();
            cache_mEmoticonGroup.put(Integer.valueOf(0), new EmoticonGroup());
        }
        // The shared template goes to the stream call together with index 1, and whatever that
        // call returns replaces this object's map.
        setMEmoticonGroup((Map) jceInputStream.a((Object) cache_mEmoticonGroup, 1, false));
        setLUid(jceInputStream.a(this.lUid, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a((Map) this.mEmoticonGroup, "mEmoticonGroup");
        jceDisplayer.a(this.lUid, "lUid");
    }

    public String className() {
        return "Nimo.GetEmoticonListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetEmoticonListRsp";
    }
}
