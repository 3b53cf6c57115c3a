/*
 * Tracks an anchor conversion as one of the levels 25, 50, 75 or 100, moved by the scores passed
 * to updateProgress. updateProgress returns the newly set level or a negative code. The static
 * helpers classify a raw score without touching any state.
 */
package com.dallevex.adbusiness.toolbox;

public class AdAnchorConversionState {

    private long lastSessionId;
    private int progress = 0;

    public int getProgress() {
        return progress;
    }

    public AdAnchorConversionState setLastSessionId(long lastSessionId) {
        this.lastSessionId = lastSessionId;
        return this;
    }

    public AdAnchorConversionState setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    /**
     * 检查分数是否在 (0, 100] 范围内
     *
     * @param score 转化分数
     */
    public static boolean isValidPercent(int score) {
        return score > 0 && score <= 100;
    }

    /**
     * 分数是否表示已转化（score >= 90 或 score == -3）
     *
     * @param score 转化分数
     */
    public static boolean isConvertedScore(int score) {
        return score >= 90 || score == -3;
    }

    /**
     * Returns -1 for a repeated session id or an unchanged level. For example, at progress 50 a
     * score of 80 sets and returns 75, and a second score of 80 then returns -1.
     */
    public int updateProgress(int score, long sessionId) {
        // 相同的sessionId表示重复的action
        if (lastSessionId == sessionId) {
            return -1;
        }

        // 首次初始化直接构造出已转化状态
        if (getProgress() == 0 && score >= 90) {
            return -3;
        }

        // Once progress is 100, the next call with a new session id sets -2 whatever the score is.
        if (getProgress() == 100) {
            setProgress(-2);
            return progress;
        } else if (score >= 90) {
            // 已转化
            setProgress(100);
            return progress;
        } else if (score >= 75) {
            if (getProgress() != 75) {
                setProgress(75);
                return progress;
            }
        } else if (score >= 50) {
            if (progress != 50) {
                setProgress(50);
                return progress;
            }
        } else if (score >= 25) {
            if (progress != 25) {
                setProgress(25);
                return progress;
            }
        }
        return -1;
    }
}
