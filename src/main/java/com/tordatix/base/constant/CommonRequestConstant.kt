package com.tordatix.base.constant

class CommonRequestConstant {
    companion object {
        /**
         * Every endpoint path below starts with this prefix, so changing it moves all of them;
         * paths are relative to the base URL given to HttpPlugin.
         */
        const val PLEX = "api/app/p/"

        const val BASE_URL_TEST = "http://app.appserver.example/"


        const val URL_VERSION = PLEX + "cms/app/upgrade"

        const val URL_MEMBER = PLEX + "cms/member/type/listAll"
        const val URL_USER_DELETE = PLEX + "ums/user/delete"
        const val URL_REFRESH_TOKEN = PLEX + "ums/user/token/refresh"
        const val URL_USER_INFO = PLEX + "ums/user/info"
        const val URL_WECHAT = PLEX + "ums/user/login/wx"
        const val URL_PAY = PLEX + "ums/order/member/pay"
        const val URL_FEED = PLEX + "ums/feedback/create"
    }
}
