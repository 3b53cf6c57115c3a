/*
 * Holds one page of a room's audience as a JceStruct. It carries the room id, two counts, the page
 * size, the highest and current page numbers, and a list of RoomListUserInfo. readFrom takes the
 * seven fields under tags 0 to 6, storing each returned value through its setter. writeTo passes
 * them back in the same order under the same tags, omitting only a null list. The getters and
 * setters wrap public fields with no checks, so nothing ensures iCurPage stays within iMaxPage or
 * that the counts are non-negative.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;

public final class GetRoomAudienceListRsp
    extends JceStruct
    implements Cloneable
{

    /**
     * All numbers start at 0 and vUserList at null, and each is then re-applied through its
     * setter.
     */
    public GetRoomAudienceListRsp()
    {
        lRoomId = 0L;
        lTotalAudienceNum = 0;
        lGuestNum = 0;
        iPageSize = 0;
        iMaxPage = 0;
        iCurPage = 0;
        vUserList = null;
        setLRoomId(lRoomId);
        setLTotalAudienceNum(lTotalAudienceNum);
        setLGuestNum(lGuestNum);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setVUserList(vUserList);
    }

    /**
     * Arguments map by position. roomId is a long while totalAudienceNum and guestNum are ints,
     * matching the field types.
     */
    public GetRoomAudienceListRsp(long roomId, int totalAudienceNum, int guestNum, int pageSize, int maxPage, int curPage, ArrayList<RoomListUserInfo> arraylist)
    {
        lRoomId = 0L;
        lTotalAudienceNum = 0;
        lGuestNum = 0;
        iPageSize = 0;
        iMaxPage = 0;
        iCurPage = 0;
        vUserList = null;
        setLRoomId(roomId);
        setLTotalAudienceNum(totalAudienceNum);
        setLGuestNum(guestNum);
        setIPageSize(pageSize);
        setIMaxPage(maxPage);
        setICurPage(curPage);
        setVUserList(arraylist);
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

    public String className()
    {
        return "Nimo.GetRoomAudienceListRsp";
    }

    /**
     * Each of the seven fields is handed with its name, in tag order, to a JceDisplayer built on
     * the given builder and int.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer;
        jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(lRoomId, "lRoomId");
        jcedisplayer.a(lTotalAudienceNum, "lTotalAudienceNum");
        jcedisplayer.a(lGuestNum, "lGuestNum");
        jcedisplayer.a(iPageSize, "iPageSize");
        jcedisplayer.a(iMaxPage, "iMaxPage");
        jcedisplayer.a(iCurPage, "iCurPage");
        jcedisplayer.a(vUserList, "vUserList");
    }

    /**
     * Compares the six numeric fields first, returning false at the first one JceUtil.a rejects,
     * then compares the list through the Object overload.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        GetRoomAudienceListRsp getroomaudiencelistrsp = (GetRoomAudienceListRsp)obj;
        if(!JceUtil.a(lRoomId, getroomaudiencelistrsp.lRoomId))
            return false;
        if(!JceUtil.a(lTotalAudienceNum, getroomaudiencelistrsp.lTotalAudienceNum))
            return false;
        if(!JceUtil.a(lGuestNum, getroomaudiencelistrsp.lGuestNum))
            return false;
        if(!JceUtil.a(iPageSize, getroomaudiencelistrsp.iPageSize))
            return false;
        if(!JceUtil.a(iMaxPage, getroomaudiencelistrsp.iMaxPage))
            return false;
        if(!JceUtil.a(iCurPage, getroomaudiencelistrsp.iCurPage))
            return false;
        return JceUtil.a((Object)vUserList, (Object)getroomaudiencelistrsp.vUserList);
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetRoomAudienceListRsp";
    }

    public int getICurPage()
    {
        return iCurPage;
    }

    public int getIMaxPage()
    {
        return iMaxPage;
    }

    public int getIPageSize()
    {
        return iPageSize;
    }

    /**
     * Returns an int because lGuestNum is declared int; among the l-prefixed fields only lRoomId
     * is a long.
     */
    public int getLGuestNum()
    {
        return lGuestNum;
    }

    public long getLRoomId()
    {
        return lRoomId;
    }

    public int getLTotalAudienceNum()
    {
        return lTotalAudienceNum;
    }

    public ArrayList<RoomListUserInfo> getVUserList()
    {
        return vUserList;
    }

    /**
     * Each call prints a stack trace from an exception it throws and catches itself, then returns
     * 0.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The numbers are handled before the list, tags 0 to 5 in field order. Each call is given
        // the current value, and the setter stores whatever comes back.
        setLRoomId(jceinputstream.a(lRoomId, 0, false));
        setLTotalAudienceNum(jceinputstream.a(lTotalAudienceNum, 1, false));
        setLGuestNum(jceinputstream.a(lGuestNum, 2, false));
        setIPageSize(jceinputstream.a(iPageSize, 3, false));
        setIMaxPage(jceinputstream.a(iMaxPage, 4, false));
        setICurPage(jceinputstream.a(iCurPage, 5, false));
        // The prototype list is built once into a one-element list holding a default
        // RoomListUserInfo, and every instance reuses it.
        if(cache_vUserList == null)
        {
            cache_vUserList = new ArrayList<RoomListUserInfo>();
            RoomListUserInfo roomlistuserinfo = new RoomListUserInfo();
            cache_vUserList.add(roomlistuserinfo);
        }
        // The raw ArrayList cast is unchecked, so the stored list is whatever the stream call
        // returns for tag 6.
        setVUserList((ArrayList)jceinputstream.a((Object)cache_vUserList, 6, false));
    }

    public void setICurPage(int curPage)
    {
        iCurPage = curPage;
    }

    public void setIMaxPage(int maxPage)
    {
        iMaxPage = maxPage;
    }

    public void setIPageSize(int pageSize)
    {
        iPageSize = pageSize;
    }

    /**
     * Takes an int, so a caller holding a long count must narrow it first.
     */
    public void setLGuestNum(int guestNum)
    {
        lGuestNum = guestNum;
    }

    public void setLRoomId(long roomId)
    {
        lRoomId = roomId;
    }

    public void setLTotalAudienceNum(int totalAudienceNum)
    {
        lTotalAudienceNum = totalAudienceNum;
    }

    public void setVUserList(ArrayList<RoomListUserInfo> arraylist)
    {
        vUserList = arraylist;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The tag numbers here must stay equal to those in readFrom for each field, because both
        // sides rely on the same pairing.
        jceoutputstream.a(lRoomId, 0);
        jceoutputstream.a(lTotalAudienceNum, 1);
        jceoutputstream.a(lGuestNum, 2);
        jceoutputstream.a(iPageSize, 3);
        jceoutputstream.a(iMaxPage, 4);
        jceoutputstream.a(iCurPage, 5);
        // Only the list can be skipped; a null vUserList is simply not passed.
        if(vUserList != null)
            jceoutputstream.a(vUserList, 6);
    }

    /**
     * Static and shared by all instances, and assigned only inside readFrom.
     */
    static ArrayList<RoomListUserInfo> cache_vUserList;
    public int iCurPage;
    public int iMaxPage;
    public int iPageSize;
    public int lGuestNum;
    public long lRoomId;
    public int lTotalAudienceNum;
    public ArrayList<RoomListUserInfo> vUserList;
}
