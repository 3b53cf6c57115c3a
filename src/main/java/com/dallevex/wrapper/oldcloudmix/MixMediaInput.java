/*
 * Describes one user's video placed in a mixed layout by position, size and stacking order.
 * isSameInput compares all six fields one by one, and toString prints them under the short labels
 * x and y.
 */
package com.dallevex.wrapper.oldcloudmix;

public class MixMediaInput {
    // 用户ID
    public long userId;
    //x，y
    public int posX;
    public int posY;
    // width,height
    public int width;
    public int height;
    //z轴次序
    public int zOrder;

    /**
     * A null argument passes the identity check, reaches the field reads and throws
     * NullPointerException.
     */
    public boolean isSameInput(MixMediaInput mixInput) {
        if (this == mixInput) {
            return true;
        }

        // One differing field is enough; for example, the same user, position and size with zOrder
        // 1 versus 2 returns false.
        if (userId != mixInput.userId ||
            posX != mixInput.posX ||
            posY != mixInput.posY ||
            width != mixInput.width ||
            height != mixInput.height ||
            zOrder != mixInput.zOrder) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "MixMediaInput{" +
            "UserId=" + userId +
            ", x=" + posX +
            ", y=" + posY +
            ", width=" + width +
            ", height=" + height +
            ", zOrder=" + zOrder +
            '}';
    }
}
