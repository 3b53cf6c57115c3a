package com.dallevex.adbusiness.toolbox;

/**
 * The answer of a GDT click url: ret 0 for success, with the link to open in data.
 */
public class AdGdtResult {
    public int ret;
    public String msg;
    public AdGdtUrl data;
}
