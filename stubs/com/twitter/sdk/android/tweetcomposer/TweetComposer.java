/*
 * Stand-in for com.twitter.sdk.android.tweetcomposer.TweetComposer (Twitter Kit, which no registry
 * serves). Working replacement: the composer intent is a plain share intent with the text, link and image.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

/** Opens a tweet composer. */
public class TweetComposer {

    public static class Builder {

        private final Context context;
        private String text;
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        /** A share intent with the text and the link, and the image when one is set. */
        public Intent createIntent() {
            StringBuilder body = new StringBuilder(text == null ? "" : text);
            if (url != null) {
                body.append(body.length() == 0 ? "" : " ").append(url);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            if (imageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/jpeg");
            } else {
                intent.setType("text/plain");
            }
            return intent;
        }
    }
}
