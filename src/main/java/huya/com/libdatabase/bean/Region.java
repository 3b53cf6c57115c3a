/*
 * Plain data holder for a region: its two-letter code, up to three preferred languages, a display
 * name, a mobile code, a final language value and a location region code, all settable through
 * accessors.
 */
package huya.com.libdatabase.bean;

public class Region {

    private String regionCode;// 地区2位码。
    private String firstLan;//地区首选语言。
    private String secondLan;//地区次选语言。
    private String thirdLan;//地区末选语言。
    private String bdRegionName;// 地区名称。
    private String mobileCode;
    private String finalLan;
    private String locationRegionCode;


    /**
     * Fills every field with fixed values for region ID, leaving the second and third languages
     * and the display name as empty strings.
     */
    public Region() {
        this.regionCode = "ID";
        this.locationRegionCode="ID";
        this.firstLan = "id";
        this.secondLan="";
        this.thirdLan="";
        this.bdRegionName="";
        this.mobileCode="62";
        this.finalLan = "1057";
    }

    /**
     * Leaves finalLan and locationRegionCode null, unlike the default constructor, so callers
     * using this form must set them separately before reading them.
     */
    public Region(String regionCode, String firstLan, String secondLan, String thirdLan, String bdRegionName,
            String mobileCode) {
        this.regionCode = regionCode;
        this.firstLan = firstLan;
        this.secondLan = secondLan;
        this.thirdLan = thirdLan;
        this.bdRegionName = bdRegionName;
        this.mobileCode = mobileCode;
    }

    public String getBdRegionName() {
        return this.bdRegionName;
    }

    /**
     * Returns null for objects built with the six-argument constructor until setFinalLan is
     * called.
     */
    public String getFinalLan() {
        return this.finalLan;
    }

    public String getFirstLan() {
        return this.firstLan;
    }


    /**
     * Likewise null after the six-argument constructor unless set.
     */
    public String getLocationRegionCode() {
        return this.locationRegionCode;
    }


    public String getMobileCode() {
        return this.mobileCode;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public String getSecondLan() {
        return this.secondLan;
    }

    public String getThirdLan() {
        return this.thirdLan;
    }


    public void setBdRegionName(String bdRegionName) {
        this.bdRegionName = bdRegionName;
    }


    public void setFinalLan(String finalLan) {
        this.finalLan = finalLan;
    }

    public void setFirstLan(String firstLan) {
        this.firstLan = firstLan;
    }

    public void setLocationRegionCode(String locationRegionCode) {
        this.locationRegionCode = locationRegionCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setSecondLan(String secondLan) {
        this.secondLan = secondLan;
    }

    public void setThirdLan(String thirdLan) {
        this.thirdLan = thirdLan;
    }




}
