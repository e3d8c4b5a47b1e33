/*
 * Fetches member types and runs a membership purchase: pay posts an order, passes the returned
 * payment fields to WechatUtil.pay and reports the result through the callbacks.
 */
package com.tordatix.base.utils

import com.tordatix.base.bean.member.MemberBean
import com.tordatix.base.bean.price.PayBean
import com.tordatix.core.request.asResponse
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.wechat.WechatUtil
import com.tordatix.wechat.bean.WxPayBean

class MemberUtil {
    suspend fun getMember(): Result<MemberBean> =
        HttpUtils.get("api/app/p/cms/member/type/listAll")
            .asResponse<MemberBean>()

    suspend fun pay(memTypeId: Int, success: () -> Unit, failed: (e: Throwable) -> Unit) {
        // If the order request fails, fold's second branch calls failed directly; only a
        // successful response starts the WeChat payment.
        HttpUtils.post("api/app/p/ums/order/member/pay")
            .addParam("memTypeId", memTypeId)
            .addParam("payWay", 1)//1微信
            .asResponse<PayBean>()
            .fold({
                // If data or pay is null, every WxPayBean field is passed as null.
                val pay = it.data?.pay
                WechatUtil.pay(
                    WxPayBean(
                        pay?.appid,
                        pay?.partnerid,
                        pay?.prepayid,
                        pay?.noncestr,
                        pay?.timestamp,
                        pay?.`package`,
                        pay?.sign
                    )
                ) { isSuccess, e ->
                    if (isSuccess) {
                        success()
                    } else {
                        // When no error is supplied, a generic Throwable is built so failed still
                        // gets a value.
                        failed(e ?: Throwable("pay failed"))
                    }
                }
            }, {
                failed(it)
            })
    }
}
