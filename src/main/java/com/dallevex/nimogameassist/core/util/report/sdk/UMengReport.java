/*
 * Empty class that declares no fields or methods.
 */
package com.dallevex.nimogameassist.core.util.report.sdk;

public class UMengReport {
}
