package app.assets

import account.AccountResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountViewModel.login(
    email: String,
    password: String
) {
    mutableLoading.value = true

    try {
        withContext(Dispatchers.IO) {
            val response = accountRepository.login(email, password)

            // isSuccess follows response.isSuccess, and message takes response.message whatever the
            // outcome.
            val settings = AccountResult(
                isSuccess = response.isSuccess,
                message = response.message,
            )

            mutableAccount.postValue(settings)

        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A failure is published as unsuccessful with a null message.
        mutableAccount.postValue(AccountResult(isSuccess = false, message = null))
    }
    // This line runs after both paths, because the catch does not rethrow.
    mutableLoading.value = false
}

/**
 * login as the coroutine block Java launches: the last constructor argument is unused.
 */
class LoginFlow(
    private val viewModel: AccountViewModel,
    private val email: String,
    private val password: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.login(email, password)
}
