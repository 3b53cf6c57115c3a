/*
 * Plain holder for a toast message and its display time, both public and defaulting to null and 0.
 */
package com.dallevex.nimo.livingroom.bean;

public class ToastInfo {
    public String showMsg;  //显示消息
    public int showTime;    //显示时间
}
