/*
 * Supplies the Gson type token used to parse an upgrade response into VersionBean.
 */
package com.tordatix.base.utils

import com.google.gson.reflect.TypeToken
import com.tordatix.base.bean.version.VersionBean

class VersionBeanTypeToken : TypeToken<VersionBean>()
