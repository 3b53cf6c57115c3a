/*
 * Holds one response message of fourteen fields and converts it to and from the tagged JCE binary
 * format. The fields are a page-control object, two lists of nested records, and several strings
 * and numbers. writeTo emits each field under a fixed tag from 0 to 13, and readFrom reads the
 * same tags back, so the two must keep the same numbering. Android Parcel transport sits on top:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds an instance by
 * feeding that array to readFrom. equals, hashCode and display each cover all fourteen fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameTypeLiveRoomRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Object and list fields start as null and are then left out of writeTo output. String fields
     * start empty, so a fresh instance still writes tags 4 to 8, 11 and 13 as empty strings.
     */
    public PageControlView pageControlView = null;
    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public int lcid = 0;
    public long gameType = 0L;
    public String gameName = "";
    public String cover = "";
    public String bg = "";
    public String gameTitle = "";
    public String gameDescription = "";
    public int businessType = 0;
    public int templateType = 0;
    public String intro = "";
    public ArrayList<GameAbbr> gameAbbrList = null;
    public String recommendRegion = "";

    /**
     * Passes each field's own initializer back through its setter, so a new instance keeps exactly
     * the defaults declared above. createFromParcel relies on this before readFrom overwrites the
     * fields.
     */
    public GameTypeLiveRoomRsp() {
        setPageControlView(this.pageControlView);
        setLiveRoomViewList(this.liveRoomViewList);
        setLcid(this.lcid);
        setGameType(this.gameType);
        setGameName(this.gameName);
        setCover(this.cover);
        setBg(this.bg);
        setGameTitle(this.gameTitle);
        setGameDescription(this.gameDescription);
        setBusinessType(this.businessType);
        setTemplateType(this.templateType);
        setIntro(this.intro);
        setGameAbbrList(this.gameAbbrList);
        setRecommendRegion(this.recommendRegion);
    }

    //get method
    public PageControlView getPageControlView() {
        return this.pageControlView;
    }
    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }
    public int getLcid() {
        return this.lcid;
    }
    public long getGameType() {
        return this.gameType;
    }
    public String getGameName() {
        return this.gameName;
    }
    public String getCover() {
        return this.cover;
    }
    public String getBg() {
        return this.bg;
    }
    public String getGameTitle() {
        return this.gameTitle;
    }
    public String getGameDescription() {
        return this.gameDescription;
    }
    public int getBusinessType() {
        return this.businessType;
    }
    public int getTemplateType() {
        return this.templateType;
    }
    public String getIntro() {
        return this.intro;
    }
    /**
     * Returns the stored list itself, so changes the caller makes to it show up in later writeTo,
     * equals and hashCode calls.
     */
    public ArrayList<GameAbbr> getGameAbbrList() {
        return this.gameAbbrList;
    }
    public String getRecommendRegion() {
        return this.recommendRegion;
    }

    //set method
    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }
    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }
    public void setLcid(int lcid) {
        this.lcid = lcid;
    }
    public void setGameType(long gameType) {
        this.gameType = gameType;
    }
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public void setBg(String bg) {
        this.bg = bg;
    }
    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }
    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }
    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }
    public void setIntro(String intro) {
        this.intro = intro;
    }
    public void setGameAbbrList(ArrayList<GameAbbr> gameAbbrList) {
        // Stores the reference as given, with no null check; a null here makes writeTo skip tag
        // 12.
        this.gameAbbrList = gameAbbrList;
    }
    public void setRecommendRegion(String recommendRegion) {
        this.recommendRegion = recommendRegion;
    }

    public String className() {
        return "NimoBuss.GameTypeLiveRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTypeLiveRoomRsp";
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same PageControlView and
     * list objects with the original. Because the class implements Cloneable, the catch branch
     * does not run in practice; if it did, null would be returned.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Writes fields in ascending tag order from 0 to 13. Reference fields are written only when
     * non-null, while the four numeric fields (tags 2, 3, 9 and 10) are written every time, even
     * when zero.
     */
    @Override
    public void writeTo(JceOutputStream msg) {
        if(this.pageControlView != null) {
            msg.write(this.pageControlView, 0);
        }
        if(this.liveRoomViewList != null) {
            msg.write(this.liveRoomViewList, 1);
        }
        msg.write(this.lcid, 2);
        msg.write(this.gameType, 3);
        if(this.gameName != null) {
            msg.write(this.gameName, 4);
        }
        if(this.cover != null) {
            msg.write(this.cover, 5);
        }
        if(this.bg != null) {
            msg.write(this.bg, 6);
        }
        if(this.gameTitle != null) {
            msg.write(this.gameTitle, 7);
        }
        if(this.gameDescription != null) {
            msg.write(this.gameDescription, 8);
        }
        msg.write(this.businessType, 9);
        msg.write(this.templateType, 10);
        if(this.intro != null) {
            msg.write(this.intro, 11);
        }
        if(this.gameAbbrList != null) {
            msg.write(this.gameAbbrList, 12);
        }
        if(this.recommendRegion != null) {
            msg.write(this.recommendRegion, 13);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every field, labelled by its name, to _os at indentation _level, including null
        // fields that writeTo would skip.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.pageControlView, "pageControlView");
        _ds.display(this.liveRoomViewList, "liveRoomViewList");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.gameType, "gameType");
        _ds.display(this.gameName, "gameName");
        _ds.display(this.cover, "cover");
        _ds.display(this.bg, "bg");
        _ds.display(this.gameTitle, "gameTitle");
        _ds.display(this.gameDescription, "gameDescription");
        _ds.display(this.businessType, "businessType");
        _ds.display(this.templateType, "templateType");
        _ds.display(this.intro, "intro");
        _ds.display(this.gameAbbrList, "gameAbbrList");
        _ds.display(this.recommendRegion, "recommendRegion");
    }

    /**
     * True only when ob is of exactly the same class and all fourteen fields match pairwise
     * through JceUtil.equals, so an instance of a subclass never equals a GameTypeLiveRoomRsp.
     */
    @Override
    public boolean equals(Object ob) {
        if(this == ob) {
            return true;
        }
        if(ob == null) {
            return false;
        }
        if(getClass() != ob.getClass()) {
            return false;
        }
        GameTypeLiveRoomRsp other = (GameTypeLiveRoomRsp) ob;
        return (
            JceUtil.equals(this.pageControlView, other.pageControlView) &&
            JceUtil.equals(this.liveRoomViewList, other.liveRoomViewList) &&
            JceUtil.equals(this.lcid, other.lcid) &&
            JceUtil.equals(this.gameType, other.gameType) &&
            JceUtil.equals(this.gameName, other.gameName) &&
            JceUtil.equals(this.cover, other.cover) &&
            JceUtil.equals(this.bg, other.bg) &&
            JceUtil.equals(this.gameTitle, other.gameTitle) &&
            JceUtil.equals(this.gameDescription, other.gameDescription) &&
            JceUtil.equals(this.businessType, other.businessType) &&
            JceUtil.equals(this.templateType, other.templateType) &&
            JceUtil.equals(this.intro, other.intro) &&
            JceUtil.equals(this.gameAbbrList, other.gameAbbrList) &&
            JceUtil.equals(this.recommendRegion, other.recommendRegion)
        );
    }

    @Override
    public int hashCode() {
        // Packs the per-field hashes, in the same field order as equals, into an int array and
        // hashes that array, so the result draws on the same fourteen fields that equals compares.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.pageControlView),
            JceUtil.hashCode(this.liveRoomViewList),
            JceUtil.hashCode(this.lcid),
            JceUtil.hashCode(this.gameType),
            JceUtil.hashCode(this.gameName),
            JceUtil.hashCode(this.cover),
            JceUtil.hashCode(this.bg),
            JceUtil.hashCode(this.gameTitle),
            JceUtil.hashCode(this.gameDescription),
            JceUtil.hashCode(this.businessType),
            JceUtil.hashCode(this.templateType),
            JceUtil.hashCode(this.intro),
            JceUtil.hashCode(this.gameAbbrList),
            JceUtil.hashCode(this.recommendRegion)
        });
    }

    /**
     * Static templates are shared by every instance and every readFrom call. Each is created on
     * the first readFrom that finds it null and is reused after that instead of being rebuilt per
     * message.
     */
    static PageControlView cache_pageControlView;
    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    static ArrayList<GameAbbr> cache_gameAbbrList;
    @Override
    public void readFrom(JceInputStream msg) {
        if(null == GameTypeLiveRoomRsp.cache_pageControlView) {
            GameTypeLiveRoomRsp.cache_pageControlView = new PageControlView();
        }
        // The third argument false marks the tag as optional, as it is for every read in this
        // method, matching writeTo's habit of skipping null fields. The field receives the object
        // returned by the read, not the cached template.
        setPageControlView((PageControlView) msg.read(cache_pageControlView, 0, false));
        if(null == GameTypeLiveRoomRsp.cache_liveRoomViewList) {
            // The template list gets one placeholder LiveRoomView, so the read for tag 1 is handed
            // an element instance along with the list.
            GameTypeLiveRoomRsp.cache_liveRoomViewList = new ArrayList<LiveRoomView>();
            
            LiveRoomView tmp = new LiveRoomView();
            GameTypeLiveRoomRsp.cache_liveRoomViewList.add(tmp);
        }
        setLiveRoomViewList((ArrayList<LiveRoomView>) msg.read(cache_liveRoomViewList, 1, false));
        // Numeric reads pass the current field value as the fallback argument. On an instance
        // fresh from createFromParcel, that is 0 for lcid and 0L for gameType.
        setLcid(msg.read(this.lcid, 2, false));
        setGameType(msg.read(this.gameType, 3, false));
        setGameName(msg.readString(4, false));
        setCover(msg.readString(5, false));
        setBg(msg.readString(6, false));
        setGameTitle(msg.readString(7, false));
        setGameDescription(msg.readString(8, false));
        setBusinessType(msg.read(this.businessType, 9, false));
        setTemplateType(msg.read(this.templateType, 10, false));
        setIntro(msg.readString(11, false));
        if(null == GameTypeLiveRoomRsp.cache_gameAbbrList) {
            // Same pattern as the tag 1 list: one placeholder GameAbbr is built once and handed to
            // the read for tag 12.
            GameTypeLiveRoomRsp.cache_gameAbbrList = new ArrayList<GameAbbr>();
            
            GameAbbr tmp = new GameAbbr();
            GameTypeLiveRoomRsp.cache_gameAbbrList.add(tmp);
        }
        setGameAbbrList((ArrayList<GameAbbr>) msg.read(cache_gameAbbrList, 12, false));
        setRecommendRegion(msg.readString(13, false));
    }

    /**
     * Sets every field from its argument in tag order. Arguments are stored as given, so null
     * lists or strings are accepted and later simply omitted by writeTo.
     */
    public GameTypeLiveRoomRsp(PageControlView pageControlView, ArrayList<LiveRoomView> liveRoomViewList, int lcid, long gameType, String gameName, String cover, String bg, String gameTitle, String gameDescription, int businessType, int templateType, String intro, ArrayList<GameAbbr> gameAbbrList, String recommendRegion) {
        setPageControlView(pageControlView);
        setLiveRoomViewList(liveRoomViewList);
        setLcid(lcid);
        setGameType(gameType);
        setGameName(gameName);
        setCover(cover);
        setBg(bg);
        setGameTitle(gameTitle);
        setGameDescription(gameDescription);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setIntro(intro);
        setGameAbbrList(gameAbbrList);
        setRecommendRegion(recommendRegion);
    }

    /**
     * Rebuilds an instance from a Parcel by reading back the single byte array that writeToParcel
     * wrote, so that array must be the next item in the Parcel.
     */
    public static final Parcelable.Creator<GameTypeLiveRoomRsp> CREATOR = new Parcelable.Creator<GameTypeLiveRoomRsp>() {  

        @Override    
        public GameTypeLiveRoomRsp createFromParcel(Parcel source) {  
            byte [] byteBuffer = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();   //读取类
            // Attaches byteBuffer to the stream through warp; readFrom below then decodes the
            // fields from it.
            jceinputstream.warp(byteBuffer);
            GameTypeLiveRoomRsp jceStruct = new GameTypeLiveRoomRsp();
            jceStruct.readFrom(jceinputstream);
            return jceStruct;
        }    

        @Override  
        public GameTypeLiveRoomRsp[] newArray(int size) {  
            return new GameTypeLiveRoomRsp[size];  
        }  
    };    

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override  
    public int describeContents() {  
        return 0;  
    }    

    @Override  
    public void writeToParcel(Parcel dest, int flags) {  
        // Encodes through writeTo into a fresh stream and writes the bytes as one byte array,
        // ignoring flags. CREATOR.createFromParcel must read that same array back.
        JceOutputStream jceoutputStream = new JceOutputStream();    //写出类
        this.writeTo(jceoutputStream);  
        dest.writeByteArray(jceoutputStream.toByteArray());  
    }
}
