/*
 * Holds the pay block of a member order answer; null when absent.
 */
package com.tordatix.base.bean.price

data class Data(
    val pay: Pay?
)
