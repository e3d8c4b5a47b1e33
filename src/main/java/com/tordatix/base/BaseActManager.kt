/*
 * Holds the process-wide sets of lifecycle observers and start actions that BaseAct applies to
 * each new activity.
 */
package com.tordatix.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

object BaseActManager {

    val observers: MutableSet<DefaultLifecycleObserver> = mutableSetOf<DefaultLifecycleObserver>()

    var actionsStart: MutableSet<(AppCompatActivity) -> Unit> = mutableSetOf<(AppCompatActivity) -> Unit>()

}
