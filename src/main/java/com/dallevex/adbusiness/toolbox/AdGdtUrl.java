package com.dallevex.adbusiness.toolbox;

/**
 * Where a GDT click leads (dstlink) and the id the platform gave the click.
 */
public class AdGdtUrl {
    public String dstlink;
    public String clickid;
}
