/*
 * Stand-in for com.jalronor.udbwebview.WebviewNotifyBean (the UDB sign-in SDK's web check, which no
 * registry serves): what the check page sends back; the code reads none of it.
 */
package com.jalronor.udbwebview;

public class WebviewNotifyBean {
}
