package account

/**
 * Result of an account request as the login screen reads it: the flags say which step comes next
 * (code prompt after a registration code, code prompt after a reset code, cleared form after a reset).
 */
class AccountResult(
    isSuccess: Boolean,
    @JvmField val message: String?,
    isRequestedOtp: Boolean = false,
    isForgotPassword: Boolean = false,
    isResetPassword: Boolean = false
) {
    @JvmField val success: Boolean = isSuccess
    @JvmField val needsVerifyCode: Boolean = isRequestedOtp
    @JvmField val needsRecoveryCode: Boolean = isForgotPassword
    @JvmField val clearForm: Boolean = isResetPassword

    // Java callers reach the defaults through this form: mask bits 4, 8 and 16 leave the three flags false.
    constructor(isSuccess: Boolean, message: String?, isRequestedOtp: Boolean, isForgotPassword: Boolean,
                isResetPassword: Boolean, mask: Int) : this(isSuccess, message, isRequestedOtp && mask and 4 == 0,
        isForgotPassword && mask and 8 == 0, isResetPassword && mask and 16 == 0)
}
