/*
 * Wraps one user ID. Equality and hashing come from userId, as in any data class.
 */
package app.chat.model

data class UidTuple(val userId: String){
    override fun toString(): String {
        return "UidTuple(userId=$userId)"
    }
}
