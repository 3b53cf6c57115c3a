/*
 * Finds the text color the system uses for notification titles, and records the body color as a
 * side effect. It builds a notification whose title and text are marker strings, renders its
 * content view, and reads the colors of the TextViews found there. getNotificationColor caches the
 * title color in static state and chooses between two paths. The internal path applies the
 * RemoteViews and falls back to the compat path. The compat path inflates the layout id directly
 * and falls back to the largest text. isSimilarColor compares two colors by RGB distance.
 */
package com.dallevex.nimo.livingroom.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知栏字体颜色
 */
public class NotificationColorUtil {
    private static final String TAG = "NotificationColorUtil";
    //字体标记
    private static final String TITLE_TEXT_MARKER = "NiMo_Title";
    private static final String BODY_TEXT_MARKER = "NiMo_Text";
    /**
     * Set to true on every compat run, and reset to false only when the internal path reads a
     * nonzero title color; while true, later lookups go straight to the compat path.
     */
    private static boolean fallbackMode;//降级模式
    public static final int DEFAULT_COLOR = 0;
    /**
     * Cached result; 0 means unresolved, so each call keeps retrying the lookup until a nonzero
     * color is found.
     */
    private static int titleTextColor;
    /**
     * Filled by whichever path finds a TextView showing the body marker, and stays 0 when none is
     * found.
     */
    public static int bodyTextColor;
    private static String channelId;
    private static String channelName;

    public static int getNotificationColor(Context context) {
        try {
            // Channel id and name are read from resources on the first call and kept for later
            // notifications.
            if (CommonUtil.isEmpty(channelId)) {
                channelId = NiMoApplication.getContext().getResources().getString(R.string.notification_channel_id);
            }
            if (CommonUtil.isEmpty(channelName)) {
                channelName = NiMoApplication.getContext().getResources().getString(R.string.notification_channel_name);
            }
            // Only resolves the color when nothing is cached yet.
            if (titleTextColor == 0) {
                //如果传入的是 AppCompatActivity 或者发生 fallbackMode 则通过降级方案获取
                if (context instanceof AppCompatActivity || fallbackMode)
                    titleTextColor = getNotificationColorCompat(context);
                else
                    titleTextColor = getNotificationColorInternal(context);
            }
        } catch (Exception exception) {
        }

        // Any exception above is swallowed, so the caller gets the cached value, possibly still 0.
        return titleTextColor;
    }

    /**
     * Builds a marker notification on the app channel and applies its contentView into a throwaway
     * FrameLayout, so the system template renders with the marker texts in it.
     */
    private static int getNotificationColorInternal(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(NiMoApplication.getContext(), channelId);
        NotificationManager mNotificationManager = (NotificationManager) NiMoApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification needs its channel to exist, so the channel is created
        // before building.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            mNotificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        }
        //根据标记填充通知栏
        builder.setContentTitle(TITLE_TEXT_MARKER);
        builder.setContentText(BODY_TEXT_MARKER);

        //生成通知
        Notification notification = builder.build();
        try {
            //解析 contentView
            ViewGroup contentView = (ViewGroup) notification.contentView.apply(context, new FrameLayout(context));
            // Looks up the standard title id first; when the template lacks it, it scans every
            // view for a TextView whose text equals the title marker.
            TextView textView = contentView.findViewById(android.R.id.title);
            if (textView == null) {
                traverseViews(contentView, new Filter() {
                    @Override
                    public void visit(View child) {
                        if (child instanceof TextView) {
                            TextView textView = (TextView) child;
                            if (TITLE_TEXT_MARKER.equals(textView.getText().toString())) {
                                titleTextColor = textView.getCurrentTextColor();
                            }
                        }
                    }
                });
            } else {
                titleTextColor = textView.getCurrentTextColor();
            }
            // 如果找不到 title， 则进入降级方案
            if (titleTextColor == DEFAULT_COLOR) {
                titleTextColor = getNotificationColorCompat(context);
            } else {
                fallbackMode = false;
            }

            // 查找正文
            traverseViews(contentView, new Filter() {
                @Override
                public void visit(View child) {
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        if (BODY_TEXT_MARKER.equals(textView.getText().toString())) {
                            bodyTextColor = textView.getCurrentTextColor();
                        }
                    }
                }
            });

            return titleTextColor;
        } catch (Exception e) {
            LogUtil.e(TAG, "fail to getNotificationColorInternal:" + e.getMessage());
        }

        return getNotificationColorCompat(context);
    }

    /**
     *  兼容模式获取通知栏字体颜色
     */
    private static int getNotificationColorCompat(Context context) {
        try {
            // Set before anything can throw, so even a failed compat run sends later lookups down
            // this path.
            fallbackMode = true;
            //创建通知栏builder
            NotificationCompat.Builder builder = new NotificationCompat.Builder(NiMoApplication.getContext(), channelId);
            NotificationManager mNotificationManager = (NotificationManager) NiMoApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                mNotificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
            }
            Notification notification = builder.build();
            builder.setContentTitle(TITLE_TEXT_MARKER);
            builder.setContentText(BODY_TEXT_MARKER);
            int layoutId = notification.contentView.getLayoutId();

            ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
            TextView textView = contentView.findViewById(android.R.id.title);

            traverseViews(contentView, new Filter() {
                @Override
                public void visit(View child) {
                    if (child instanceof TextView) {
                        TextView textView = (TextView) child;
                        if (BODY_TEXT_MARKER.equals(textView.getText().toString())) {
                            bodyTextColor = textView.getCurrentTextColor();
                        }
                    }
                }
            });
            if (textView == null)
                return findTextColor(contentView);

            return textView.getCurrentTextColor();
        } catch (Exception exception) {
            LogUtil.e(TAG, "fail to getNotificationColorCompat:" + exception.getMessage());
        }
        return 0;
    }

    /**
     * Depth-first walk that visits each view before its children; a null view or filter ends that
     * branch.
     */
    private static void traverseViews(View child, Filter filter) {
        if (child == null || filter == null) {
            return;
        }
        filter.visit(child);

        if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                traverseViews(viewGroup.getChildAt(i), filter);
            }
        }
    }

    /**
     * Returns the color of the TextView with the largest text size, or DEFAULT_COLOR when the tree
     * has no TextView.
     */
    private static int findTextColor(View contentView) {
        if (contentView == null) {
            return DEFAULT_COLOR;
        }

        List<TextView> textViews = collectTextViews(contentView);

        int index = findLargestTextIndex(textViews);
        if (index != Integer.MIN_VALUE) {
            TextView textView = textViews.get(index);
            return textView.getCurrentTextColor();
        }

        return DEFAULT_COLOR;
    }

    /**
     * Returns the index of the first TextView with the largest size. Sizes 12, 16, 16 give index
     * 1, because the strict comparison keeps the earlier of two equal sizes. The result is
     * Integer.MIN_VALUE for an empty list.
     */
    private static int findLargestTextIndex(List<TextView> list) {
        // Starts below any real text size, so the first TextView always becomes the current
        // maximum.
        float max = -Integer.MAX_VALUE;
        int index = Integer.MIN_VALUE;

        int position = 0;
        for (TextView textView : list) {
            if (max < textView.getTextSize()) {
                max = textView.getTextSize();
                index = position;
            }
            position++;
        }

        return index;
    }

    private static List<TextView> collectTextViews(View contentView) {
        List<TextView> textViews = new ArrayList<>();

        traverseViews(contentView, new Filter() {
            @Override
            public void visit(View child) {
                if (child instanceof TextView) {
                    textViews.add((TextView) child);
                }
            }
        });

        return textViews;
    }

    /**
     * Forces both colors opaque so alpha is ignored, then compares their Euclidean RGB distance
     * with 180. For example, black against 0x404040 gives 64 times the square root of 3, about
     * 110.9, which counts as similar. White against 0x888888 gives 119 times the square root of 3,
     * about 206.1, which does not.
     */
    public static boolean isSimilarColor(int color, int baseColor) {
        final int simpleBaseColor = baseColor | 0xff000000;
        final int simpleColor = color | 0xff000000;
        final int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        final int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        final int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        final double distance = Math.sqrt((baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue));
        return distance < 180d;
    }

    /**
     * Callback run on each view visited by traverseViews.
     */
    private interface Filter {
        public void visit(View view);
    }
}
