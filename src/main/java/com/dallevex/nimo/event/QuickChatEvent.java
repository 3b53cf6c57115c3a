/*
 * Holds a user id and a raw list of quick-chat messages from the IM callback.
 */
package com.dallevex.nimo.event;

import java.util.ArrayList;

/**
 * 快捷聊天IM回调
 */
public class QuickChatEvent {
    public long userId;
    public ArrayList messages;
}
