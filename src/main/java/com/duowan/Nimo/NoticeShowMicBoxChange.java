/*
 * Holds a room id, a user id and a list of ShowMicBox entries. The fields move to and from JCE
 * streams through writeTo and readFrom, which use matching field numbers 0 to 2. readFrom stores
 * each value through the setters. equals and hashCode work over the same three fields, and display
 * prints each one under its name.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.duowan.NimoStreamer.ShowMicBox;

public class NoticeShowMicBoxChange extends JceStruct implements Cloneable {

    public long lRoomId;

    public long lUid;

    /**
     * May be null, and the no-argument constructor leaves it null. The setter keeps the caller's
     * list object itself, so later changes to that list show through here.
     */
    public ArrayList<ShowMicBox> vShowMicBox;

    public NoticeShowMicBoxChange() {
        setLRoomId(0);
        setLUid(0);
        setVShowMicBox(null);
    }

    public NoticeShowMicBoxChange(long lRoomId, long lUid, ArrayList<ShowMicBox> vShowMicBox) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setVShowMicBox(vShowMicBox);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public ArrayList<ShowMicBox> getVShowMicBox() {
        return vShowMicBox;
    }

    public void setVShowMicBox(ArrayList<ShowMicBox> vShowMicBox) {
        this.vShowMicBox = vShowMicBox;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoticeShowMicBoxChange other = (NoticeShowMicBoxChange) o;
        return (JceUtil.a(lRoomId, other.lRoomId))
                && (JceUtil.a(lUid, other.lUid))
                && (JceUtil.a(vShowMicBox, other.vShowMicBox));
    }

    public int hashCode() {
        int[] data = new int[]{
                JceUtil.a(lRoomId),
                JceUtil.a(lUid),
                JceUtil.a(vShowMicBox)
        };
        return Arrays.hashCode(data);
    }

    /**
     * Object.clone gives a shallow copy, so the copy and the original share one vShowMicBox list.
     * Returns null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        // A null list is left out of the output, so field number 2 is absent while fields 0 and 1
        // are still written.
        if (null != vShowMicBox) {
            _os.a(vShowMicBox, 2);
        }
    }

    /**
     * Static, so every instance shares it. It is built on the first readFrom call and holds one
     * default ShowMicBox.
     */
    static ArrayList<ShowMicBox> cacheVShowMicBox;

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUid(_is.a(lUid, 1, false));
        if (null == cacheVShowMicBox) {
            cacheVShowMicBox = new ArrayList<ShowMicBox>();
            ShowMicBox temp = new ShowMicBox();
            cacheVShowMicBox.add(temp);
        }
        // The shared cache object is passed to the read for field 2 in place of the current list.
        // The result is cast to the list type without a check.
        setVShowMicBox((ArrayList<ShowMicBox>) _is.a((Object) cacheVShowMicBox, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(vShowMicBox, "vShowMicBox");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeShowMicBoxChange";
    }

    public String className() {
        return "Nimo.NoticeShowMicBoxChange";
    }
}
