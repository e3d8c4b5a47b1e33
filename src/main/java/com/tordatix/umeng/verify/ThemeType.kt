/*
 * Restricts Int values annotated with ThemeType to DIALOG_FULL, the value UMVerify passes in.
 */
package com.tordatix.umeng.verify

import androidx.annotation.IntDef

//主题类型
@IntDef(ThemeType.DIALOG_FULL)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThemeType {
    companion object {
        const val DIALOG_FULL = 1
    }
}
