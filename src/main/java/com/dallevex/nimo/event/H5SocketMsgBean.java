package com.dallevex.nimo.event;

/**
 * A long-link message passed on to the web pages: messageType 1 is a broadcast addressed by its
 * uri id, 2 one addressed by protocol name; content is the message body, and jsonStr this bean
 * as JSON, which the pages receive.
 */
public class H5SocketMsgBean {
    private int messageType;
    private long id;
    private String protocol;
    private String content;
    private String jsonStr;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
