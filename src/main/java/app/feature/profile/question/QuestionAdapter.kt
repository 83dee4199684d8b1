/*
 * Shows each QuestionModel as a topic and a RadioGroup built afresh on every bind, with one
 * RadioButton per option and the option id as its view id. A check records the pick in two places:
 * in the model, so a rebound row shows it again, and in the fragment's CompleteProfileViewModel,
 * which uploads it.
 */
package app.feature.profile.question

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.feature.profile.CompleteProfileViewModel
import tv.fenlenia.jiaoyou.R

/** The profile questions, each with its options; a chosen option goes to the page's view model. */
class QuestionAdapter(
    private val fragment: Fragment,
    private val context: Context?,
    private val questions: ArrayList<QuestionModel>,
) : RecyclerView.Adapter<QuestionAdapter.Holder>() {

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_question, parent, false)
    ) {
        val topic: TextView = itemView.findViewById(R.id.tv_question_topic)
        val options: RadioGroup = itemView.findViewById(R.id.rg_question_options)
    }

    /**
     * Scoped to the fragment, so it is the same instance the fragment gets; being lazy, it is
     * first fetched on the first pick.
     */
    private val viewModel by lazy { ViewModelProvider(fragment).get(CompleteProfileViewModel::class.java) }

    override fun getItemCount() = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val question = questions[position]
        holder.topic.text = question.topic
        // The old listener belongs to the row's previous question, and adding a checked button
        // makes RadioGroup report a check, which would record that pick against the previous
        // question.
        holder.options.setOnCheckedChangeListener(null)
        holder.options.removeAllViews()
        for (option in question.options) {
            // Falls back to the row's own context when none was given.
            holder.options.addView(RadioButton(context ?: holder.itemView.context).apply {
                id = option.optionId
                text = option.content
                isChecked = option.optionId == question.chosenOptionId
            })
        }
        holder.options.setOnCheckedChangeListener { _, checkedId ->
            question.chosenOptionId = checkedId
            viewModel.answer(question.questionId, checkedId)
        }
    }
}
