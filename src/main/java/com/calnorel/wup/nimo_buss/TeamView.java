/*
 * Represents a record of two ints and two strings as a JCE struct that can be encoded to the JCE
 * tagged binary format, carried through Android parcels and printed as indented text. writeTo and
 * readFrom pair each field with the same tag from 0 to 3, and that pairing is the contract any
 * other encoder or decoder of these bytes has to follow. A parcel round trip is writeTo into a
 * byte array on one side, then readFrom into a new default instance on the other.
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

public class TeamView extends JceStruct implements Cloneable, Parcelable
{

    public TeamView()
    {
        teamId = 0;
        teamName = "";
        teamLogo = "";
        score = 0;
        setTeamId(teamId);
        setTeamName(teamName);
        setTeamLogo(teamLogo);
        setScore(score);
    }

    /**
     * Defaults are assigned before the setters run, so each field ends up holding exactly the
     * argument, including a null teamName or teamLogo.
     */
    public TeamView(int teamId, String teamName, String teamLogo, int score)
    {
        this.teamId = 0;
        this.teamName = "";
        this.teamLogo = "";
        this.score = 0;
        setTeamId(teamId);
        setTeamName(teamName);
        setTeamLogo(teamLogo);
        setScore(score);
    }

    public String className()
    {
        return "NimoBuss.TeamView";
    }

    /**
     * A shallow copy through Object.clone; the fields are primitives or immutable Strings, so copy
     * and original can change independently.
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
        jcedisplayer.display(teamId, "teamId");
        jcedisplayer.display(teamName, "teamName");
        jcedisplayer.display(teamLogo, "teamLogo");
        jcedisplayer.display(score, "score");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {return true;}
        // Because getClass must match exactly, a subclass instance with identical fields still
        // compares unequal.
        if (obj == null || getClass() != obj.getClass()) {return false;}
        else{
            TeamView teamview = (TeamView)obj;
            return JceUtil.equals(teamId, teamview.teamId) && JceUtil.equals(teamName, teamview.teamName)
                    && JceUtil.equals(teamLogo, teamview.teamLogo) && JceUtil.equals(score, teamview.score);
        }

    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.TeamView";
    }

    public int getScore()
    {
        return score;
    }

    public int getTeamId()
    {
        return teamId;
    }

    public String getTeamLogo()
    {
        return teamLogo;
    }

    public String getTeamName()
    {
        return teamName;
    }

    public int hashCode()
    {
        // Built from the same four fields that equals compares, so equal objects give equal
        // hashes.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(teamId), JceUtil.hashCode(teamName), JceUtil.hashCode(teamLogo), JceUtil.hashCode(score)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // For the int fields the current value is passed as the fallback kept when the tag is
        // absent; for example, a new instance decoding bytes with no tag 3 keeps score at 0.
        setTeamId(jceinputstream.read(teamId, 0, false));
        setTeamName(jceinputstream.readString(1, false));
        setTeamLogo(jceinputstream.readString(2, false));
        setScore(jceinputstream.read(score, 3, false));
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public void setTeamId(int teamId)
    {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo)
    {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName)
    {
        this.teamName = teamName;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(teamId, 0);
        // Null strings are left out of the output entirely, so the reader finds no tag 1 or 2 for
        // them.
        if(teamName != null)
            jceoutputstream.write(teamName, 1);
        if(teamLogo != null)
            jceoutputstream.write(teamLogo, 2);
        jceoutputstream.write(score, 3);
    }

    public static final Parcelable.Creator<TeamView> CREATOR = new Parcelable.Creator<TeamView>() {

        public TeamView createFromParcel(Parcel parcel)
        {
            // Reads the one byte array written by writeToParcel and decodes it with readFrom into
            // a newly constructed instance.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            TeamView teamview = new TeamView();
            teamview.readFrom(jceinputstream);
            return teamview;
        }

        public TeamView[] newArray(int size)
        {
            return new TeamView[size];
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

    /**
     * Wire tags used by readFrom and writeTo: teamId 0, teamName 1, teamLogo 2, score 3.
     */
    public int teamId;
    public String teamName;
    public String teamLogo;
    public int score;
}
