/*
 * Pairs two PresenterInfo records, A and B, with an int link state and moves them to and from the
 * Jce streams under numbers 0, 1 and 2. Either presenter may be null; writeTo then skips it.
 * readFrom fills both presenters through shared static PresenterInfo objects created on first use.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PresenterLinkInfo extends JceStruct implements Cloneable {

    /**
     * @zh A主播信息
     */
    public PresenterInfo tInfoA = null;

    /**
     * @zh B主播信息
     */
    public PresenterInfo tInfoB = null;

    /**
     * @zh 连麦状态
     */
    public int iLinkState = 0;

    /**
     * Leaves both presenters null and the link state 0.
     */
    public PresenterLinkInfo() {
        setTInfoA(this.tInfoA);
        setTInfoB(this.tInfoB);
        setILinkState(this.iLinkState);
    }
    /**
     * Keeps references to the given PresenterInfo objects, so later changes to those objects show
     * through this link.
     */
    public PresenterLinkInfo(PresenterInfo tInfoA, PresenterInfo tInfoB, int iLinkState) {
        setTInfoA(tInfoA);
        setTInfoB(tInfoB);
        setILinkState(iLinkState);
    }

    public PresenterInfo getTInfoA() {
        return this.tInfoA;
    }

    public void setTInfoA(PresenterInfo tInfoA) {
        this.tInfoA = tInfoA;
    }

    public PresenterInfo getTInfoB() {
        return this.tInfoB;
    }

    public void setTInfoB(PresenterInfo tInfoB) {
        this.tInfoB = tInfoB;
    }

    public int getILinkState() {
        return this.iLinkState;
    }

    public void setILinkState(int iLinkState) {
        this.iLinkState = iLinkState;
    }


    /**
     * After the exact-class check, the two presenters are compared as whole objects through
     * JceUtil.a, then the link state.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PresenterLinkInfo other = (PresenterLinkInfo)obj;

        return (
                   JceUtil.a(tInfoA, other.tInfoA) &&
                   JceUtil.a(tInfoB, other.tInfoB) &&
                   JceUtil.a(iLinkState, other.iLinkState) &&
            true );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone points at the same two PresenterInfo objects, so they must be cloned
     * too if the copy is to change independently.
     */
    @Override
    public Object clone() {
        Object o = null ;
        try { 
            o = super.clone();
        } catch (CloneNotSupportedException e) {}

        return o;
    }

    /**
     * A null presenter is skipped, so a link with only tInfoA set hands over numbers 0 and 2 only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tInfoA) {
            _os.a(tInfoA, 0);
        }
        
        if (null != tInfoB) {
            _os.a(tInfoB, 1);
        }
        
        _os.a(iLinkState, 2);
    }
    
    /**
     * Static PresenterInfo objects shared by all instances; readFrom passes them to the stream
     * call for numbers 0 and 1 and casts each result before storing it through the setter.
     */
    static PresenterInfo cache_tInfoA;
    
            
    static PresenterInfo cache_tInfoB;
    
            

    @Override
    public void readFrom(JceInputStream _is) {
        // Created only when still null, so the first readFrom on any instance builds them and
        // later calls reuse them.
        if (null == cache_tInfoA) {
            cache_tInfoA = new PresenterInfo();
        }
        setTInfoA((PresenterInfo)_is.b(cache_tInfoA, 0, false));
        if (null == cache_tInfoB) {
            cache_tInfoB = new PresenterInfo();
        }
        setTInfoB((PresenterInfo)_is.b(cache_tInfoB, 1, false));
        setILinkState(_is.a(iLinkState, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(tInfoA, "tInfoA");
        _ds.a(tInfoB, "tInfoB");
        _ds.a(iLinkState, "iLinkState");
    }

    public String className() {
        return "Nimo.PresenterLinkInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PresenterLinkInfo";
    }
}
