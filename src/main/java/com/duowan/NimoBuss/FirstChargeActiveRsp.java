/*
 * Holds one reply made of a result code, two time values, a list of GiftBagItem, a double worth, a
 * nested ChannelPkg, two tip strings, an int named showSecondTipsPpportunity and a time
 * difference, and moves it to and from the JCE tagged form. readFrom and writeTo walk the fields
 * in the same order under the same tags 0 through 9, so a value written by one is found again by
 * the other. The two static prototypes are built on the first read and then shared by every
 * instance. display, equals and hashCode visit the same ten fields, so a new field has to be added
 * to each of them and to the full constructor.
 */
package com.duowan.NimoBuss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FirstChargeActiveRsp extends JceStruct implements Cloneable {

    // Prototype instances handed to the stream reader for the nested types.
    static ChannelPkg cache_channelPkg;
    /**
     * Built on the first read as a list holding one empty GiftBagItem, and shared by every
     * instance after that; this class never puts real reply data into it.
     */
    static ArrayList<GiftBagItem> cache_gifts;
    
    public int code = 0;
    
    public long activateTime = 0;

    public long endTime = 0;

    /**
     * Null by default; while it is null, writeTo leaves tag 3 out of the output, and the same
     * holds for channelPkg and the two tip strings at tags 5 to 7.
     */
    public ArrayList<GiftBagItem> gifts = null;

    public double worth = 0;

    public ChannelPkg channelPkg = null;

    public String defaultTips = "";

    public String secondTips = "";
    
    public int showSecondTipsPpportunity = 0;

    public long timeDifference = 0;
    
    /**
     * Leaves every field at its initializer: zero numbers, a null list and package, and empty tip
     * strings.
     */
    public FirstChargeActiveRsp() {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value and a tag, and the result is stored back in
        // that field; the tag numbers here must match writeTo one for one.
        this.code = _is.a(this.code, 0, false);
        this.activateTime = _is.a(this.activateTime, 1, false);
        this.endTime = _is.a(this.endTime, 2, false);
        // The prototype is created only on the first call, so every later read of any instance
        // reuses the same list.
        if (null == cache_gifts) {
            cache_gifts = new ArrayList<GiftBagItem>();
            GiftBagItem _tmp_cache_gifts0 = new GiftBagItem();
            cache_gifts.add(_tmp_cache_gifts0);
        }
        this.gifts = (ArrayList<GiftBagItem>) _is.a((Object) cache_gifts, 3, false);
        this.worth = _is.a(this.worth, 4, false);
        if (null == cache_channelPkg) {
            cache_channelPkg = new ChannelPkg();
        }
        this.channelPkg = (ChannelPkg)_is.b(cache_channelPkg, 5, false);
        this.defaultTips = _is.a(6, false);
        this.secondTips = _is.a(7, false);
        this.showSecondTipsPpportunity = _is.a(this.showSecondTipsPpportunity, 8, false);
        this.timeDifference = _is.a(this.timeDifference, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written unconditionally, so tags 0, 1, 2, 4, 8 and 9 are present in
        // every output, even when their value is zero.
        _os.a(this.code, 0);
        _os.a(this.activateTime, 1);
        _os.a(this.endTime, 2);
        // Reference fields are written only when non-null, so a null list, package or string
        // leaves its tag out of the output instead of writing an empty value.
        if (null != this.gifts) {
            _os.a(this.gifts, 3);
        }
        _os.a(this.worth, 4);
        if (null != this.channelPkg) {
            _os.a(this.channelPkg, 5);
        }
        if (null != this.defaultTips) {
            _os.c(this.defaultTips, 6);
        }
        if (null != this.secondTips) {
            _os.c(this.secondTips, 7);
        }
        _os.a(this.showSecondTipsPpportunity, 8);
        _os.a(this.timeDifference, 9);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field under its own name, in declaration order, into the given builder at
        // the given indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.code, "code");
        _ds.a(this.activateTime, "activateTime");
        _ds.a(this.endTime, "endTime");
        _ds.a(this.gifts, "gifts");
        _ds.a(this.worth, "worth");
        _ds.a(this.channelPkg, "channelPkg");
        _ds.a(this.defaultTips, "defaultTips");
        _ds.a(this.secondTips, "secondTips");
        _ds.a(this.showSecondTipsPpportunity, "showSecondTipsPpportunity");
        _ds.a(this.timeDifference, "timeDifference");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Requires the exact same runtime class, so a subclass instance never equals a
        // FirstChargeActiveRsp; after that, all ten fields must match pairwise through JceUtil.
        if (getClass() != o.getClass())
            return false;
        FirstChargeActiveRsp t = (FirstChargeActiveRsp) o;
        return (JceUtil.a(this.code, t.code) && JceUtil.a(this.activateTime, t.activateTime)
                && JceUtil.a(this.endTime, t.endTime) && JceUtil.a((Object) this.gifts, (Object) t.gifts)
                && JceUtil.a(this.worth, t.worth) && JceUtil.a(this.channelPkg, t.channelPkg)
                && JceUtil.a((Object) this.defaultTips, (Object) t.defaultTips)
                && JceUtil.a((Object) this.secondTips, (Object) t.secondTips)
                && JceUtil.a(this.showSecondTipsPpportunity, t.showSecondTipsPpportunity)
                && JceUtil.a(this.timeDifference, t.timeDifference));
    }

    @Override
    public int hashCode() {
        // Puts one per-field hash for each field into an int array and combines them with
        // Arrays.hashCode; the field list must stay the same as in equals so that equal objects
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.a(this.code), JceUtil.a(this.activateTime),
                JceUtil.a(this.endTime), JceUtil.a(this.gifts), JceUtil.a(this.worth), JceUtil.a(this.channelPkg),
                JceUtil.a(this.defaultTips), JceUtil.a(this.secondTips), JceUtil.a(this.showSecondTipsPpportunity),
                JceUtil.a(this.timeDifference)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the exception is dropped and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        // These names are hard-coded strings, so renaming or moving the class leaves them
        // unchanged.
        return "com.duowan.NimoBuss.FirstChargeActiveRsp";
    }

    public String className() {
        return "NimoBuss.FirstChargeActiveRsp";
    }

    /**
     * Stores each argument as given, including the list and package references, so later changes
     * to the caller's list show in this object; null strings are accepted and are then left out by
     * writeTo.
     */
    public FirstChargeActiveRsp(int code, long activateTime, long endTime, ArrayList<GiftBagItem> gifts, double worth,
            ChannelPkg channelPkg, String defaultTips, String secondTips, int showSecondTipsPpportunity, long timeDifference) {
        this.code = code;
        this.activateTime = activateTime;
        this.endTime = endTime;
        this.gifts = gifts;
        this.worth = worth;
        this.channelPkg = channelPkg;
        this.defaultTips = defaultTips;
        this.secondTips = secondTips;
        this.showSecondTipsPpportunity = showSecondTipsPpportunity;
        this.timeDifference = timeDifference;
    }
}
