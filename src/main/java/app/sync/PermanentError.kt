/*
 * SyncResult variant holding a reason, printed as Permanent(reason=...).
 */
package app.sync

data class PermanentError(@JvmField val reason: String) : SyncResult() {
    override fun toString(): String = "Permanent(reason=" + reason + ")"
}
