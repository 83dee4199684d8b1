/*
 * Pairs a message action with either a list of items or a single item, plus a flag. Equality and
 * hashing cover all four properties, so two instances with equal contents are treated as the same
 * value.
 */
package app.chat.viewmodel

import com.altaza.viewmodel.MsgBehaviour

class MessageResource<T>(
    val msgBehaviour: MsgBehaviour,
    var datas: ArrayList<T>?,
    var data: T?,
    val isMd5Key: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageResource<*>) return false
        if (msgBehaviour != other.msgBehaviour) return false
        // The lists are compared element by element in order. A null list equals only another null
        // list.
        if (datas != other.datas) return false
        if (data != other.data) return false
        if (isMd5Key != other.isMd5Key) return false
        return true
    }

    override fun hashCode(): Int {
        var result = msgBehaviour.hashCode()
        result = 31 * result + (datas?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (if (isMd5Key) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MessageResource(msgBehaviour=$msgBehaviour, datas=$datas, data=$data, isMd5Key=$isMd5Key)"
    }
}
