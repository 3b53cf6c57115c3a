/*
 * Bean holding a room's id, type, status and name behind getters and setters that do no
 * validation; numbers start at zero and the name at null until set.
 */
package com.dallevex.nimogameassist.view.gift;

public class RoomData {
    private long roomId;
    private int roomType;
    private int roomStatus;
    private String roomName;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
