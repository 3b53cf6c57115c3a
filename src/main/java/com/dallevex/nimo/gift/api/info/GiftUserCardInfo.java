package com.dallevex.nimo.gift.api.info;

import android.content.Context;

/**
 * A request from the gift panel to show a user's card: the context to show it in, the user and
 * where the request came from.
 */
public class GiftUserCardInfo {
    public Context context;
    public long udbUserId;
    public String from;

    public GiftUserCardInfo(Context context, long udbUserId, String from) {
        this.context = context;
        this.udbUserId = udbUserId;
        this.from = from;
    }
}
