/*
 * Builds one list row that can be slid sideways to reveal a delete area. It fills its views from a
 * SwipeDataBean once at construction and reports clicks and slide events to an ISwipeManager.
 * Every constructor runs setup, which inflates the layout into this view, looks up the child
 * views, applies the data and then attaches listeners. The manager and the item id arrive later
 * through bindSwipeManager, and until then every forwarded event is dropped by a null check. The
 * unread count is kept in redPointNum so the badge can be redrawn from it later.
 */
package com.dallevex.nimogameassist.view.swipeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.Swipe.SwipeLayout;

/**
 * 可左滑菜单的view
 */
public class SwipeViewItem extends RelativeLayout implements ISwipeView {

    /**
     * Set only through bindSwipeManager; while it is null, delete taps, row taps and slide events
     * reach no one.
     */
    private ISwipeManager swipeManager;
    /**
     * Unread count behind the badge, written by setResource and setRedPointNum and returned by
     * getRedPointNum; it stays 0 unless one of those sets it.
     */
    private int redPointNum;

    public SwipeViewItem(Context context, SwipeDataBean data) {
        super(context);
        setup(context, data);
    }

    public SwipeViewItem(Context context, AttributeSet attrs, SwipeDataBean data) {
        super(context, attrs);
        setup(context, data);
    }

    public SwipeViewItem(Context context, AttributeSet attrs, int defStyleAttr, SwipeDataBean data) {
        super(context, attrs, defStyleAttr);
        setup(context, data);
    }

    private Context context;
    private SwipeLayout swipeLayout; // 可以左滑布局
    private LinearLayout deleteLayout; //删除按钮布局
    private View transparentView;//滑动时item背景
    private ImageView iconView;//icon图标
    private TextView titleView;//标题
    private TextView contentView;//内容
    private TextView timeView;//时间
    private TextView redPointNumView;//未读消息数
    private TextView redPointView;//是否有红点
    private LinearLayout contentLayout;
    private ViewGroup rootContainer;
    /**
     * Id passed with every event sent to the manager; it is 0 until bindSwipeManager assigns it.
     */
    private long itemId;
    private SwipeDataBean data;

    /**
     * The order matters: findViews must fill the view fields before setResource writes to them and
     * setListeners attaches to them, or both would hit null views.
     */
    private void setup(Context context, SwipeDataBean data) {
        this.context = context;
        // Passing this as the parent attaches the inflated contents as children of this
        // RelativeLayout.
        View.inflate(context, R.layout.br_msg_center_swipe_layout, this);
        findViews();
        setResource(data);
        setListeners();
    }

    private void findViews() {
        swipeLayout = findViewById(R.id.message_swipe_layout);
        deleteLayout = findViewById(R.id.message_right_delete_layout);
        transparentView = findViewById(R.id.msg_center_swipe_view);
        titleView = findViewById(R.id.msg_title);
        iconView = findViewById(R.id.msg_icon);
        contentView = findViewById(R.id.msg_content);
        timeView = findViewById(R.id.msg_time_text);
        redPointNumView = findViewById(R.id.msg_red_point_num);
        redPointView = findViewById(R.id.msg_red_point);
        contentLayout = findViewById(R.id.msg_center_swipe_conent);
    }

    /**
     * A null bean leaves the layout's defaults everywhere. Each field is applied only when set, so
     * an icon of 0, an empty string or a false flag leaves that view as the layout defines it.
     */
    private void setResource(SwipeDataBean data) {
        if (data != null) {
            if (data.getIconRes() != 0) {
                PicassoUtils.loadImageResource(data.getIconRes(), iconView, true);
            }
            if (!TextUtils.isEmpty(data.getName())) {
                titleView.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getContent())) {
                contentView.setText(data.getContent());
            }
            if (!TextUtils.isEmpty(data.getTimeText())) {
                timeView.setText(data.getTimeText());
            }
            // The badge needs both the flag and a positive count; with the flag true and a count
            // of 0, the badge keeps its layout visibility and redPointNum stays 0.
            if (data.isShowRedPointNum()) {
                if (data.getRedPointNum() > 0) {
                    redPointNumView.setVisibility(VISIBLE);
                    redPointNumView.setText("" + data.getRedPointNum());
                    redPointNum = data.getRedPointNum();
                }
            }
            // This only shows the dot; a false flag never hides it here.
            if (data.isShowRedPoint()) {
                redPointView.setVisibility(VISIBLE);
            }
        }
    }

    private void setListeners() {

        // The delete area reports the whole row and its id to the manager, the same call
        // deleteItem makes.
        deleteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swipeManager != null) {
                    swipeManager.onDeleteClick(SwipeViewItem.this, itemId);
                }
            }
        });

        // Each slide-state change goes through this view's own ISwipeView methods, which forward
        // it to the manager with the bound id; hand release and position updates are ignored.
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout view) {
                SwipeViewItem.this.onSwipeStartOpen(view, itemId);
            }

            @Override
            public void onHandRelease(SwipeLayout view, float x, float y) {
            }

            @Override
            public void onUpdate(SwipeLayout view, int x, int y) {

            }

            @Override
            public void onOpen(SwipeLayout view) {
                onSwipeOpen(view, itemId);
            }

            @Override
            public void onStartClose(SwipeLayout view) {
                onSwipeStartClose(view, itemId);
            }

            @Override
            public void onClose(SwipeLayout view) {
                onSwipeClose(view, itemId);
            }
        });

        // Taps land on the overlay view, and the manager receives that overlay rather than this
        // row.
        transparentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swipeManager != null) {
                    swipeManager.onItemClick(v, itemId);
                }
            }
        });
    }


    public int getRedPointNum() {
        return redPointNum;
    }

    /**
     * Stores the count and always shows the badge; for example, setRedPointNum(3) makes the badge
     * visible with text "3", and 0 or a negative value is shown the same way.
     */
    public void setRedPointNum(int num) {
        redPointNum = num;
        setRedPointNumVisible(true);
    }

    public void setRedPointViewVisible(boolean visible) {
        if (visible) {
            redPointView.setVisibility(VISIBLE);
        } else {
            redPointView.setVisibility(GONE);
        }
    }

    /**
     * The text is taken from redPointNum, so hiding the badge and showing it again restores the
     * last stored count.
     */
    public void setRedPointNumVisible(boolean visible) {
        if (visible) {
            redPointNumView.setVisibility(VISIBLE);
            redPointNumView.setText("" + redPointNum);
        } else {
            redPointNumView.setVisibility(GONE);
        }
    }

    //获取滑动时显示的View
    public View getViewTransparent() {
        return transparentView;
    }

    //item是否滑开显示了其他布局
    public boolean isSwipeOpened() {
        // Same test as isOpen: true only when the layout reports the Open status, and any other
        // status gives false.
        return swipeLayout != null && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open;
    }

    //关闭滑动删除布局
    private void closeSwipe() {
        if (swipeLayout != null) {
            swipeLayout.close();
        }
    }

    private void openSwipe() {
        if (swipeLayout != null) {
            swipeLayout.open();
        }
    }


    @Override
    public boolean isOpen() {
        return swipeLayout != null && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open;
    }

    @Override
    public boolean isSwipeEnabled() {
        // Without a swipe layout the item reports swiping as enabled.
        if (swipeLayout != null) {
            return swipeLayout.isSwipeEnabled();
        }
        return true;
    }

    @Override
    public void onSwipeStartOpen(View view, long layoutId) {
        if (swipeManager != null) {
            swipeManager.onSwipeStartOpen(view, layoutId);
        }
    }

    @Override
    public void onSwipeStartClose(View view, long layoutId) {
        if (swipeManager != null) {
            swipeManager.onSwipeStartClose(view, layoutId);
        }
    }

    @Override
    public void onSwipeOpen(View view, long layoutId) {
        if (swipeManager != null) {
            swipeManager.onSwipeOpen(view, layoutId);
        }
    }

    @Override
    public void onSwipeClose(View view, long layoutId) {
        if (swipeManager != null) {
            swipeManager.onSwipeClose(view, layoutId);
        }
    }

    @Override
    public void closeItem() {
        closeSwipe();
    }

    @Override
    public void openItem() {
        openSwipe();
    }

    @Override
    public View getSwipeView() {
        return this;
    }

    @Override
    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }

    /**
     * Prefers the inner content layout and falls back to the whole swipe layout when that id was
     * not found.
     */
    @Override
    public ViewGroup getItemContentView() {
        if (contentLayout != null) {
            return contentLayout;
        }
        return swipeLayout;
    }

    @Override
    public void setTransparentViewVisible(boolean visible) {
        if (visible) {
            transparentView.setVisibility(VISIBLE);
        } else {
            transparentView.setVisibility(GONE);
        }
    }

    @Override
    public void bindSwipeManager(long id, ISwipeManager target) {
        this.itemId = id;
        if (target != null) {
            this.swipeManager = target;
        }
    }


    @Override
    public void deleteItem() {
        // Deleting from code uses the same manager callback as tapping the delete area; the row
        // itself removes nothing.
        if (swipeManager != null) {
            swipeManager.onDeleteClick(SwipeViewItem.this, itemId);
        }
    }

}
