/*
 * Base for startup initializers that makes each subclass depend on ApplicationPreInitializer, so
 * it runs first unless an override drops super.dependencies().
 */
package com.brivodor.delivery.shared.tools.base.startup.initializer

import androidx.startup.Initializer

import com.nortavo.neighborfavor.startup.ApplicationPreInitializer

abstract class BaseStartupInitializer<T> : Initializer<T> {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ApplicationPreInitializer::class.java as Class<out Initializer<*>>)
}
