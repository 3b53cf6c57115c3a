/*
 * Computes where a video of a given size is drawn inside a container under a scale mode, returning
 * the drawn size plus the offsets that center it. The test compares aspect ratios by
 * cross-multiplying, so no division is needed for it. AspectFit shows the whole frame, the two
 * ClipToBounds modes fill the container and crop the overflow, FillParent stretches to the
 * container, and any other mode returns the video size with zero offsets.
 */
package com.dallevex.nimoplayer.core;

public class NiMoVideoSizeUtils {
    private static final String TAG = "NiMoVideoSizeUtils";

    public static Size calcFitSize(int videoWidth, int videoHeight, int playerContainerWidth, int playerContainerHeight, NiMoScaleMode ratioType) {
        NiMoLogManager.debug(TAG, "Before CalcFitSize(%d, %d, %d, %d, %s)", videoWidth, videoHeight, playerContainerWidth, playerContainerHeight, ratioType.toString());

        // Modes that match no branch keep these values, and the offsets stay at their default 0.
        Size fitSize = new Size(videoWidth, videoHeight);

        if (NiMoScaleMode.AspectFit == ratioType) {
            // True when the video is relatively narrower than the container. For a 1080x1920
            // container and a 1920x1080 video, 3686400 is not below 1166400, so the else branch
            // gives width 1080, height (int)(1080/1920*1080+0.5)=608 and offsetY (1920-608)/2=656.
            if (playerContainerHeight * videoWidth < playerContainerWidth * videoHeight) {
                // Adding 0.5 before the int cast rounds to the nearest pixel for these positive
                // values.
                fitSize.width = (int) (playerContainerHeight * 1.0 / videoHeight * videoWidth + 0.5);
                fitSize.height = playerContainerHeight;
                fitSize.offsetX = (playerContainerWidth - fitSize.width) / 2;
                fitSize.offsetY = 0;
            } else {
                fitSize.width = playerContainerWidth;
                fitSize.height = (int) (playerContainerWidth * 1.0 / videoWidth * videoHeight + 0.5);
                fitSize.offsetX = 0;
                fitSize.offsetY = (playerContainerHeight - fitSize.height) / 2;
            }
        } else if (NiMoScaleMode.ClipToBounds == ratioType) {
            // Same test with the opposite choice, so the longer side overflows. With the same
            // inputs the else branch gives width (int)(1920/1080*1920+0.5)=3413 and offsetX
            // (1080-3413)/2=-1166, a negative offset that centers the cropped overflow.
            if (playerContainerHeight * videoWidth < playerContainerWidth * videoHeight) {
                fitSize.width = playerContainerWidth;
                fitSize.height = (int) (playerContainerWidth * 1.0 / videoWidth * videoHeight + 0.5);
                fitSize.offsetX = 0;
                fitSize.offsetY = (playerContainerHeight - fitSize.height) / 2;
            } else {
                fitSize.width = (int) (playerContainerHeight * 1.0 / videoHeight * videoWidth + 0.5);
                fitSize.height = playerContainerHeight;
                fitSize.offsetX = (playerContainerWidth - fitSize.width) / 2;
                fitSize.offsetY = 0;
            }
        } else if (NiMoScaleMode.ClipToBounds2 == ratioType) {
            // Computes exactly what ClipToBounds does.
            if (playerContainerHeight * videoWidth < playerContainerWidth * videoHeight) {
                fitSize.width = playerContainerWidth;
                fitSize.height = (int) (playerContainerWidth * 1.0 / videoWidth * videoHeight + 0.5);
                fitSize.offsetX = 0;
                fitSize.offsetY = (playerContainerHeight - fitSize.height) / 2;
            } else {
                fitSize.width = (int) (playerContainerHeight * 1.0 / videoHeight * videoWidth + 0.5);
                fitSize.height = playerContainerHeight;
                fitSize.offsetX = (playerContainerWidth - fitSize.width) / 2;
                fitSize.offsetY = 0;
            }
        } else if (NiMoScaleMode.FillParent == ratioType) {
            fitSize.height = playerContainerHeight;
            fitSize.width = playerContainerWidth;
            fitSize.offsetX = 0;
            fitSize.offsetY = 0;
        }

        NiMoLogManager.debug(TAG, "After CalcFitSize(%d, %d, %d, %d)", fitSize.offsetX, fitSize.offsetY, fitSize.width, fitSize.height);
        return fitSize;
    }

    public static class Size {
        public int offsetX;
        public int offsetY;
        public int width;
        public int height;

        public Size() {
            width = 0;
            height = 0;
        }

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
