/*
 * Carries an int code, a long and three booleans through the JCE stream types, using numbers 0 to
 * 4. It also works as an Android Parcelable by wrapping those same JCE bytes. writeToParcel
 * serializes through writeTo and writes a single byte array. CREATOR reads that array back, hands
 * it to a new JceInputStream and fills a fresh object through readFrom, so the parcel holds
 * exactly the JCE form.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryAnchorAuthRsp extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * CREATOR is declared final with no initializer, so it must be assigned here when the class
     * loads.
     */
    static
    {
        CREATOR = new Parcelable.Creator<QueryAnchorAuthRsp>()
        {

            public QueryAnchorAuthRsp createFromParcel(Parcel parcel)
            {
                // Expects the parcel to be positioned at the byte array written by writeToParcel;
                // createByteArray pairs with writeByteArray.
                byte abyte0[] = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.a(abyte0);
                // The new object starts from the no-arg defaults, and readFrom then replaces every
                // field.
                QueryAnchorAuthRsp base = new QueryAnchorAuthRsp();
                base.readFrom(jceinputstream);
                return base;
            }

            public QueryAnchorAuthRsp[] newArray(int i)
            {
                return new QueryAnchorAuthRsp[i];
            }
        };
    }

    /**
     * iErrCode and lAnchorUid start at 0, and all three booleans start as true, so a fresh object
     * reports every flag as set.
     */
    public QueryAnchorAuthRsp()
    {
        iErrCode = 0;
        lAnchorUid = 0L;
        bAuthorized = true;
        bFansLotAuth = true;
        bSubscribeAuth = true;
        setIErrCode(iErrCode);
        setLAnchorUid(lAnchorUid);
        setBAuthorized(bAuthorized);
        setBFansLotAuth(bFansLotAuth);
        setBSubscribeAuth(bSubscribeAuth);
    }

    /**
     * The defaults are set first, then each argument is stored through its setter.
     */
    public QueryAnchorAuthRsp(int iErrCode, long lAnchorUid, boolean bAuthorized, boolean bFansLotAuth, boolean bSubscribeAuth)
    {
        this.iErrCode = 0;
        this.lAnchorUid = 0L;
        this.bAuthorized = true;
        this.bFansLotAuth = true;
        this.bSubscribeAuth = true;
        setIErrCode(iErrCode);
        setLAnchorUid(lAnchorUid);
        setBAuthorized(bAuthorized);
        setBFansLotAuth(bFansLotAuth);
        setBSubscribeAuth(bSubscribeAuth);
    }

    public int getIErrCode()
    {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode)
    {
        this.iErrCode = iErrCode;
    }

    public long getLAnchorUid()
    {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid)
    {
        this.lAnchorUid = lAnchorUid;
    }

    public boolean getBAuthorized()
    {
        return bAuthorized;
    }

    public void setBAuthorized(boolean bAuthorized)
    {
        this.bAuthorized = bAuthorized;
    }

    public boolean getBFansLotAuth()
    {
        return bFansLotAuth;
    }

    public void setBFansLotAuth(boolean bFansLotAuth)
    {
        this.bFansLotAuth = bFansLotAuth;
    }

    public boolean getBSubscribeAuth()
    {
        return bSubscribeAuth;
    }

    public void setBSubscribeAuth(boolean bSubscribeAuth)
    {
        this.bSubscribeAuth = bSubscribeAuth;
    }

    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        // The class is not final, so because of this getClass test an instance of a subclass is
        // never equal to a plain QueryAnchorAuthRsp.
        if(o == null || getClass() != o.getClass())
            return false;
        QueryAnchorAuthRsp base = (QueryAnchorAuthRsp)o;
        return JceUtil.a(iErrCode, base.iErrCode) && JceUtil.a(lAnchorUid, base.lAnchorUid) && JceUtil.a(bAuthorized, base.bAuthorized) && JceUtil.a(bFansLotAuth, base.bFansLotAuth) && JceUtil.a(bSubscribeAuth, base.bSubscribeAuth);
    }

    public int hashCode()
    {
        // Passes the JceUtil.a results for the same five fields that equals checks, in the same
        // order, to Arrays.hashCode.
        return Arrays.hashCode(new int[] {
                JceUtil.a(iErrCode), JceUtil.a(lAnchorUid), JceUtil.a(bAuthorized), JceUtil.a(bFansLotAuth), JceUtil.a(bSubscribeAuth)
        });
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // All five fields are primitives, so every one is always written. The order and numbers
        // must match readFrom, because the parcel round trip goes through both.
        jceoutputstream.a(iErrCode, 0);
        jceoutputstream.a(lAnchorUid, 1);
        jceoutputstream.a(bAuthorized, 2);
        jceoutputstream.a(bFansLotAuth, 3);
        jceoutputstream.a(bSubscribeAuth, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each call receives the field's current value along with its number, and the result
        // replaces the field through its setter.
        setIErrCode(jceinputstream.a(iErrCode, 0, false));
        setLAnchorUid(jceinputstream.a(lAnchorUid, 1, false));
        setBAuthorized(jceinputstream.a(bAuthorized, 2, false));
        setBFansLotAuth(jceinputstream.a(bFansLotAuth, 3, false));
        setBSubscribeAuth(jceinputstream.a(bSubscribeAuth, 4, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Lists the five fields in writeTo's order, each under its own name.
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iErrCode, "iErrCode");
        jcedisplayer.a(lAnchorUid, "lAnchorUid");
        jcedisplayer.a(bAuthorized, "bAuthorized");
        jcedisplayer.a(bFansLotAuth, "bFansLotAuth");
        jcedisplayer.a(bSubscribeAuth, "bSubscribeAuth");
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags i are not used; the whole object becomes one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        // The fixed name uses the Nimo namespace, not this class's Java package.
        return "Nimo.QueryAnchorAuthRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.QueryAnchorAuthRsp";
    }

    public static final Parcelable.Creator<QueryAnchorAuthRsp> CREATOR;
    public int iErrCode;
    public long lAnchorUid;
    public boolean bAuthorized;
    public boolean bFansLotAuth;
    public boolean bSubscribeAuth;

}
