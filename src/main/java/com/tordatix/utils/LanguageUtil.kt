/*
 * Declares an empty LanguageUtil class that has no members and no behaviour.
 */
package com.tordatix.utils

class LanguageUtil
