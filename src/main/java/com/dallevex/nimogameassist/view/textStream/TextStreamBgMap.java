/*
 * Maps a background key string to a preset drawable and hands out separate mutable copies of it.
 * All three drawables are loaded from the app context when the enum class first initialises, so
 * the context must already be available by then.
 */
package com.dallevex.nimogameassist.view.textStream;

import android.graphics.drawable.Drawable;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;

public enum TextStreamBgMap {
    TextStreamBG_NIMO("add_nimo", App.getContext().getDrawable(R.drawable.br_text_nimo)),
    TextStreamBG_FB("add_facebook",App.getContext().getDrawable(R.drawable.br_text_facebook)),
    TextStreamBG_INS("add_ins",App.getContext().getDrawable(R.drawable.br_text_ins));

    private String name;
    private Drawable bg;

    TextStreamBgMap(String name, Drawable bg) {
        this.name = name;
        this.bg = bg;
    }

    /**
     * Leaves bg null; getBg then returns null and getDrawable falls back to the default drawable.
     */
    TextStreamBgMap(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new drawable from the shared constant state and mutates it, so a caller can change
     * tint or bounds without touching the other holders. If bg is null or has no constant state,
     * the exception is caught and bg itself (possibly null) is returned.
     */
    public Drawable getBg() {
        Drawable rtn;
        try {
            Drawable.ConstantState state = bg.getConstantState();
            rtn = state.newDrawable().mutate();
        } catch (Exception e) {
            e.printStackTrace();
            rtn = bg;
        }
        return rtn;
    }

    public void setBg(Drawable bg) {
        this.bg = bg;
    }

    /**
     * Linear scan by exact, case-sensitive name. An unknown or null name, or a match whose getBg
     * yields null, all fall back to a freshly loaded nimo drawable, so the result is never null.
     */
    public static Drawable getDrawable(String name){
        Drawable drawable = null;
        for (TextStreamBgMap map: values()) {
            if(map.getName().equals(name)){
                drawable = map.getBg();
                break;
            }
        }

        if (drawable == null)
            drawable = App.getContext().getDrawable(R.drawable.br_text_nimo);

        return drawable;

    }


}
