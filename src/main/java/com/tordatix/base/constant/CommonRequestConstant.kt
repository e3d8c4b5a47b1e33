/*
 * Holds the relative request paths the app sends to its server; each is built at compile time by
 * prepending PREFIX to a module path. It also holds a plain-HTTP base URL constant.
 */
package com.tordatix.base.constant

class CommonRequestConstant {
    companion object {
        const val PREFIX = "api/app/p/"

        const val BASE_URL_TEST = "http://app.appserver.example/"


        const val URL_VERSION = PREFIX + "cms/app/upgrade"

        const val URL_MEMBER = PREFIX + "cms/member/type/listAll"
        const val URL_USER_DELETE = PREFIX + "ums/user/delete"
        const val URL_REFRESH_TOKEN = PREFIX + "ums/user/token/refresh"
        const val URL_USER_INFO = PREFIX + "ums/user/info"
        const val URL_WECHAT = PREFIX + "ums/user/login/wx"
        const val URL_PAY = PREFIX + "ums/order/member/pay"
        const val URL_FEED = PREFIX + "ums/feedback/create"
    }
}
