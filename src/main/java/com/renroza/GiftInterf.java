/*
 * Called by a GiftCtrl from set_gift_end and from its image manager's error listener.
 */
package com.renroza;

/** What a GiftCtrl tells its owner: the gift has ended, or its frames failed to load. */
public interface GiftInterf {
    int onGiftEnd();

    int onGiftErr(int errCode);
}
