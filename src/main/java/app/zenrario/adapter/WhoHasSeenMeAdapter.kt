/*
 * Fills the shared list adapter's item rows for the who-has-seen-me list. Creating a row and
 * binding a record both go to the BrowseRecordPresenter passed in, which makes its own Holder, so
 * the cast when binding holds for every item holder.
 */
package app.zenrario.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.BrowseRecordInfo
import app.feed.list.ListAdapter
import app.zenrario.presenter.BrowseRecordPresenter
import com.altaza.main.feed.AdapterLoadingView

/** The rows of the WhoHasSeenMe browse-record list. */
class WhoHasSeenMeAdapter(
    loadingClickListener: AdapterLoadingView.LoadingClickListener,
    context: Context,
    private val presenter: BrowseRecordPresenter,
) : ListAdapter<BrowseRecordInfo>(loadingClickListener, context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = presenter.create(parent)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        presenter.bind(holder as BrowseRecordPresenter.Holder, items[position])
}
