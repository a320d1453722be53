/*
 * Single-method callback that reports only a boolean outcome and carries no result data.
 */
package com.pelmevex.app63481.qfim.sync

interface GroupIdsCallback {
    fun onResult(isSuccess: Boolean)

}
