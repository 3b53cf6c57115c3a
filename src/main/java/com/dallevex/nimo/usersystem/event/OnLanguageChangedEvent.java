/*
 * Plain value object holding a language id and a language name, both set by the constructor and
 * changeable through setters.
 */
package com.dallevex.nimo.usersystem.event;

public class OnLanguageChangedEvent {


    private int languageId;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    /**
     * Both values are stored as given, with no check on either.
     */
    public OnLanguageChangedEvent(int languageId,String mLanguage) {
        this.languageId = languageId;
        this.languageName=mLanguage;

    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    private String languageName;
}
