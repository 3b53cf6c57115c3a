/*
 * Carries a list of hot-word strings as a JCE struct with a single field under tag 0. writeTo
 * emits the list only when it is non-null, and readFrom reads it back using a static template list
 * shared by all instances.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HotWordsRsp
        extends JceStruct
        implements Cloneable {

    /**
     * Static template list, created on the first readFrom and then reused by every instance.
     */
    static ArrayList<String> cache_vHotWords;
    /**
     * Null by default, so a new response writes no fields at all.
     */
    public ArrayList<String> vHotWords = null;

    public HotWordsRsp() {
        setVHotWords(this.vHotWords);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through.
     */
    public HotWordsRsp(ArrayList<String> hotWords) {
        setVHotWords(hotWords);
    }

    public ArrayList<String> getVHotWords() {
        return this.vHotWords;
    }

    public void setVHotWords(ArrayList<String> hotWords) {
        this.vHotWords = hotWords;
    }

    /**
     * Requires the exact same class and compares only vHotWords through JceUtil.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || (getClass() != other.getClass())) {
            return false;
        }
        HotWordsRsp that = (HotWordsRsp) other;
        return JceUtil.a((Object) this.vHotWords, (Object) that.vHotWords);
    }

    /**
     * Hashes the single field wrapped in a one-slot array, matching what equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.vHotWords)});
    }

    /**
     * CloneNotSupportedException is swallowed, and null is returned in that case.
     */
    public Object clone() {
        Object result = null;
        try {
            Object cloned = super.clone();
            result = cloned;
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.vHotWords != null) {
            stream.a(this.vHotWords, 0);
        }
    }

    /**
     * Creates the template list on first use, then stores the read result through setVHotWords
     * with an unchecked cast.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_vHotWords == null) {
            cache_vHotWords = new ArrayList();
            cache_vHotWords.add("");
        }
        setVHotWords((ArrayList) stream.a((Object) cache_vHotWords, 0, false));
    }

    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).a(this.vHotWords, "vHotWords");
    }
}
