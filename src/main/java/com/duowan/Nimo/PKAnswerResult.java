/*
 * Defines five PK answer outcomes, each with a string name and an int code that equals its array
 * index (0 to 4). fromCode and fromName find an outcome by scanning the private array that the
 * constructor fills.
 */
package com.duowan.Nimo;

public final class PKAnswerResult {
    public static final int acceptCode = 0;

    public static final int rejectCode = 1;

    public static final int timeoutCode = 2;

    public static final int askPkDailyMaxCountCode = 3;

    public static final int notInLiveInterCode = 4;

    /**
     * Declared above the instances so that it already exists when their constructors store into
     * it. Its length must match the five instances.
     */
    private static PKAnswerResult[] values = new PKAnswerResult[5];

    public static final PKAnswerResult accept = new PKAnswerResult(0, 0, "kPK_ANSWER_RESULT_ACCEPT");

    public static final PKAnswerResult reject = new PKAnswerResult(1, 1, "kPK_ANSWER_RESULT_REJECT");

    public static final PKAnswerResult timeout = new PKAnswerResult(2, 2, "kPK_ANSWER_RESULT_TIMEOUT");

    public static final PKAnswerResult askPkDailyMaxCount = new PKAnswerResult(3, 3, "kPK_ANSWER_RESULT_ASK_PK_DAILY_MAX_COUNT");

    public static final PKAnswerResult notInLiveInter = new PKAnswerResult(4, 4, "kPK_ANSWER_RESULT_NOT_IN_LIVE_INTER");

    private String name = new String();

    private int code;

    private PKAnswerResult(int index, int code, String name) {
        this.name = name;
        this.code = code;
        values[index] = this;
    }

    /**
     * For example, fromCode(3) returns askPkDailyMaxCount. A code outside 0 to 4 throws
     * AssertionError when assertions are enabled and otherwise returns null; fromName treats an
     * unmatched name the same way.
     */
    public static PKAnswerResult fromCode(int code) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == code) {
                return values[i];
            }
        }

        assert false;

        return null;
    }

    public static PKAnswerResult fromName(String name) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }

        assert false;

        return null;
    }

    public int getCode() {
        return code;
    }

    public String toString() {
        return name;
    }
}
