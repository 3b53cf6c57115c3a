/*
 * Builds and plays an entry banner for a linked user. A builder collects the avatar URL, name,
 * parent RelativeLayout, margins and side type into a UserLinkInfo, and build() wraps that info in
 * an animator object. show() inflates a left or right layout into a new UserLinkEnterView, adds it
 * to the parent at the given margins, fills in the name and a circular avatar, then slides the
 * inner layout and the background in from the matching side. The background starts 50dp farther
 * out and runs 50ms longer, so it trails in behind the inner layout. A type other than TYPE_LEFT
 * or TYPE_RIGHT adds no view and plays no animation.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

public class UserLinkEnterInfoAnim {

    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    /**
     * Durations are in milliseconds, so the inner layout lands at 300ms and the background at
     * 350ms.
     */
    public static final int VIEW_DURATION = 300;
    public static final int BG_DURATION = 350;

    /**
     * Set once by the private constructor, so instances come only from
     * UserLinkEnterAnimBuilder.build().
     */
    private UserLinkInfo info;
    /**
     * Null until show() runs with a parent set. Each later show() adds another view to the parent,
     * and this field keeps only the latest one.
     */
    private UserLinkEnterView enterView;

    private UserLinkEnterInfoAnim(UserLinkInfo info) {
        this.info = info;
    }


    /**
     * Does nothing when no parent was given, which leaves enterView null so that both slide
     * methods return early. bind() both inflates the view and attaches it to the parent, so the
     * name and avatar are filled in after the view is already in the hierarchy.
     */
    private void addEnterView() {
        if (info.getParent() != null) {
            LogUtils.b("huehn UserLinkEnterInfoAnim addView");
            enterView = new UserLinkEnterView(info.getParent().getContext());
            enterView.bind(info.type, info);
            // nameText is looked up only when bind() recognised the type; for any other type
            // nothing was inflated and this block is skipped.
            if (enterView.getNameText() != null) {
                enterView.getNameText().setText(info.getName());
                PicassoUtils.loadCircleAvatar(info.getAvatarUrl(), enterView.headImg, false);
            }
        }
    }


    /**
     * 显示进场动画
     */
    public void show() {
        if (info != null) {
            addEnterView();

            // The same type value already decided which layout bind() inflated, so the slide
            // direction always matches the layout.
            if (info.getType() == TYPE_LEFT) {
                slideInFromLeft();
            } else if (info.getType() == TYPE_RIGHT) {
                slideInFromRight();
            }
        }
    }

    /**
     * 左边进场动画
     */
    private void slideInFromLeft() {
        if (enterView == null) {
            return;
        }

        // Starts 200dp to the left of the resting position (a negative x delta) and moves to 0.
        // AccelerateInterpolator makes the motion start slowly and speed up as it arrives.
        TranslateAnimation inFromLeftAnima = new TranslateAnimation(-ViewUtil.dpToPx(200), 0, 0, 0);
        inFromLeftAnima.setDuration(VIEW_DURATION);
        inFromLeftAnima.setInterpolator(new AccelerateInterpolator());
        enterView.getViewLayout().startAnimation(inFromLeftAnima);


        // The background starts 250dp out and takes 350ms, so it arrives after the inner layout.
        TranslateAnimation inFromLeftBgAnima = new TranslateAnimation(-ViewUtil.dpToPx(250), 0, 0, 0);
        inFromLeftBgAnima.setDuration(BG_DURATION);
        inFromLeftBgAnima.setInterpolator(new AccelerateInterpolator());
        enterView.getBgLayout().startAnimation(inFromLeftBgAnima);
    }

    /**
     * 右边进场动画
     */
    private void slideInFromRight() {
        if (enterView == null) {
            return;
        }

        // Mirrors the left case: positive deltas start the two layouts 200dp and 250dp to the
        // right of their resting position.
        TranslateAnimation inFromLeftAnima = new TranslateAnimation(ViewUtil.dpToPx(200), 0, 0, 0);
        inFromLeftAnima.setInterpolator(new AccelerateInterpolator());
        inFromLeftAnima.setDuration(VIEW_DURATION);
        enterView.getViewLayout().startAnimation(inFromLeftAnima);

        TranslateAnimation inFromLeftBgAnima = new TranslateAnimation(ViewUtil.dpToPx(250), 0, 0, 0);
        inFromLeftBgAnima.setInterpolator(new AccelerateInterpolator());
        inFromLeftBgAnima.setDuration(BG_DURATION);
        enterView.getBgLayout().startAnimation(inFromLeftBgAnima);
    }

    public void dismiss() {
    }


    /**
     * Returns null before show(), when no parent was given, or when the type was not recognised.
     */
    public UserLinkEnterView getEnterView() {
        return enterView;
    }

    /**
     * Builder
     */
    public static class UserLinkEnterAnimBuilder {
        /**
         * Created once per builder. Every build() writes into and wraps this same instance, so two
         * animators built from one builder share their info.
         */
        private UserLinkInfo info;

        private String avatarUrl;
        private int marginLeft;
        private int marginTop;
        /**
         * Defaults to 0, which matches neither TYPE_LEFT nor TYPE_RIGHT, so withType must be
         * called for anything to appear.
         */
        private int type;

        private String name;

        private RelativeLayout parent;


        public UserLinkEnterAnimBuilder() {
            info = new UserLinkInfo();
        }

        public UserLinkEnterAnimBuilder withAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public UserLinkEnterAnimBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public UserLinkEnterAnimBuilder withParent(RelativeLayout parent) {
            this.parent = parent;
            return this;
        }


        public UserLinkEnterAnimBuilder withMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public UserLinkEnterAnimBuilder withMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public int getType() {
            return type;
        }

        public UserLinkEnterAnimBuilder withType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Copies every collected value into the info at once; any value never set stays null or 0.
         */
        public UserLinkEnterInfoAnim build() {
            info.setAvatarUrl(avatarUrl);
            info.setName(name);
            info.setParent(parent);
            info.setMarginLeft(marginLeft);
            info.setMarginTop(marginTop);
            info.setType(type);
            return new UserLinkEnterInfoAnim(info);
        }
    }

    /**
     * @Description userLinkView显示内容
     */
    public static class UserLinkInfo {
        /**
         * Plain value holder whose setters return this, so calls can be chained.
         */
        private String avatarUrl;
        private String name;
        private int marginLeft;

        private int marginTop;
        private RelativeLayout parent;
        private int type;

        public UserLinkInfo() {
        }

        public UserLinkInfo setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public UserLinkInfo setName(String name) {
            this.name = name;
            return this;
        }

        public UserLinkInfo setParent(RelativeLayout parent) {
            this.parent = parent;
            return this;
        }

        public UserLinkInfo setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public UserLinkInfo setMarginTop(int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        public UserLinkInfo setType(int type) {
            this.type = type;
            return this;
        }

        public int getType() {
            return type;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the RelativeLayout stored by setParent, widened to ViewGroup; the enter view
         * still builds RelativeLayout.LayoutParams for it.
         */
        public ViewGroup getParent() {
            return parent;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginTop() {
            return marginTop;
        }
    }

    /**
     * A non-static inner view, so it can only be created through an outer instance, as
     * addEnterView does.
     */
    public class UserLinkEnterView extends LinearLayout {

        private Context context;
        private int type;
        private UserLinkInfo info;

        private View contentView;
        private RelativeLayout viewLayout;
        private LinearLayout bgLayout;
        private TextView nameText;
        private ImageView headImg;


        public UserLinkEnterView(Context context) {
            super(context);
            setContext(context);
        }


        public UserLinkEnterView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setContext(context);
        }

        public UserLinkEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setContext(context);
        }


        private void setContext(Context context) {
            this.context = context;
        }

        /**
         * Must be called once after construction. It inflates the layout for the side, attaches
         * this view to info's parent and looks up the child views, so info must hold a non-null
         * parent. Until it runs, every view getter returns null.
         */
        public void bind(int type, UserLinkInfo info) {
            this.type = type;
            this.info = info;

            if (type == TYPE_LEFT) {
                inflateLeft();
                LogUtils.b("huehn UserLinkEnterInfoAnim UserLinkEnterView left");
            } else if (type == TYPE_RIGHT) {
                inflateRight();
                LogUtils.b("huehn UserLinkEnterInfoAnim UserLinkEnterView right");
            }
        }

        private void inflateLeft() {
            // Inflating with this view as the root attaches the layout's contents under this
            // LinearLayout, so the findViewById lookups below search inside it.
            contentView = inflate(context, R.layout.br_user_link_enter_left, this);
            // Width and height wrap the content. Only the top and left margins are applied, on
            // both sides, so a right-side banner is also positioned by its left margin.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = info.getMarginTop();
            lp.leftMargin = info.getMarginLeft();

            // Attaching here means bind() changes the parent's child list as a side effect.
            info.getParent().addView(this, lp);
            viewLayout = contentView.findViewById(R.id.br_enter_left_bg1);
            bgLayout = contentView.findViewById(R.id.br_enter_left_bg2);
            nameText = contentView.findViewById(R.id.user_link_enter_left_text);
            headImg = contentView.findViewById(R.id.user_link_enter_left_img);
        }

        private void inflateRight() {
            // Same steps as inflateLeft, using the right-side layout and ids.
            contentView = inflate(context, R.layout.br_user_link_enter_right, this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = info.getMarginTop();
            lp.leftMargin = info.getMarginLeft();
            info.getParent().addView(this, lp);
            viewLayout = contentView.findViewById(R.id.br_enter_right_bg1);
            bgLayout = contentView.findViewById(R.id.br_enter_right_bg2);
            nameText = contentView.findViewById(R.id.user_link_enter_right_text);
            headImg = contentView.findViewById(R.id.user_link_enter_right_img);
        }

        public RelativeLayout getViewLayout() {
            return viewLayout;
        }


        public LinearLayout getBgLayout() {
            return bgLayout;
        }

        public TextView getNameText() {
            return nameText;
        }

        public ImageView getHeadImg() {
            return headImg;
        }
    }


}
