/*
 * Singleton function object that builds a new, empty String-to-String HashMap on every invocation.
 */
package com.dallevex.nimo.ktx

internal object MapParamsBuilderMapFactory : () -> HashMap<String, String> {
	override fun invoke(): HashMap<String, String> = HashMap()
}
