/*
 * Serializable bean holding a topic id and its list of sub-ids.
 */
package com.dallevex.nimo.common.websocket.bean;

import java.io.Serializable;
import java.util.List;

public class TopicStr implements Serializable {

    public String id;
    public List<String> subId;

}
