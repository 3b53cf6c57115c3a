/*
 * Resolves four page addresses into public string constants when the class loads, each from a
 * ServerUrl that holds two candidate URLs.
 */
package com.dallevex.nimo.businesscard.constant;

import huya.com.network.host.ServerUrl;

public abstract class PersonalURL {
    private static final ServerUrl honorServer = new ServerUrl("https://m-test.example/fragments/star-growth/honor", "https://m.example/fragments/star-growth/honor");
    /**
     * Static fields initialize in textual order, so each ServerUrl must stay above the constant
     * that reads it, or getServerUrl would be called on null. The resolved string is stored once
     * and does not follow later ServerUrl changes.
     */
    public static final String honorUrl = honorServer.getServerUrl();

    private static final ServerUrl photoServer = new ServerUrl("https://m-test.example/fragments/star-growth/photo", "https://m.example/fragments/star-growth/photo");
    public static final String photoUrl = photoServer.getServerUrl();

    private static final ServerUrl starServer = new ServerUrl("https://m-test.example/fragments/star-growth/star","https://m.example/fragments/star-growth/star");
    public static final String starUrl = starServer.getServerUrl();

    private static final ServerUrl fansGroupServer = new ServerUrl("https://m-test.example/fragments/act/fans-group","https://m.example/fragments/act/fans-group");
    public static final String fansGroupUrl = fansGroupServer.getServerUrl();

}
