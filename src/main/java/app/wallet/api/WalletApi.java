/*
 * Retrofit service for the wallet backend, written in the form Kotlin suspend functions compile
 * to. Each method takes a trailing Continuation typed with its reply and returns Object, which
 * holds either the reply or the coroutine-suspended marker. The fixed-path methods resolve against
 * the Retrofit base URL and fill in {address}, {contract} and {wallet} from @Path arguments. The
 * account and staking methods use @Url instead, so the caller passes the full endpoint. Request
 * bodies are serialized by whatever converter the Retrofit instance was built with.
 */
package app.wallet.api;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import java.util.List;

public interface WalletApi {
    @GET("tether/v1/get-now-block")
    Object getNowBlock(Continuation<? super NowBlockResponse> continuation);

    @GET("tether/account-transaction-history/{address}")
    Object getTransactionHistory(
            @Path("address") String address,
            Continuation<? super List<TransactionHistoryItem>> continuation);

    @GET("tether/get-trc20-balance/{contract}/{wallet}")
    Object getTrc20Balance(
            @Path("contract") String contractAddress,
            @Path("wallet") String walletAddress,
            Continuation<? super Integer> continuation);

    /**
     * Takes a raw OkHttp RequestBody, so the caller supplies the already-encoded bytes and content
     * type, and no converter runs on this body.
     */
    @POST("tether/broadcast-transaction")
    Object broadcastTetherTransaction(
            @Body RequestBody request,
            Continuation<? super BroadcastResponse> continuation);

    @GET("bnc/get-nonce-binance/{wallet}")
    Object getBinanceNonce(
            @Path("wallet") String wallet,
            Continuation<? super NonceResponse> continuation);

    /**
     * Posts to the same path as transferBinanceTokenRequest below. The only difference is the body
     * type, TokenTransactionRequest here and TransactionRequest there.
     */
    @POST("bnc/transfer-token-binance")
    Object transferBinanceToken(
            @Body TokenTransactionRequest request,
            Continuation<? super TransferResponse> continuation);

    @GET("nns/get-nonce/{wallet}")
    Object getNonce(
            @Path("wallet") String address,
            Continuation<? super NonceResponse> continuation);

    @GET("nns/bsc/contract-token-balance/{contract}/{wallet}")
    Object getTokenBalance(
            @Path("contract") String contractAddress,
            @Path("wallet") String walletAddress,
            Continuation<? super TokenResponse> continuation);

    @GET("nns/eth/contract-token-balance-price/{contract}/{wallet}")
    Object getTokenBalanceAndPrice(
            @Path("contract") String contractAddress,
            @Path("wallet") String walletAddress,
            Continuation<? super TokenDataResponse> continuation);

    /**
     * The body is a list, so several chain assets are queried in one call, and the reply is a list
     * of per-asset results.
     */
    @POST("basic/getBalanceAndPrices")
    Object getBalancesAndPrices(
            @Body List<ChainAsset> request,
            Continuation<? super List<BalanceAndPriceResponse>> continuation);

    @POST("basic/sendRawTransaction")
    Object broadcastRawTransaction(
            @Body TransactionRequest request,
            Continuation<? super TransferResponse> continuation);

    @POST("bnc/transfer-token-binance")
    Object transferBinanceTokenRequest(
            @Body TransactionRequest request,
            Continuation<? super TransferResponse> continuation);

    @POST
    Object register(
            @Body RegisterRequest request,
            @Url String url,
            Continuation<? super ApiResponse> continuation);

    @POST
    Object resetPassword(
            @Body ResetPasswordRequest request,
            @Url String url,
            Continuation<? super ResetPasswordResponse> continuation);

    @POST
    Object login(
            @Body LoginPayload request,
            @Url String url,
            Continuation<? super ApiResponse> continuation);

    @POST
    Object requestRegisterOtp(
            @Body OtpPayload request,
            @Url String url,
            Continuation<? super OtpResponse> continuation);

    @POST
    Object getStakeHistory(
            @Url String url,
            Continuation<? super StakeHistoryResponse> continuation);

    @POST
    Object requestPasswordResetOtp(
            @Body OtpPayload request,
            @Url String url,
            Continuation<? super ApiResponse> continuation);

    /**
     * The only call that sets the Authorization header, and its value is taken verbatim from the
     * caller. Retrofit omits the header when the argument is null.
     */
    @POST
    Object checkReferralCode(
            @Body ReferralCheckRequest request,
            @Url String url,
            @Header("Authorization") String authorization,
            Continuation<? super ReferralCheckResponse> continuation);

    @POST
    Object unStake(
            @Url String url,
            @Body UnStakeRequest request,
            Continuation<? super UnStakeResponse> continuation);
}
