/*
 * A bare holder with no constructor: timestamp is 0 and messages is null until they are assigned.
 */
package com.dallevex.nimo.livingroom.event;

import java.util.ArrayList;

public class QuickChatEvent {
    public long timestamp;
    public ArrayList<String> messages;
}
