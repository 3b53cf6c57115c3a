package com.dallevex.adbusiness.toolbox;

/**
 * The result code and message an ad platform answered with.
 */
public class AdResult {
    public String code;
    public String msg;
}
