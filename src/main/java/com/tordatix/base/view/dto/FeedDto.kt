/*
 * Mutable holder pairing a description string with an integer type code.
 */
package com.tordatix.base.view.dto

data class FeedDto(
    var desc: String,
    var type: Int
)
