package com.dordeza.barrage.dto

/** The text shown in the marquee. */
class TextDto(var info: String)
