/*
 * Resets a password using an emailed one-time code, running the repository call on the IO
 * dispatcher and posting its outcome to the shared account LiveData; ResetPasswordFlow adapts it
 * for launching from Java.
 */
package app.assets

import account.AccountResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resetPassword(
    viewModel: AccountViewModel,
    otp: String,
    email: String,
    password: String,
    confirmation: String
) {
    viewModel.mutableLoading.value = true
    try {
        // withContext suspends until the IO work finishes, so the loading flag below is cleared
        // only after the repository call returns or throws.
        withContext(Dispatchers.IO) {
            val response = viewModel.accountRepository.resetPassword(otp, email, password, confirmation)
            viewModel.mutableAccount.postValue(
                AccountResult(
                    isSuccess = response.isSuccess,
                    message = response.message,
                    isResetPassword = true
                )
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Exceptions from the IO block surface here, back on the caller's context, so value is set
        // directly rather than posted, with a null message.
        viewModel.mutableAccount.value = AccountResult(isSuccess = false, message = null)
    }
    viewModel.mutableLoading.value = false
}

/**
 * resetPassword as the coroutine block Java launches: the last constructor argument is unused.
 */
class ResetPasswordFlow(
    private val viewModel: AccountViewModel,
    private val otp: String,
    private val email: String,
    private val password: String,
    private val confirmation: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetPassword(viewModel, otp, email, password, confirmation)
}
