/*
 * Integer result codes kept as constants, with SUCCESS as zero and the rest named only by their
 * own numbers. No lookup or grouping is done here, so callers compare raw codes against these
 * values directly.
 */
package com.dallevex.nimogameassist.core.util.udb;

public class UdbExceptionCode {
    public static final int SUCCESS = 0;
    public static final int UDB_ERROR_1030               = 1030;
    public static final int UDB_ERROR_2002               = 2002;
    public static final int UDB_ERROR_2001               = 2001;
    public static final int UDB_ERROR_2011               = 2011;
    public static final int UDB_ERROR_2012               = 2012;
    public static final int UDB_ERROR_2013               = 2013;
    public static final int UDB_ERROR_10005              = 10005;
    public static final int UDB_ERROR_2003               = 2003;
    public static final int UDB_ERROR_2017               = 2017;
    public static final int UDB_ERROR_210009             = 210009;
    public static final int UDB_ERROR_210007             = 210007;
    public static final int UDB_ERROR_20009              = 20009;
}
