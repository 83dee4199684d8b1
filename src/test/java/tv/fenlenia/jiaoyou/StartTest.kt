package tv.fenlenia.jiaoyou

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theManifestsApplicationStarts() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance())
    }
}
