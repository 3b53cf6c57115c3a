/*
 * Maps integer room codes to room kinds. getType returns GAME_ROOM for 1 and for any unknown code,
 * so getType(7) yields GAME_ROOM.
 */
package com.dallevex.nimo.livingroom.floating.utils;

public enum  LivingRoomType {
    GAME_ROOM(1),//游戏直播间
    SHOW_ROOM(0),//秀场直播间
    PK_ROOM(2),//连麦直播间
    VOICE_ROOM(3);//语音直播间

    private int value;

    LivingRoomType(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    public static LivingRoomType getType(int value) {
        LivingRoomType type = GAME_ROOM;
        switch (value) {
            case 0:
                type = SHOW_ROOM;
                break;
            case 2:
                type = PK_ROOM;
                break;
            case 3:
                type = VOICE_ROOM;
                break;
            default:
                break;
        }
        return type;
    }

}
