/*
 * Serializable language record that pairs a language code, an lcid, a country code and a display
 * name, all held as Strings with plain getters and setters.
 */
package huya.com.libdatabase.bean;

import java.io.Serializable;

/**
 * 语言对象
 *
 */

public class Language implements Serializable {

    /**
     * Fixed serialization version; keep it unchanged only while the field layout stays compatible,
     * or objects stored earlier will fail to read back.
     */
    private static final long serialVersionUID = 2088174218316279688L;

    /**
     * 语言简写（缩写）
     */
    private String languageCode;

    /**
     * lcid code
     */
    private String lcid;

    /**
     * 语言名称
     */
    private String languageName;

    /**
     * 国家简写（缩写）
     */
    private String countryCode;

    /**
     *
     * 构造函数
     * @param languageCode 语言编码
     * @param lcid lcid编码
     * @param countryCode 国家编码
     * @param languageName 语言名称
     */
    public Language(String languageCode, String lcid, String countryCode, String languageName) {
        // The parameter order is languageCode, lcid, countryCode, languageName, which differs from
        // the field order, so callers must pass the country before the name.
        this.languageCode = languageCode;
        this.lcid = lcid;
        this.languageName = languageName;
        this.countryCode = countryCode;
    }

    /**
     * The no-argument form leaves every field null for the setters to fill in.
     */
    public Language(){}

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLcid() {
        return lcid;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }
}
