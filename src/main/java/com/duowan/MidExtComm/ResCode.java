/*
 * Defines a fixed set of eight result codes as named singleton instances, in the style of an enum.
 * Each constructor call stores its instance in a shared array at the given index. fromCode and
 * fromName then scan that array to map a number or a name back to its instance.
 */
package com.duowan.MidExtComm;

public final class ResCode {

    public final static int _SUCCESS_CODE = 0;
    public final static int _PARAM_ERROR_CODE = 1;
    public final static int _FAIL_CODE = 2;
    public final static int _UNKNOWN_CODE = 3;
    public final static int _LOGIN_ERROR_CODE = 4;
    public final static int _AUTHORIZE_ERROR_CODE = 5;
    public final static int _OBJ_NOT_FOUND_CODE = 6;
    public final static int _OBJ_ALREADY_EXIST_CODE = 7;
    /**
     * Must be declared before the constants, because static initializers run in textual order and
     * each constructor writes into this array. The size of 8 must equal the number of constants,
     * or a constructor throws an out-of-bounds exception.
     */
    private static ResCode[] __values = new ResCode[8];
    public final static ResCode SUCCESS = new ResCode(_SUCCESS_CODE, 0, "success");
    public final static ResCode PARAM_ERROR = new ResCode(_PARAM_ERROR_CODE, 1, "paramError");
    public final static ResCode FAIL = new ResCode(_FAIL_CODE, 2, "fail");
    public final static ResCode UNKNOWN = new ResCode(_UNKNOWN_CODE, 3, "unknown");
    public final static ResCode LOGIN_ERROR = new ResCode(_LOGIN_ERROR_CODE, 4, "loginError");
    public final static ResCode AUTHORIZE_ERROR = new ResCode(_AUTHORIZE_ERROR_CODE, 5, "authorizeError");
    public final static ResCode OBJ_NOT_FOUND = new ResCode(_OBJ_NOT_FOUND_CODE, 6, "objNotFound");
    public final static ResCode OBJ_ALREADY_EXIST = new ResCode(_OBJ_ALREADY_EXIST_CODE, 7, "objAlreadyExist");

    public int getCode() {
        return _code;
    }

    /**
     * Scans the array in order. For example, fromCode(4) returns LOGIN_ERROR. An unknown code
     * returns null, and the assert fails only when assertions are enabled.
     */
    public static ResCode fromCode(int code) {

        int i = 0;

        while (i < __values.length) {

            if (__values[i].getCode() == code) {
                return __values[i];
            }

            i = i + 1;
        }

        assert false;
        return null;
    }

    /**
     * Matches the exact, case-sensitive name returned by toString. For example, "fail" gives FAIL,
     * but "FAIL" gives null.
     */
    public static ResCode fromName(String name) {

        int i = 0;

        while (i < __values.length) {

            if (__values[i].toString().equals(name)) {
                return __values[i];
            }

            i = i + 1;
        }

        assert false;
        return null;
    }

    @Override
    public String toString() {
        return _name;
    }

    private String _name = new String();
    private int _code;

    /**
     * The index picks the array slot and the code is what getCode returns. The two are equal for
     * every constant here.
     */
    private ResCode(int index, int code, String name) {

        this._name = name;
        this._code = code;
        __values[index] = this;
    }
}
