package com.pelmevex.app63481.entity

import java.io.Serializable

/**
 * One row of the debug info screen: a title (e.g. "渠道号:") and its value. isCopy marks a value
 * the user may copy; copyContent is the text to copy when it differs from the shown value.
 * Kotlin, because the debug screen builds rows with named arguments.
 */
class DebugBean @JvmOverloads constructor(
    var title: String? = null,
    var desc: String? = null,
    var isCopy: Boolean = false,
    var copyContent: String? = null
) : Serializable
