/*
 * Holds the refreshed token inside a UserTokenBean answer; may be null.
 */
package com.tordatix.base.bean.token

data class Data(
    val token: String?
)
