/*
 * Shows one page of package gifts as a 3- or 4-column grid and handles selection by tap,
 * long-press preview and quantity stepping. bind supplies the view model, the page's gift list and
 * the layout mode, then creates the ItemAdapter and the listeners. The adapter compares each gift
 * against the selected gift in the static PackageViewModel.getPackageBeanModel(). The selected
 * gift is drawn enlarged with plus and minus controls and an animated icon, and its pop-in
 * animation plays only once per gift because the gift's id is recorded as animated.
 * MyTouchListener posts a delayed Handler callback that sets longPressed and opens GiftTipsDialog
 * for the gift under the finger. That flag also makes the click listener ignore the tap that ends
 * a long press.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class PackageGridView extends GridView {

    private ItemAdapter itemAdapter;
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> gifts;
    /**
     * True from onMeasure until onLayout. While it is set, getView returns item views without
     * binding gift data.
     */
    public boolean measuring;
    private boolean longPressed;
    /**
     * Created on the thread that builds the view, so long-press callbacks run on that thread's
     * Looper.
     */
    private Handler handler = new Handler();
    private GiftTipsDialog tipsDialog;
    /**
     * Adapter position of the gift being previewed by long press, or -1 for none. It is reset on
     * up or cancel so the next long press starts fresh.
     */
    private int selectedPosition = -1;
    private boolean isSpecial;
    /**
     * Row height in special mode, computed in bind; it stays 0 otherwise.
     */
    private int itemHeight;
    private PackageCategoryView categoryView;
    private int style;
    /**
     * smallSize (62dp) is the icon edge for the selected gift and normalSize (48dp) for every
     * other gift.
     */
    private int smallSize;
    private int normalSize;
    private Context context;
    private boolean nightMode;
    private PackageViewModel viewModel;

    /**
     * Where the finger went down. The delayed long-press runnable reads these because it has no
     * event of its own.
     */
    private int touchX;
    private int touchY;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量过程中不绑定数据
        measuring = true;
        // AT_MOST with a huge size lets the grid measure every row at full height instead of
        // scrolling. Shifting right by 2 keeps the value inside the 30 size bits a MeasureSpec
        // holds.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    public PackageGridView(Context context) {
        this(context, null);
    }

    public PackageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PackageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Runs before bind, so bind's special-mode spacing overrides the defaults set here.
        this.applyStyle();
    }

    public void bind(PackageCategoryView categoryView,PackageViewModel viewModel, List<PackageBean.DataBean.PackageGiftInfosViewsBean> specialGifts,
                     boolean isSpecial, int style) {
        this.categoryView = categoryView;
        this.viewModel = viewModel;
        this.isSpecial = isSpecial;
        if (this.isSpecial) {
            // Uses the shorter screen side, so the result is the same in portrait and landscape.
            // For example, at 1080px and density 3, 90dp is 270px, and (1080-270)/3 gives 270px
            // rows.
            int width = Math.min(DensityUtil.getScreenHeight(getContext()), DensityUtil.getScreenWidth(getContext()));
            int horizontalPadding = DensityUtil.dip2px(getContext(), 90);
            itemHeight = (width - horizontalPadding) / 3;
            setVerticalSpacing(DensityUtil.dip2px(getContext(), 0));
        }
        this.style = style;
        this.gifts = specialGifts;
        if (this.isSpecial) {
            setNumColumns(3);
        } else {
            setNumColumns(4);
        }
        // Each bind creates a new adapter over the given list, so earlier selection drawing is
        // replaced.
        itemAdapter = new ItemAdapter();
        setAdapter(itemAdapter);
        initListeners();
    }

    private void initListeners() {
        setOnTouchListener(new MyTouchListener());

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the click that follows a long press. The flag is then cleared so the next
                // plain tap selects normally.
                if (!longPressed) {
                    viewModel.selectGift(gifts.get(position));
                    refresh();
                }
                longPressed = false;
            }
        });
    }

    private void showTips(GiftItem bean, PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean, View view) {
        // The dialog is created once and reused, so the style and isSpecial values at first use
        // stay in effect.
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(context, style, isSpecial);

        }
        tipsDialog.show(view, bean, packageGiftInfosViewsBean);
    }

    // 长按时选中手指下的礼物并显示提示框
    private void handleLongPress(int x, int y) {
        // Stops the parent (such as the ViewPager) from taking the gesture, so dragging during a
        // preview doesn't swipe pages.
        getParent().requestDisallowInterceptTouchEvent(true);
        int position = pointToPosition(x, y);

        if (position == -1) {
            return;
        }

        // Moving within the same cell does nothing, so the dialog is not reopened on every move
        // event.
        if (position != selectedPosition) {
            selectedPosition = position;
            View view = getChildAt(position);
            PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean = gifts.get(position);
            viewModel.selectGift(packageGiftInfosViewsBean);
            refresh();
            // The gift stays selected even when no GiftItem exists for its id; only the tips
            // dialog is skipped.
            GiftItem bean = GiftDataListManager.getInstance().getGiftItem(packageGiftInfosViewsBean.getGiftId());
            if (bean == null) {
                return;
            }
            showTips(bean,packageGiftInfosViewsBean, view);
        }
    }

    public void refresh() {
        itemAdapter.notifyDataSetChanged();
    }

    private void applyStyle() {
        int paddingSide = 0;
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        // Four columns of 88dp plus 9dp each. If four fit in the screen width, the columns get 9dp
        // spacing, otherwise none. For example, at density 3 the sum is 97dp, or 291px, and 4 ×
        // 291 = 1164 exceeds 1080, so the spacing is 0.
        float itemSize = ResourceUtils.getDimension(getContext(), R.dimen.dp88) + ResourceUtils.getDimension(getContext(), R.dimen.dp9);
        if (screenWidth >= itemSize * 4) {
            paddingSide = 9;
        }
        this.setVerticalSpacing(DensityUtil.dip2px(getContext(), 8));
        this.setHorizontalSpacing(DensityUtil.dip2px(getContext(), paddingSide));
        this.setGravity(Gravity.CENTER);
        this.setCacheColorHint(0);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.setSelector(android.R.color.transparent);
        this.setStretchMode(STRETCH_COLUMN_WIDTH);
        smallSize = DensityUtil.dip2px(context, 62);
        normalSize = DensityUtil.dip2px(context, 48);
        // Night mode is read once at construction; a later switch is not reflected in this view.
        nightMode = NightShiftManager.getInstance().isNightMode();
        setClipChildren(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private class ItemAdapter extends BaseAdapter {
        /**
         * Applied to the top and bottom of the background image, so the selection background
         * reaches 5dp past the item.
         */
        private int negativeMargin = -(int) ((NiMoApplication.getContext().getResources().getDimension(R.dimen.dp5)));
        private final int positiveMargin = (int) ((NiMoApplication.getContext().getResources().getDimension(R.dimen.dp5)));

        public ItemAdapter() {

        }

        @Override
        public int getCount() {
            return gifts.size();
        }

        @Override
        public Object getItem(int position) {
            return gifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Margins and style colours are applied once when a view is inflated, and recycled
            // views keep them.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(com.dallevex.nimo.living_room.R.layout.living_room_gift_item, parent, false);
                holder = new ViewHolder();
                holder.backgroundImage = convertView.findViewById(com.dallevex.nimo.living_room.R.id.img_gift_item_bg);
                holder.nameText = (TextView) convertView.findViewById(com.dallevex.nimo.living_room.R.id.tv_name);
                holder.countLabel =  convertView.findViewById(com.dallevex.nimo.living_room.R.id.tv_gift_count);
                holder.iconView = convertView.findViewById(com.dallevex.nimo.living_room.R.id.iv_icon);
                holder.countText = (TextView) convertView.findViewById(com.dallevex.nimo.living_room.R.id.tv_count);
                holder.lessButton = (TextView) convertView.findViewById(com.dallevex.nimo.living_room.R.id.tv_less);
                holder.moreButton = (TextView) convertView.findViewById(com.dallevex.nimo.living_room.R.id.tv_more);
                holder.container =convertView.findViewById(com.dallevex.nimo.living_room.R.id.ll_original);
                holder.lessTouchView=convertView.findViewById(com.dallevex.nimo.living_room.R.id.v_less_touch);
                holder.moreTouchView=convertView.findViewById(com.dallevex.nimo.living_room.R.id.v_more_touch);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) (holder.backgroundImage.getLayoutParams());
                params.setMargins(0, negativeMargin, 0, negativeMargin);
                holder.backgroundImage.setLayoutParams(params);

                if (nightMode) {
                    holder.countText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                }
                if (isSpecial) {
                    // Inflating with the parent gives the view layout params from the GridView, so
                    // its height can be fixed to itemHeight here.
                    ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = itemHeight;
                    }
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.common_text_color_light_grey));
                    holder.countText.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                } else {
                    holder.nameText.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
                }
                convertView.setTag(holder);
                if (measuring) {
                    return convertView;
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Also covers recycled views, which reach this point without passing the early return
            // above.
            if (measuring) {
                return convertView;
            }

            PackageBean.DataBean.PackageGiftInfosViewsBean gift = gifts.get(position);
            holder.nameText.setText(gift.getGiftName());
            int count = gift.getAmount();
            // Caps the label: an amount of 1500 shows "999+", while 42 shows "42".
            if (count > 999) {
                holder.countLabel.setText("999+");
            } else {
                holder.countLabel.setText(count + "");
            }
            String path = gift.getDynamicIcon();
            final GiftAnimationEffectPath effectPath = GiftResourceUtil.getEffectPath(path);
            int width = normalSize;
            // Selection is matched by gift id against the static model, so a grid on any page sees
            // the same selected gift.
            if (PackageViewModel.getPackageBeanModel().getSelectedGift() != null &&  PackageViewModel.getPackageBeanModel().getSelectedGift().getGiftId()==gift.getGiftId()) {


                // In special or night mode the selected look goes on the container, otherwise on
                // the background image. The other target is cleared.
                holder.container.setBackgroundResource(isSpecial || nightMode ? R.drawable.bg_give_gift_land_item_enbled : 0);
                holder.backgroundImage.setImageResource(isSpecial || nightMode ? 0 : R.drawable.bg_give_gift_item_enabled_new);
                // The pop-in animation and the reset of the quantity to 1 happen only the first
                // time a gift is drawn as selected. Later refreshes, such as on page switches,
                // show the stored count instead.
                if (PackageViewModel.getPackageBeanModel().getAnimatedGiftId() != gift.getGiftId()) {
                    ObjectAnimator scale1 = ObjectAnimator.ofPropertyValuesHolder(holder.container,
                            PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1.0f),
                            PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1.0f));
                    scale1.setDuration(200);
                    // The icon drops 22dp with a spring over 800ms while the container scales from
                    // 0.4 past 1.1 back to 1.0.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.iconView, "translationY", 0, DensityUtil.dip2px(getContext(), 22));
                    objectAnimator.setDuration(800);
                    objectAnimator.setInterpolator(new SpringInterpolator());
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scale1, objectAnimator);
                    animatorSet.start();
                    PackageViewModel.getPackageBeanModel().setAnimatedGiftId(gift.getGiftId());
                    updateCount(holder, 1, count);
                } else {
                    updateCount(holder,  PackageViewModel.getPackageBeanModel().getSelectedCount(), count);
                }
                bindAnimation(holder, effectPath,gift);
                width = smallSize;
                holder.moreButton.setVisibility(VISIBLE);
                holder.lessButton.setVisibility(VISIBLE);
                holder.lessTouchView.setVisibility(VISIBLE);
                holder.moreTouchView.setVisibility(VISIBLE);
                holder.countText.setVisibility(VISIBLE);
                // The listeners are rebound on each getView and read the count shown on screen.
                // The minus step relies on updateCount ignoring values below 1, and the plus step
                // is capped at the owned amount. For example, with "3" shown and 3 owned, plus
                // stays at 3.
                holder.lessTouchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateCount(holder, Integer.parseInt(holder.countText.getText().toString()) - 1,count );
                    }
                });
                holder.moreTouchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateCount(holder, Math.min(Integer.parseInt(holder.countText.getText().toString()) + 1, count),count );
                    }
                });
            } else {
                // Resets what the selected state changes, so a recycled view that was selected is
                // not left offset, enlarged or showing controls.
                holder.container.setBackgroundResource(0);
                holder.backgroundImage.setImageResource(0);
                holder.iconView.clearAnimation();
                holder.iconView.setTranslationY(0);
                loadIcon(gift,holder);
                holder.moreButton.setVisibility(GONE);
                holder.lessButton.setVisibility(GONE);
                holder.lessTouchView.setVisibility(GONE);
                holder.moreTouchView.setVisibility(GONE);
                holder.countText.setVisibility(GONE);
            }
            ViewGroup.LayoutParams layoutParams = holder.iconView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = width;
            }

            // The name is shown only for unselected gifts, whose icon uses normalSize.
            if (width == normalSize) {
                holder.nameText.setVisibility(VISIBLE);
            } else {
                holder.nameText.setVisibility(GONE);
            }

            return convertView;
        }

        private class ViewHolder {
            public ConstraintLayout container;
            public TextView nameText;
            public TextView countLabel;
            public ImageView backgroundImage;
            public TextView countText;
            public TextView lessButton;
            public TextView moreButton;
            public PathLottieView iconView;
            public View lessTouchView;
            public View moreTouchView;
        }

        private void loadIcon(PackageBean.DataBean.PackageGiftInfosViewsBean gift,ViewHolder holder) {
            // Uses a cached bitmap keyed by the dynamic icon path if it is still usable. Otherwise
            // it loads the static icon URL, but only while the context is an Activity that is not
            // destroyed; in any other case the icon is left as it is.
            Bitmap cache = GiftEffectResourceMgr.getInstance().getCachedBitmap(gift.getDynamicIcon());
            if (cache != null && !cache.isRecycled()) {
                holder.iconView.setImageBitmap(cache);
            } else {

                Context context = PackageGridView.this.getContext();
                if (context instanceof Activity) {
                    if (!CommonViewUtil.isActivityDestroyed((Activity) context)) {
                        ImageLoadManager.getInstance().with(PackageGridView.this.getContext()).url(gift.getIcon()).into(holder.iconView);
                    }
                }
            }
        }

        private boolean isSpecialStyle() {
            return style == 2;
        }

        private void bindAnimation(ViewHolder holder, GiftAnimationEffectPath giftAnimationEffectPath,PackageBean.DataBean.PackageGiftInfosViewsBean gift) {
            // Plays the downloaded animation at 0.35 scale, repeating, when its files exist;
            // otherwise it falls back to the static icon.
            if (giftAnimationEffectPath.isFileExist()) {
                holder.iconView.setBackgroundResource(0);
                holder.iconView.setScale(0.35f);
                holder.iconView.setRepeatCount(Integer.MAX_VALUE);
                holder.iconView.playAnimation(giftAnimationEffectPath.json, giftAnimationEffectPath.imagesFolder);
            } else {
                loadIcon(gift, holder);
            }
        }

    }

    // 按住超过 LONG_PRESS_DELAY 毫秒视为长按
    private class MyTouchListener implements OnTouchListener {
        private static final int LONG_PRESS_DELAY = 600;
        private long downTime;
        private void scheduleLongPress() {
            // Clears every pending callback on this handler, so only the latest press can trigger
            // a long press.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    // Fires only if downTime has not moved since the press. Release sets downTime
                    // to the release time, so a runnable that slipped through would not act.
                    if (now - downTime >= LONG_PRESS_DELAY) {
                        longPressed = true;
                        handleLongPress(touchX, touchY);
                    }
                }
            }, LONG_PRESS_DELAY);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    longPressed = false;
                    downTime = System.currentTimeMillis();
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    scheduleLongPress();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // After a long press, moves re-run the preview so it follows the finger from
                    // gift to gift.
                    if (longPressed) {
                        handleLongPress((int) event.getX(), (int) event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacksAndMessages(null);
                    long now = System.currentTimeMillis();
                    downTime = now;
                    selectedPosition = -1;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                    break;
            }
            // Before a long press this returns false, so the GridView still handles taps and
            // scrolling. During one it returns true and consumes the events.
            return longPressed;
        }
    }

    /**
     * Sets the selected quantity and the enabled look of the buttons, then pushes the count to the
     * view model. Counts below 1 are ignored entirely. For example, count 1 with max 5 gives a
     * disabled minus and an enabled plus; count 5 with max 5 disables plus.
     */
    private void updateCount(ItemAdapter.ViewHolder holder, int count,int maxCount) {
        if (count < 1) {
            return;
        }
        holder.countText.setText(String.valueOf(count));
        if (count > 1) {
            holder.lessButton.setBackgroundResource(!nightMode &&  !isSpecial ? R.drawable.less_enable : R.drawable.less_enable_night);
        } else {
            holder.lessButton.setBackgroundResource(!nightMode &&  !isSpecial ? R.drawable.less_disable : R.drawable.less_disable_night);
        }
        if (count < maxCount ) {
            holder.moreButton.setBackgroundResource(!nightMode && !isSpecial ? R.drawable.more_enable : R.drawable.more_enable_night);
        } else {
            holder.moreButton.setBackgroundResource(!nightMode &&  !isSpecial ? R.drawable.more_disable : R.drawable.more_disable_night);
        }
        viewModel.setSelectedIndex(count);
    }
}
