/*
 * Holds the listener that receives an Instagram login result: either an error message or a token
 * response on success.
 */
package com.dallevex.nimogameassist.core.udb.event;

public class InstagramLogin {

    public InstagramLoginListener instagramLoginListener;

    public InstagramLogin(InstagramLoginListener instagramLoginListener) {
        this.instagramLoginListener = instagramLoginListener;
    }

    public interface InstagramLoginListener {

        void error(String msg);

        void success(InstagramTokenResponse instagramTokenResponse);
    }
}
