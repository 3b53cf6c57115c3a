/*
 * Used by Camera2.openCamera to choose a preview size from the device's output sizes, first by
 * aspect-ratio closeness and then by a nearness score; it returns null for an empty array.
 */
package com.dallevex.mint.capture.camera.camera2;

import android.util.Size;

import com.dallevex.mint.common.logutils.MintLog;

public class Camera2Util {

    private static final String TAG = "Camera2Util";

    /**
     * Picks the size whose aspect ratio is closest to width / height. Among sizes with a nearly
     * equal ratio, one that is not smaller than the requested size and closest to it is preferred.
     */
    static Size choosePreviewSize(final Size[] sizes, final int width, final int height) {
        MintLog.info(TAG, "choosePreviewSize expect width:" + width + " height:" + height);
        for (Size item: sizes) {
            MintLog.info(TAG, "choosePreviewSize camera support width:" + item.getWidth() + " height:" + item.getHeight());
        }

        Size nearestSize = null;
        double targetMinDiff = 10;
        int targetMinFormula = -10000;
        double targetRatio = (double)width * 1.0 / height;
        for (Size item: sizes) {
            double currentRatio = (double)item.getWidth() * 1.0 / item.getHeight();
            // Sizes at least as large in total score 10000 minus the excess, and smaller ones keep
            // their negative shortfall, so for 1280x720 requested, 1920x1080 scores 9000 and
            // 1280x720 scores 10000.
            int formula = (item.getWidth() - width) + (item.getHeight() - height);
            if (formula >= 0) {
                formula = 10000 - formula;
            }
            // A ratio difference within 0.1 of the best so far counts as a tie, and the candidate
            // wins only on a higher score, so an exact-ratio size can lose to a close-ratio one
            // that fits better.
            if (Math.abs(targetMinDiff - Math.abs(targetRatio - currentRatio)) < 0.1) {
                if (formula > targetMinFormula) {
                    nearestSize = item;
                    targetMinDiff = Math.abs(targetRatio - currentRatio);
                    targetMinFormula = formula;
                }
                continue;
            }
            if (targetMinDiff > Math.abs(targetRatio - currentRatio)) {
                nearestSize = item;
                targetMinDiff = Math.abs(targetRatio - currentRatio);
                targetMinFormula = formula;
            }
        }

        return nearestSize;
    }
}
