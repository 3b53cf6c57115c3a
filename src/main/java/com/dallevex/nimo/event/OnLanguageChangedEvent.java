/*
 * Carries the new language's id and code. Both fields are private and have no getters.
 */
package com.dallevex.nimo.event;

/**
 * 语言切换
 * change language
 */
public class OnLanguageChangedEvent {

    private int languageId;
    private String languageCode;

    public OnLanguageChangedEvent(int languageId, String languageCode) {
        this.languageId = languageId;
        this.languageCode = languageCode;
    }

}
