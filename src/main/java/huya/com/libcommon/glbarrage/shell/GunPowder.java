/*
 * Holds the data for one barrage item before it is rendered: text, sender id and nickname, an
 * explosive level, text and shadow colours, scroll direction, duration, an optional attached
 * object and an optional pre-rendered cache object. ShellBuilder reads these fields to pick a
 * layout, then measures and draws the item into a Shell. The constructors differ only in which
 * fields they fill. mColor and mShadowColor stay Color.WHITE unless a constructor sets them, and a
 * white mShadowColor turns the text shadow off when drawing.
 */
package huya.com.libcommon.glbarrage.shell;

import android.graphics.Color;
import android.text.TextPaint;

/// 主要用来记录弹药的信息，比如内容和颜色等
public class GunPowder {

    /**
     * Of these levels ShellBuilder tests only EXPLOSIVE_HIGH, which widens a horizontal item and
     * draws a border around it; otherwise the value is just carried into the Shell.
     */
    public static final int EXPLOSIVE_LOW = 0;
    public static final int EXPLOSIVE_NORMAL = 1;
    public static final int EXPLOSIVE_HIGH = 2;
    public static final int EXPLOSIVE_HIGH_SHOW = 3;

    /**
     * ShellBuilder draws DIRECTION_LTR horizontally and treats every other value, not just TTB, as
     * vertical.
     */
    public static final int DIRECTION_LTR = 0;
    public static final int DIRECTION_TTB = 1;

    // 和文字弹幕默认颜色保持一致
    private static final int DefColor = 0xff777777;

    /**
     * When set, horizontalShell reuses it as the item's pixels and skips all measuring and
     * drawing; verticalShell never reads it.
     */
    public ShellCache.CacheObject mCacheObject;

    public String mPowder;
    public String mNickName;
    public int mExplosive;
    public int mColor = Color.WHITE;
    public int mShadowColor = Color.WHITE;
    public boolean isPickMe;
    public long mUid = 0;
    public TextPaint mPaint;
    /**
     * A Bitmap here is drawn before the text in horizontal layout, and it widens the item by its
     * width.
     */
    public Object mAttachObject;

    protected int mDirection;
    protected float mDuration;
    protected boolean mNeedClean;

    public GunPowder(long uid, String nickname, String text, int explosive, int color, int direction, float duration){
        mUid = uid;
        mPowder = text;
        mNickName = nickname;
        mExplosive = explosive;
        mColor = color;
        mDirection = direction;
        mDuration = duration;
    }

    public GunPowder(long uid, String nickname, String text, int explosive, int color, int direction, float duration,Object attachObject, int shadowColor){
        mUid = uid;
        mPowder = text;
        mNickName = nickname;
        mExplosive = explosive;
        mColor = color;
        mDirection = direction;
        mDuration = duration;
        this.mAttachObject = attachObject;
        mShadowColor = shadowColor;
    }

    public GunPowder(String text){
        this(text, EXPLOSIVE_NORMAL, DefColor, DIRECTION_LTR, 8500f);
    }

    public GunPowder(String text, int explosive){
        this(text, explosive, DefColor, DIRECTION_LTR, 8500f);
    }

    public GunPowder(String text, int explosive, int color){
        this(text, explosive, color, DIRECTION_LTR, 8500f);
    }

    public GunPowder(String text, int explosive, int color, float duration){
        this(text, explosive, color, DIRECTION_LTR, duration);
    }

    /**
     * Copies only uid, text and nickname from p, so both colours stay white; a null p leaves the
     * text null.
     */
    public GunPowder(GunPowder p, ShellCache.CacheObject cacheObject, int explosive, int direction, float duration){
        if(p != null){
            this.mUid = p.mUid;
            this.mPowder = p.mPowder;
            this.mNickName = p.mNickName;
        }
        mCacheObject = cacheObject;
        mExplosive = explosive;
        mDirection = direction;
        mDuration = duration;
    }

    public GunPowder(String text, int explosive, int color, int direction, float duration){
        mPowder = text;
        mExplosive = explosive;
        mColor = color;
        mDirection = direction;
        mDuration = duration;
    }

    public GunPowder(boolean needClean, String text, int explosive, int color, int direction, float duration){
        mNeedClean = needClean;
        mPowder = text;
        mExplosive = explosive;
        mColor = color;
        mDirection = direction;
        mDuration = duration;
    }

    public GunPowder(boolean needClean, String text, int explosive, int color, int direction, float duration,Object attachObject, int shadowColor){
        mNeedClean = needClean;
        mPowder = text;
        mExplosive = explosive;
        mColor = color;
        mDirection = direction;
        mDuration = duration;
        this.mAttachObject = attachObject;
        mShadowColor = shadowColor;
    }

    /**
     * No text is set. ShellBuilder replaces the null text with "".
     */
    public GunPowder(Object attachObject, int explosive, int direction, float duration){
        this.mAttachObject = attachObject;
        mExplosive = explosive;
        mDirection = direction;
        mDuration = duration;
    }
}
