/*
 * Carries a user, a list of ItemTallyRecord entries, an anchor uid and a source value through JCE
 * streams. writeTo emits them under numbers 0 to 3 and leaves out the user and the list when they
 * are null. readFrom reads the same numbers in the same order. It uses two static prototypes that
 * the first call creates and every later call shares. equals, hashCode and display use the user
 * and the list.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class ItemTallyReq extends JceStruct implements Cloneable {
    public UserId tUser = null;
    public ArrayList<ItemTallyRecord> vRecord = null;
    public long lAnchorUid = 0;
    public int iSource = 0;

    /**
     * Leaves tUser and vRecord null and lAnchorUid and iSource at 0.
     */
    public ItemTallyReq() {
        setTUser(this.tUser);
        setVRecord(this.vRecord);
    }

    /**
     * The two-argument form leaves lAnchorUid and iSource at 0.
     */
    public ItemTallyReq(UserId tUser, ArrayList<ItemTallyRecord> vRecord) {
        setTUser(tUser);
        setVRecord(vRecord);
    }

    /**
     * lAnchorUid and iSource have no setters, so this constructor assigns them directly.
     */
    public ItemTallyReq(UserId tUser, ArrayList<ItemTallyRecord> vRecord, long lAnchorUid, int iSource) {
        setTUser(tUser);
        setVRecord(vRecord);
        this.lAnchorUid = lAnchorUid;
        this.iSource = iSource;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<ItemTallyRecord> getVRecord() {
        return this.vRecord;
    }

    public void setVRecord(ArrayList<ItemTallyRecord> vRecord) {
        this.vRecord = vRecord;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemTallyReq other = (ItemTallyReq) obj;
        if (JceUtil.a(this.tUser, other.tUser) && JceUtil.a((Object) this.vRecord, (Object) other.vRecord)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode over two values gives 961 + 31*a + b for per-field results a and b, so
        // the order of the two entries matters.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.vRecord)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing CloneNotSupportedException, so a caller must be
            // ready for a null copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        if (this.vRecord != null) {
            _os.a(this.vRecord, 1);
        }
        // The anchor uid and the source are always written, even when 0, while numbers 0 and 1 may
        // be absent.
        _os.a(this.lAnchorUid, 2);
        _os.a(this.iSource, 3);
    }

    /**
     * Both prototypes are created lazily by readFrom and then shared by every instance. readFrom
     * passes them to the reads for numbers 0 and 1.
     */
    static UserId cache_tUser = null;
    static ArrayList<ItemTallyRecord> cache_vRecord = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
        if (cache_vRecord == null) {
            cache_vRecord = new ArrayList();
            ItemTallyRecord _var = new ItemTallyRecord();
            cache_vRecord.add(_var);
        }
        // The raw ArrayList cast stores the read result as a list of ItemTallyRecord through an
        // unchecked conversion.
        setVRecord((ArrayList) _is.a((Object) cache_vRecord, 1, false));
        // No setters exist for numbers 2 and 3, so the reads assign the fields directly, passing
        // each field's current value.
        this.lAnchorUid = _is.a(this.lAnchorUid, 2, false);
        this.iSource = _is.a(this.iSource, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.vRecord, "vRecord");
    }

    public String className() {
        return "Nimo.ItemTallyReq";
    }

    public String fullClassName() {
        return "ItemTallyReq";
    }
}
