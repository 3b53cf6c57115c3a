/*
 * Holds one region entry as six strings: a region code, three language slots, a region name and a
 * mobile code. The fields are public and are also mirrored by getter and setter pairs.
 */
package com.dallevex.nimogameassist.bean.language;

public class RegionModel {
    public String region_code;
    public String first_lan;
    public String second_lan;
    public String third_lan;
    public String bd_region_name;
    public String mobile_code;

    /**
     * Arguments are stored in parameter order. Because all six are Strings, swapping two of them
     * still compiles, so callers must keep the order exact.
     */
    public RegionModel(String region_code, String first_lan, String second_lan, String third_lan, String bd_region_name, String mobile_code) {
        this.region_code = region_code;
        this.first_lan = first_lan;
        this.second_lan = second_lan;
        this.third_lan = third_lan;
        this.bd_region_name = bd_region_name;
        this.mobile_code = mobile_code;
    }

    /**
     * Leaves all six fields null until they are set.
     */
    public RegionModel() {
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getFirst_lan() {
        return first_lan;
    }

    public void setFirst_lan(String first_lan) {
        this.first_lan = first_lan;
    }

    public String getSecond_lan() {
        return second_lan;
    }

    public void setSecond_lan(String second_lan) {
        this.second_lan = second_lan;
    }

    public String getThird_lan() {
        return third_lan;
    }

    public void setThird_lan(String third_lan) {
        this.third_lan = third_lan;
    }

    public String getBd_region_name() {
        return bd_region_name;
    }

    public void setBd_region_name(String bd_region_name) {
        this.bd_region_name = bd_region_name;
    }

    public String getMobile_code() {
        return mobile_code;
    }

    public void setMobile_code(String mobile_code) {
        this.mobile_code = mobile_code;
    }
}
