/*
 * Pairs a WorldLangEntity with an int language type; both fields are public and mutable.
 */
package com.dallevex.nimo.voicebroad.viewmodel;

import com.calnorel.wup.nimo_buss.WorldLangEntity;

public class WorldLangEntityWrapper {
    public WorldLangEntity langEntity;
    public int langType;

    public void setLangType(int langType) {
        this.langType = langType;
    }
}
