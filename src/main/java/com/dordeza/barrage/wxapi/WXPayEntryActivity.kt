package com.dordeza.barrage.wxapi

/**
 * WeChat starts this with its pay answers, handled as WXEntryActivity handles the others.
 */
class WXPayEntryActivity : WXEntryActivity()
