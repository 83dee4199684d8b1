/*
 * Holds one LiveData flag shared by the guide's pages, starting false until the last page is done.
 */
package app.feature.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The profile guide's state shared by its pages: whether the user has finished (or skipped) the last page. */
class ProfileGuideViewModel : ViewModel() {
    val profileCompleted = MutableLiveData(false)
}
