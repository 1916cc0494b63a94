package com.nortavo.neighborfavor.runner.tools.lifecycle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Use this when you want to read a value from the [SavedStateHandle] that, by your contract, you _know_ will not be
 * null. e.g. a screen argument that is always required.
 *
 * Does not provide for type safety on the access property, so if your hash map contains something
 * of type [T], accessing this for another type will fail at runtime.
 */
inline fun <reified T> SavedStateHandle.requiredArgument(key: String): Lazy<T> = lazy(LazyThreadSafetyMode.PUBLICATION) {
    // A missing key, or one holding null, throws on first access rather than at declaration. With
    // PUBLICATION the initializer may run on several threads, and the first result is kept.
    this[key] ?: throw IllegalArgumentException("Required value was null.")
}

/**
 * Use this when you want something to be stored in the [SavedStateHandle] directly. Works a lot
 * like a MutableState.
 *
 * Does not provide for type safety on the access property, so if your hash map contains something
 * of type [T], accessing this for another type will fail at runtime.
 */
inline fun <reified T> SavedStateHandle.savedStateProperty(
    key: String,
    initialValue: T
): ReadWriteProperty<ViewModel, T> {
    // The initial value is written only when the key is absent, so a value restored into the
    // handle is kept.
    if (!contains(key)) set(key, initialValue)

    return object : ReadWriteProperty<ViewModel, T> {
        // Throws NullPointerException when the stored value is null, even if T is nullable.
        override fun getValue(thisRef: ViewModel, property: KProperty<*>): T = get<T>(key)!!

        override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) = set(key, value)
    }
}
