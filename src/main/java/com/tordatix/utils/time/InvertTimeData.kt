/*
 * Mutable holder for the hour, minute, second and millisecond strings that time2Invert returns.
 */
package com.tordatix.utils.time

data class InvertTimeData(var hour: String, var minutes: String, var seconds: String, var millisecond: String)
{

}
