/*
 * Serializable record linking a language code to its lcid and its region code, with accessors and
 * a no-argument constructor.
 */
package huya.com.libdatabase.bean;

import java.io.Serializable;

public class RegionMapping implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the fields
     * stay compatible; changing it breaks deserialization of older data.
     */
    private static final long serialVersionUID = -7937888151623893637L;
    private String languageCode;// 语言码
    private String lcid;// 语言码对应的lcid.
    private String regionCode;// 语言码对应的地区码(regionCode)


    public RegionMapping(String languageCode, String lcid, String regionCode) {
        this.languageCode = languageCode;
        this.lcid = lcid;
        this.regionCode = regionCode;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public String getLcid() {
        return this.lcid;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Leaves all three fields null.
     */
    public RegionMapping() {
    }

}
