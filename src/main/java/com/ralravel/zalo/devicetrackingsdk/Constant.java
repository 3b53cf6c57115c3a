/*
 * Shared static settings: an on/off switch that starts false and is not final, an identifier
 * prefix, a version string, a base URL with endpoint paths, and a marker.
 */
package com.ralravel.zalo.devicetrackingsdk;

public class Constant {
	
	public static boolean ENABLED = false;

    public static final String SDK_PREFIX = "ZDK";

	public static final String VERSION_NAME = "2.3.01.8";
	
	/**
	 * The paths below start with a slash and this URL has none at its end, so plain concatenation
	 * gives one separator.
	 */
	public static final String BASE_URL = "https://centralized.sdkhost.example";
	public static final String ID_PATH = "/id/mobile/android";
	public static final String APPS_PATH = "/apps/mobile/android";
	public static final String EXPLORE_PATH = "/apps/mobile/explore/android";
	public static final String SDK_PATH = "/sdk/mobile/android";
	public static final String OAUTH_PATH = "/oauth/mobile/android";
	
	public static final String ZAID_PATH = "/zaid/mobile/android";
	
	public static final String CENTRALIZE_MARKER = "@#centralize#@";
}
