/*
 * Plain mutable holder for an animation's data: a resource string, a room status, and an MP4
 * address with its width and height. Each value can be reached directly as a public field or
 * through a getter and setter.
 */
package com.dallevex.nimo.entity.common;

public class BigAnimation {
    /**
     * The string fields start as empty strings, not null. The int fields default to 0, so an unset
     * MP4 size reads as 0 by 0.
     */
    public String sResource = "";
    public int iRoomStatus;
    public int iMP4Width;// mp4宽度
    public int iMP4Height;// mp4高度
    public String sMP4Resource = "";	// 大动画MP4地址


    public String getsResource() {
        return sResource;
    }

    public void setsResource(String sResource) {
        this.sResource = sResource;
    }

    public int getiRoomStatus() {
        return iRoomStatus;
    }

    public void setiRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public int getiMP4Width() {
        return iMP4Width;
    }

    public void setiMP4Width(int iMP4Width) {
        this.iMP4Width = iMP4Width;
    }

    public int getiMP4Height() {
        return iMP4Height;
    }

    public void setiMP4Height(int iMP4Height) {
        this.iMP4Height = iMP4Height;
    }

    public String getsMP4Resource() {
        return sMP4Resource;
    }

    public void setsMP4Resource(String sMP4Resource) {
        this.sMP4Resource = sMP4Resource;
    }
}
