/*
 * Process-wide map used during message conversion to replace a group id; a lookup yields an empty
 * string while the map is unset or the id is absent.
 */
package com.pelmevex.app63481.qfim.sync

object GroupNameCache {
    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        return if (groupNames == null){
                ""
            } else if(groupNames?.containsKey(emGroupId) == false) {
                ""
            } else {
                groupNames!![emGroupId]!!
            }
    }
}
