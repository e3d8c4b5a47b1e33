/*
 * Holds one member option; every field is nullable, so any value may be absent.
 */
package com.tordatix.base.bean.member

data class Data(
    val angleInfo: String?,
    val defaultSelected: Int?,
    val id: Int?,
    val memberType: Int?,
    val name: String?,
    val oriPrice: Int?,
    val realPrice: Int?,
    val title: String?,
    val validDay: Int?
)
