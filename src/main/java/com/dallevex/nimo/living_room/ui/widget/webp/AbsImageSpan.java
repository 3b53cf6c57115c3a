/*
 * A base class for inline image spans that remember the URL string they were loaded from, so a
 * holder can match, replace or detach them through IWebp.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public abstract class AbsImageSpan extends ImageSpan implements IWebp {
    String url;

    public AbsImageSpan(@NonNull Drawable b) {
        super(b);
    }

    public AbsImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSameUrl(String url) {
        return url.equals(this.url);
    }

    /**
     * url may hold several comma-separated entries; only the first is returned. For example, "a,b"
     * gives "a", and an unset url gives "".
     */
    public String getFirstUrl() {
        if (null != url) {
            String[] urls = url.split(",");
            if (urls.length > 0) {
                return urls[0];
            }
        }
        return "";
    }
}
