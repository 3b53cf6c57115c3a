/*
 * Holds a single 64-bit identifier as a JCE struct and converts it to and from the JCE tagged
 * binary format, Android parcels and indented text. writeTo stores the value under tag 0, and
 * readFrom reads it back from tag 0. Parcel support wraps those two methods: writeToParcel encodes
 * the struct into one byte array, and CREATOR decodes that array into a newly built default
 * instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TeamPKSummaryView extends JceStruct implements Cloneable, Parcelable
{

    public TeamPKSummaryView()
    {
        pkId = 0L;
        setPkId(pkId);
    }

    /**
     * The zero default is assigned first and then the argument is applied through the setter, so
     * both constructors end with the field set by the same path.
     */
    public TeamPKSummaryView(long pkId)
    {
        this.pkId = 0L;
        setPkId(pkId);
    }

    public String className()
    {
        return "NimoBuss.TeamPKSummaryView";
    }

    /**
     * Returns a field-by-field copy made by Object.clone; if that threw
     * CloneNotSupportedException, the empty catch would leave obj null and null would be returned.
     */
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

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(pkId, "pkId");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {return true;}
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class, even when the ids match.
        if (obj == null || getClass() != obj.getClass()) {return false;}
        else{
            TeamPKSummaryView teampksummaryview = (TeamPKSummaryView)obj;
            return JceUtil.equals(pkId, teampksummaryview.pkId);
        }
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.TeamPKSummaryView";
    }

    public long getPkId()
    {
        return pkId;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(pkId)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current pkId is passed as the fallback, so when tag 0 is absent and not required the
        // field keeps its value, which is 0 for an instance from the no-argument constructor.
        setPkId(jceinputstream.read(pkId, 0, false));
    }

    public void setPkId(long pkId)
    {
        this.pkId = pkId;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(pkId, 0);
    }

    public static final Parcelable.Creator<TeamPKSummaryView> CREATOR = new Parcelable.Creator<TeamPKSummaryView>() {

        public TeamPKSummaryView createFromParcel(Parcel parcel)
        {
            // Takes back the single byte array that writeToParcel wrote, so reads and writes on
            // the parcel must stay in the same order.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            TeamPKSummaryView teampksummaryview = new TeamPKSummaryView();
            teampksummaryview.readFrom(jceinputstream);
            return teampksummaryview;
        }

        public TeamPKSummaryView[] newArray(int size)
        {
            return new TeamPKSummaryView[size];
        }

    }
;
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte bytes[] = jceoutputstream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public long pkId;
}
