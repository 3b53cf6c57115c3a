/*
 * Business ID values, each named after its own number; they are static but not final.
 */
package com.dallevex.nimogameassist.openlive;

public class OpenLiveConstance
{
    public static long BIZ_ID_10006 = 10006;
    public static long BIZ_ID_1000801 = 1000801;
    public static long BIZ_ID_1000702 = 1000702;
    public static long BIZ_ID_10018 = 10018;
}
