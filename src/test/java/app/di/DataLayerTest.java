/*
 * Checks the data layer the app builds through Koin: AssetsRepository fetching balances and prices
 * from the server the base class starts, its custom-token and saved-coin stores, and the defaults,
 * copy, hashing and chain lookups of the model classes. Suspend repository calls run through
 * runBlocking, with a lambda that passes its continuation on, and store calls run through
 * onWorker. One test restarts Koin to show that saved coins outlive the container.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valrerel.securewallet.CoinInfo;
import com.valrerel.securewallet.MainApplication;

import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.model.BalanceAndPriceModel;
import app.model.CheckReferralCodeModel;
import app.model.CustomTokenModel;
import app.model.ForgotPasswordOtpRequestResultModel;
import app.model.ResetPasswordResultModel;
import app.repository.AssetsRepository;
import app.testing.WalletAppTest;
import app.wallet.api.ChainAsset;
import app.wallet2.KoinSetup;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import wallet.core.jni.CoinType;
import wallet.core.jni.HDWallet;

/** Koin as MainApplication starts it, the repository against the stand-in server, and the two Room stores. */
public final class DataLayerTest extends WalletAppTest {
    /**
     * The BIP39 test phrase, the same as DEMO in the base class; HDWallet derives from it the
     * Ethereum address that the first test asks the server about.
     */
    static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon"
            + " abandon about";

    @Test
    public void koinRepositoryFetchesBalanceAndPriceFromServer() throws Exception {
        AssetsRepository repository = repository();
        String address = new HDWallet(PHRASE, "").getAddressForCoin(CoinType.ETHEREUM);

        // runBlocking drives the suspend call on this thread; the lambda's continuation is passed
        // straight through as the suspend function's last parameter.
        List<BalanceAndPriceModel> result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getCoinBalancesAndPrices(
                        Collections.singletonList(new ChainAsset("eth", address)), continuation));

        assertEquals(1, result.size());
        assertEquals("ETH", result.get(0).coin);
        assertEquals(1.5, result.get(0).balance, 0);
        assertEquals(3000.0, result.get(0).currentPrice, 0);
        // 1.5 ETH at a price of 3000 gives 4500, so balanceInUSD is balance times currentPrice.
        assertEquals(4500.0, result.get(0).balanceInUSD, 0);
    }

    @Test
    public void trc20TokenBalanceIsPricedAtTheTokensOwnPrice() throws Exception {
        AssetsRepository repository = repository();
        BalanceAndPriceModel win = new BalanceAndPriceModel("WIN-TRC20", "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH",
                0, 0, 0.0001, "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "WINkLink", CoinInfo.TokenStandard.TRC20, 6);

        BalanceAndPriceModel result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getTokenBalancesAndPricesTrc20(win, continuation));

        assertEquals(1000.0, result.balance, 0);
        assertEquals(0.0001, result.currentPrice, 0);
        // The price of 0.0001 passed in stays, and 1000 × 0.0001 = 0.1 is checked with a small
        // tolerance because the product is not exact in binary floating point.
        assertEquals(0.1, result.balanceInUSD, 1e-9);
    }

    @Test
    public void customTokenIsStoredAndReadBackThroughTokenDao() throws Exception {
        AssetsRepository repository = repository();
        BalanceAndPriceModel token = new BalanceAndPriceModel("WIN-TRC20", "TUEZSdKsoDHQMeZwihtdoBiN46zxhGWYdH",
                1000, 0.1, 0.0001, "TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7", "WINkLink", CoinInfo.TokenStandard.TRC20, 6);

        List<CustomTokenModel> read = onWorker(() -> {
            // Write and read run in one worker task, so the read sees the write already done; list
            // equality with a freshly built CustomTokenModel relies on value equality of the
            // model.
            repository.addCustomToken(new CustomTokenModel(token, 2));
            return repository.getCustomTokens();
        });

        assertEquals(Collections.singletonList(new CustomTokenModel(token, 2)), read);
    }

    @Test
    public void savedCoinsOpenAgainAfterRestartAndSameWalletAndCoinReplaces() throws Exception {
        BalanceAndPriceModel eth = new BalanceAndPriceModel("ETH", "0xabc", 1, 3000, 3000, "", "Ethereum", null, 18);
        BalanceAndPriceModel later = new BalanceAndPriceModel("ETH", "0xabc", 2, 6000, 3000, "", "Ethereum", null, 18);
        AssetsRepository first = repository();
        onWorker(() -> {
            // Two saves under the same wallet (1) and coin (ETH); the test expects only the later
            // one, with balance 2, to remain.
            first.saveCoin(new CustomTokenModel(eth, 1));
            first.saveCoin(new CustomTokenModel(later, 1));
            return null;
        });

        // Stopping and starting Koin with KoinSetup rebuilds the container as MainApplication
        // does, so second is a new repository and sees only what the store kept.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(new KoinSetup((MainApplication) RuntimeEnvironment.getApplication()));
        AssetsRepository second = repository();

        assertEquals(Collections.singletonList(new CustomTokenModel(later, 1)), onWorker(second::getCoins));
    }

    @Test
    public void balanceModelDefaultsAndCopyKeepTheGivenFields() {
        BalanceAndPriceModel model = new BalanceAndPriceModel("CAKE-BEP20", "0xabc", 1, 2, 2, "0xcake", "Cake",
                CoinInfo.TokenStandard.BEP20, 18);

        // Kotlin's defaults for contract (0x20) and decimal (0x100): the given name stays.
        BalanceAndPriceModel defaults = new BalanceAndPriceModel("ETH", "0xabc", 1, 2, 2, null, "Ethereum", null, 5, 0x120);
        assertEquals("Ethereum", defaults.name);
        assertEquals("", defaults.contract);
        assertEquals(0, defaults.decimal);
        // copy(balance=, balanceInUSD=): every bit but 0x4 and 0x8 keeps model's field.
        BalanceAndPriceModel copy = BalanceAndPriceModel.copy$default(model, null, null, 5, 10, 0, null, null, null, 0,
                0x1F3);
        assertEquals(new BalanceAndPriceModel("CAKE-BEP20", "0xabc", 5, 10, 2, "0xcake", "Cake",
                CoinInfo.TokenStandard.BEP20, 18), copy);
        // copy(coin=, network=) takes the given coin and network.
        BalanceAndPriceModel renamed = BalanceAndPriceModel.copy$default(model, "CAKE", null, 0, 0, 0, null, "Pancake",
                CoinInfo.TokenStandard.ERC20, 0, 0x13E);
        assertEquals("CAKE", renamed.coin);
        assertEquals("Pancake", renamed.name);
        assertEquals(CoinInfo.TokenStandard.ERC20, renamed.network);
        assertEquals("0xabc", renamed.wallet);
    }

    @Test
    public void resultsWithoutAMessageCanBeHashed() {
        // Hashing each result with a null message must not throw; the three are of different
        // classes, so the set keeps all three.
        assertEquals(3, new HashSet<>(Arrays.asList(new ForgotPasswordOtpRequestResultModel(false, null),
                new ResetPasswordResultModel(true, null), new CheckReferralCodeModel(true, null))).size());
    }

    @Test
    public void coinInfoGivesCoinsAndKnownTokensTheirChainsAndLinksTheirExplorers() {
        assertEquals(CoinInfo.Chain.TRON, new CoinInfo("trx").getChain());
        assertEquals("https://tronscan.org/#/transaction/ab12", new CoinInfo("trx").explorerLink("ab12"));
        // "CAKE-BEP20" maps to the CAKE chain, and symbol drops the "-BEP20" suffix.
        CoinInfo cake = new CoinInfo("CAKE-BEP20");
        assertEquals(CoinInfo.Chain.CAKE, cake.getChain());
        assertEquals("https://bscscan.com/tx/ab12", cake.explorerLink("ab12"));
        assertEquals("CAKE", cake.symbol);
        CoinInfo unknown = new CoinInfo("WIN-TRC20");
        // A symbol with no known chain gets a null chain, and explorerLink returns the bare hash;
        // BTC has a chain but its explorerLink also returns the bare hash.
        assertNull(unknown.getChain());
        assertEquals("ab12", unknown.explorerLink("ab12"));
        assertEquals(CoinInfo.Chain.BITCOIN, new CoinInfo("BTC").getChain());
        assertEquals("ab12", new CoinInfo("BTC").explorerLink("ab12"));
    }
}
