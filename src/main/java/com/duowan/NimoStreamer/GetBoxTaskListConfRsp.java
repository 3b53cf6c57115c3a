/*
 * Holds a count and a list of BoxTaskConfInfo entries and carries them through the JCE stream
 * classes. writeTo passes each field to a JceOutputStream, and readFrom takes the fields back from
 * a JceInputStream through the setters. display prints them with labels. Both directions use
 * number 0 for the count and 1 for the list, so writeTo and readFrom must be changed together.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetBoxTaskListConfRsp extends JceStruct implements Cloneable {
    public int iBoxListSize = 0;
    /**
     * May stay null, and writeTo then leaves it out while still writing iBoxListSize. Nothing here
     * keeps the count above equal to this list's size.
     */
    public ArrayList<BoxTaskConfInfo> vBoxList = null;

    /**
     * Passes the field initializers through the setters, so a new instance holds 0 and a null
     * list.
     */
    public GetBoxTaskListConfRsp() {
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);

    }

    public GetBoxTaskListConfRsp(int iBoxListSize, ArrayList<BoxTaskConfInfo> vBoxList) {
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);

    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskConfInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskConfInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    /**
     * Needs the exact same runtime class, then compares the count and the list pairwise through
     * JceUtil. The (Object) casts select the Object-taking overload for the list.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBoxTaskListConfRsp t = (GetBoxTaskListConfRsp) o;
        if (!JceUtil.a(this.iBoxListSize, t.iBoxListSize) || !JceUtil.a((Object) this.vBoxList, (Object) t.vBoxList)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance after printing a stack trace. Equal objects therefore share a
     * hash, but all instances collide in hash-based collections.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iBoxListSize, 0);
        if (this.vBoxList != null) {
            _os.a(this.vBoxList, 1);
        }
    }

    /**
     * Static and shared by all instances. It is built on the first readFrom with one default
     * BoxTaskConfInfo; because generics are erased, that element is the only runtime sign of the
     * list's element type.
     */
    static ArrayList<BoxTaskConfInfo> cache_vBoxList;

    public void readFrom(JceInputStream _is) {
        setIBoxListSize(_is.a(this.iBoxListSize, 0, false));
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList();
            cache_vBoxList.add(new BoxTaskConfInfo());
        }
        setVBoxList((ArrayList) _is.a((Object) cache_vBoxList, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iBoxListSize, "iBoxListSize");
        _ds.a(this.vBoxList, "vBoxList");
    }

    /**
     * Returns null instead of throwing if the superclass clone refuses.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fixed name strings that are not taken from the Java class, so moving or renaming this class
     * leaves them unchanged.
     */
    public String className() {
        return "Nimo.GetBoxTaskListConfRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxTaskListConfRsp";
    }
}
