/*
 * Declares an empty class with no fields or methods.
 */
package com.dallevex.nimogameassist.utils;

public class HttpReportUtils {
}
