/*
 * Image span base that carries a string tag, so owners can find spans by exact tag or by the
 * segment before the first comma; subclasses supply the IWebp hooks.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.dynamic;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public abstract class AbsImageSpan extends ImageSpan implements IWebp {

    String tag;

    public AbsImageSpan(Drawable b) {
        super(b);
    }

    public AbsImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    /**
     * The argument's equals is called, so a null stored tag gives false while a null argument
     * throws.
     */
    public boolean matchesTag(String tag){
        return tag.equals(this.tag);
    }

    /** Returns the part of the tag before the first comma, or an empty string. */
    public String getTagHead(){
        if (tag != null) {
            String[] temps = tag.split(",");
            if (temps.length > 0) {
                return temps[0];
            }
        }
        return "";
    }
}
