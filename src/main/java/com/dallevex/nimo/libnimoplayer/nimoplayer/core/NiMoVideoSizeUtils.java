/*
 * Computes where a source frame of srcWidth x srcHeight sits inside a destination area for a given
 * NiMoScaleMode, returning size plus left/top offsets. AspectFit keeps the whole frame inside,
 * ClipToBounds and ClipToBounds2 compute identical results that cover the area, and FillParent
 * takes the destination size outright. Negative offsets mean the frame extends past the area and
 * is centered.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public abstract class NiMoVideoSizeUtils {
    public static Size calcFitSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight, NiMoScaleMode scaleMode) {
        NiMoLogManager.logInfoFormat("NiMoVideoSizeUtils", "Before CalcFitSize(%d, %d, %d, %d, %s)", srcWidth, srcHeight, dstWidth, dstHeight, scaleMode.toString());
        // Left and top start at 0, so a mode matching no branch returns the source size at the
        // origin.
        Size dstSize = new Size(srcWidth, srcHeight);
        if (NiMoScaleMode.AspectFit == scaleMode) {
            // Comparing cross products tests whether the destination is relatively wider than the
            // source. The products are int, so they must stay below Integer.MAX_VALUE. Example:
            // src 1280x720 into 1000x1000 gives 1,280,000 < 720,000, which is false, so the else
            // branch yields width 1000, height 563 (562.5 rounded up by the +0.5) and top 218.
            if (dstHeight * srcWidth < dstWidth * srcHeight) {
                dstSize.width = (int) ((double) dstHeight * 1.0 / srcHeight * srcWidth + 0.5);
                dstSize.height = dstHeight;
                dstSize.left = (dstWidth - dstSize.width) / 2;
                dstSize.top = 0;
            } else {
                dstSize.width = dstWidth;
                dstSize.height = (int) ((double) dstWidth * 1.0 / srcWidth * srcHeight + 0.5);
                dstSize.left = 0;
                dstSize.top = (dstHeight - dstSize.height) / 2;
            }
        } else if (NiMoScaleMode.ClipToBounds == scaleMode) {
            // This is the opposite choice to AspectFit, scaling to the larger dimension. Example:
            // 1280x720 into 1000x1000 takes the else branch, giving width 1778, height 1000 and
            // left -389, since integer division truncates -778/2.
            if (dstHeight * srcWidth < dstWidth * srcHeight) {
                dstSize.width = dstWidth;
                dstSize.height = (int) ((double) dstWidth * 1.0 / srcWidth * srcHeight + 0.5);
                dstSize.left = 0;
                dstSize.top = (dstHeight - dstSize.height) / 2;
            } else {
                dstSize.width = (int) ((double) dstHeight * 1.0 / srcHeight * srcWidth + 0.5);
                dstSize.height = dstHeight;
                dstSize.left = (dstWidth - dstSize.width) / 2;
                dstSize.top = 0;
            }
        } else if (NiMoScaleMode.ClipToBounds2 == scaleMode) {
            if (dstHeight * srcWidth < dstWidth * srcHeight) {
                dstSize.width = dstWidth;
                dstSize.height = (int) ((double) dstWidth * 1.0 / srcWidth * srcHeight + 0.5);
                dstSize.left = 0;
                dstSize.top = (dstHeight - dstSize.height) / 2;
            } else {
                dstSize.width = (int) ((double) dstHeight * 1.0 / srcHeight * srcWidth + 0.5);
                dstSize.height = dstHeight;
                dstSize.left = (dstWidth - dstSize.width) / 2;
                dstSize.top = 0;
            }
        } else if (NiMoScaleMode.FillParent == scaleMode) {
            // Stretches the frame to the destination, ignoring the source aspect ratio.
            dstSize.height = dstHeight;
            dstSize.width = dstWidth;
            dstSize.left = 0;
            dstSize.top = 0;
        }
        NiMoLogManager.logInfoFormat("NiMoVideoSizeUtils", "After CalcFitSize(%d, %d, %d, %d)", dstSize.left, dstSize.top, dstSize.width, dstSize.height);
        return dstSize;
    }

    /**
     * Left and top are offsets within the destination and are 0 unless set.
     */
    public static class Size {
        public int left;
        public int top;
        public int width;
        public int height;

        public Size(int w, int h) {
            this.width = w;
            this.height = h;
        }
    }
}
