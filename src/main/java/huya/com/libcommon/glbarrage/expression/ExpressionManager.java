/*
 * Lazily created, process-wide holder for the emoticon list, built with double-checked locking.
 */
package huya.com.libcommon.glbarrage.expression;

import com.duowan.Nimo.EmoticonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情管理
 */

public class ExpressionManager {

    /**
     * 默认的全局缓存使用的key
     */
    public static final String EXPRESSION_DEFAULT_BITMAP_CACHE = "expression_default_bitmap_cache";

    /**
     * Shared list that callers fill and read directly; it has no locking of its own.
     */
    public List<EmoticonInfo> emoticons = new ArrayList<EmoticonInfo>();

    /**
     * volatile lets the double-checked lock publish a fully built instance.
     */
    private volatile static ExpressionManager mInstance;

    public static ExpressionManager getInstance() {
        if (mInstance == null) {
            synchronized (ExpressionManager.class) {
                if (mInstance == null) {
                    mInstance = new ExpressionManager();
                }
            }
        }
        return mInstance;
    }

    private ExpressionManager() {
    }

}
