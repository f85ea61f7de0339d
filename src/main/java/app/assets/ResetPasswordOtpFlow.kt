/*
 * Requests a password-reset code for an email and reports the outcome on the account LiveData,
 * tagged as a forgot-password result; ResetPasswordOtpFlow is its launchable wrapper.
 */
package app.assets

import account.AccountResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestResetPasswordOtp(
    viewModel: AccountViewModel,
    email: String
) {
    viewModel.mutableLoading.value = true
    try {
        withContext(Dispatchers.IO) {
            val response = viewModel.accountRepository.requestResetPasswordOtp(email)
            // postValue is used because this runs on an IO thread; delivery to observers is
            // queued, so they may see loading cleared before this result arrives.
            viewModel.mutableAccount.postValue(
                AccountResult(
                    isSuccess = response.isSuccess,
                    message = response.message,
                    isForgotPassword = true
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.mutableAccount.value = AccountResult(isSuccess = false, message = null)
    }
    viewModel.mutableLoading.value = false
}

/**
 * requestResetPasswordOtp as the coroutine block Java launches: the last constructor argument is unused.
 */
class ResetPasswordOtpFlow(
    private val viewModel: AccountViewModel,
    private val email: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestResetPasswordOtp(viewModel, email)
}
