/*
 * Thin wrappers that read and write the app's default preferences file through one SpStore. The
 * store is opened on first use, so Utils.app must be set before the first call.
 */
package com.tordatix.ktx

import com.tordatix.utils.SpStore
import com.tordatix.utils.Utils

/**
 * The app's default preferences file, "<package>_preferences".
 */
private val store by lazy { SpStore(Utils.app.packageName + "_preferences") }

fun spGetBoolean(key: String, default: Boolean) = store.getBoolean(key, default)

fun spPutBoolean(key: String, value: Boolean) = store.putBoolean(key, value)

fun spGetInt(key: String, default: Int) = store.getInt(key, default)

/** A null value is stored as 0. */
fun spPutInt(key: String, value: Int?) = store.putInt(key, value ?: 0)

fun spGetString(key: String, default: String) = store.getString(key, default)

fun spPutString(key: String, value: String) = store.putString(key, value)
