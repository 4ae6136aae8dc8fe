/*
 * SyncResult variant holding a reason, printed as Retry(reason=...).
 */
package app.sync

data class RetryableError(@JvmField val reason: String) : SyncResult() {
    override fun toString(): String = "Retry(reason=" + reason + ")"
}
