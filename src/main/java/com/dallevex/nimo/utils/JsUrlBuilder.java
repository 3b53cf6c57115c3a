/*
 * Builds a URL with a query string through chained calls. start or init writes the base URL and
 * "?", then each append adds one name=value pair, with "&" before every pair but the first. One
 * builder can be reused, since init clears the earlier text.
 */
package com.dallevex.nimo.utils;

public class JsUrlBuilder {
    private StringBuilder builder;

    /**
     * Stays false until the first pair after init, so appendSeparator skips the "&" only for that
     * pair.
     */
    private boolean hasParam = false;

    private boolean darkTheme = false;

    private void appendSeparator(){
        if(hasParam) builder.append("&");
        hasParam = true;
    }

    /**
     * Name and value are appended exactly as given, so any escaping is up to the caller. start or
     * init must run first, because the buffer is null until then.
     */
    public JsUrlBuilder appendParam(String name,String val) {
        appendSeparator();
        String param = name + "=";
        builder.append(param);
        builder.append(val);
        return this;
    }

    public String build() {
        return builder.toString();
    }

    /**
     * start always clears the dark-theme flag, so
     * start("page").appendParam("a","1").appendTheme().build() gives "page?a=1&_theme=1".
     */
    public JsUrlBuilder start(String url) {
        return init(url, false);
    }

    public JsUrlBuilder init(String url, boolean isDarkTheme) {
        hasParam = false;
        if (null == builder) {
            builder = new StringBuilder();
        } else {
            builder.delete(0, builder.length());
        }
        builder.append(url);
        builder.append("?");
        this.darkTheme = isDarkTheme;
        return this;
    }

    public JsUrlBuilder appendLanguage(){
        appendSeparator();
        String lang = LanguageUtil.getCurrentLanguage();
        builder.append("_lang=");
        builder.append(lang);
        return this;
    }

    public JsUrlBuilder appendTheme(){
        appendSeparator();
        boolean isDarkTheme = darkTheme;
        builder.append("_theme=");
        builder.append(isDarkTheme ? "2" : "1");
        return this;
    }

   @Override
   public String toString() {
        // Unlike build, this works on a builder that was never started and returns "".
        return null == builder ? "" : builder.toString();
   }
}
