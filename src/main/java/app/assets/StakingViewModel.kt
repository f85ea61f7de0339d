package app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.CheckReferralCodeModel
import app.repository.AssetsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * State of the staking form: the loading flag and the referral check's answer.
 */
class StakingViewModel(@JvmField val assetsRepository: AssetsRepository) : ViewModel() {
    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    @JvmField val loading: LiveData<Boolean> = mutableLoading
    @JvmField val mutableResult = MutableLiveData<CheckReferralCodeModel>()
    @JvmField val result: LiveData<CheckReferralCodeModel> = mutableResult
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO
}

/**
 * Asks the staking server whether the referral code is valid; runs on the view model's dispatcher,
 * so results are posted. The last constructor argument is unused.
 */
class ReferralCodeCheckTask(
    private val viewModel: StakingViewModel,
    private val code: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.postValue(true)
        try {
            viewModel.mutableResult.postValue(viewModel.assetsRepository.checkReferralCode(code))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.mutableResult.postValue(CheckReferralCodeModel(false, e.message ?: "Something went wrong"))
        }
        viewModel.mutableLoading.postValue(false)
    }
}
