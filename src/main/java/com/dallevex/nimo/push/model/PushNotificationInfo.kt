/*
 * Holds the target data for a notification taken from a push message. Identity is the five
 * constructor values: equals, hashCode and toString use only those. The mutable fields set after
 * construction are ignored, so two instances that differ only in title or delay compare equal.
 */
package com.dallevex.nimo.push.model

/**
 * Notification model, hold target data from push message
 */
class PushNotificationInfo(
        val pushId: String?,
        val action: String?,
        val serviceType: String?,
        val contentId: String?,
        val isShowRoom: Boolean?
) {
    /**
     * These fields are set after construction and take no part in equality or hashing.
     */
    var messageType: Int = 0
    var title: String? = null
    var picUrl: String? = null
    var content: String? = null
    var actionJson: String? = null
    var pushBanner: Int = 0

    var picType: Int = 0
    var panelWeb: String? = null

    var extend: String? = null
    var kind: String? = null
    var theme: Int = 0

    var pushStatus: Int = 0

    var channelType: String? = null

    var originalPushId: String? = null
    var delay: Int = 0

    /**
     * An empty companion lets other code declare extension functions on
     * PushNotificationInfo.Companion.
     */
    companion object {}

    /**
     * Compares the same five fields that hashCode folds, which keeps the two consistent. Nullable
     * values compare equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationInfo) {
            return false
        }

        val that = other as PushNotificationInfo?
        if (pushId != that!!.pushId) {
            return false
        }
        if (action != that.action) {
            return false
        }
        if (serviceType != that.serviceType) {
            return false
        }
        if (contentId != that.contentId) {
            return false
        }
        return isShowRoom == that.isShowRoom
    }

    override fun hashCode(): Int {
        // Folds each field with a multiplier of 31, using 0 for null. For example, all five fields
        // null gives 0.
        var result = pushId?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (isShowRoom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushNotificationInfo(pushId=$pushId, action=$action, serviceType=$serviceType, contentId=$contentId, isShowRoom=$isShowRoom)"
    }
}
