/*
 * Holds the settings for showing a gift web page, with one constructor for each way of showing it.
 * Two constructors take a FragmentManager, the second also taking a transaction tag. The third
 * takes a Context and a title and turns fullScreen on. Fields that a constructor does not take
 * stay null or false until set directly.
 */
package com.dallevex.nimo.gift.api.info;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class GiftWebPageInfo {
    public FragmentManager fragmentManager;
    public Context context;
    public String url;
    public String title;
    public String transactionTag;
    public boolean cornerType = false;
    public boolean fullScreen   = false;
    public boolean transparent  = false;

    public GiftWebPageInfo(FragmentManager fragmentManager, String url) {
        this.fragmentManager = fragmentManager;
        this.url = url;
    }

    public GiftWebPageInfo(FragmentManager fragmentManager, String url, String transactionTag) {
        this.fragmentManager = fragmentManager;
        this.url = url;
        this.transactionTag = transactionTag;
    }

    public GiftWebPageInfo(Context context, String url, String title) {
        this.fullScreen = true;
        this.context = context;
        this.url = url;
        this.title = title;
    }
}
