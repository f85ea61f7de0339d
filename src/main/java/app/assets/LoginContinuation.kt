package app.assets

import app.settings.AccountSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginRegisterViewModel.login(
    email: String,
    password: String
) {
    mutableLoading.value = true

    try {
        withContext(Dispatchers.IO) {
            val response = accountRepository.login(email, password)

            // isLoggedIn follows response.isSuccess, and token takes response.message whatever the
            // outcome.
            val settings = AccountSettings(
                isLoggedIn = response.isSuccess,
                token = response.message,
            )

            mutableAccount.postValue(settings)

        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A failure is published as logged out with a null token.
        mutableAccount.postValue(AccountSettings(isLoggedIn = false, token = null))
    }
    // This line runs after both paths, because the catch does not rethrow.
    mutableLoading.value = false
}
