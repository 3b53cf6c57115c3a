/*
 * Groups a game name, animation URL, user uid and that user's seat.
 */
package com.dallevex.nimogameassist.voice_room.bean;

public class ShowGameAnimInfo {

    public String gameName;

    public String animUrl;

    public long uid;

    public SeatInfo seatInfo;

}
