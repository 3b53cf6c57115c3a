package com.dallevex.nimogameassist.beauty.report.bean;

/**
 * One entry of the beauty report: a code, the config key it reports, its current value and a
 * label.
 */
public class BeautyReportInfo {
    private String code;
    private String key;
    private String value;
    private String label;

    public BeautyReportInfo(String code, String key, String value, String label) {
        this.code = code;
        this.key = key;
        this.value = value;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }
}
