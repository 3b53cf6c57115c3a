/*
 * Stands in as a ContentProvider for a provider class that lives in the wxminigame split module.
 * onCreate and each operation first check that the split is installed and ready, then build the
 * real provider once and forward the call to it. Until it exists, query, insert and getType return
 * null, and delete and update return 0. The inner instance is built by reflection, with the base
 * class's permission fields cleared and its context set to this proxy's context. All calls then
 * share it through the volatile provider field.
 */
package com.live.component.wx.minigame

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.dallevex.nimo.common.dynamicFeature.SplitCompatWrapper
import com.dallevex.nimo.utils.LogUtil

class StandaloneCriticalDataProviderProxy : ContentProvider() {
    private val tag = "StandaloneDataProvider"
    private val providerClassName = "com.tencent.luggage.storage.StandaloneCriticalDataProvider"
    /**
     * Volatile so that the unsynchronized reads in the forwarding methods see the instance set
     * under createProvider's lock.
     */
    @Volatile
    private var provider: ContentProvider? = null
    /**
     * Lazy because context exists only once the provider is attached. If context is null, the
     * cached result stays null and onCreate returns false.
     */
    private val splitInstallManagerLazy = lazy {
        context?.let { SplitInstallManagerFactory.create(it) }
    }

    private fun getSplitInstallManager(): SplitInstallManager? {
        return splitInstallManagerLazy.value
    }

    /**
     * Only the first created instance is kept. The class is resolved by name since it exists only
     * once the split is loaded. provider is assigned only after onCreate returns, so if a step
     * throws, nothing is kept and a later call tries again.
     */
    @Synchronized
    fun createProvider() {
        LogUtil.debugWithTag(tag, "wmpf content provider, createProvider: ")
        if (provider != null) {
            return
        }
        try {
            LogUtil.info(tag, "Creating provider instance for class StandaloneCriticalDataProvider")
            val clazz = Class.forName(providerClassName)
            val constructor = clazz.getDeclaredConstructor()
            // Access is forced because the constructor may not be public.
            constructor.isAccessible = true
            val providerInstance = constructor.newInstance() as ContentProvider

            // 替换关键的私有字段为 null
            // 1. 替换 mReadPermission 和 mWritePermission（字符串类型）
            val readPermissionField = ContentProvider::class.java.getDeclaredField("mReadPermission")
            readPermissionField.isAccessible = true
            // The fields are looked up on the ContentProvider base class because getDeclaredField
            // finds only fields declared by that exact class, not inherited ones.
            readPermissionField.set(providerInstance, null)

            val writePermissionField = ContentProvider::class.java.getDeclaredField("mWritePermission")
            writePermissionField.isAccessible = true
            writePermissionField.set(providerInstance, null)

            // 2. 替换 mPathPermissions（PathPermission 数组类型）
            val pathPermissionsField = ContentProvider::class.java.getDeclaredField("mPathPermissions")
            pathPermissionsField.isAccessible = true
            pathPermissionsField.set(providerInstance, null)

            // 3. 替换 mContext（Context 类型）为当前上下文
            val contextField = ContentProvider::class.java.getDeclaredField("mContext")
            contextField.isAccessible = true
            // The instance is made with newInstance and never goes through attachInfo, so mContext
            // is set by hand before onCreate runs.
            contextField.set(providerInstance, context)

            providerInstance.onCreate()
            provider = providerInstance
        } catch (e: Exception) {
            // Any failure, such as a missing class or field, is logged, and provider stays null.
            LogUtil.errorFormat(tag, "onCreate: ", e)
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        LogUtil.debugWithTag(tag, "wmpf content provider, delete: $uri")
        if (isWxMiniGameInstalled()) {
            createProvider()
        }
        // With no inner provider, delete reports 0 rows.
        return provider?.delete(uri, selection, selectionArgs) ?: 0
    }

    /**
     * True only when the split manager exists, lists wxminigame among its installed modules, and
     * SplitCompatWrapper reports ready. A null manager or module list gives false.
     */
    fun isWxMiniGameInstalled():Boolean {
        if (getSplitInstallManager()?.installedModules?.contains("wxminigame") == true &&
            SplitCompatWrapper.isReady()){
            return true
        }
        return false
    }

    override fun getType(uri: Uri): String? {
        LogUtil.debugWithTag(tag, "wmpf content provider, getType: $uri")
        if (isWxMiniGameInstalled()) {
            createProvider()
        }
        return provider?.getType(uri)
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        LogUtil.debugWithTag(tag, "wmpf content provider, insert: $uri")
        if (isWxMiniGameInstalled()) {
            createProvider()
        }
        return provider?.insert(uri, contentValues)
    }

    override fun onCreate(): Boolean {
        LogUtil.debugWithTag(tag, "wmpf content provider, onCreate: ")
        // Without a context no split manager can be built, so start-up reports failure.
        if (getSplitInstallManager() == null){
            return false
        }
        if (isWxMiniGameInstalled()) {
            createProvider()
        }
        // Returns true even when the split is absent, so a later call can still build the real
        // provider once the module is installed.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        LogUtil.debugWithTag(tag, "wmpf content provider, query: $uri")
        if (isWxMiniGameInstalled()) {
            createProvider()
        }
        return provider?.query(uri, projection, selection, selectionArgs, sortOrder)
    }

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?
    ): Int {
        LogUtil.debugWithTag(tag, "wmpf content provider, update: $uri")
        if (isWxMiniGameInstalled()) {
            createProvider()
        }
        return provider?.update(uri, contentValues, selection, selectionArgs) ?: 0
    }
}
