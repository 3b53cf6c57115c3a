/*
 * Holds a quick-chat list and a position in one process-wide instance created lazily with
 * double-checked locking; it only stores what callers set.
 */
package com.dallevex.nimo.livingroom.manager.chat;

import java.util.ArrayList;

public class QuickChatManager {
    private static volatile QuickChatManager chatManager;
    public static QuickChatManager getInstance(){
        if (null == chatManager){
            synchronized (QuickChatManager.class){
                if (null == chatManager){
                    chatManager = new QuickChatManager();
                }
            }
        }
        return chatManager;
    }

    private ArrayList chatList = null;
    /**
     * Integer.MIN_VALUE marks that no position has been set; chatList stays null until setChatList
     * is called.
     */
    private int position = Integer.MIN_VALUE;

    private QuickChatManager(){

    }

    public int getPosition(){
        return position;
    }

    public ArrayList getChatList(){
        return chatList;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public void setChatList(ArrayList chatList){
        this.chatList = chatList;
    }
}
