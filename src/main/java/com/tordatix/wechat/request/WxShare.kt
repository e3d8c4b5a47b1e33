/*
 * Builds WeChat share requests for text, images, music, web pages and videos, and passes the share
 * result to one registered callback. Each share method wraps its content in an SDK media object
 * and puts it in a WXMediaMessage with a title, a description and, for most types, a 150x150
 * thumbnail. It then sends a SendMessageToWX.Req through WechatUtil.api. The result comes back
 * separately through resp, which turns the response's error code into true or false for the
 * callback set by registerAction. If WechatUtil.api is null, the request is silently not sent.
 */
package com.tordatix.wechat.request

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.annotation.DrawableRes
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXGameVideoFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tordatix.utils.top.resources
import com.tordatix.wechat.WechatUtil
import com.tordatix.wechat.utils.WxUtil
import java.io.File

class WxShare {
    companion object {
        private const val TAG = "WxShare"
        private const val THUMB_SIZE = 150
    }

    /**
     * One callback is shared by every share method. Each registerAction call replaces it, and
     * passing null clears it.
     */
    private var action: ((Boolean) -> Unit)? = null
    /**
     * The id is the type tag followed by the current milliseconds, so "img" at 12345 ms gives
     * "img12345". With null, only the milliseconds are used. Two shares of the same type in one
     * millisecond get the same id.
     */
    private fun buildTransaction(type: String?) =
        if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()

    /**
     * Decodes the drawable at full size, then hands it to the Bitmap overload, which frees it
     * after scaling.
     */
    private fun getThumb(@DrawableRes thumb: Int): ByteArray =
        getThumb(BitmapFactory.decodeResource(resources, thumb))

    /** Frees bmp unless it already is 150x150. */
    private fun getThumb(bmp: Bitmap): ByteArray {
        // Scales to exactly 150x150 whatever the aspect ratio, so a 300x150 image is squashed
        // rather than cropped. The identity check below is needed because the returned bitmap may
        // be the source itself.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        if (thumbBmp !== bmp) bmp.recycle()
        return WxUtil.bmpToByteArray(thumbBmp, true)
    }

    fun registerAction(action: ((Boolean) -> Unit)? = null) {
        this.action = action
    }

    fun resp(resp: BaseResp) {
        // Any code other than ERR_OK, including a user cancel, becomes false and is logged with
        // the response.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            action?.invoke(true)
        } else {
            Log.e(TAG, "微信分享失败 $resp")
            action?.invoke(false)
        }
    }

    /**
     * 分享图片
     */
    fun shareImage(img: Int, @WXScene type: Int = SendMessageToWX.Req.WXSceneSession) {
        val bmp = BitmapFactory.decodeResource(resources, img)
        // This must run before getThumb below frees bmp.
        val imgObj = WXImageObject(bmp)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The thumbnail comes from the same decoded bitmap as the shared image, so the resource is
        // decoded only once.
        msg.thumbData = getThumb(bmp)

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("img")
        req.scene = type
        WechatUtil.api?.sendReq(req)
    }

    /**
     * 分享音乐
     */
    fun shareMusic(url: String, title: String, desc: String, @DrawableRes thumb: Int, @WXScene type: Int = SendMessageToWX.Req.WXSceneSession) {
        val music = WXMusicObject()
        music.musicUrl = url

        val msg = WXMediaMessage()
        msg.mediaObject = music
        msg.title = title
        msg.description = desc
        msg.thumbData = getThumb(thumb)

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("music")
        req.scene = type
        WechatUtil.api?.sendReq(req)
    }

    /**
     * 分享文本
     */
    fun shareText(text: String, @WXScene type: Int = SendMessageToWX.Req.WXSceneSession) {
        val textObj = WXTextObject()
        textObj.text = text

        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        // Text shares carry no thumbnail. The same text is also set as the description.
        msg.description = text

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("text")
        req.scene = type
        WechatUtil.api?.sendReq(req)
    }

    /**
     * 分享网址
     */
    fun shareUrl(url: String, title: String, desc: String, @DrawableRes thumb: Int, @WXScene type: Int = SendMessageToWX.Req.WXSceneSession) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url

        // This constructor sets mediaObject directly, instead of assigning it as the other methods
        // do.
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = desc
        msg.thumbData = getThumb(thumb)

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("webpage")
        req.scene = type
        WechatUtil.api?.sendReq(req)
    }

    /**
     * 分享视频
     */
    fun shareVideo(url: String, title: String, desc: String, @DrawableRes thumb: Int, @WXScene type: Int = SendMessageToWX.Req.WXSceneSession) {
        val video = WXVideoObject()
        video.videoUrl = url

        val msg = WXMediaMessage(video)
        // The fixed tag and action strings below are sent with every video URL share, whatever the
        // url, title or description.
        msg.mediaTagName = "mediaTagName"
        msg.messageAction = "MESSAGE_ACTION_SNS_VIDEO#gameseq=1491995805&GameSvrEntity=87929&RelaySvrEntity=2668626528&playersnum=10"
        msg.title = title
        msg.description = desc
        msg.thumbData = getThumb(thumb)

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("video")
        req.scene = type
        WechatUtil.api?.sendReq(req)
    }

    /**
     * 分享图片
     */
    fun shareImage(path: String, @WXScene type: Int = SendMessageToWX.Req.WXSceneSession) {
        // A missing file, or one that is no image, returns at once. Nothing is sent and the
        // callback is not called.
        if (!File(path).exists()) {
            return
        }
        val imgObj = WXImageObject()
        imgObj.setImagePath(path)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The file is decoded a second time at full size only to make the thumbnail, and that
        // bitmap is freed inside getThumb.
        msg.thumbData = getThumb(BitmapFactory.decodeFile(path) ?: return)

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("img")
        req.scene = type
        WechatUtil.api?.sendReq(req)
    }

    /**
     * 分享视频
     */
    fun shareVideo(path: String, title: String, desc: String, @WXScene type: Int = SendMessageToWX.Req.WXSceneSession) {
        // Unlike the image-path share, this method does not check that the file exists before
        // sending.
        val videoFile = WXGameVideoFileObject()
        videoFile.filePath = path

        val msg = WXMediaMessage()

        // The thumbnail comes from WxUtil.extractThumbNail at the same 150x150 size, not from
        // getThumb, and it is set as a Bitmap instead of as bytes.
        msg.setThumbImage(WxUtil.extractThumbNail(path, THUMB_SIZE, THUMB_SIZE, true))
        msg.title = title
        msg.description = desc
        msg.mediaObject = videoFile

        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("video")
        req.scene = type
        WechatUtil.api?.sendReq(req)
    }
}
