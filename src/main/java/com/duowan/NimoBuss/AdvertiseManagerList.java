/*
 * Wraps a list of advertisement records so it can travel as a single JceStruct under tag 0.
 * readFrom relies on a static one-element prototype list, built on first use, for the element
 * type. equals, hashCode and display all work on that one list field.
 */
package com.duowan.NimoBuss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AdvertiseManagerList extends JceStruct implements Cloneable {
    /**
     * A single prototype list shared by every instance and filled with one AdvertiseManager on the
     * first readFrom.
     */
    static ArrayList<AdvertiseManager> cache_advertiseManagerList;
    /**
     * Starts as null, and it stays null until a constructor or readFrom assigns it.
     */
    public ArrayList<AdvertiseManager> advertiseManagerList = null;

    public AdvertiseManagerList() {
    }

    public AdvertiseManagerList(ArrayList<AdvertiseManager> advertiseManagerList) {
        this.advertiseManagerList = advertiseManagerList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        AdvertiseManagerList that = (AdvertiseManagerList) obj;
        // Equality rests entirely on the JceUtil comparison of the two list references or their
        // contents.
        return JceUtil.a(this.advertiseManagerList, that.advertiseManagerList);
    }

    @Override
    public int hashCode() {
        int[] result = {
                JceUtil.a(this.advertiseManagerList)
        };
        // With one element, Arrays.hashCode gives 31 + h, where h is the value computed for the
        // list.
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException the exception is discarded and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null list writes nothing under tag 0.
        if (null != this.advertiseManagerList) {
            out.a(this.advertiseManagerList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The prototype holds exactly one element so that the read call is given an instance of
        // the element type along with the list.
        if (cache_advertiseManagerList == null) {
            cache_advertiseManagerList = new ArrayList<>();
            AdvertiseManager tAdvertiseManager = new AdvertiseManager();
            cache_advertiseManagerList.add(tAdvertiseManager);
        }
        // The result is cast without a type check back to a list of AdvertiseManager.
        this.advertiseManagerList = (ArrayList<AdvertiseManager>) in.a((Object) cache_advertiseManagerList, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.advertiseManagerList, "advertiseManagerList");
    }

    public String className() {
        return "NimoBuss.AdvertiseManagerList";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.AdvertiseManagerList";
    }
}
