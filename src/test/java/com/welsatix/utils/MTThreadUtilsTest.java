/*
 * Checks that MTThreadUtils.waitState blocks until a second thread sets a shared AtomicInteger to
 * the awaited value. Once that happens, waitState is expected to return 0 before its 2000 limit
 * runs out.
 */
package com.welsatix.utils;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MTThreadUtilsTest {
    @Test
    public void waitStateReturnsOnceAnotherThreadSetsTheState() throws Exception {
        AtomicInteger state = new AtomicInteger(0);
        Thread setter = new Thread(() -> {
            try {
                // The 20 ms sleep lets the wait usually begin while the state is still 0, so the
                // awaited change comes during the wait.
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            state.set(2);
        });
        setter.start();
        assertEquals(0, MTThreadUtils.waitState(2, state, 2000));
        // Joining keeps the setter thread from outliving the test.
        setter.join();
    }
}
