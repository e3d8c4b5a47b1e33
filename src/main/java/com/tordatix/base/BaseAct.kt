/*
 * Each activity extending this class, on creation, attaches every lifecycle observer registered in
 * BaseActManager and then runs every registered start action on itself.
 */
package com.tordatix.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseAct : AppCompatActivity(), BaseView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 管理 lifecycle
        BaseActManager.observers.forEach {
            lifecycle.addObserver(it)
        }
        // 执行启动回调
        BaseActManager.actionsStart.forEach {
            it(this)
        }
    }

}
