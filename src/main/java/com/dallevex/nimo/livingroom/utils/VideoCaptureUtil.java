/*
 * Builds one snapshot bitmap from several video frames. addFrame collects a full-size background
 * frame and a half-size overlay, and setBottomOverlay supplies a second overlay. When the number
 * of addFrame calls reaches the caller's expected count, the frames are drawn onto one canvas and
 * passed to the callback, and then every source bitmap is recycled for the next capture.
 * saveBitmap separately writes a bitmap as a PNG under the public Downloads folder.
 */
package com.dallevex.nimo.livingroom.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;

import huya.com.libcommon.log.LogManager;

import java.io.File;
import java.io.FileOutputStream;

public class VideoCaptureUtil {
	private static final String TAG = "VideoCaptureUtil";


	private Bitmap mainBitmap;
	private Bitmap topOverlay;
	private Bitmap bottomOverlay;

	/**
	 * Counts every addFrame call since the last compose, including frames that were not kept.
	 */
	private int frameCount = 0;

	private static VideoCaptureUtil instance;
	private CaptureVideoFrame frameCallback;

	private VideoCaptureUtil() {
	}

	public static VideoCaptureUtil getInstance() {
		if (instance == null) {
			synchronized (VideoCaptureUtil.class) {
				if (instance == null) {
					instance = new VideoCaptureUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * Scales the overlay to 42%. It must be called before the final addFrame of each capture,
	 * because composeFrame recycles and clears the overlay.
	 */
	public void setBottomOverlay(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postScale(0.42f, 0.42f);
		bottomOverlay = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);

	}

	private void composeFrame() {
		if (mainBitmap == null) {
			return;
		}
		int width = mainBitmap.getWidth();
		int height = mainBitmap.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		// Right margin in pixels shared by both overlays.
		int x = 14;

		canvas.drawBitmap(mainBitmap, 0, 0, null);

		// overlays are drawn at the right edge, the top overlay above the bottom one
		if (topOverlay != null) {
			int bitmap2Width = topOverlay.getWidth();
			int bitmap2Height = topOverlay.getHeight();
			// For a 1280 px tall frame and a 200 px overlay, top is 1280 - (400 + 100) = 780, so
			// the overlay spans rows 780 to 980.
			int top = height - (bitmap2Height * 2 + 100);

			canvas.drawBitmap(topOverlay, new Rect(0, 0, bitmap2Width, bitmap2Height), new Rect(width - bitmap2Width - x, top,
					width - x, top + bitmap2Height), null);
			LogManager.d("LivingShowLinkerFragment", "drawBitmaps:" + "==========" + "picNum:" + 2);
		}

		if (bottomOverlay != null) {
			int bitmap2Width = bottomOverlay.getWidth();
			int bitmap2Height = bottomOverlay.getHeight();
			// With the same 1280 px frame and a 200 px overlay, top is 1280 - 280 = 1000, which
			// leaves an 80 px gap at the bottom.
			int top = height - (bitmap2Height + 80);
			canvas.drawBitmap(bottomOverlay, new Rect(0, 0, bitmap2Width, bitmap2Height),
					new Rect(width - bitmap2Width - x, top, width - x, top + bitmap2Height), null);
			LogManager.d("LivingShowLinkerFragment", "drawBitmaps:" + "==========" + "picNum:" + 3);
		}


		// The composed bitmap is not recycled here; it is left to the callback.
		if (frameCallback != null) {
			frameCallback.onFrameCaptured(bitmap);
		}
		mainBitmap.recycle();
		mainBitmap = null;
		if (topOverlay != null) {
			topOverlay.recycle();
			topOverlay = null;
		}
		if (bottomOverlay != null) {
			bottomOverlay.recycle();
			bottomOverlay = null;
		}
		frameCount = 0;
	}

	public void addFrame(Bitmap frame, int totalView, boolean background) {
		Matrix matrix = new Matrix();
		matrix.postRotate(0f);
		// The first background frame becomes the base image. Any other frame becomes the top
		// overlay at half scale only while none is held, so later frames are dropped.
		if (mainBitmap == null && background == true) {
			mainBitmap = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(),
					frame.getHeight(), matrix, true);

		} else {
			if (topOverlay == null) {
				matrix.postScale(0.5f, 0.5f);
				topOverlay = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(),
						frame.getHeight(), matrix, true);
			}
		}

		frameCount++;
		if (totalView == frameCount) {
			composeFrame();
		}
		// The caller's frame is recycled in every case, so it must not be used after this call.
		frame.recycle();
	}


	/**
	 * A failure to create the directories is only logged. Any exception while writing is printed
	 * and swallowed, so the caller gets no error signal.
	 */
	public void saveBitmap(Bitmap bitmap, String file) {
		File mCaptureFile = new File(
				Environment.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS), "NiMo/capture/" + file);

		try {
			if (!mCaptureFile.getParentFile().exists()) {
				LogManager.d(TAG, "creating parent directory...");
				if (!mCaptureFile.getParentFile().mkdirs()) {
					LogManager.e(TAG, "created parent directory failed.");
				}
			}
			if (!mCaptureFile.exists()) {
				mCaptureFile.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(mCaptureFile);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setFrameCallback(CaptureVideoFrame callback) {
		this.frameCallback = callback;
	}

	public interface CaptureVideoFrame {
		public void onFrameCaptured(Bitmap frame);
	}

}
