/*
 * Assembles push notifications from values stored by chained setters, each of which returns the
 * builder itself through apply. build2 reads all the stored fields when it is called. It picks a
 * sound URI, fills a NotificationCompat.Builder and copies push metadata into an extras Bundle. It
 * then chooses between a plain BigTextStyle and custom RemoteViews layouts based on SDK level,
 * theme, picType and whether a palette swatch is set. The private build*View helpers each inflate
 * one layout from the app package and fill it from the same fields, so the setters must run before
 * build2 or buildGroupSummary. The companion object extracts a dominant color from a picture and
 * recolors a layout to match it.
 */
package com.dallevex.nimo.common.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.palette.graphics.Palette

import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.usersystem.util.ColorUtil
import com.dallevex.nimo.utils.ResourceUtils

import huya.com.libcommon.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builder for push Notification objects with custom layouts
 */
class NotificationBuilder {

    /**
     * Used as the notification's large icon and as the main image in the gradient, circle-gradient
     * and banner layouts.
     */
    private var largeIcon: Bitmap? = null
    /**
     * Image for the picType, avatar and circle layouts; with picType 4 it is also the source for
     * palette extraction.
     */
    private var picture: Bitmap? = null
    /**
     * Cropped to an oval by toCircleBitmap before it is placed in the avatar image view.
     */
    private var avatar: Bitmap? = null
    /**
     * When null, themes 5 to 7 use the banner layouts instead of the gradient ones. When set, its
     * rgb paints the background and gradient strip, and its text colors are applied to the title
     * and content.
     */
    private var palette: Palette.Swatch? = null
    private var contentTitle: CharSequence? = null
    private var contentText: CharSequence? = null
    private var group: String? = null
    private var contentIntent: PendingIntent? = null
    /**
     * Selects the layout in buildPicTypeView: values 1 to 4 each have a layout, and any other
     * value gives no view. The value 3 also selects the avatar or circle layouts in build2.
     */
    private var picType = 0
    private var unreadNumber = 0
    /**
     * Becomes true only in setUnreadNumber, so an explicit count of 0 is still applied, while a
     * builder that never had a count set makes no setNumber call.
     */
    private var hasUnreadNumber = false
    /**
     * Theme 0 combined with picType 0 selects the BigTextStyle path; themes 5, 6 and 7 select the
     * gradient or banner layouts.
     */
    private var theme = 0
    /**
     * Only copied into the extras Bundle; the notification priority itself is always PRIORITY_MAX.
     */
    private var businessPriority = 0
    private var pushId: String? = null
    private var pushMessage: PushMessage? = null
    /**
     * Passed to NotificationCompat.Builder by both build methods; stays "other_channel" unless
     * setChannelId is called.
     */
    private var channelId = "other_channel"

    fun setChannelId(channelId: String) = apply {
        this.channelId = channelId
    }

    fun setLargeIcon(icon: Bitmap?) = apply {
        largeIcon = icon
    }

    fun setPalette(colorPalette: Palette.Swatch?) = apply {
        palette = colorPalette
    }

    fun setContentTitle(contentTitle: CharSequence) = apply {
        this.contentTitle = contentTitle
    }

    fun setContentText(contentText: CharSequence) = apply {
        this.contentText = contentText
    }

    fun setGroup(group: String) = apply {
        this.group = group
    }

    fun setContentIntent(contentIntent: PendingIntent) = apply {
        this.contentIntent = contentIntent
    }

    fun setPicture(pic: Bitmap?) = apply {
        picture = pic
    }

    fun setAvatar(pic: Bitmap?) = apply {
        avatar = pic
    }

    fun setPicType(picType: Int) = apply {
        this.picType = picType
    }

    fun setPushId(pushId: String?) = apply {
        this.pushId = pushId
    }

    fun setPushMessage(pushMessage: PushMessage?) = apply {
        this.pushMessage = pushMessage
    }

    fun setTheme(theme: Int) = apply {
        this.theme = theme
    }

    /**
     * Also marks the count as present, which is what makes build2 call setNumber.
     */
    fun setUnreadNumber(unReadNumber: Int) = apply {
        unreadNumber = unReadNumber
        hasUnreadNumber = true
    }

    /**
     * Creates fresh RemoteViews and bitmaps on every call from the fields as they are now, so
     * later setter calls do not change a Notification that was already built.
     */
    fun build2(context: Context): Notification {
        var uri: Uri? = null
        // The sound is the bundled raw resource addressed by an android.resource URI; if building
        // that URI throws, the default notification ringtone is used instead.
        try {
            uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + AppProvider.getPackageName2() + "/" + R.raw.push)
        } catch (e: Exception) {
            e.printStackTrace()
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        // This style only takes effect on the BigTextStyle paths: theme and picType both 0 on API
        // 24 and up, and every device at API 23 or below.
        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(contentTitle)
        style.bigText(contentText)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.small_push_logo)
            .setLargeIcon(largeIcon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setColor(Color.parseColor("#a100ff"))
            .setAutoCancel(true)
            .setSound(uri)
            .setGroup(group)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        // The extras travel with the built Notification. A null pushMessage leaves only
        // businessPriority and pushId in them.
        val extras = Bundle()
        extras.putInt("businessPriority", businessPriority)
        extras.putString("pushId", pushId)

        pushMessage?.let { message ->
            extras.putString("action", message.action)
            extras.putInt("picType", message.picType)
            extras.putInt("theme", message.theme)
            extras.putString("kind", message.kind)
            extras.putInt("pushBanner", message.pushBanner)
            extras.putString("h5Url", message.h5Url)
            extras.putInt("messageType", message.messageType)
            extras.putInt("pushType", message.pushType)
            extras.putInt("roomType", message.roomType)
            extras.putInt("serviceType", message.serviceType)
            extras.putString("contentId", message.contentId)
            extras.putBoolean("nsPush", message.nsPush)
        }

        builder.setExtras(extras)

        val sdkInt = Build.VERSION.SDK_INT
        // sdkInt > 23 means API 24 and newer; older devices always get the BigTextStyle and ignore
        // theme and picType.
        if (sdkInt > 23) {
            // With theme and picType both 0, buildPicTypeView matches no case and returns null, so
            // the expanded view comes from the BigTextStyle alone.
            if (theme == 0 && picType == 0) {
                builder.setShowWhen(true)
                builder.setStyle(style)
                builder.setCustomBigContentView(buildPicTypeView())
            } else {
                var contentView: RemoteViews? = null
                var expandedView: RemoteViews? = null

                // From S (API 31) on, themes 5 to 7 get separate collapsed and expanded views.
                // Other themes on S, and every theme below S, set only contentView, which the
                // fallback further down reuses as the expanded view.
                if (sdkInt >= Build.VERSION_CODES.S) {
                    // Example: theme 6, picType 3 and a non-null palette on S give the gradient
                    // text view collapsed and the avatar view expanded.
                    if (theme == 5 || theme == 6 || theme == 7) {
                        if (palette != null) {
                            contentView = buildGradientTextView()
                            expandedView = if (picType == 3) {
                                buildAvatarView()
                            } else {
                                buildGradientView()
                            }
                        } else {
                            // Without a swatch there are no colors to paint, so banner layouts are
                            // used. buildBannerView returns a view here because this branch only
                            // runs on S or newer.
                            contentView = buildFallbackBannerView()
                            expandedView = if (picType == 3) {
                                buildAvatarView()
                            } else {
                                buildBannerView()
                            }
                        }
                    } else {
                        // When picType is not 3, buildPicTypeView returns null for values outside
                        // 1 to 4, and contentView stays null.
                        contentView = if (picType == 3) {
                            buildAvatarView()
                        } else {
                            buildPicTypeView()
                        }
                    }
                } else {
                    if (theme == 5 || theme == 6 || theme == 7) {
                        if (palette != null) {
                            contentView = if (picType == 3) {
                                buildCircleView()
                            } else {
                                buildCircleGradientView()
                            }
                        } else {
                            contentView = if (picType == 3) {
                                buildCircleView()
                            } else {
                                // Below S, buildFallbackBannerView checks the SDK level again
                                // itself and picks the older banner layout.
                                buildFallbackBannerView()
                            }
                        }
                    } else {
                        contentView = if (picType == 3) {
                            buildCircleView()
                        } else {
                            buildPicTypeView()
                        }
                    }
                }

                // The system timestamp is hidden on every custom-view path.
                builder.setShowWhen(false)
                // setContent and setCustomContentView both receive the collapsed view. The
                // expanded view falls back to contentView when no separate view was built.
                builder.setContent(contentView)
                builder.setCustomContentView(contentView)
                builder.setCustomBigContentView(expandedView ?: contentView)
                // On S and newer no custom heads-up view is set.
                if (sdkInt < Build.VERSION_CODES.S) {
                    builder.setCustomHeadsUpContentView(contentView)
                }
            }
        } else {
            builder.setShowWhen(true)
            builder.setStyle(style)
        }

        if (hasUnreadNumber) {
            builder.setNumber(unreadNumber)
        }

        return builder.build()
    }

    /**
     * Builds the summary entry for the group named by setGroup. It shares the title, text and
     * channel with build2 but sets no sound, large icon, content intent or extras.
     */
    fun buildGroupSummary(context: Context): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.small_push_logo)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setColor(Color.parseColor("#a100ff"))
            .setAutoCancel(true)
            .setGroup(group)
            .setWhen(System.currentTimeMillis())
            .setGroupSummary(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        return builder.build()
    }

    /**
     * Returns a collapsed layout for picType 1 to 4 and null for any other value. The shared
     * title, content, app name and time fields are filled only when a layout was created.
     */
    private fun buildPicTypeView(): RemoteViews? {
        var collapsedView: RemoteViews? = null

        when (picType) {
            1 -> {
                collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_collapsed_common)
                collapsedView.setImageViewResource(R.id.custom_notification_date, R.mipmap.ic_launcher)
                collapsedView.setImageViewBitmap(R.id.icon, picture)
            }
            2 -> {
                collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_collapsed_vertical)
                collapsedView.setImageViewResource(R.id.custom_notification_date, R.mipmap.ic_launcher)
                collapsedView.setImageViewBitmap(R.id.icon, picture)
            }
            3 -> {
                collapsedView = RemoteViews(AppProvider.getPackageName2(), 2131493669)
                collapsedView.setImageViewResource(R.id.custom_notification_date, R.mipmap.ic_launcher)
                collapsedView.setImageViewBitmap(R.id.icon, picture)
                // picType 3 also shows the push_style_click string followed by " >>".
                collapsedView.setTextViewText(
                    2131296650,
                    AppProvider.getContext().resources.getString(R.string.push_style_click) + " >>"
                )
            }
            4 -> {
                collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_collapsed_dynamic)
                collapsedView.setImageViewResource(R.id.custom_notification_date, R.mipmap.ic_launcher_notification)
                // Copied into a local val so the null check still holds inside the callback. With
                // no picture the layout keeps its defaults and gets no palette colors.
                val pictureBitmap = picture
                if (pictureBitmap != null) {
                    val dynamicView: RemoteViews = collapsedView
                    // Palette.generate runs synchronously, so the colors are applied before this
                    // method returns. The callback is skipped when the palette has neither a
                    // dominant nor a vibrant swatch.
                    generatePalette(pictureBitmap) { color ->
                        applyPaletteColors(dynamicView, pictureBitmap, this@NotificationBuilder, color)
                    }
                }
            }
        }

        if (collapsedView != null) {
            collapsedView.setTextViewText(R.id.title, contentTitle)
            collapsedView.setTextViewText(R.id.content, contentText)
            collapsedView.setTextViewText(R.id.notification_name, AppProvider.getAppInfo().getAppName())
            // The time uses an HH:mm pattern in the default locale and is preceded by " · ",
            // giving text such as " · 09:30".
            collapsedView.setTextViewText(
                R.id.time,
                " · " + TimeUtils.formatWithLocalZone(
                    System.currentTimeMillis(),
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                )
            )
        }
        return collapsedView
    }

    fun setBusinessPriority(businessPriority: Int) = apply {
        this.businessPriority = businessPriority
    }

    /**
     * Expanded gradient layout. The title and content text are always set, and a non-null swatch
     * also colors the background, the gradient strip and both texts.
     */
    private fun buildGradientView(): RemoteViews {
        val expandedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_expanded_dynamic_gradient)
        expandedView.setImageViewBitmap(R.id.icon, largeIcon)

        palette?.let { swatch ->
            expandedView.setImageViewBitmap(R.id.customer_background_container, createGradientBitmap(swatch.rgb))
            expandedView.setInt(R.id.container, "setBackgroundColor", swatch.rgb)
            expandedView.setInt(R.id.title, "setTextColor", swatch.bodyTextColor)
            expandedView.setInt(R.id.content, "setTextColor", swatch.titleTextColor)
        }

        expandedView.setTextViewText(R.id.title, contentTitle)
        expandedView.setTextViewText(R.id.content, contentText)
        return expandedView
    }

    /**
     * Collapsed counterpart of buildGradientView. Here the title and content text are written only
     * inside the swatch block, and build2 calls this method only when palette is non-null.
     */
    private fun buildGradientTextView(): RemoteViews {
        val collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_collapsed_dynamic_gradient)
        collapsedView.setImageViewBitmap(R.id.icon, largeIcon)

        palette?.let { swatch ->
            collapsedView.setImageViewBitmap(R.id.customer_background_container, createGradientBitmap(swatch.rgb))
            collapsedView.setInt(R.id.container, "setBackgroundColor", swatch.rgb)
            collapsedView.setInt(R.id.title, "setTextColor", swatch.bodyTextColor)
            collapsedView.setInt(R.id.content, "setTextColor", swatch.titleTextColor)
            collapsedView.setTextViewText(R.id.title, contentTitle)
            collapsedView.setTextViewText(R.id.content, contentText)
        }

        return collapsedView
    }

    /**
     * Draws a 100 by 100 ARGB_8888 bitmap that fades horizontally from rgb at x=0 to fully
     * transparent at x=100. The midpoint x=50 lies halfway between the two colors, and CLAMP holds
     * the end colors outside the gradient line.
     */
    private fun createGradientBitmap(rgb: Int): Bitmap {
        val width = 100
        val height = 100
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val gradient = LinearGradient(0f, 0f, width.toFloat(), 0f, rgb, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.shader = gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return bitmap
    }

    /**
     * Collapsed layout used below S for themes 5 to 7 with a palette and a picType other than 3.
     * It is colored like the gradient views and also shows the ic_nimo_circle drawable.
     */
    private fun buildCircleGradientView(): RemoteViews {
        val collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_collapsed_circle_gradient)
        collapsedView.setImageViewResource(R.id.custom_notification_date, R.drawable.ic_nimo_circle)
        collapsedView.setImageViewBitmap(R.id.icon, largeIcon)

        palette?.let { swatch ->
            collapsedView.setImageViewBitmap(R.id.customer_background_container, createGradientBitmap(swatch.rgb))
            collapsedView.setInt(R.id.container, "setBackgroundColor", swatch.rgb)
            collapsedView.setInt(R.id.title, "setTextColor", swatch.bodyTextColor)
            collapsedView.setInt(R.id.content, "setTextColor", swatch.titleTextColor)
        }

        collapsedView.setTextViewText(R.id.title, contentTitle)
        collapsedView.setTextViewText(R.id.content, contentText)
        return collapsedView
    }

    /**
     * Picks the banner layout by SDK level at call time, independent of the check in build2. Theme
     * 5 makes the circle view visible and theme 6 the rectangle view; other themes change neither.
     */
    private fun buildFallbackBannerView(): RemoteViews {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_collapsed_banner_2)
            collapsedView.setImageViewBitmap(R.id.icon, largeIcon)
            collapsedView.setTextViewText(R.id.title, contentTitle)
            collapsedView.setTextViewText(R.id.content, contentText)
            collapsedView.setTextViewText(2131296510, ResourceUtils.getString2(R.string.luckybox_banner_check))
            if (theme == 5) {
                collapsedView.setViewVisibility(R.id.banner_luck_gift_circle, View.VISIBLE)
            } else if (theme == 6) {
                collapsedView.setViewVisibility(R.id.banner_luck_gift_rectangle, View.VISIBLE)
            }
            return collapsedView
        }

        val collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_collapsed_banner)
        collapsedView.setImageViewBitmap(R.id.icon, largeIcon)
        collapsedView.setTextViewText(R.id.title, contentTitle)
        collapsedView.setTextViewText(R.id.content, contentText)
        collapsedView.setTextViewText(2131296510, ResourceUtils.getString2(R.string.luckybox_banner_check))
        if (theme == 5) {
            collapsedView.setViewVisibility(R.id.banner_luck_gift_circle, View.VISIBLE)
        } else if (theme == 6) {
            collapsedView.setViewVisibility(R.id.banner_luck_gift_rectangle, View.VISIBLE)
        }
        return collapsedView
    }

    /**
     * Shows picture as the main image and the avatar cropped to an oval; a null avatar passes null
     * to the avatar image view.
     */
    private fun buildAvatarView(): RemoteViews {
        val collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_expanded_circle)
        collapsedView.setImageViewBitmap(2131296478, picture)
        collapsedView.setImageViewBitmap(R.id.avatar, toCircleBitmap(avatar))
        collapsedView.setTextViewText(R.id.title, contentTitle)
        collapsedView.setTextViewText(R.id.content, contentText)
        return collapsedView
    }

    /**
     * Layout used below S for picType 3, with the same content as buildAvatarView plus the
     * ic_nimo_circle drawable.
     */
    private fun buildCircleView(): RemoteViews {
        val collapsedView = RemoteViews(AppProvider.getPackageName2(), 2131493670)
        collapsedView.setImageViewResource(R.id.custom_notification_date, R.drawable.ic_nimo_circle)
        collapsedView.setImageViewBitmap(2131296478, picture)
        collapsedView.setImageViewBitmap(R.id.avatar, toCircleBitmap(avatar))
        collapsedView.setTextViewText(R.id.title, contentTitle)
        collapsedView.setTextViewText(R.id.content, contentText)
        return collapsedView
    }

    /**
     * Returns null below S. build2 calls it only on S and newer, so that null result is not
     * reached from there.
     */
    private fun buildBannerView(): RemoteViews? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null

        val collapsedView = RemoteViews(AppProvider.getPackageName2(), R.layout.notification_expanded_banner)
        collapsedView.setImageViewBitmap(R.id.icon, largeIcon)
        collapsedView.setTextViewText(R.id.title, contentTitle)
        collapsedView.setTextViewText(R.id.content, contentText)
        collapsedView.setTextViewText(2131296510, ResourceUtils.getString2(R.string.luckybox_banner_check))
        if (theme == 5) {
            collapsedView.setViewVisibility(R.id.banner_luck_gift_circle, View.VISIBLE)
        } else if (theme == 6) {
            collapsedView.setViewVisibility(R.id.banner_luck_gift_rectangle, View.VISIBLE)
        }
        return collapsedView
    }

    /**
     * Weights the components 0.299, 0.587 and 0.114 and calls the color dark when the sum is under
     * 76. For 0 to 255 components, pure blue (0,0,255) gives 29.07, so it is dark, and pure green
     * (0,255,0) gives 149.685, so it is not.
     */
    private fun isDarkColor(rgb: Int): Boolean {
        val rgbComponents = ColorUtil.getRgbComponents(rgb)
        val red = rgbComponents[0]
        val green = rgbComponents[1]
        val blue = rgbComponents[2]
        val brightness = red * 0.299 + green * 0.587 + blue * 0.114
        return brightness < 76
    }

    /**
     * Returns null for a null input. Otherwise it draws an opaque oval filling the bitmap's
     * bounds, then draws the source with SRC_IN so only pixels inside the oval remain. A
     * non-square bitmap therefore yields an ellipse.
     */
    private fun toCircleBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null

        val width = bitmap.width
        val height = bitmap.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        // Clears the canvas to fully transparent so pixels outside the oval stay empty.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0x1000000
        canvas.drawOval(rectF, paint)
        // SRC_IN keeps source pixels only where the oval already left alpha, so the paint color
        // matters only through its alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return result
    }

    companion object {
        /**
         * Prefers the dominant swatch and falls back to the vibrant one. With a null palette, or
         * with neither swatch, the listener is never called.
         */
        private fun notifyDominantColor(listener: (Int) -> Unit, palette: Palette?) {
            val swatch = palette?.dominantSwatch ?: palette?.vibrantSwatch
            if (swatch != null) {
                listener(swatch.rgb)
            }
        }

        private fun generatePalette(bitmap: Bitmap, listener: (Int) -> Unit) {
            notifyDominantColor(listener, Palette.from(bitmap).generate())
        }

        /**
         * Recolors a picType 4 layout. The background becomes dominantColor, the icon shows the
         * picture after ColorUtil.applyAlphaGradient, and the text colors and app icon switch with
         * isDarkColor.
         */
        private fun applyPaletteColors(views: RemoteViews, bitmap: Bitmap?, builder: NotificationBuilder, dominantColor: Int) {
            views.setInt(R.id.container, "setBackgroundColor", dominantColor)
            views.setImageViewBitmap(R.id.icon, ColorUtil.applyAlphaGradient(bitmap, 0.2f, true))

            // For the title, content and icon, the first resource in each pair is the
            // dark-background choice. The time and name tests are negated, so for them the first
            // resource is the light-background choice.
            val titleColor = if (builder.isDarkColor(dominantColor)) R.color.color_ffffff else R.color.color_1A1A1A
            val contentColor = if (builder.isDarkColor(dominantColor)) R.color.color_ccffffff else R.color.color_666666
            val timeColor = if (!builder.isDarkColor(dominantColor)) R.color.color_6A696A else R.color.color_ccffffff
            val nameColor = if (!builder.isDarkColor(dominantColor)) R.color.color_622DF7 else R.color.color_ffffff
            val appIcon = if (builder.isDarkColor(dominantColor)) R.mipmap.ic_launcher_notification else R.mipmap.ic_launcher

            views.setInt(R.id.title, "setTextColor", ResourceUtils.getColor2(titleColor))
            views.setInt(R.id.content, "setTextColor", ResourceUtils.getColor2(contentColor))
            views.setInt(R.id.time, "setTextColor", ResourceUtils.getColor2(timeColor))
            views.setInt(R.id.notification_name, "setTextColor", ResourceUtils.getColor2(nameColor))
            views.setImageViewResource(R.id.custom_notification_date, appIcon)
        }
    }
}
