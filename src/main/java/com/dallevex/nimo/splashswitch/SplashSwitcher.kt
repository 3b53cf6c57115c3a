/*
 * Singleton registry holding each switch keyed by its class. The map is filled once through
 * AppSplashSwitcherInitializer on first access. It hands out a lazily created SwitchSpImpl for
 * storage and pushes a fetched key-value map into every registered switch.
 */
package com.dallevex.nimo.splashswitch

/**
 * @FileName:
 * com.dallevex.nimo.splashswitch.SplashSwitcher.kt
 * 该类描述: 开关管理类
 */
object SplashSwitcher {
    @JvmField
    val instance = this

    private val lazySp by lazy { createSp() }

    private val configs = mutableMapOf<Class<out Any>, SwitchConfig<out Any>>()

    init {
        AppSplashSwitcherInitializer.registerSwitches(configs)
        init()
    }


    private fun init() {
    }

    private fun createSp(): SwitchSpImpl {
        return SwitchSpImpl()
    }

    fun getSp(): SwitchSpImpl {
        return lazySp
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getConfig(clazz: Class<T>): T {
        // Throws when the class was never added in registerSwitches.
        return (configs[clazz] ?: throw RuntimeException("Please check whether $clazz has been initialized?")) as T
    }

    /**
     * 统一解析数据
     */
    fun loadValues(map: Map<String, String?>) {
        configs.values.forEach { config ->
            if (map.containsKey(config.key)) {
                config.saveValue(map[config.key])
            } else {
                // A key missing from the map is saved as null, so that switch resets to its
                // default instead of keeping an older stored value.
                config.saveValue(null)
            }
        }
    }
}
