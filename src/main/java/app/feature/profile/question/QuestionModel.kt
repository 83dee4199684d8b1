/*
 * chosenOptionId stays null until an option is picked, and it is kept so that a rebound row shows
 * the pick checked.
 */
package app.feature.profile.question

/** One profile question as the list shows it: its [options], of which the user picks one. */
class QuestionModel(val questionId: Int, val topic: String, val options: ArrayList<Option>) {
    var chosenOptionId: Int? = null

    class Option(val optionId: Int, val content: String)
}
