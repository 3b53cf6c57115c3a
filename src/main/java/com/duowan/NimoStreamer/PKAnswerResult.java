/*
 * Defines a fixed set of five answer-result constants, each pairing an int value with its own
 * name, and lets callers map an int or a name back to the shared instance. The private constructor
 * stores each instance in the static values array at its index, and both convert methods scan that
 * array in index order.
 */
package com.duowan.NimoStreamer;

public final class PKAnswerResult {
    public static final int _kPK_ANSWER_RESULT_ACCEPT = 0;
    public static final int _kPK_ANSWER_RESULT_ASK_PK_DAILY_MAX_COUNT = 3;
    public static final int _kPK_ANSWER_RESULT_NOT_IN_LIVE_INTER = 4;
    public static final int _kPK_ANSWER_RESULT_REJECT = 1;
    public static final int _kPK_ANSWER_RESULT_TIMEOUT = 2;
    // Must be initialized before the instances below, which register themselves here
    private static PKAnswerResult[] values = new PKAnswerResult[5];
    public static final PKAnswerResult kPK_ANSWER_RESULT_ACCEPT = new PKAnswerResult(0, 0, "kPK_ANSWER_RESULT_ACCEPT");
    public static final PKAnswerResult kPK_ANSWER_RESULT_ASK_PK_DAILY_MAX_COUNT = new PKAnswerResult(3, 3, "kPK_ANSWER_RESULT_ASK_PK_DAILY_MAX_COUNT");
    public static final PKAnswerResult kPK_ANSWER_RESULT_NOT_IN_LIVE_INTER = new PKAnswerResult(4, 4, "kPK_ANSWER_RESULT_NOT_IN_LIVE_INTER");
    public static final PKAnswerResult kPK_ANSWER_RESULT_REJECT = new PKAnswerResult(1, 1, "kPK_ANSWER_RESULT_REJECT");
    public static final PKAnswerResult kPK_ANSWER_RESULT_TIMEOUT = new PKAnswerResult(2, 2, "kPK_ANSWER_RESULT_TIMEOUT");
    private String __T = new String();
    private int __value;

    /**
     * Index and value are equal for every constant here, so each instance sits at values[value]; a
     * repeated index would overwrite an earlier slot.
     */
    private PKAnswerResult(int index, int value, String name) {
        this.__T = name;
        this.__value = value;
        values[index] = this;
    }

    /**
     * Returns null when no constant matches, for example convert(7); convert(3) checks slots 0, 1
     * and 2, then returns kPK_ANSWER_RESULT_ASK_PK_DAILY_MAX_COUNT from slot 3.
     */
    public static PKAnswerResult convert(int value) {
        int index = 0;
        while (true) {
            PKAnswerResult[] results = values;
            if (index >= results.length) {
                return null;
            }
            if (results[index].value() == value) {
                return values[index];
            }
            index++;
        }
    }

    /**
     * Matching is exact and case-sensitive on the stored name; a null or unknown name returns
     * null.
     */
    public static PKAnswerResult convert(String name) {
        int index = 0;
        while (true) {
            PKAnswerResult[] results = values;
            if (index >= results.length) {
                return null;
            }
            if (results[index].toString().equals(name)) {
                return values[index];
            }
            index++;
        }
    }

    public int value() {
        return this.__value;
    }

    public String toString() {
        return this.__T;
    }
}
