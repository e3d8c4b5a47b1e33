/*
 * Supplies the fixed sample barrage phrases. Each read of list builds and returns a fresh
 * ArrayList, so a caller can change its copy without affecting later reads.
 */
package com.dordeza.barrage.ui.resp

/**
 *
 * 所有用到的中文示例
 */
class SampleResp {
    /**
     * Computed getter with no backing field, so all 23 phrases are re-added in this order on every
     * access.
     */
    val list: MutableList<String>
        get() {
            val list: MutableList<String> = ArrayList()
            list.add("我喜欢你")
            list.add("单身狗,请牵走")
            list.add("小姐姐,加个微信吧")
            list.add("请保持安静")
            list.add("现在整个人都不好了")
            list.add("我在这里")
            list.add("加油")
            list.add("我爱你")
            list.add("中国队,加油！")
            list.add("奥利给")
            list.add("你幸福么")
            list.add("土豪,我们做朋友吧")
            list.add("待我长发及腰,娶我可好？")
            list.add("且行且珍惜")
            list.add("萌萌哒")
            list.add("有钱,就是任性")
            list.add("打call")
            list.add("道路千万条,安全第一条")
            list.add("yyds")
            list.add("下载国家反诈中心app了吗")
            list.add("格局打开")
            list.add("中国人不骗中国人")
            list.add("王心凌")
            return list
        }
}
