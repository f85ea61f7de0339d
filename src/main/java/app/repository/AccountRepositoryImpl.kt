/*
 * Runs each account operation through a WalletApi suspend extension with its own relative path,
 * then maps the response to a result model. login and register also save the session into
 * SecureWalletStore when the response yields a UserInfo. getUserInfo, isSignedIn and logout only
 * read or overwrite that stored value.
 */
package app.repository

import app.model.AuthenticationResultModel
import app.model.ForgotPasswordOtpRequestResultModel
import app.model.ResetPasswordResultModel
import app.model.UserInfo
import app.wallet.api.LoginPayload
import app.wallet.api.OtpPayload
import app.wallet.api.RegisterRequest
import app.wallet.api.ResetPasswordRequest
import app.wallet.api.WalletApi
import app.wallet2.SecureWalletStore

/**
 * Account calls under the API base address (paths relative, so Retrofit resolves them against it)
 * and the session kept in SecureWalletStore. A blank saved token means nobody is signed in.
 */
class AccountRepositoryImpl(private val api: WalletApi) : AccountRepository {

    override fun isSignedIn(): Boolean = getUserInfo() != null

    /**
     * Returns null in three cases: there is no store instance, nothing is saved, or the saved
     * token is empty, as it is after logout.
     */
    override fun getUserInfo(): UserInfo? =
        SecureWalletStore.instance?.loadCredentials()?.takeIf { it.token.isNotEmpty() }

    // The store has no remove; blank values read back as signed out.
    override fun logout() {
        SecureWalletStore.instance?.saveCredentials(UserInfo("", "", ""))
    }

    override suspend fun login(email: String, password: String): AuthenticationResultModel {
        val response = api.login(LoginPayload(email, password), "account/login")
        // The session is saved before the result returns, so a caller that sees success can read
        // it at once. When toUserInfo gives null, the previous session stays as it was.
        response.toUserInfo(email)?.let { SecureWalletStore.instance?.saveCredentials(it) }
        return response.toResult()
    }

    /**
     * OTP requests never touch the saved session.
     */
    override suspend fun requestOtp(email: String): AuthenticationResultModel =
        api.requestRegisterOtp(OtpPayload(email), "account/register/otp").toResult()

    override suspend fun requestResetPasswordOtp(email: String): ForgotPasswordOtpRequestResultModel =
        api.requestPasswordResetOtp(OtpPayload(email), "account/password/otp").toForgotPasswordResult()

    override suspend fun register(
        otp: String,
        email: String,
        password: String,
        confirmation: String,
        referral: String?
    ): AuthenticationResultModel {
        val response = api.register(RegisterRequest(otp, email, password, confirmation, referral), "account/register")
        response.toUserInfo(email)?.let { SecureWalletStore.instance?.saveCredentials(it) }
        return response.toResult()
    }

    /**
     * ResetPasswordRequest takes email before otp, unlike RegisterRequest. A password reset saves
     * no session.
     */
    override suspend fun resetPassword(
        otp: String,
        email: String,
        password: String,
        confirmation: String
    ): ResetPasswordResultModel =
        api.resetPassword(ResetPasswordRequest(email, otp, password, confirmation), "account/password/reset").toResult()
}
