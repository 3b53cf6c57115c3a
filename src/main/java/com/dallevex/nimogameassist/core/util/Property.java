package com.dallevex.nimogameassist.core.util;

/**
 * The streamer part's property holder: the app's Property, which LanguageProperties.language and
 * the live settings are made of. The language property is also asked for the locale that
 * LanguageProperties keeps (its country and language code, the saved language).
 */
public class Property<T> extends huya.com.libcommon.property.Property<T> {

    /** The name the value is kept under (the mark). */
    protected String key;

    public Property(T defaultValue, String mark) {
        super(defaultValue, mark);
        this.key = mark;
    }

    public T getValue() {
        return get();
    }

    /** Sets the value; true when it changed. */
    public boolean update(T value) {
        return set(value);
    }

    public String getCountry() {
        return LanguageProperties.INSTANCE.getCountryId();
    }

    public String getCountryCode() {
        return LanguageProperties.INSTANCE.getCountryId();
    }

    public String getLanguageCode() {
        return LanguageProperties.currentLocale.getLanguage();
    }

    public String getSelectedLanguage() {
        return LanguageProperties.getSelectedLanguage();
    }

    public void updateCurrentLocale(String language) {
        LanguageProperties.updateCurrentLocale(language);
    }
}
