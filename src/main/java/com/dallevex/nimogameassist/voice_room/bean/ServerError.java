/*
 * Carries a server error code and message; constructors that omit one leave code at 0 or msg null.
 */
package com.dallevex.nimogameassist.voice_room.bean;

public class ServerError {

    public String msg;

    public int code;

    public ServerError(String msg,int code){
        this.msg = msg;
        this.code = code;
    }

    public ServerError(int code){
        this.code = code;
    }

    public ServerError(){

    }

    public ServerError(String msg){
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "code:"+code+"  msg:"+msg;
    }
}
