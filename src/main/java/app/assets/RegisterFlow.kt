package app.assets

import app.model.AccountSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun register(
    viewModel: AccountViewModel,
    email: String,
    password: String,
    confirmation: String,
    extra: String
) {
    // Direct sets need the main thread; withContext resumes there for the catch and the reset.
    viewModel.mutableLoading.value = true
    try {
        withContext(Dispatchers.IO) {
            val response = viewModel.accountRepository.register(email, password, confirmation, extra, null)
            // Posted because this runs on an IO thread; it may land after loading clears.
            viewModel.mutableAccount.postValue(AccountSettings(response.isSuccess, response.message))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        viewModel.mutableAccount.value = AccountSettings(isSuccess = false, message = null)
    }
    viewModel.mutableLoading.value = false
}
