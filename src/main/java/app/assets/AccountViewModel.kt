/*
 * Holds the login, register and reset screen's state as pairs of LiveData fields. The login
 * extension in LoginFlow.kt writes the mutable halves, and observers read the read-only views. The
 * exception handler and the email check are helpers that the screen's coroutines and form use.
 */
package app.assets

import account.AccountResult
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.AccountRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * State of the login / register / reset screen: the loading flag and the last account result.
 */
class AccountViewModel(@JvmField val accountRepository: AccountRepository) : ViewModel() {
    @JvmField val mutableLoading = MutableLiveData<Boolean>()
    @JvmField val loading: LiveData<Boolean> = mutableLoading
    @JvmField val mutableAccount = MutableLiveData<AccountResult>()
    @JvmField val account: LiveData<AccountResult> = mutableAccount
    /**
     * It only prints the stack trace, so a failure that reaches it publishes no AccountResult and
     * leaves the loading flag unchanged.
     */
    @JvmField val exceptionHandler: CoroutineContext = CoroutineExceptionHandler { _, e -> e.printStackTrace() }

    /**
     * matches() needs the whole string to fit the email pattern, so leading or trailing spaces
     * make it fail.
     */
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
