/*
 * Stand-in for the Serialize library's property delegates (not served). Each value is kept under
 * its property's name, in a preferences file of the object that owns the property, as a
 * Base64 text of its Java serialization, so it outlives a restart of the app.
 */
package com.drake.serialize.serialize

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Reads the kept value on every get; default when none is kept. */
fun <T> serial(default: T): ReadWriteProperty<Any, T> = SerialDelegate(default, cached = false)

/** Reads the kept value once, on the first get, and then keeps it in memory too. */
fun <T> serialLazy(default: T): ReadWriteProperty<Any, T> = SerialDelegate(default, cached = true)

private class SerialDelegate<T>(private val default: T, private val cached: Boolean) : ReadWriteProperty<Any, T> {
    private var loaded = false
    private var value: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (cached && loaded) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        val text = preferences(thisRef).getString(property.name, null)
        val read = if (text == null) default else decode(text)
        if (cached) {
            value = read
            loaded = true
        }
        return read
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        if (cached) {
            this.value = value
            loaded = true
        }
        preferences(thisRef).edit().putString(property.name, encode(value)).apply()
    }

    @Suppress("UNCHECKED_CAST")
    private fun decode(text: String): T =
        ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() as T }

    private fun encode(value: T): String {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }

    private fun preferences(thisRef: Any): SharedPreferences =
        application().getSharedPreferences("serialize_" + thisRef.javaClass.name, Context.MODE_PRIVATE)

    /** The running application, which the library would be given at start-up. */
    private fun application(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
