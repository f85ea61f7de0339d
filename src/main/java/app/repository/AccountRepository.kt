package app.repository

import app.model.AuthenticationResultModel
import app.model.ForgotPasswordOtpRequestResultModel
import app.model.ResetPasswordResultModel
import app.model.UserInfo

/**
 * The signed-in user's session and the account calls. Results carry isSuccess and the server's
 * message.
 */
interface AccountRepository {
    /** True while a session token is saved. */
    fun isSignedIn(): Boolean

    /** The saved session, or null when nobody is signed in. */
    fun getUserInfo(): UserInfo?

    /** Forgets the saved session. */
    fun logout()

    /** Signs in and, on success, saves the session. */
    suspend fun login(email: String, password: String): AuthenticationResultModel

    /** Asks for the one-time code that register needs; the server e-mails it. */
    suspend fun requestOtp(email: String): AuthenticationResultModel

    /** Asks for the one-time code that resetPassword needs. */
    suspend fun requestResetPasswordOtp(email: String): ForgotPasswordOtpRequestResultModel

    /** Creates the account and, on success, saves the session it returns. */
    suspend fun register(
        otp: String,
        email: String,
        password: String,
        confirmation: String,
        referral: String?
    ): AuthenticationResultModel

    suspend fun resetPassword(otp: String, email: String, password: String, confirmation: String): ResetPasswordResultModel
}
