/*
 * Asks the repository to send a one-time code to an email, following the same loading, IO call and
 * result-posting sequence as registration; RequestOtpFlow exposes it as a launchable suspend
 * lambda.
 */
package app.assets

import account.AccountResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestOtp(
    viewModel: AccountViewModel,
    email: String
) {
    viewModel.mutableLoading.value = true
    try {
        withContext(Dispatchers.IO) {
            val response = viewModel.accountRepository.requestOtp(email)
            // isRequestedOtp = true lets the account observer tell this outcome apart from a
            // registration result; the failure path below does not pass that flag.
            viewModel.mutableAccount.postValue(
                AccountResult(
                    isSuccess = response.isSuccess,
                    message = response.message,
                    isRequestedOtp = true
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
 * requestOtp as the coroutine block Java launches: the last constructor argument is unused.
 */
class RequestOtpFlow(
    private val viewModel: AccountViewModel,
    private val email: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestOtp(viewModel, email)
}
