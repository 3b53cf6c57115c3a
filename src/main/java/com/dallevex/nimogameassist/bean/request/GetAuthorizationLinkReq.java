package com.dallevex.nimogameassist.bean.request;

/**
 * Asks for the Discord authorization page; it carries the same account fields as the switch
 * query.
 */
public class GetAuthorizationLinkReq extends GetDiscordSwitchReq {
}
