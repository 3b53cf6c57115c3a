/*
 * String constants for source tags used across the web package, each a distinct literal.
 */
package com.dallevex.nimogameassist.live.web;

public class WebConstants {

    public static final String FROM_PR_PERMISSION_DIALOG = "from_pr_permission_dialog";
    public static final String FROM_LOG_OFF = "from_log_off";
    public static final String FROM_NORMAL = "from_normal";
}
