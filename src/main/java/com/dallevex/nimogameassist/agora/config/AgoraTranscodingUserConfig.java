/*
 * Computes the position and size of one user's video tile inside the mixed output canvas. Builder
 * starts from a default user layout chosen by one of its four factories, and stores the target
 * canvas together with the placement inputs. build then turns these into pixel coordinates with
 * one of two formulas, chosen by posType. GAP_RATIO and MIN_GAP_RATIO feed the grid formula as a
 * right-edge margin and a spacing between stacked rows.
 */
package com.dallevex.nimogameassist.agora.config;

/**
 * 混流用户设置
 */
public class AgoraTranscodingUserConfig {
    /**
     * 创建一个默认参数的旁路用户
     *
     * @param uid 用户ID
     * @return 新用户信息
     */
    private static VideoLayoutTranscoding.VideoUserLayoutTranscoding createUserLayoutById(long uid) {
        // Initial tile for forUserId: the given uid at alpha 1 and zOrder 0, covering 480 by 864
        // from the origin. build later overwrites its position and size.
        VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout = new VideoLayoutTranscoding.VideoUserLayoutTranscoding();
        userLayout.uid = uid;
        userLayout.alpha = 1;
        userLayout.zOrder = 0;
        userLayout.audioChannel = 0;
        userLayout.x = 0;
        userLayout.y = 0;
        userLayout.width = 480;
        userLayout.height = 864;
        return userLayout;
    }

    public static final float LAYOUT_WIDTH_RATIO = 0.272f;
    public static final float LAYOUT_HEIGHT_RATIO = 0.85f;
    private static final float GAP_RATIO = 0.026f;
    private static final float MIN_GAP_RATIO = 0.007f;

    private static VideoLayoutTranscoding.VideoUserLayoutTranscoding createUserLayoutIndex(int index) {
        // Puts the int index into uid; otherwise this uses the same defaults as
        // createUserLayoutById.
        VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout = new VideoLayoutTranscoding.VideoUserLayoutTranscoding();
        userLayout.uid = index;
        userLayout.alpha = 1;
        userLayout.zOrder = 0;
        userLayout.audioChannel = 0;
        userLayout.x = 0;
        userLayout.y = 0;
        userLayout.width = 480;
        userLayout.height = 864;
        return userLayout;
    }

    private static VideoLayoutTranscoding.VideoUserLayoutTranscoding createUserLayoutSlot(int index) {
        VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout = new VideoLayoutTranscoding.VideoUserLayoutTranscoding();
        userLayout.uid = index;
        userLayout.alpha = 1;
        userLayout.zOrder = 0;
        userLayout.audioChannel = 0;
        userLayout.x = 0;
        userLayout.y = 0;
        userLayout.width = 480;
        userLayout.height = 864;
        return userLayout;
    }

    private static VideoLayoutTranscoding.VideoUserLayoutTranscoding createUserLayoutSlotBase(int index) {
        VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout = new VideoLayoutTranscoding.VideoUserLayoutTranscoding();
        userLayout.uid = index;
        userLayout.alpha = 1;
        userLayout.zOrder = 0;
        userLayout.audioChannel = 0;
        userLayout.x = 0;
        userLayout.y = 0;
        userLayout.width = 480;
        userLayout.height = 864;
        return userLayout;
    }

    private static VideoLayoutTranscoding.VideoUserLayoutTranscoding createUserLayoutWithFlag(long uid) {
        // Same defaults but with zOrder 1, so tiles from forFixedLayout and forRatioLayout start
        // one layer above those from forUserId and forSlot.
        VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout = new VideoLayoutTranscoding.VideoUserLayoutTranscoding();
        userLayout.uid = uid;
        userLayout.alpha = 1;
        userLayout.zOrder = 1;
        userLayout.audioChannel = 0;
        userLayout.x = 0;
        userLayout.y = 0;
        userLayout.width = 480;
        userLayout.height = 864;
        return userLayout;
    }
    public static class Builder {
        private VideoLayoutTranscoding.VideoUserLayoutTranscoding userLayout;
        private VideoLayoutTranscoding targetLayout;
        /**
         * Placement inputs read by build. widthRatio and heightRatio hold the ratios passed to
         * forFixedLayout or forRatioLayout. A non-negative offsetX or offsetY replaces the
         * computed x or y. alpha is a size factor applied to the target size and is never copied
         * to userLayout.alpha. A rowIndex of -1 adds no stacking offset in the grid formula.
         */
        private float widthRatio = 1;
        private float heightRatio = 0;
        private int offsetX = -1;
        private int offsetY = -1;
        private float alpha = 1;
        private boolean useHeight = true;
        private int rowIndex = -1;
        /**
         * Defaults to pixel positioning, so forUserId and forSlot use computeGridLayout.
         */
        private int posType = POS_PIXEL;

        private static final int POS_RATIO = 1;//采用比例计算
        private static final int POS_PIXEL = 2;//采用像素值计算

        private Builder() {
        }

        /**
         * 根据用户ID创建一个混流用户设置
         */
        public static Builder forUserId(long userId, VideoLayoutTranscoding targetLayout) {
            Builder builder = new Builder();
            // Zero offsets, useHeight false, the default ratios and alpha 1 together make build
            // produce a tile that fills the whole target: x 0, y 0, and the target's full width
            // and height.
            builder.userLayout = AgoraTranscodingUserConfig.createUserLayoutById(userId);
            builder.targetLayout = targetLayout;
            builder.offsetX = 0;
            builder.offsetY = 0;
            builder.useHeight = false;
            return builder;
        }

        /**
         * 根据索引位置创建一个混流用户设置
         */
        public static Builder forSlot(int index, VideoLayoutTranscoding targetLayout) {
            Builder builder = new Builder();
            // Keeps every default, so placement comes from computeGridLayout with negative offsets
            // unless setXOverride or setYOverride is called.
            builder.userLayout = AgoraTranscodingUserConfig.createUserLayoutSlotBase(index);
            builder.targetLayout = targetLayout;
            return builder;
        }

        /**
         * @param firRowIndex      第几个位置的行
         * @param realUserId       用户ID
         * @param leftRatio        x坐标占比例
         * @param topRatio         y坐标占比例
         * @param widthPixelTarget width值
         */
        public static Builder forFixedLayout(long realUserId, int firRowIndex, VideoLayoutTranscoding targetLayout,
                                             float leftRatio, float topRatio, float widthPixelTarget) {
            Builder builder = new Builder();
            builder.userLayout = AgoraTranscodingUserConfig.createUserLayoutWithFlag(realUserId);
            builder.targetLayout = targetLayout;
            builder.widthRatio = leftRatio;
            builder.heightRatio = topRatio;
            // widthPixelTarget is stored as alpha, so the tile width becomes widthPixelTarget
            // times the target width. rowIndex stacks tiles upward in computeGridLayout.
            builder.alpha = widthPixelTarget;
            builder.rowIndex = firRowIndex;
            builder.posType = POS_PIXEL;
            return builder;
        }

        /**
         * @param firRowIndex    第几个位置的行
         * @param realUserId     用户ID
         * @param leftRatio      x坐标占比例
         * @param topRatio       y坐标占比例
         */
        public static Builder forRatioLayout(long realUserId, int firRowIndex, VideoLayoutTranscoding targetLayout,
                                             float leftRatio, float topRatio) {
            Builder builder = new Builder();
            builder.userLayout = AgoraTranscodingUserConfig.createUserLayoutWithFlag(realUserId);
            builder.targetLayout = targetLayout;
            builder.widthRatio = leftRatio;
            builder.heightRatio = topRatio;
            builder.rowIndex = firRowIndex;
            // Ratio mode ignores alpha, the offsets and useHeight; computeSpacedLayout reads only
            // rowIndex and the two ratios.
            builder.posType = POS_RATIO;
            return builder;
        }

        /**
         * 设置缩放
         */
        public Builder setScale(float scale) {
            // Replaces the size factor set by the factory, including the widthPixelTarget given to
            // forFixedLayout.
            this.alpha = scale;
            return this;
        }

        /**
         * 设置索引值
         *
         * @param zOrder 索引值
         * @return 当前build对象
         */
        public Builder setZOrder(int zOrder) {
            this.userLayout.zOrder = zOrder;
            return this;
        }

        /**
         * 直接修改x值
         */
        public Builder setXOverride(int offeX) {
            this.offsetX = offeX;
            return this;
        }

        /**
         * 直接修改y值
         */
        public Builder setYOverride(int offeY) {
            this.offsetY = offeY;
            return this;
        }

        public Builder setRenderMode(int renderMode) {
            // Stores the value in audioChannel of the user layout.
            userLayout.audioChannel = renderMode;
            return this;
        }

        /**
         * 获取最终的混流用户设置
         *
         * @return 混流用户设置
         */
        public VideoLayoutTranscoding.VideoUserLayoutTranscoding build() {
            // Any posType other than POS_RATIO takes the grid formula. Both formulas write into
            // the same userLayout, so repeated build calls return one object that is recomputed
            // each time.
            if (posType == POS_PIXEL)
                computeGridLayout();
            else if (posType == POS_RATIO)
                computeSpacedLayout();
            else
                computeGridLayout();
            return this.userLayout;
        }

        //比例定位
        private VideoLayoutTranscoding.VideoUserLayoutTranscoding computeSpacedLayout() {
            // Places tiles of equal width side by side from x 0. Example on a 480 by 864 target
            // with ratios 0.272 and 0.85 and rowIndex 1: x = (int)130.56 = 130, width 130, height
            // (int)734.4 = 734, and y 0.
            userLayout.x = (int) (rowIndex * widthRatio * targetLayout.width);
            userLayout.y = 0;
            userLayout.width = (int) (widthRatio * targetLayout.width);
            userLayout.height = (int) (heightRatio * targetLayout.height);
            return this.userLayout;
        }

        //像素定位
        private VideoLayoutTranscoding.VideoUserLayoutTranscoding computeGridLayout() {
            // Without an override, the tile's left edge sits widthRatio plus GAP_RATIO short of
            // the right edge. For widthRatio 0.272 on width 480, (1 - 0.298) * 480 = 336.96, so x
            // is 336.
            if (offsetX < 0) {
                userLayout.x = (int) ((1 - widthRatio - GAP_RATIO) * targetLayout.width);
            } else {
                userLayout.x = offsetX;
            }
            if (offsetY < 0) {
                userLayout.y = (int) (heightRatio * targetLayout.height);
            } else {
                userLayout.y = offsetY;
            }
            userLayout.width = (int) (alpha * targetLayout.width);
            // useHeight makes the tile square by reusing its pixel width; otherwise alpha scales
            // the height separately.
            if (useHeight) {
                userLayout.height = userLayout.width;
            } else {
                userLayout.height = (int) (alpha * targetLayout.height);
            }
            // Lifts y by one tile height per row, and rows above the first also subtract
            // MIN_GAP_RATIO of the target height. With y 734, height 96 and rowIndex 0, y becomes
            // 638; with rowIndex 1 it becomes (int)(734 - 192 - 6.048) = 535. A rowIndex of -1
            // leaves y unchanged, and the subtraction also applies to an overridden y.
            userLayout.y = (int) (userLayout.y - userLayout.height * (rowIndex + 1) - (rowIndex > 0 ? MIN_GAP_RATIO * targetLayout.height : 0));
            return this.userLayout;
        }

    }
}
