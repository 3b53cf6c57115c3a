/*
 * Shows package gift items in a grid (3 columns in landscape, 4 in portrait) and lets the user
 * pick one by tapping, or by long-pressing and then dragging. The selected item is not kept in a
 * field. It goes through the message bus key "messagebus_package_gift_select", and every change
 * redraws the whole adapter, which enlarges the matching icon, swaps its background and plays its
 * effect. bind must run before refresh or any touch handling, because it creates the adapter and
 * the listeners. onMeasure and onLayout set and clear the measuring flag, and getView skips data
 * binding while that flag is set.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.gift.bean.PackageBean;

import huya.com.image.manager.ImageLoadManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.List;

public class PackageGridView extends GridView {

    private Context context;
    private PackageCategoryView categoryView;
    private ItemAdapter adapter;
    private GiftTipsDialog tipsDialog;
    /**
     * Adapter positions index straight into this list, which bind stores by reference, so its size
     * must match what the grid is showing.
     */
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> items;
    /**
     * isSpecialMode treats the value 2 as the special mode, which forces white names and the
     * colour-id icon backgrounds chosen in setItemBackground.
     */
    private int displayMode;
    private boolean landscape;
    /**
     * Icon edge in pixels for the selected cell; itemSize is the edge for every other cell, and
     * getView tells the two states apart by comparing against itemSize.
     */
    private int selectedItemSize;
    private boolean nightShift;
    private int itemSize;
    /**
     * Landscape cell height, set only in bind; in portrait it stays 0 and is never read.
     */
    private int itemHeight;


    /**
     * Adapter position last selected by dragging, or -1 for none; it lets selectAt skip repeat
     * move events that stay inside one cell.
     */
    private int lastPosition = -1;
    /**
     * Shared by every long-press timer; clearing it with a null token drops all pending callbacks
     * at once.
     */
    private Handler handler = new Handler();
    private int touchX;
    private int touchY;
    /**
     * Set by the long-press timer and read by the click listener, the move handler and onTouch's
     * return value, which is how the three stay in step.
     */
    private boolean longPressed;
    /**
     * True from the start of onMeasure until onLayout; while set, getView returns views without
     * binding item data.
     */
    public boolean measuring;


    public PackageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.init();
    }

    public PackageGridView(Context context) {
        this(context, null);
    }

    /**
     * Sets the orientation, column count and display mode, then replaces the adapter and
     * listeners. Calling it again rebuilds both.
     */
    public void bind(PackageCategoryView categoryView, List<PackageBean.DataBean.PackageGiftInfosViewsBean> items, boolean landscape, int displayModel) {
        this.categoryView = categoryView;
        this.landscape = landscape;
        if (this.landscape) {
            // Splits the shorter screen side, less 71 dp, into three rows. For example, 1080 px
            // minus 213 px (71 dp at density 3) gives (1080 - 213) / 3 = 289 px per cell.
            itemHeight = (Math.min(DensityUtil.getScreenHeight(getContext()), DensityUtil.getScreenWidth(getContext())) - DensityUtil
                    .dip2px(getContext(),
                            71)) / 3;
            // In landscape this overrides the 8 dp vertical spacing that init sets.
            setVerticalSpacing(DensityUtil.dip2px(getContext(), 0));
        }
        this.displayMode = displayModel;
        this.items = items;
        if (this.landscape) {
            this.setNumColumns(3);
        } else {
            this.setNumColumns(4);
        }
        adapter = new ItemAdapter();
        this.setAdapter(adapter);
        initListeners();
    }

    /**
     * Reads the selection through the same bus key and type that setSelectItem uses, so the two
     * must stay matched.
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectItem() {
        return NiMoMessageBus.a().a("messagebus_package_gift_select",
                PackageBean.DataBean.PackageGiftInfosViewsBean.class).b();
    }


    public void setSelectItem(PackageBean.DataBean.PackageGiftInfosViewsBean item) {
        NiMoMessageBus.a().a("messagebus_package_gift_select",
                PackageBean.DataBean.PackageGiftInfosViewsBean.class).a(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        // Integer.MAX_VALUE >> 2 fits in MeasureSpec's 30-bit size field. With AT_MOST, GridView
        // measures the height of all its rows instead of the parent's height, so the grid does not
        // scroll on its own.
        int expandSpec = MeasureSpec
                .makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clears the flag before super lays out the children, so getView binds full item data
        // during layout.
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    private void initListeners() {

        this.setOnTouchListener(new MyTouchListener());

        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A release that ends a long press must not count as a tap too. The flag is reset
                // after every click, so the next tap is handled normally.
                if (!longPressed) {
                    PackageBean.DataBean.PackageGiftInfosViewsBean item = items.get(
                            position);
                    setSelectItem(item);
                    PackageGridView.this.refresh();
                }
                longPressed = false;
            }
        });
    }

    private void showGiftTips(GiftItem gift, PackageBean.DataBean.PackageGiftInfosViewsBean item, View view) {
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(context, displayMode, landscape);
        }
        tipsDialog.a(view, gift, item);
    }

    private void selectAt(int x, int y) {
        // keep the parent from intercepting while selecting by dragging
        this.getParent().requestDisallowInterceptTouchEvent(true);
        int position = this.pointToPosition(x, y);
        // Moves that stay on the same cell or fall between cells change nothing, which avoids a
        // full refresh on every move event.
        if (position != INVALID_POSITION && position != lastPosition) {
            lastPosition = position;
            View view = this.getChildAt(position);
            PackageBean.DataBean.PackageGiftInfosViewsBean item = items.get(
                    position);
            setSelectItem(item);
            PackageGridView.this.refresh();
            // The tips dialog is shown only when this lookup by gift id returns a GiftItem.
            GiftItem gift = GiftDataListManager.b().a(item.getGiftId());
            if (gift != null) {
                showGiftTips(gift, item, view);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private void init() {
        // Horizontal spacing drops to 0 when four columns of dp88 plus dp9 do not fit the display
        // width, and is 9 dp otherwise. For example, if the two sum to 291 px, four need 1164 px,
        // so a 1080 px display gets 0.
        int spacing = DensityUtil.getDisplayWidth(getContext()) < (ResourceUtils.getDimen(getContext(), R.dimen.dp88) + ResourceUtils
                .getDimen(getContext(), R.dimen.dp9)) * 4 ? 0 : 9;
        this.setVerticalSpacing(DensityUtil.dip2px(getContext(), 8));
        this.setHorizontalSpacing(DensityUtil.dip2px(getContext(), spacing));
        this.setGravity(Gravity.CENTER);
        this.setCacheColorHint(0);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setSelector(android.R.color.transparent);
        this.setStretchMode(STRETCH_COLUMN_WIDTH);
        selectedItemSize = DensityUtil.dip2px(context, 62);
        itemSize = DensityUtil.dip2px(context, 48);
        // The night-shift state is read once here, so a change later on does not restyle existing
        // cells.
        nightShift = NightShiftManager.a().b();
    }

    private class ItemAdapter extends BaseAdapter {

        public int getCount() {
            return items.size();
        }

        public Object getItem(int index) {
            return items.get(index);
        }

        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            ViewHolder holder;
            // Landscape sizing, the unit-icon visibility and the base text colours are set only
            // when a view is first inflated. Recycled views keep them through the ViewHolder
            // stored in the tag.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.living_room_gift_item, parent, false);
                if (landscape) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = itemHeight;
                    }
                }
                holder = new ViewHolder();
                holder.nameText = view.findViewById(R.id.tv_name);
                holder.priceText = view.findViewById(R.id.tv_price);
                holder.icon = view.findViewById(R.id.iv_icon);
                holder.unitIcon = view.findViewById(R.id.iv_unit_icon);
                holder.root = view.findViewById(R.id.item_root);
                holder.unitIcon.setVisibility(View.GONE);
                if (landscape) {
                    holder.nameText.setTextColor(context.getResources().getColor
                            (R.color.common_text_color_light_grey));
                    holder.priceText.setTextColor(context.getResources().getColor
                            (R.color.common_text_color_light_grey));
                } else {
                    holder.nameText.setTextColor(context.getResources().getColor
                            (R.color.common_text_color_dark_grey));
                    holder.priceText.setTextColor(context.getResources().getColor
                            (R.color.common_text_color_light_grey));
                }
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // This runs on recycled views too, so it always wins over the inflate-time name
            // colour.
            if (isSpecialMode()) {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            }

            // Views returned here have their layout but stale or empty content, which is enough
            // for measuring.
            if (measuring) {
                return view;
            }

            PackageBean.DataBean.PackageGiftInfosViewsBean item = items.get(index);
            holder.nameText.setText(item.getGiftName());
            holder.priceText.setText("X" + item.getAmount());
            GiftAnimationEffectPath effectPath = GiftResourceUtil.a(item.getDynamicIcon());

            int size = itemSize;
            // Items are matched by gift id, so every entry that shares the selected gift's id is
            // drawn as selected.
            if (getSelectItem() != null && getSelectItem().getGiftId() == item.getGiftId()) {
                if (landscape || nightShift || isSpecialMode()) {
                    holder.root.setBackgroundResource(R.drawable.bg_give_gift_land_item_enbled);
                } else {
                    holder.root.setBackgroundResource(R.drawable.bg_give_gift_item_enbled);
                }
                playEffect(holder, effectPath, item);
                size = selectedItemSize;
                setItemBackground(holder.icon, R.color.color_464646);
            } else {
                // 恢复原状
                holder.root.setBackgroundResource(0);
                holder.icon.clearAnimation();
                loadIcon(item, holder);
                setItemBackground(holder.icon, R.color.color_262626);
            }

            // Both branches set the background, icon and size again on every call, because a
            // recycled view may still carry the other state.
            ViewGroup.LayoutParams layoutParams = holder.icon.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = size;
                layoutParams.height = size;
            }

            // The selected cell hides its name so the enlarged icon has room.
            if (size == itemSize) {
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }

            return view;
        }

        @Nullable
        private void loadIcon(PackageBean.DataBean.PackageGiftInfosViewsBean item, ViewHolder holder) {
            // A bitmap from GiftEffectResourceMgr is used directly. Without one, the icon URL is
            // loaded only if the context is an Activity that CommonViewUtil.isValidActivity
            // accepts; otherwise the icon keeps what it showed before.
            Bitmap bitmap = GiftEffectResourceMgr.b().a(item.getDynamicIcon());
            if (bitmap != null) {
                holder.icon.setImageBitmap(bitmap);
            } else {
                Context context = PackageGridView.this.getContext();
                if (context != null && context instanceof Activity) {
                    if (CommonViewUtil.isValidActivity((Activity) context)) {
                        ImageLoadManager.getInstance().with(PackageGridView.this.getContext())
                                .url(item.getIcon()).into(holder.icon);
                    }
                }
            }
        }

        private boolean isSpecialMode() {
            return displayMode == 2;
        }

        private void setItemBackground(View view, int id) {
            // Landscape cells keep their existing icon background. In portrait, the colour id
            // applies only in special mode or night shift; otherwise bg_white_to_light_grey is
            // used.
            if (landscape) {
                return;
            }

            view.setBackgroundColor(context.getResources().getColor(R.color.bg_white_to_light_grey));
            view.setBackgroundColor(context.getResources()
                    .getColor((isSpecialMode() || nightShift) ? id : R.color.bg_white_to_light_grey));
        }

        private void playEffect(ViewHolder holder, GiftAnimationEffectPath effectPath, PackageBean.DataBean
                .PackageGiftInfosViewsBean giftItem) {
            // When the effect files exist, the icon plays them scaled to 0.35 and repeats them.
            // Otherwise it falls back to the static icon.
            if (effectPath.isFileExist()) {
                holder.icon.setBackgroundResource(0);
                holder.icon.setScale(0.35f);
                holder.icon.setRepeatCount(Integer.MAX_VALUE);
                holder.icon.a(effectPath.json, effectPath.imagesFolder);
            } else {
                loadIcon(giftItem, holder);
            }
        }

        private class ViewHolder {
            public TextView nameText;
            public TextView priceText;
            public PathLottieView icon;
            public ImageView unitIcon;
            public LinearLayout root;
        }
    }

    private class MyTouchListener implements OnTouchListener {

        /**
         * Milliseconds a finger must stay down before drag selection starts.
         */
        private static final int LONG_PRESS_TIMEOUT = 600;

        private long downTime;

        private void scheduleLongPress() {
            // Any earlier timer is dropped first, so only the latest ACTION_DOWN can start a long
            // press.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // ACTION_UP and ACTION_CANCEL reset downTime to now, so a timer that still
                    // runs after a release fails this check.
                    long delay = System.currentTimeMillis() - downTime;
                    // The long press selects the cell under the ACTION_DOWN point, not the
                    // finger's current point.
                    if (delay >= LONG_PRESS_TIMEOUT) {
                        longPressed = true;
                        selectAt(touchX, touchY);
                    }
                }
            }, LONG_PRESS_TIMEOUT);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Every gesture starts with no long press, whether or not the last one ended
                    // in a click.
                    longPressed = false;
                    downTime = System.currentTimeMillis();
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    scheduleLongPress();
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Ends drag mode: it cancels the timer, forgets the dragged cell, lets the
                    // parent intercept touches again and calls the tips dialog's a().
                    handler.removeCallbacksAndMessages(null);
                    downTime = System.currentTimeMillis();
                    lastPosition = -1;
                    // reset touch intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (tipsDialog != null) {
                        tipsDialog.a();
                    }

                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Before the long press fires, moves are left to GridView so it can handle
                    // them as usual.
                    if (longPressed) {
                        selectAt((int) event.getX(), (int) event.getY());
                    }
                    break;
                }
            }

            // Once a long press is active, events are consumed here, so GridView's own touch
            // handling (and with it a click on release) does not receive them.
            return longPressed;
        }

    }

}
