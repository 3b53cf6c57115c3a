/*
 * Carries a result code, a map from Integer keys to EmoticonGroup values and a user id through the
 * JCE stream classes. writeTo passes iCode, the map and lUid with the numbers 0, 1 and 2, omitting
 * only a null map. readFrom repeats those numbers in order and replaces each field. It relies on a
 * static sample map that every instance shares and that is built on the first read. equals and
 * display follow the same field order.
 */
package com.duowan.NimoStreamer;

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
     * Starts with code 0, a null map and uid 0.
     */
    public GetEmoticonListRsp() {
        setICode(this.iCode);
        setMEmoticonGroup(this.mEmoticonGroup);
        setLUid(this.lUid);
    }

    /**
     * The map reference is stored as given, so the caller and this object share it.
     */
    public GetEmoticonListRsp(int code, Map<Integer, EmoticonGroup> map, long uid) {
        setICode(code);
        setMEmoticonGroup(map);
        setLUid(uid);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int code) {
        this.iCode = code;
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

    public void setLUid(long uid) {
        this.lUid = uid;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetEmoticonListRsp getEmoticonListRsp = (GetEmoticonListRsp) obj;
        // All three fields must pass, checked code, map, then uid; the map is only reached when
        // the codes agree.
        return JceUtil.a(this.iCode, getEmoticonListRsp.iCode) && JceUtil.a(this.mEmoticonGroup, getEmoticonListRsp.mEmoticonGroup) && JceUtil.a(this.lUid, getEmoticonListRsp.lUid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A null map is skipped, but iCode and lUid are always passed, even when they are 0.
        Map<Integer, EmoticonGroup> map = this.mEmoticonGroup;
        if (map != null) {
            jceOutputStream.a(map, 1);
        }
        jceOutputStream.a(this.lUid, 2);
    }

    /**
     * Static and left null until the first readFrom of any instance fills it; every instance then
     * shares the same map.
     */
    static Map<Integer, EmoticonGroup> cache_mEmoticonGroup;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed in with number 0 and replaced by the value returned.
        setICode(jceInputStream.a(this.iCode, 0, false));
        if (cache_mEmoticonGroup == null) {
            cache_mEmoticonGroup = new HashMap<>();
            // The sample map holds exactly one entry, key 0 mapped to a default EmoticonGroup, and
            // is not changed afterwards here.
            cache_mEmoticonGroup.put(0, new EmoticonGroup());
        }
        // The shared sample goes to the stream, and the returned object, cast to Map, replaces
        // mEmoticonGroup.
        setMEmoticonGroup((Map) jceInputStream.a((Object) cache_mEmoticonGroup, 1, false));
        setLUid(jceInputStream.a(this.lUid, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.mEmoticonGroup, "mEmoticonGroup");
        jceDisplayer.a(this.lUid, "lUid");
    }

    public String className() {
        return "Nimo.GetEmoticonListRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.GetEmoticonListRsp";
    }
}
