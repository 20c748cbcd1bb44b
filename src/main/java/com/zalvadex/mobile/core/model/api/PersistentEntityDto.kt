/*
 * Serializable base for persisted DTOs carrying an id and state flags, with equality and hash
 * based only on the id.
 */
package com.zalvadex.mobile.core.model.api

import java.io.Serializable

open class PersistentEntityDto : Serializable {

    companion object {
        const val STRING_NULL_VALUE = "5fbd3605-9340-45d6-bf35-0494048b72dd"
    }

    var readOnly: Boolean? = null
    /**
     * deleted and dirty read false when unset, though the stored value may be null.
     */
    var deleted: Boolean? = null
        get() = field ?: false
    var dirty: Boolean? = null
        get() = field ?: false
    var id: Long? = null
    var isPartialView: Boolean? = null
    var isStoredInCache: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersistentEntityDto) return false
        id?.let {
            return it == other.id
        }
        // Two distinct instances with null ids are never equal, yet both hash to 31 (31 * 1 + 0).
        return false
    }

    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }
}
