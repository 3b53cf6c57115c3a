/*
 * Wraps one list of strings for the JCE stream types. writeTo passes it as number 0, but only when
 * it is non-null. readFrom reads it back as number 0, passing a static sample list with one empty
 * string that all instances share. equals, hashCode and display all work from this single field.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HotWordsRsp extends JceStruct
        implements Cloneable {
    public ArrayList<String> vHotWords = null;

    public HotWordsRsp() {
        setVHotWords(vHotWords);
    }

    public HotWordsRsp(ArrayList<String> vHotWords) {
        setVHotWords(vHotWords);
    }

    public ArrayList<String> getVHotWords() {
        return vHotWords;
    }

    public void setVHotWords(ArrayList<String> vHotWords) {
        this.vHotWords = vHotWords;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        HotWordsRsp other = (HotWordsRsp) o;

        return (JceUtil.a((Object) vHotWords, (Object) other.vHotWords));
    }

    /**
     * With a single entry, Arrays.hashCode gives 31 plus that entry, for example 31 + 4 = 35.
     */
    public int hashCode() {
        int[] result = new int[1];
        result[0] = JceUtil.a(vHotWords);

        return Arrays.hashCode(result);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != vHotWords)
            _os.a(vHotWords, 0);
    }

    // Prototype list telling the stream which element type to decode
    static ArrayList<String> cache_vHotWords;

    public void readFrom(JceInputStream _is) {
        // Created on the first readFrom call and reused afterwards by all instances; its one
        // empty-string element is the only content it is ever given.
        if (null == cache_vHotWords) {
            cache_vHotWords = new ArrayList();
            String word = "";
            cache_vHotWords.add(word);
        }
        setVHotWords((ArrayList) _is.a((Object) cache_vHotWords, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(vHotWords, "vHotWords");
    }
}
