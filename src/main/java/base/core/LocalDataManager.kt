/*
 * Deletes every entry of the cache directory recursively on the IO dispatcher; if listFiles
 * returns null, nothing is deleted.
 */
package base.core

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.fenlenia.jiaoyou.BaseApplication

/** The files the app keeps for the logged-in user (its cache); logout deletes them. */
object LocalDataManager {
    suspend fun clearUserData() = withContext(Dispatchers.IO) {
        BaseApplication.getInstance().cacheDir.listFiles()?.forEach(File::deleteRecursively)
    }
}
