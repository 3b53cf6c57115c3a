/*
 * Holds an int type, a long owner id and a list of EmoticonInfo entries. These are set through the
 * constructors or setters, sent out by writeTo, filled back by readFrom and printed by display.
 * All three use the same field order and the indexes 0, 1 and 2.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserEmoticonNode extends JceStruct implements Cloneable {
    /**
     * A single list shared by all instances, built on the first readFrom with one default
     * EmoticonInfo and passed to the stream read for index 2 on every call.
     */
    static ArrayList<EmoticonInfo> cache_vEmoticonInfo;

    public int iType = 0;
    public long lOwnerId = 0;
    public ArrayList<EmoticonInfo> vEmoticonInfo = null;


    /**
     * The setters only restore the initializer values: type 0, owner 0 and a null list.
     */
    public UserEmoticonNode() {
        setIType(iType);
        setLOwnerId(lOwnerId);
        setVEmoticonInfo(vEmoticonInfo);
    }

    /**
     * The list is kept by reference, not copied into a new list.
     */
    public UserEmoticonNode(int iType, long lOwnerId, ArrayList<EmoticonInfo> vEmoticonInfo) {
        setIType(iType);
        setLOwnerId(lOwnerId);
        setVEmoticonInfo(vEmoticonInfo);

    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLOwnerId() {
        return lOwnerId;
    }

    public void setLOwnerId(long lOwnerId) {
        this.lOwnerId = lOwnerId;
    }

    public ArrayList<EmoticonInfo> getVEmoticonInfo() {
        return vEmoticonInfo;
    }

    public void setVEmoticonInfo(ArrayList<EmoticonInfo> vEmoticonInfo) {
        this.vEmoticonInfo = vEmoticonInfo;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserEmoticonNode other = (UserEmoticonNode) o;

        // Fields are compared in order through JceUtil.a, and evaluation stops at the first
        // mismatch.
        return (
                JceUtil.a(iType, other.iType) &&
                        JceUtil.a(lOwnerId, other.lOwnerId) &&
                        JceUtil.a((Object) vEmoticonInfo, (Object) other.vEmoticonInfo)

        );
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0, so every instance has the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is caught and ignored, and null is returned in that
            // case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iType, 0);
        _os.a(lOwnerId, 1);
        // Both ints are always passed, but a null list is left out of the output entirely.
        if (null != vEmoticonInfo) {
            _os.a(vEmoticonInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIType(_is.a(iType, 0, false));
        setLOwnerId(_is.a(lOwnerId, 1, false));
        // The cache is created only once. Later readFrom calls, on any instance, reuse this
        // one-element list.
        if (cache_vEmoticonInfo == null) {
            cache_vEmoticonInfo = new ArrayList<>();
            EmoticonInfo info = new EmoticonInfo();
            cache_vEmoticonInfo.add(info);
        }
        // The value read for index 2 goes through an unchecked cast to an EmoticonInfo list.
        setVEmoticonInfo((ArrayList<EmoticonInfo>) _is.a((Object) cache_vEmoticonInfo, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the three fields by name in writeTo order, at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iType, "iType");
        _ds.a(lOwnerId, "lOwnerId");
        _ds.a(vEmoticonInfo, "vEmoticonInfo");
    }

    public String className() {
        return "Nimo.UserEmoticonNode";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.UserEmoticonNode";
    }
}
