/*
 * Pair of file paths for a gift animation and its images; exists checks only the animation path.
 */
package com.dallevex.nimogameassist.view.gift;

import com.dallevex.nimogameassist.core.util.FileUtil;

public class GiftAnimationEffectPath {

    public String animationPath;

    public String imagesPath;

    public boolean exists() {
        return FileUtil.exists(animationPath);
    }
}
