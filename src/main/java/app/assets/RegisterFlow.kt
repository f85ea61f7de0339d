/*
 * Registers an account from a one-time code, email, password and confirmation. Progress goes to
 * the view model's loading flag and the outcome to its account LiveData, and RegisterFlow wraps
 * register as a suspend lambda that Java callers can launch.
 */
package app.assets

import account.AccountResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun register(
    viewModel: AccountViewModel,
    otp: String,
    email: String,
    password: String,
    confirmation: String
) {
    // Loading is raised before the call and lowered after it on both paths, because the catch
    // swallows the exception instead of rethrowing it.
    viewModel.mutableLoading.value = true
    try {
        withContext(Dispatchers.IO) {
            val response = viewModel.accountRepository.register(otp, email, password, confirmation, null)
            viewModel.mutableAccount.postValue(AccountResult(response.isSuccess, response.message))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.mutableAccount.value = AccountResult(isSuccess = false, message = null)
    }
    viewModel.mutableLoading.value = false
}

/**
 * register as the coroutine block Java launches: the last constructor argument is unused.
 */
class RegisterFlow(
    private val viewModel: AccountViewModel,
    private val otp: String,
    private val email: String,
    private val password: String,
    private val confirmation: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = register(viewModel, otp, email, password, confirmation)
}
