/*
 * Full-screen overlay showing a title and text that explain a sensitive permission.
 * showPermissionDesc creates an instance, binds the strings and adds it to the activity's window
 * decor view below the status bar; when tag is non-zero it also stores the instance as a tag on
 * that decor view. dismissPermissionDesc looks up that tag, removes the view and clears the tag.
 * Both static methods catch and log any Throwable.
 */
package com.duowan.live.anchor.uploadvideo.permission.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.dallevex.live.videoedit.core.R;

/**
 * 敏感权限描述
 */
class PermissionDescLayout extends FrameLayout {

    private Context context;
    /**
     * inflate with this as the root returns the root, so this field holds this layout itself and
     * not the window's decor view.
     */
    public ViewGroup decorView;
    private TextView titleView;
    private TextView contentView;
    private PushFloatingBean floatingBean;

    /**
     * Plain holder for the title and content strings passed to bind.
     */
    public static class PushFloatingBean {
        private String title;
        private String content;

        public PushFloatingBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }

    public PermissionDescLayout(Context context) {
        super(context);
        init(context);
    }

    public PermissionDescLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PermissionDescLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflateViews(context);
    }

    /**
     * The two text views are looked up once here, and bind relies on them being present in the
     * inflated layout.
     */
    private void inflateViews(Context context) {
        this.context = context;
        decorView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ve_permission_desc_layout, this);
        titleView = decorView.findViewById(R.id.tv_heads_up_title);
        contentView = decorView.findViewById(R.id.tv_heads_up_content);
    }

    /**
     * Throws if floatingBean is null; showPermissionDesc always passes a new bean.
     */
    public void bind(PushFloatingBean floatingBean) {
        this.floatingBean = floatingBean;
        titleView.setText(floatingBean.getTitle());
        contentView.setText(floatingBean.getContent());
    }

    /**
     * 显示
     */
    public static View showPermissionDesc(Activity activity, String title, String content,
                                          int tag) {
        PermissionDescLayout ret = null;
        try {
            ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
            ret = new PermissionDescLayout(activity);
            ret.bind(new PushFloatingBean(title, content));

            // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole
            // window.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1, Gravity.NO_GRAVITY);
            // The top margin equals the status bar height, so the overlay starts just below the
            // status bar.
            lp.topMargin = getStatusBarHeight(activity);
            container.addView(ret, lp);

            // With tag 0 the view is not stored, and dismissPermissionDesc can later find it only
            // by a tag under which it was stored.
            if (tag != 0) {
                container.setTag(tag, ret);
            }
        } catch (Throwable t) {
            L.warn("PermissionDescLayout", "showPermissionDesc E:" + t, t);
        }
        return ret == null ? null : ret;
    }

    public static void dismissPermissionDesc(Activity activity, int tag) {
        try {
            ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
            // getTag returns null when nothing was stored under this tag, and nothing is then
            // removed.
            PermissionDescLayout layout = (PermissionDescLayout) container.getTag(tag);
            if (layout != null) {
                container.removeView(layout);
                container.setTag(tag, null);
            }
        } catch (Throwable t) {
            L.warn("PermissionDescLayout", "dismissPermissionDescIfNeed E:" + t, t);
        }
    }

    static int getStatusBarHeight(Activity activity) {
        int result = 0;
        Resources resources = activity.getResources();
        // Looks up the platform's status_bar_height dimen by name; a resourceId of 0 means it was
        // not found, and the result stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
