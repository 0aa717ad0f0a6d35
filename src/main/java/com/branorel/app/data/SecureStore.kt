/*
 * Wraps one private SharedPreferences file; the secret and plain string accessors read and write
 * the same file and keys.
 */
package com.branorel.app.data

import android.content.Context

/** The app's persisted identity and pairing values, over SharedPreferences. */
class SecureStore(context: Context) {
    private val prefs = context.getSharedPreferences("secure_store", Context.MODE_PRIVATE)

    fun getSecret(key: String): String? = prefs.getString(key, null)
    /**
     * apply writes to disk asynchronously; reads see the new value at once, but a process kill
     * before the write can lose it.
     */
    fun putSecret(key: String, value: String) = prefs.edit().putString(key, value).apply()
    fun getString(key: String): String? = prefs.getString(key, null)
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    fun getInt(key: String): Int = prefs.getInt(key, 0)
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    /**
     * All removals go into one edit and are applied together.
     */
    fun remove(vararg keys: String) = prefs.edit().apply { keys.forEach { remove(it) } }.apply()
    fun clear() = prefs.edit().clear().apply()
}
