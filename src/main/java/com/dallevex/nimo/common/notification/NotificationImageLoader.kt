/*
 * Builds bitmap loaders for notifications: one renders the app's own icon, the other fetches a url
 * with rounded corners through ImageLoadManager. Each loader reports through a callback, where
 * null means there is no image. The combine methods start several loaders together, store each
 * result in its own slot and call the listener once, after every loader has reported, whatever
 * order they finish in.
 */
package com.dallevex.nimo.common.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.dallevex.nimo.utils.BitmapUtils
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * 通知栏图片加载器,支持通过 url 加载图片,使用 App Icon的图片
 * 加载图片后回调
 */
class NotificationImageLoader private constructor(private val context: Context) {

    companion object {
        fun create(context: Context) : NotificationImageLoader {
            return NotificationImageLoader(context)
        }
    }

    /**
     * 加载 App icon
     */
    fun appIconLoader() : Loader {
        return AppIconLoader(context)
    }

    /**
     * 加载图片链接
     */
    fun urlLoader(url: String?, roundCorner: Int) : Loader {
        return UrlLoader(context, url, roundCorner)
    }


    abstract class Loader {

        /**
         * Implementations should call the listener once per load, with null when there is no
         * image; combine counts one call per loader and never fires if a loader stays silent.
         */
        abstract fun load(listener: (bitmap: Bitmap?) -> Unit)

        /**
         * 合并图片加载器
         */
        fun combine(withLoader: Loader, listener: (Bitmap?, Bitmap?) -> Unit) {
            // Slot 0 holds this loader's result and slot 1 the other's, so the listener gets them
            // in argument order even when withLoader finishes first.
            val array = AtomicReferenceArray<Bitmap?>(2)
            val latch = CountDownLatch(2)
            // When two callbacks finish close together on different threads, both can see the
            // count at zero; the flag lets only the first of them call the listener.
            val fired = AtomicBoolean(false)
            val function = {
                if(latch.count <= 0 && fired.compareAndSet(false, true)) {
                    listener(array[0], array[1])
                }
            }
            // Example: if withLoader reports first, the count drops from 2 to 1 and nothing fires;
            // this callback then drops it to 0 and passes both bitmaps.
            this.load {
                array.set(0, it)
                latch.countDown()
                function()
            }
            withLoader.load {
                array.set(1, it)
                latch.countDown()
                function()
            }
        }

        /**
         * Same scheme for three loaders: slots 0 to 2 follow the order this, withLoader1,
         * withLoader2, and the latch starts at 3.
         */
        fun combine(withLoader1: Loader, withLoader2: Loader, listener: (Bitmap?, Bitmap?, Bitmap?) -> Unit) {
            val array = AtomicReferenceArray<Bitmap?>(3)
            val latch = CountDownLatch(3)
            val fired = AtomicBoolean(false)
            val function = {
                if(latch.count <= 0 && fired.compareAndSet(false, true)) {
                    listener(array[0], array[1], array[2])
                }
            }
            this.load {
                array.set(0, it)
                latch.countDown()
                function()
            }
            withLoader1.load {
                array.set(1, it)
                latch.countDown()
                function()
            }
            withLoader2.load {
                array.set(2, it)
                latch.countDown()
                function()
            }
        }

        /**
         * Four-loader version; the listener fires only after all four callbacks have stored their
         * slot.
         */
        fun combine(withLoader1: Loader, withLoader2: Loader, withLoader3: Loader,
            listener: (Bitmap?, Bitmap?, Bitmap?, Bitmap?) -> Unit) {
            val array = AtomicReferenceArray<Bitmap?>(4)
            val latch = CountDownLatch(4)
            val fired = AtomicBoolean(false)
            val function = {
                if(latch.count <= 0 && fired.compareAndSet(false, true)) {
                    listener(array[0], array[1], array[2], array[3])
                }
            }
            this.load {
                array.set(0, it)
                latch.countDown()
                function()
            }
            withLoader1.load {
                array.set(1, it)
                latch.countDown()
                function()
            }
            withLoader2.load {
                array.set(2, it)
                latch.countDown()
                function()
            }
            withLoader3.load {
                array.set(3, it)
                latch.countDown()
                function()
            }
        }

    }

    class UrlLoader(private val context: Context, private val url: String?, private val roundCorner: Int) : Loader() {

        override fun load(listener: (bitmap: Bitmap?) -> Unit) {
            // A null or empty url skips the request and reports null at once, on the calling
            // thread.
            if(url.isNullOrEmpty()) {
                listener(null)
            } else {
                ImageLoadManager.getInstance().with(context)
                    .url(url)
                    .rectRoundCorner(roundCorner)
                    .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                        override fun onSuccess(res: Bitmap?) {
                            listener(res)
                        }

                        // A failed request still reports null, so a combine waiting on this loader
                        // can complete.
                        override fun onFail(reason: String?, drawable: Drawable?) {
                            listener(null)
                        }
                    })
            }
        }
    }

    class AppIconLoader(private val context: Context) : Loader() {
        override fun load(listener: (bitmap: Bitmap?) -> Unit) {
            // Reports synchronously inside load, so in combine this slot is filled before the next
            // loader starts.
            listener(BitmapUtils.drawableToBitmap(context.packageManager.getApplicationIcon(context.applicationInfo)))
        }

    }

}
