/*
 * Clears InputMethodManager fields that still hold views of a given context, so that the context
 * can be garbage collected. Private fields are read by name through reflection. Each field is
 * handled on its own, and a missing field or an access failure is logged and skipped.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.Field;

public final class FixLeakUtil {
    private static final String LOG_TAG = "FixLeakUtil";

    /**
     * Clears InputMethodManager view references that still point to the given context.
     *
     * @param context Activity实例
     */
    public static void clearInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // mLastSrvView is cleared first and without any context check. Where that field does not
        // exist, the helper only logs.
        clearHuaweiLeak(imm);

        // Unlike mLastSrvView, these three fields are cleared only when their view's context is
        // the one given. Views belonging to another live context stay in place.
        final String[] viewArr = {"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        Object fieldObj;
        for (String view : viewArr) {
            try {
                field = imm.getClass().getDeclaredField(view);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                fieldObj = field.get(imm);
                // A null value or a value that is not a View is skipped without logging.
                if (fieldObj != null && fieldObj instanceof View) {
                    View fieldView = (View) fieldObj;
                    // 被InputMethodManager持有引用的context是想要目标销毁的
                    if (fieldView.getContext() == context) {
                        // 置空，破坏掉path to gc节点
                        field.set(imm, null);
                    } else {
                        // 不是想要目标销毁的，不要置空
                        ReactLog.debug(LOG_TAG, "fixInputMethodManagerLeak break, context is not suitable, get_context=" + fieldView.getContext() + " dest_context=" + context);
                    }
                }
            } catch (Throwable t) {
                ReactLog.error(LOG_TAG, "fixInputMethodManagerLeak break e=%s", t);
            }
        }
    }

    private static void clearHuaweiLeak(InputMethodManager imm) {
        try {
            Field field = imm.getClass().getDeclaredField("mLastSrvView");
            field.setAccessible(true);
            field.set(imm, null);
        } catch (Throwable t) {
            ReactLog.error(LOG_TAG, "fixHuaweiLeak break e=%s", t);
        }
    }
}
