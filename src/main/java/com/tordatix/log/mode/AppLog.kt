package com.tordatix.log.mode

/**
 * One log record, with its caller position and both thread ids.
 */
data class AppLog(
    val logLevel: LogLevel,//  日志的等级
    val tag: String,//  TAG
    val fileName: String,//  文件名字
    val funcName: String,//  函数
    val line: Int,//  行
    val pid: Int,//  进程id
    val currentThreadId : Long, //当前的线程 id
    val mainThreadId : Long, //主线程 id
    val log: String//  日志内容
)
