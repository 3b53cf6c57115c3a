/*
 * Base for tasks that fill a bitmap cache before a notice is used. run() has the subclass fill
 * urlQueue through collectUrls, then calls advance, which polls one URL and hands it to
 * loadBitmap. loadBitmap calls advance again after a cache hit, a failed download or a stored
 * result, so URLs are fetched strictly one after another. A poll returns null only once every
 * queued URL has been handled.
 */
package com.dallevex.nimo.impl.worldmarquee;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.BitmapPoolUtil;

import java.util.LinkedList;

public abstract class MsgBaseTask<T> implements Runnable {
	/**
	 * 用于下载图片url的队列
	 */
	LinkedList<String> urlQueue = new LinkedList<String>();
	T notice;
	/**
	 * Target height in pixels for cached bitmaps; 0 keeps the decoded size.
	 */
	private int size;

	MsgBaseTask(T notice, int size) {
		this.notice = notice;
		this.size = size;
	}

	static int getSize(MsgBaseTask task) {
		return task.size;
	}

	/**
	 * 加载图片
	 *
	 * @param url
	 */
	void loadBitmap(final String url) {
		Bitmap bitmap = BitmapPoolUtil.getInstance().get(url);
		// A recycled bitmap counts as a miss and is downloaded again.
		if (bitmap == null || bitmap.isRecycled()) {
			// A size of 0 asks Glide for the original dimensions; any other value bounds the
			// request to a size-by-size box.
			int targetSize = size == 0 ? Target.SIZE_ORIGINAL : size;
			Glide.with(NiMoAppApi.getApplication())
					.asBitmap().load(url)
					.listener(new RequestListener<Bitmap>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
													boolean isFirstResource) {
							advance();
							// Returning false lets Glide carry on as usual; a failure still moves
							// on to the next URL, and nothing is cached for this one.
							return false;
						}

						@Override
						public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
													   DataSource dataSource, boolean isFirstResource) {
							if (resource != null) {
								if (getSize(MsgBaseTask.this) == 0) {
									BitmapPoolUtil.getInstance().put(url, resource);
								} else {
									// The scale comes from the height alone, which keeps the
									// aspect ratio. For example, size 48 with a 200 by 96 resource
									// gives scale 0.5 and caches a 100 by 48 bitmap.
									float scale = getSize(MsgBaseTask.this) * 1f / resource.getHeight();
									Matrix matrix = new Matrix();
									matrix.postScale(scale, scale);
									Bitmap bitmap = Bitmap.createBitmap(resource, 0, 0,
											resource.getWidth(), resource.getHeight(), matrix, true);
									if (bitmap != null) {
										BitmapPoolUtil.getInstance().put(url, bitmap);
									}
								}
							}
							advance();
							return false;
						}
					})
					.into(targetSize, targetSize);
		} else {
			// On a cache hit the download is skipped and the next URL is handled synchronously.
			advance();
		}
	}

	@Override
	public void run() {
		// collectUrls must run before advance, or the first poll finds an empty queue and the task
		// finishes at once.
		collectUrls();
		advance();
	}

	/**
	 * 获取所有图片的url
	 */
	abstract protected void collectUrls();

	/**
	 * 处理完成一个url之后再进行下一个url的加载,如果都加载完毕,进行相关的其它操作
	 */
	abstract protected void advance();

}
