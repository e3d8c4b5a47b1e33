package com.tordatix.base

/**
 * Marks the screens and view models of the MVVM base.
 */
interface BaseView
