package com.dallevex.nimogameassist.bean.response;

/**
 * Models code, message and data.result.count: how many clips the anchor has. Any level may be null
 * when absent.
 */
public class CutPointCountRsp {
    private int code;
    private String message;
    private Result data;

    public int getCode() {
        return code;
    }

    public Result getData() {
        return data;
    }

    public static class Result {
        private Bean result;

        public Bean getResult() {
            return result;
        }
    }

    public static class Bean {
        private long count;

        public long getCount() {
            return count;
        }
    }
}
