/*
 * Carries a room id and a list of sensitive words, numbered 0 and 1 on the wire. writeTo omits the
 * list when it is null. readFrom reads the list by handing the stream a static one-element String
 * list that is built on the first read and kept for all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AddSensitiveWordRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared, and filled with a single String only once, the first time any instance
     * reads.
     */
    static ArrayList<String> cache_vSensitiveWord;

    public long lRoomId = 0;

    /**
     * Starts null. setVSensitiveWord stores the caller's list itself, so later changes to that
     * list show here.
     */
    public ArrayList<String> vSensitiveWord = null;

    public AddSensitiveWordRsp() {
        setLRoomId(this.lRoomId);
        setVSensitiveWord(this.vSensitiveWord);
    }

    public AddSensitiveWordRsp(long lRoomId, ArrayList<String> vSensitiveWord) {
        setLRoomId(lRoomId);
        setVSensitiveWord(vSensitiveWord);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<String> getVSensitiveWord() {
        return this.vSensitiveWord;
    }

    public void setVSensitiveWord(ArrayList<String> vSensitiveWord) {
        this.vSensitiveWord = vSensitiveWord;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddSensitiveWordRsp addSensitiveWordRsp = (AddSensitiveWordRsp) obj;
        if (JceUtil.a(this.lRoomId, addSensitiveWordRsp.lRoomId) && JceUtil.a((Object) this.vSensitiveWord, (Object) addSensitiveWordRsp.vSensitiveWord)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    /**
     * A null list writes only the room id, leaving number 1 absent from the stream.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        ArrayList<String> arrayList = this.vSensitiveWord;
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        // The null check guards the one-time setup, so the shared list never grows past one
        // element.
        if (cache_vSensitiveWord == null) {
            cache_vSensitiveWord = new ArrayList<>();
            cache_vSensitiveWord.add("");
        }
        // The stream's result is cast to a raw ArrayList and stored as the word list.
        setVSensitiveWord((ArrayList) jceInputStream.a((Object) cache_vSensitiveWord, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.vSensitiveWord, "vSensitiveWord");
    }

    public String className() {
        return "Nimo.AddSensitiveWordRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AddSensitiveWordRsp";
    }
}
