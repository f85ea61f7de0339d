/*
 * Kotlin suspend front for the Java WalletApi, used by AccountRepositoryImpl for the account
 * calls. The call helper hands the coroutine's continuation to the lambda and returns whatever the
 * Java method returns. A finished result goes straight back to the caller, while the suspended
 * marker makes the caller wait until the continuation is resumed. Each extension only forwards its
 * arguments plus that continuation, so error handling and threading stay with the Java method.
 */
package app.repository

import app.wallet.api.ApiResponse
import app.wallet.api.ReferralCheckResponse
import app.wallet.api.BalanceAndPriceResponse
import app.wallet.api.BroadcastResponse
import app.wallet.api.ChainAsset
import app.wallet.api.LoginPayload
import app.wallet.api.NonceResponse
import app.wallet.api.NowBlockResponse
import app.wallet.api.OtpPayload
import app.wallet.api.OtpResponse
import app.wallet.api.ReferralCheckRequest
import app.wallet.api.RegisterRequest
import app.wallet.api.ResetPasswordRequest
import app.wallet.api.ResetPasswordResponse
import app.wallet.api.StakeHistoryResponse
import app.wallet.api.TokenDataResponse
import app.wallet.api.TokenResponse
import app.wallet.api.TokenTransactionRequest
import app.wallet.api.TransactionHistoryItem
import app.wallet.api.TransactionRequest
import app.wallet.api.UnStakeResponse
import app.wallet.api.TransferResponse
import app.wallet.api.UnStakeRequest
import app.wallet.api.WalletApi
import okhttp3.RequestBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The Java WalletApi takes each call's Continuation as its last parameter, as a Kotlin suspend fun
// compiles to. These suspend extensions (named as the Kotlin callers name the arguments) pass the
// caller's continuation through; Retrofit then completes it or returns its result at once.

internal suspend inline fun <T> call(crossinline request: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { request(it) }

/**
 * Inside each lambda the call carries one extra argument, the continuation. That makes it resolve
 * to the Java member and not back to this extension.
 */
suspend fun WalletApi.getNowBlock(): NowBlockResponse = call { getNowBlock(it) }

suspend fun WalletApi.getTransactionHistory(address: String): List<TransactionHistoryItem> =
    call { getTransactionHistory(address, it) }

/**
 * Returns a bare Int, unlike getTokenBalance, which wraps its result in a TokenResponse.
 */
suspend fun WalletApi.getTrc20Balance(contractAddress: String, walletAddress: String): Int =
    call { getTrc20Balance(contractAddress, walletAddress, it) }

/**
 * Takes an already-built RequestBody, so the caller encodes the body itself.
 */
suspend fun WalletApi.broadcastTetherTransaction(request: RequestBody): BroadcastResponse =
    call { broadcastTetherTransaction(request, it) }

suspend fun WalletApi.getBinanceNonce(address: String): NonceResponse = call { getBinanceNonce(address, it) }

suspend fun WalletApi.transferBinanceToken(request: TokenTransactionRequest): TransferResponse =
    call { transferBinanceToken(request, it) }

/**
 * Returns the same NonceResponse type as getBinanceNonce; only the WalletApi member differs.
 */
suspend fun WalletApi.getNonce(address: String): NonceResponse = call { getNonce(address, it) }

suspend fun WalletApi.getTokenBalance(contractAddress: String, walletAddress: String): TokenResponse =
    call { getTokenBalance(contractAddress, walletAddress, it) }

suspend fun WalletApi.getTokenBalanceAndPrice(contractAddress: String, walletAddress: String): TokenDataResponse =
    call { getTokenBalanceAndPrice(contractAddress, walletAddress, it) }

suspend fun WalletApi.getBalancesAndPrices(assets: List<ChainAsset>): List<BalanceAndPriceResponse> =
    call { getBalancesAndPrices(assets, it) }

suspend fun WalletApi.broadcastRawTransaction(request: TransactionRequest): TransferResponse =
    call { broadcastRawTransaction(request, it) }

suspend fun WalletApi.transferBinanceTokenRequest(request: TransactionRequest): TransferResponse =
    call { transferBinanceTokenRequest(request, it) }

/**
 * url is a path relative to the API base, such as "account/register" from AccountRepositoryImpl.
 */
suspend fun WalletApi.register(request: RegisterRequest, url: String): ApiResponse = call { register(request, url, it) }

suspend fun WalletApi.resetPassword(request: ResetPasswordRequest, url: String): ResetPasswordResponse =
    call { resetPassword(request, url, it) }

suspend fun WalletApi.login(request: LoginPayload, url: String): ApiResponse =
    call { login(request, url, it) }

suspend fun WalletApi.requestRegisterOtp(request: OtpPayload, url: String): OtpResponse = call { requestRegisterOtp(request, url, it) }

/**
 * Takes only the path, with no request body.
 */
suspend fun WalletApi.getStakeHistory(url: String): StakeHistoryResponse = call { getStakeHistory(url, it) }

/**
 * Returns the general ApiResponse, which AccountRepositoryImpl turns into a
 * ForgotPasswordOtpRequestResultModel.
 */
suspend fun WalletApi.requestPasswordResetOtp(request: OtpPayload, url: String): ApiResponse =
    call { requestPasswordResetOtp(request, url, it) }

/**
 * authorization is nullable and is forwarded unchanged.
 */
suspend fun WalletApi.checkReferralCode(
    request: ReferralCheckRequest,
    url: String,
    authorization: String?
): ReferralCheckResponse = call { checkReferralCode(request, url, authorization, it) }

/**
 * Here url comes before the request, the reverse of register, login and the other calls that take
 * a path.
 */
suspend fun WalletApi.unStake(url: String, request: UnStakeRequest): UnStakeResponse =
    call { unStake(url, request, it) }
