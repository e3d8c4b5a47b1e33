/*
 * Wraps one named private SharedPreferences file in typed getters and putters; every call fetches
 * the file through Utils.app, so Utils.init must run before the first read or write.
 */
package com.tordatix.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's SharedPreferences file [name]; writes are applied in the background.
 */
class SpStore(private val name: String) {
    /**
     * A getter rather than a stored field, so Utils.app is not touched until a value is first read
     * or written.
     */
    private val sp: SharedPreferences get() = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String, default: String? = null): String? = sp.getString(key, default)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)
}
