/*
 * Gathers plugins from subclasses at construction. Before agreement it runs setConfig and then
 * beforePrivacy on each plugin whose isInit passes; after agreement it runs afterPrivacy. create
 * runs last, once the parent onCreate returns.
 */
package com.tordatix.base.app

import com.tordatix.basic.AppPlugin
import com.tordatix.utils.top.isMainProcess

/**
 * 初始化顺序  log > base > other
 */
abstract class BaseApp : AgreeApplication() {

    private val plugins = ArrayList<AppPlugin>()

    /**
     * This runs inside the base initializer, so addPlugin overrides run before subclass fields are
     * set.
     */
    init {
        addPlugin(plugins)
    }

    open fun addPlugin(plugins: MutableList<AppPlugin>) {

    }

    override fun onCreate() {
        super.onCreate()
        if (!this.isMainProcess) {
            return
        }
        create()
    }

    override fun onBeforeAgree() {
        setConfig()
        plugins.forEach { if (it.isInit(this)) it.beforePrivacy(this) }
    }

    override fun onAgreePrivacy() {
        plugins.forEach { if (it.isInit(this)) it.afterPrivacy(this) }
    }

    abstract fun create()

    abstract fun setConfig()
}
