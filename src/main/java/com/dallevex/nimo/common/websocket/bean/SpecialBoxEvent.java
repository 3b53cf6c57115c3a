package com.dallevex.nimo.common.websocket.bean;

/**
 * A special treasure box pushed to the room: its state for the user, id, icon, name, room and type.
 */
public class SpecialBoxEvent {
    public int userState;
    public int boxId;
    public String icon;
    public String name;
    public long roomId;
    public int boxType;

    public SpecialBoxEvent(int userState, int boxId, String icon, String name, long roomId, int boxType) {
        this.userState = userState;
        this.boxId = boxId;
        this.icon = icon;
        this.name = name;
        this.roomId = roomId;
        this.boxType = boxType;
    }
}
