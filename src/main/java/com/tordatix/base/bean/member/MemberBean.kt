/*
 * Wraps a code, a message and a nullable list of Data whose entries may also be null.
 */
package com.tordatix.base.bean.member

data class MemberBean(
    val code: Int?,
    val data: List<Data?>?,
    val msg: String?
)
