/*
 * Carries thirteen fields describing a live room, which a JCE stream writes and reads back under
 * the numbers 0 to 12 in declaration order. Each field is listed in the constructors, the
 * accessors, equals, hashCode, writeTo, readFrom and display, so adding or removing a field means
 * changing every one of them. Strings default to the empty string and numbers to 0. writeTo skips
 * any String set to null, while the ints and the long are always written. The class is not final,
 * and equals uses getClass, so an instance never equals an instance of a subclass.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StarLiveRoomView extends JceStruct
        implements Cloneable
{
    public int id;
    public String countryCode;
    public String countryName;
    public long anchorUdbid;
    public String backgroundImage;
    public String headImage;
    public String mediaContent;
    public String nickName;
    public String notPlayPic;
    public int notPlayStatus;
    public int notPlayType;
    public String notPlayVideo;
    public int status;

    public StarLiveRoomView()
    {
        this.id = 0;

        this.countryCode = "";

        this.countryName = "";

        this.anchorUdbid = 0L;

        this.backgroundImage = "";

        this.headImage = "";

        this.mediaContent = "";

        this.nickName = "";

        this.notPlayPic = "";

        this.notPlayStatus = 0;

        this.notPlayType = 0;

        this.notPlayVideo = "";

        // The setters only store their arguments, so calling them with the fields' own values
        // keeps every default.
        this.status = 0; setId(this.id);
        setCountryCode(this.countryCode);
        setCountryName(this.countryName);
        setAnchorUdbid(this.anchorUdbid);
        setBackgroundImage(this.backgroundImage);
        setHeadImage(this.headImage);
        setMediaContent(this.mediaContent);
        setNickName(this.nickName);
        setNotPlayPic(this.notPlayPic);
        setNotPlayStatus(this.notPlayStatus);
        setNotPlayType(this.notPlayType);
        setNotPlayVideo(this.notPlayVideo);
        setStatus(this.status);
    }
    /**
     * Every argument goes through its setter unchanged, so a null String is kept and writeTo later
     * leaves it out.
     */
    public StarLiveRoomView(int id, String countryCode, String countryName, long anchorUdbid, String backgroundImage, String headImage, String mediaContent, String nickName, String notPlayPic, int notPlayStatus, int notPlayType, String notPlayVideo, int status) {
        this.id = 0;

        this.countryCode = "";

        this.countryName = "";

        this.anchorUdbid = 0L;

        this.backgroundImage = "";

        this.headImage = "";

        this.mediaContent = "";

        this.nickName = "";

        this.notPlayPic = "";

        this.notPlayStatus = 0;

        this.notPlayType = 0;

        this.notPlayVideo = "";

        this.status = 0; setId(id);
        setCountryCode(countryCode);
        setCountryName(countryName);
        setAnchorUdbid(anchorUdbid);
        setBackgroundImage(backgroundImage);
        setHeadImage(headImage);
        setMediaContent(mediaContent);
        setNickName(nickName);
        setNotPlayPic(notPlayPic);
        setNotPlayStatus(notPlayStatus);
        setNotPlayType(notPlayType);
        setNotPlayVideo(notPlayVideo);
        setStatus(status); }

    public int getId() {
        return this.id;
    }
    public void setId(int id) {
        this.id = id; } 
    public String getCountryCode() { return this.countryCode; } 
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; } 
    public String getCountryName() { return this.countryName; } 
    public void setCountryName(String countryName) { this.countryName = countryName; } 
    public long getAnchorUdbid() { return this.anchorUdbid; } 
    public void setAnchorUdbid(long anchorUdbid) { this.anchorUdbid = anchorUdbid; } 
    public String getBackgroundImage() { return this.backgroundImage; } 
    public void setBackgroundImage(String backgroundImage) { this.backgroundImage = backgroundImage; } 
    public String getHeadImage() { return this.headImage; } 
    public void setHeadImage(String headImage) { this.headImage = headImage; } 
    public String getMediaContent() { return this.mediaContent; } 
    public void setMediaContent(String mediaContent) { this.mediaContent = mediaContent; } 
    public String getNickName() { return this.nickName; } 
    public void setNickName(String nickName) { this.nickName = nickName; } 
    public String getNotPlayPic() { return this.notPlayPic; } 
    public void setNotPlayPic(String notPlayPic) { this.notPlayPic = notPlayPic; } 
    public int getNotPlayStatus() { return this.notPlayStatus; } 
    public void setNotPlayStatus(int notPlayStatus) { this.notPlayStatus = notPlayStatus; } 
    public int getNotPlayType() { return this.notPlayType; } 
    public void setNotPlayType(int notPlayType) { this.notPlayType = notPlayType; } 
    public String getNotPlayVideo() { return this.notPlayVideo; } 
    public void setNotPlayVideo(String notPlayVideo) { this.notPlayVideo = notPlayVideo; } 
    public int getStatus() { return this.status; } 
    public void setStatus(int status) { this.status = status; } 
  public boolean equals(Object other) { boolean result = true;

        if (this == other) return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        StarLiveRoomView view = (StarLiveRoomView)other;

        // Compares the fields in declaration order and stops at the first difference; true needs
        // all thirteen to match.
        if ((!JceUtil.a(this.id, view.id)) || (!JceUtil.a(this.countryCode, view.countryCode)) || (!JceUtil.a(this.countryName, view.countryName)) || (!JceUtil.a(this.anchorUdbid, view.anchorUdbid)) || (!JceUtil.a(this.backgroundImage, view.backgroundImage)) || (!JceUtil.a(this.headImage, view.headImage)) || (!JceUtil.a(this.mediaContent, view.mediaContent)) || (!JceUtil.a(this.nickName, view.nickName)) || (!JceUtil.a(this.notPlayPic, view.notPlayPic)) || (!JceUtil.a(this.notPlayStatus, view.notPlayStatus)) || (!JceUtil.a(this.notPlayType, view.notPlayType)) || (!JceUtil.a(this.notPlayVideo, view.notPlayVideo)) || (!JceUtil.a(this.status, view.status)))

            result = false;
        return result; } 
  /**
   * Arrays.hashCode folds the thirteen values in order, starting from 1 and computing 31 * result
   * + value for each, so the same values in another order give a different hash. It uses the same
   * fields as equals, so equal views hash alike.
   */
  public int hashCode() { return Arrays.hashCode(new int[] { JceUtil.a(this.id), JceUtil.a(this.countryCode), JceUtil.a(this.countryName), JceUtil.a(this.anchorUdbid), JceUtil.a(this.backgroundImage), JceUtil.a(this.headImage), JceUtil.a(this.mediaContent), JceUtil.a(this.nickName), JceUtil.a(this.notPlayPic), JceUtil.a(this.notPlayStatus), JceUtil.a(this.notPlayType), JceUtil.a(this.notPlayVideo), JceUtil.a(this.status) }); } 
  public Object clone() { Object copy = null;
        try {
            // No code here copies the Strings, but Strings cannot change, so sharing them between
            // the copy and this object has no visible effect.
            copy = super.clone();
        }
        catch (CloneNotSupportedException exception) {
        }
        return copy; } 
    public void writeTo(JceOutputStream stream) {
        stream.a(this.id, 0);
        // Each String is written only when non-null, leaving a gap at its number; the numeric
        // fields at 0, 3, 9, 10 and 12 are always written.
        if (this.countryCode != null) stream.c(this.countryCode, 1); 
        if (this.countryName != null) stream.c(this.countryName, 2); 
        stream.a(this.anchorUdbid, 3);
        if (this.backgroundImage != null) stream.c(this.backgroundImage, 4); 
        if (this.headImage != null) stream.c(this.headImage, 5); 
        if (this.mediaContent != null) stream.c(this.mediaContent, 6); 
        if (this.nickName != null) stream.c(this.nickName, 7); 
        if (this.notPlayPic != null) stream.c(this.notPlayPic, 8); 
        stream.a(this.notPlayStatus, 9);
        stream.a(this.notPlayType, 10);
        if (this.notPlayVideo != null) stream.c(this.notPlayVideo, 11); 
        // status holds the highest number, 12, and readFrom reads it last as well, so both methods
        // list the numbers in the same order.
        stream.a(this.status, 12); }

    public void readFrom(JceInputStream stream) {
        // Reads the same numbers in the same order as writeTo. Numeric reads pass the current
        // value along with the number, while String reads pass only the number and false.
        setId(stream.a(this.id, 0, false));
        setCountryCode(stream.a(1, false));
        setCountryName(stream.a(2, false));
        setAnchorUdbid(stream.a(this.anchorUdbid, 3, false));
        setBackgroundImage(stream.a(4, false));
        setHeadImage(stream.a(5, false));
        setMediaContent(stream.a(6, false));
        setNickName(stream.a(7, false));
        setNotPlayPic(stream.a(8, false));
        setNotPlayStatus(stream.a(this.notPlayStatus, 9, false));
        setNotPlayType(stream.a(this.notPlayType, 10, false));
        setNotPlayVideo(stream.a(11, false));
        setStatus(stream.a(this.status, 12, false)); } 
    /**
     * Each field is shown under its Java name, in the same order as writeTo.
     */
    public void display(StringBuilder builder, int level) { JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.id, "id");
        displayer.a(this.countryCode, "countryCode");
        displayer.a(this.countryName, "countryName");
        displayer.a(this.anchorUdbid, "anchorUdbid");
        displayer.a(this.backgroundImage, "backgroundImage");
        displayer.a(this.headImage, "headImage");
        displayer.a(this.mediaContent, "mediaContent");
        displayer.a(this.nickName, "nickName");
        displayer.a(this.notPlayPic, "notPlayPic");
        displayer.a(this.notPlayStatus, "notPlayStatus");
        displayer.a(this.notPlayType, "notPlayType");
        displayer.a(this.notPlayVideo, "notPlayVideo");
        displayer.a(this.status, "status"); } 
  public String className() {
        // Both names are fixed strings outside the com.duowan.NimoStreamer package, so renaming or
        // moving the class does not change them.
        return "NimoBuss.StarLiveRoomView"; 
  }
  
    public String fullClassName() { return "com.duowan.NimoBuss.StarLiveRoomView"; }
}
