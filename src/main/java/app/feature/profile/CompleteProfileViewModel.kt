/*
 * Loads the profile questions over gRPC, keeps the user's chosen option for each question, and
 * uploads them all in one request. Each call first sets requestStatus to loading and then to the
 * result or error, so one observer can drive a progress view for both calls. loadSuccess,
 * questionList and submitSuccess carry the outcome of each call.
 */
package app.feature.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.proto.MatchProfile
import app.ads.proto.QuestionList
import app.ads.proto.QuizQuestion
import app.ads.proto.UploadQuestion
import app.ads.proto.UploadQuestions
import app.ads.proto.UserGrpc
import app.common.proto.BackPackGetsRequest
import app.context.AppContextHolder
import app.rpc.client.callback.ResponseCallback
import com.common.network.ResourceResult
import grpc.client.GrpcException

/** The profile questions page: the questions the backend asks, the option chosen for each, and sending them. */
class CompleteProfileViewModel : ViewModel() {
    val questionList = MutableLiveData<List<QuizQuestion>>()
    /** True once the questions came, false when they could not be loaded. */
    val loadSuccess = MutableLiveData<Boolean>()
    val submitSuccess = MutableLiveData<Boolean>()
    val profileInfo = MutableLiveData<MatchProfile>()
    val requestStatus = MutableLiveData<ResourceResult<*>>()
    private var profile: MatchProfile? = null
    /** The chosen option of each question, by question id, in the order they were answered. */
    private val answers = LinkedHashMap<Int, Int>()

    fun loadQuestions() {
        requestStatus.value = ResourceResult.loading<Any>()
        // The question call takes no parameters, so an empty default request is sent.
        UserGrpc.newStub(AppContextHolder.getChannel()).getQuestion(BackPackGetsRequest.getDefaultInstance(), object : ResponseCallback<QuestionList>() {
            override fun onSuccess(response: QuestionList) {
                requestStatus.value = ResourceResult.of(response)
                // loadSuccess is set before questionList, so its observers run before the list
                // changes.
                loadSuccess.value = true
                questionList.value = response.questionsList
            }

            override fun onFailure(error: GrpcException, code: Int, message: String?, response: QuestionList?) {
                requestStatus.value = ResourceResult.error<Any>(error)
                loadSuccess.value = false
            }
        })
    }

    fun updateProfileInfo(info: MatchProfile) {
        profile = info
    }

    /** Chooses [optionId] for [questionId]; a later choice replaces an earlier one. */
    fun answer(questionId: Int, optionId: Int) {
        // A LinkedHashMap keeps a key's first position when its value is replaced: answer(3, 7),
        // answer(5, 2), answer(3, 9) leaves {3=9, 5=2}, and question 3 is uploaded first.
        answers[questionId] = optionId
    }

    fun submitAnswers() {
        val request = UploadQuestions.newBuilder()
        // With no answers, the request is still sent, with an empty list.
        for ((question, option) in answers) {
            request.addUpLoadQuestions(UploadQuestion.newBuilder().setQuestionId(question).setOptionId(option).build())
        }
        requestStatus.value = ResourceResult.loading<Any>()
        UserGrpc.newStub(AppContextHolder.getChannel()).upLoadQuestion(request.build(), object : ResponseCallback<BackPackGetsRequest>() {
            override fun onSuccess(response: BackPackGetsRequest) {
                // The reply carries nothing to show, so the status holds a null result.
                requestStatus.value = ResourceResult.of(null)
                submitSuccess.value = true
            }

            override fun onFailure(error: GrpcException, code: Int, message: String?, response: BackPackGetsRequest?) {
                requestStatus.value = ResourceResult.error<Any>(error)
            }
        })
    }
}
