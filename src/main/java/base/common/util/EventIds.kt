/*
 * Ids come from a counter in declaration order, so each getter returns a distinct value that stays
 * fixed for the process.
 */
package base.common.util

import java.util.concurrent.atomic.AtomicInteger

/** Ids of the page and verification events posted through EventCenter; each is unique. */
object EventIds {
    /**
     * incrementAndGet returns the value after incrementing, so the first id is 0x4501 and the six
     * ids run to 0x4506.
     */
    private val next = AtomicInteger(0x4500)
    private val PAGE_CREATED = next.incrementAndGet()
    private val PAGE_DESTROYING = next.incrementAndGet()
    private val PAGE_DESTROYED = next.incrementAndGet()
    private val CLOSE_LINK = next.incrementAndGet()
    private val IDENTITY_CARD_VERIFIED = next.incrementAndGet()
    private val REAL_NAME_VERIFIED = next.incrementAndGet()

    @JvmStatic fun pageCreated(): Int = PAGE_CREATED
    @JvmStatic fun pageDestroying(): Int = PAGE_DESTROYING
    @JvmStatic fun pageDestroyed(): Int = PAGE_DESTROYED
    @JvmStatic fun closeLink(): Int = CLOSE_LINK
    @JvmStatic fun identityCardVerified(): Int = IDENTITY_CARD_VERIFIED
    @JvmStatic fun realNameVerified(): Int = REAL_NAME_VERIFIED
}
