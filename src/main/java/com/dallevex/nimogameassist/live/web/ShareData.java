package com.dallevex.nimogameassist.live.web;

/**
 * What a web page hands to its share button through the JS bridge (SystemUtil.mapToObject fills the
 * fields from the call's parameters): the text, the picture and the link to share.
 */
public class ShareData {
    public String content;
    public String image_url;
    public String link;
}
