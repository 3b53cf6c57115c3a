/*
 * Factories for blurred and masked cover rewrites. createCoverReplace yields
 * "/l1_w540_h960_a1_b10_mb0.50_ms0.40". replaceCover uses its blur argument only as on or off.
 * replaceCoverWithAlpha passes blur through with no size and default quality, so blur 5 with alpha
 * on gives "/l0_a1_b5_mb0.50_ms0.40".
 */
package com.dallevex.nimo.common.config.imageurlreplace;

public class ShowCoverConfig {

    public ImageRequestUrlReplaceImpl createCoverReplace() {
        return new ImageRequestUrlReplaceImpl()
                .setBlur(10)
                .setHeight(960)
                .setWidth(540)
                .setMaskBlur(0.5f)
                .setMaskSize(0.4f)
                .setQuality(false)
                .setAlphaFlag(true);
    }

    public String replaceCover(String url,int blur){
        ImageRequestUrlReplaceImpl replace = new ImageRequestUrlReplaceImpl()
                .setHeight(960)
                .setWidth(540)
                .setMaskBlur(0.5f)
                .setMaskSize(0.4f)
                .setQuality(false)
                .setAlphaFlag(true);
        if (blur>0){
            // Any positive blur becomes 10, so blur 3 and blur 50 both give "_b10".
            replace.setBlur(10);
        }

       return replace.replace(url);
    }

    public String replaceCoverWithAlpha(String url,int blur,boolean alphaFlag){
        ImageRequestUrlReplaceImpl replace = new ImageRequestUrlReplaceImpl()
                .setMaskBlur(0.5f)
                .setMaskSize(0.4f);
        replace.setBlur(blur);
        replace.setAlphaFlag(alphaFlag);
        return replace.replace(url);
    }

}
