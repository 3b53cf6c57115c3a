/*
 * A response message with a room id and a list of sensitive words. It is encoded through JCE
 * streams, with tag 0 for the room id and tag 1 for the list, and writeTo and readFrom use these
 * tags in the same order.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AddSensitiveWordRsp extends JceStruct
        implements Cloneable {

    public AddSensitiveWordRsp() {
        this.lRoomId = 0L;
        this.vSensitiveWord = null;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it later appear in this
     * response.
     */
    public AddSensitiveWordRsp(long lRoomId, ArrayList<String> vSensitiveWord) {
        this.lRoomId = 0L;
        this.vSensitiveWord = null;
        this.lRoomId = lRoomId;
        this.vSensitiveWord = vSensitiveWord;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Returns the stored list itself, not a copy. After the no-arg constructor it is null.
     */
    public ArrayList<String> getVSensitiveWord() {
        return this.vSensitiveWord;
    }

    public void setVSensitiveWord(ArrayList<String> vSensitiveWord) {
        this.vSensitiveWord = vSensitiveWord;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass()))
            return false;

        AddSensitiveWordRsp that = (AddSensitiveWordRsp) o;

        return (JceUtil.a(this.lRoomId, that.lRoomId)) && (JceUtil.a(this.vSensitiveWord, that.vSensitiveWord));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The room id is always passed. A null list is skipped, so a null list and an empty list take
     * different paths here.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 0);
        if (null != this.vSensitiveWord)
            _os.a(this.vSensitiveWord, 1);
    }

    /**
     * A one-element prototype list holding "", passed to the input stream along with tag 1. It is
     * built on the first readFrom call and then shared by every instance.
     */
    static ArrayList<String> cache_vSensitiveWord;

    /**
     * Reads tag 0 before tag 1, matching writeTo. The room id read is given the current lRoomId
     * along with its tag.
     */
    public void readFrom(JceInputStream _is) {
        this.lRoomId = _is.a(this.lRoomId, 0, false);

        if (null == cache_vSensitiveWord) {
            cache_vSensitiveWord = new ArrayList();
            cache_vSensitiveWord.add("");
        }
        this.vSensitiveWord = ((ArrayList) _is.a((Object) cache_vSensitiveWord, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.vSensitiveWord, "vSensitiveWord");
    }

    /**
     * Returns a fixed qualified name, independent of this class's Java package.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.AddSensitiveWordRsp";
    }

    public String className() {
        return "Nimo.AddSensitiveWordRsp";
    }

    /**
     * The list starts as null, not empty, so code reading it directly must handle null.
     */
    public long lRoomId = 0L;
    public ArrayList<String> vSensitiveWord = null;
}
