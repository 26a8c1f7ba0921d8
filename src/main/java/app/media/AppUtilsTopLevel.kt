/*
 * Top-level forwarders to AppUtilsKt for the toast helper and the network flag, compiled into a
 * Java class named AppUtilsTopLevel.
 */
@file:JvmName("AppUtilsTopLevel")

package app.media

import android.content.Context

// Kotlin callers import these from app.media; they live in the Java facade AppUtilsKt.
fun showToast(context: Context, message: String) = AppUtilsKt.showToast(context, message)

val networkConnected get() = AppUtilsKt.networkConnected
