/*
 * Models a room cover upload reply with a code, a message and a boolean data flag. The fields are
 * private and reached through setters and getters, with isData for the boolean.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class RoomCoverUpLoadResponse {



    /**
     * code : 200
     * message : success,%!s(<nil>)
     * data : true
     */

    private int code;
    private String message;
    private boolean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
