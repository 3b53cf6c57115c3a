/*
 * Common validity check the home-style beans implement so nested configs can be validated from the
 * top down.
 */
package com.dallevex.nimo.switch_config.bean.homestyle

interface IConfigValid {
    abstract fun isConfigValid():Boolean
}
