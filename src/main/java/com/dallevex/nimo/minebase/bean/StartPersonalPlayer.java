/*
 * Serializable bean carrying an anchor id, a room id and six strings for starting a player, each
 * reached through a plain getter and setter.
 */
package com.dallevex.nimo.minebase.bean;

import java.io.Serializable;

public class StartPersonalPlayer implements Serializable{
    private long anchorId;
    private long roomId;
    private String businessType;
    private String cdnFlag;
    private String resourceId;
    private String title;
    private String videoResolution;
    private String videoUrl;

    public long getAnchorId(){return anchorId;}

    public void setAnchorId(long value){this.anchorId = value;}

    public String getBusinessType(){return businessType;}

    public void setBusinessType(String value){this.businessType = value;}

    public String getCdnFlag(){return cdnFlag;}

    public void setCdnFlag(String value){this.cdnFlag = value;}

    public String getResourceId(){return resourceId;}

    public void setResourceId(String value){this.resourceId= value;}

    public long getRoomId(){return roomId;}

    public void setRoomId(long value){this.roomId = value;}

    public String getTitle(){return title;}

    public void setTitle(String value){this.title = value;}

    public String getVideoResolution(){return videoResolution;}

    public void setVideoResolution(String value){this.videoResolution = value;}

    public String getVideoUrl(){return videoUrl;}

    public void setVideoUrl(String value){this.videoUrl = value;}

    /**
     * This private constructor ignores its Build argument and is the only one declared, so no
     * default constructor exists and code outside this class cannot create instances with new.
     */
    private StartPersonalPlayer(Build build) {
    }

    /**
     * Declares no members; being abstract, it can be used only through a subclass.
     */
    public abstract static class  Build{
    }
}
