/*
 * Declares two callbacks that take an Application, plus an isInit check that defaults to true.
 */
package com.tordatix.basic

import android.app.Application

interface AppPlugin {

    fun beforePrivacy(application: Application)

    fun afterPrivacy(application: Application)

    fun isInit(application: Application): Boolean = true

}
