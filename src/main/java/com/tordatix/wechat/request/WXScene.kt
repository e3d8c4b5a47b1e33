/*
 * Limits Int parameters to the three SendMessageToWX share scenes via IntDef, and re-exports those
 * constants so callers can use them without naming the SDK class.
 */
package com.tordatix.wechat.request

import androidx.annotation.IntDef
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

@IntDef(
    SendMessageToWX.Req.WXSceneSession,
    SendMessageToWX.Req.WXSceneTimeline,
    SendMessageToWX.Req.WXSceneFavorite
)
/**
 * Runtime retention keeps the annotation visible to reflection as well as lint.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class WXScene {
    companion object {
        const val WXSceneSession = SendMessageToWX.Req.WXSceneSession
        const val WXSceneTimeline = SendMessageToWX.Req.WXSceneTimeline
        const val WXSceneFavorite = SendMessageToWX.Req.WXSceneFavorite
    }
}
