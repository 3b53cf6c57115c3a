/*
 * Holds the width, height and quality for a cover image, with defaults 640 by 360 at quality 90,
 * and builds one from a comma-separated text of three integers.
 */
package com.dallevex.nimogameassist.manager.param;

public class CoverImageSizeParam {

    public int width = 640;
    public int height = 360;
    public int quality = 90;

    /**
     * Splits on commas and uses the first three parts as width, height and quality; any further
     * parts are ignored. All three are parsed before any field is set, so either all change or
     * none do. For example, "1280,720,80" gives 1280 by 720 at 80. "1280,720" or "1280, 720,80"
     * keeps every default, because the second has a space that Integer.valueOf rejects. A null
     * input also keeps every default.
     */
    public static CoverImageSizeParam parse(String param) {
        CoverImageSizeParam p = new CoverImageSizeParam();
        if (param != null) {
            try {
                String[] sparts = param.split(",");
                if (sparts != null && sparts.length >= 3) {
                    int w = Integer.valueOf(sparts[0]);
                    int h = Integer.valueOf(sparts[1]);
                    int q = Integer.valueOf(sparts[2]);
                    p.width = w;
                    p.height = h;
                    p.quality = q;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return p;
    }
}
