/*
 * Static view helpers, with a private constructor so no instances exist. They cover click
 * throttling, lookups of views and fragments, soft-keyboard control, dp/px conversion, screen and
 * status-bar measurement, and scrolling a root view when the keyboard covers a child. Click
 * throttling disables the view at once and posts a re-enable to a main-looper Handler. Lookups
 * return null when the activity, parent view or fragment manager is null, and cast the result to
 * the caller's generic type without a check. adjustScrollForKeyboard leaves it to the caller to
 * keep the scroll position to return to.
 */
package com.dallevex.nimogameassist.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    private ViewUtils() {

    }

    /**
     * Re-enables after a fixed 1200 ms. Because the Handler uses the main looper, the re-enable
     * runs on the main thread whichever thread called this.
     */
    public static  void disableClickTemporarily(final  View view) {
        view.setClickable(false);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        },1200);
    }


    /**
     * Each call posts its own re-enable, so after two overlapping calls the view becomes clickable
     * once the earlier delay ends.
     */
    public static  void disableClickFor(final View view, long forMilliseconds) {
        view.setClickable(false);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        },forMilliseconds);
    }

    public static <T extends View> T findActivityView(Activity activity, Integer viewId) {
        if (activity == null) {
            return null;
        }
        // The generic cast is unchecked, so a wrong T fails with ClassCastException at the
        // caller's assignment, not here.
        T view = activity.findViewById(viewId);
        return view;
    }


    public static <T extends View> T findView(View parentView, Integer viewId) {
        if (parentView == null) {
            return null;
        }
        T view = (T) parentView.findViewById(viewId);

        return view;
    }

    public static <T extends View> T findViewAndSetClick(Activity activity, Integer viewId, View.OnClickListener onClickListener) {
        T view = findActivityView(activity, viewId);

        // The listener is attached only when the view was found; a null result means nothing was
        // attached.
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }

        return view;
    }


    public static <T extends View> T findViewAndSetClick(View parentView, Integer viewId, View.OnClickListener onClickListener) {
        T view = findView(parentView,viewId);

        if (view != null) {
            view.setOnClickListener(onClickListener);
        }

        return view;
    }

    public static <T extends TextView> T findTextViewAndSetText(View parentView, Integer viewId, String text) {
        View t = findView(parentView,viewId);

        // instanceof is false for null, so a missing view and a non-TextView both give null and no
        // text is set.
        if (!(t instanceof TextView)) {
            return null;
        }

        T textView = (T) t;
        textView.setText(text);
        return textView;
    }


    public static <T extends Fragment> T findFragmentById(FragmentManager fragmentManager, Integer id) {
        // A null manager and an id with no fragment both lead to null.
        if (fragmentManager == null) {
            return null;
        }

        T fragment = (T) fragmentManager.findFragmentById(id);

        return fragment;
    }



    public static <T extends Fragment> T findFragmentByTag(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return null;
        }

        T fragment = (T)fragmentManager.findFragmentByTag(tag);

        return fragment;
    }

    public static void toggleSoftInput2(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Depending on the keyboard's current state, it is either shown with no flags or hidden
        // with HIDE_NOT_ALWAYS.
        inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void hideSoftInput(Context context,View rootView) {
        InputMethodManager inputManager =(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Uses rootView's window token, so any view attached to the target window works here.
            inputManager.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showSoftInput(Context context, View focusedView) {
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard only when the view is already the input method's active target;
        // otherwise nothing happens.
        if (inputManager.isActive(focusedView)) {
            inputManager.showSoftInput(focusedView, 0);
        }
    }

    public static void hideSoftInput(Activity activit) {
        InputMethodManager inputManager =  (InputMethodManager)activit.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activit.getCurrentFocus();
        boolean isOpen=inputManager.isActive();

        if(isOpen&&view!=null)//isOpen若返回true，则表示输入法打开
        {
            // Hides through the focused view's window token, so nothing is done when no view in
            // the activity has focus.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * dp 2 px
     * */
    public static int dpToPx(Context context,float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounded to nearest: 10.3 dp at density 2.0 is 20.6, plus 0.5 is 21.1, cast to 21.
        return (int)(dp * scale + 0.5f);
    }

    /**
     * px 2 dp
     * */
    public static int pxToDp(Context context,float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(px / scale + 0.5f);
    }



    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        // A null context gives 0 instead of an exception.
        if (context == null) {
            return 0;
        }

        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = 0;
        Method method = null;
        try {
            // getSize is looked up by reflection. If it is missing or the invocation fails, the
            // deprecated Display.getWidth supplies the value instead.
            method = Display.class.getMethod("getSize", Point.class);
        } catch (NoSuchMethodException e) {
            method = null;
        }

        if (method == null) {

            width = display.getWidth();
        } else {
            Point outSize = new Point();
            try {
                method.invoke(display, outSize);
                width = outSize.x;
            } catch (IllegalAccessException e) {
                width = display.getWidth();
            } catch (InvocationTargetException e) {
                width = display.getWidth();
            }
        }

        return width;
    }

    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }

        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int height = 0;
        Method method = null;
        try {
            // Same reflective getSize path as getScreenWidth(Context), taking y and falling back
            // to getHeight.
            method = Display.class.getMethod("getSize", Point.class);
        } catch (NoSuchMethodException e2) {
            method = null;
        }

        if (method == null) {
            height = display.getHeight();
        } else {
            Point outSize = new Point();
            try {
                method.invoke(display, outSize);
                height = outSize.y;
            } catch (IllegalAccessException e) {
                height = display.getHeight();
            } catch (InvocationTargetException e) {
                height = display.getHeight();
            }
        }
        return height;
    }

    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }

        Rect frame = new Rect();
        // With the status bar shown, the top of the window's visible frame equals its height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        // A top of 0 falls back to the platform status_bar_height dimension read through internal
        // R$dimen. If that reflection fails, the result stays 0.
        if ((frame.top == 0)) {
            Class<?> c = null;
            Object obj = null;
            Field field = null;
            int x = 0, sbar = 0;
            try {
                c = Class.forName("com.android.internal.R$dimen");
                obj = c.newInstance();
                field = c.getField("status_bar_height");

                // The field value is parsed from its string form to get the resource id.
                x = Integer.parseInt(field.get(obj).toString());
                sbar = activity.getResources().getDimensionPixelSize(x);
                statusBarHeight = sbar;

            } catch (ClassNotFoundException e) {
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }

        return statusBarHeight;
    }

    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }


    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Adds SystemUtil.getVirtualNavBarWidth to the metrics width, so this can differ from
        // getScreenWidth(Context).
        return displayMetrics.widthPixels + SystemUtil.getVirtualNavBarWidth(App.getAppContext());
    }


    public static void adjustScrollForKeyboard(int[] prevScrollPos,
                                         View rootView,final View activeChild, int threshold) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Height of the root view below the visible frame's bottom; a value above threshold is
        // taken to mean the keyboard is shown.
        int heightDiff = rootView.getRootView().getHeight() - r.bottom ;
        LogUtils.b("wenby controlKeyboardLayout : " + rootView.getRootView().getHeight());

        boolean isKeyboardShown=heightDiff > threshold;

        if(isKeyboardShown) {
            int[] loc = new int[2];
            activeChild.getLocationInWindow(loc);

            // Scrolls so the child's bottom edge lines up with the visible bottom. Example: root
            // height 2000 and r.bottom 1200 give a diff of 800, over a threshold of 200; a child
            // top of 1100 and height of 200 then give scrollTo(0, 100).
            rootView.scrollTo(0, loc[1] + activeChild.getHeight() - r.bottom) ;
        } else {
            // prevScrollPos must hold at least two entries, x then y. This method reads it but
            // never updates it, so the caller must store the position before the keyboard appears.
            rootView.scrollTo(prevScrollPos[0], prevScrollPos[1]) ;
        }
    }
}
