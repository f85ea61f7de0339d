/*
 * Robolectric tests of sending and receiving from a coin's WalletDetailActivity, using the wallet
 * added before each test. Sends go through the SendActivity form. The send helper polls until
 * either an explorer link or a toast appears, then the test checks the server ledger's balances,
 * nonce and recorded transactions. Models are either built directly with addresses derived from
 * the selected wallet, or taken from HomeTest's loaded home rows when tokens need their contract
 * data. Receive tests open ReceiveActivity from a TRX detail and check the QR code, clipboard and
 * share intent against the same derived address.
 */
package com.valrerel.securewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.secure.freyawallet.R;
import com.valrerel.securewallet.activities.ReceiveActivity;
import com.valrerel.securewallet.activities.SendActivity;
import com.valrerel.securewallet.activities.WalletActivity;
import com.valrerel.securewallet.activities.WalletDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

import app.model.BalanceAndPriceModel;
import app.testing.WalletAppTest;
import app.wallet2.SecureWalletStore;
import app.wallet2.WalletRegistry;
import wallet.core.jni.CoinType;

/** Send coins and tokens from a coin's detail (signed on the device, checked by the stand-in server), and receive. */
public final class SendReceiveTest extends WalletAppTest {
    /**
     * Recipients whose ledger balances the tests read after a send.
     */
    static final String ETH_TO = "0x1111111111111111111111111111111111111111";
    /**
     * The ledger already holds 10000 TRX for this address, as the 10001.5 after a 1.5 send shows.
     */
    static final String TRX_TO = "TCJ2Vkgv1bbbMeXGXB3RYoDRCYGpNjf6EJ";

    /**
     * Gives WalletRegistry a selected wallet, from which coin() derives addresses.
     */
    @Before
    public void addDemoWallet() {
        SecureWalletStore.instance.addWords(StartTest.PHRASE);
    }

    /**
     * The USD value is balance × price, for example 1.5 × 3000 = 4500. The trailing fields are
     * blank, null and 0, unlike token rows from the home list.
     */
    static BalanceAndPriceModel coin(String symbol, CoinType type, double balance, double price) {
        return new BalanceAndPriceModel(symbol, WalletRegistry.getSelectedWallet().getAddressForCoin(type), balance,
                balance * price, price, "", symbol, null, 0);
    }

    /**
     * The model reaches the detail screen wrapped in Params under EXTRA_KEY.
     */
    static WalletDetailActivity detail(BalanceAndPriceModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletDetailActivity.class);
        intent.putExtra("EXTRA_KEY", new WalletDetailActivity.Params(model));
        return Robolectric.buildActivity(WalletDetailActivity.class, intent).setup().get();
    }

    static SendActivity openSend(BalanceAndPriceModel model) {
        return openSend(detail(model));
    }

    /**
     * The send screen is built from the intent the detail screen started.
     */
    static SendActivity openSend(WalletDetailActivity detail) {
        detail.findViewById(R.id.tv_send).performClick();
        return Robolectric.buildActivity(SendActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the shown link, or an empty string when a toast ended the send. Callers clear
     * ShadowToast beforehand; a toast left from earlier would end the wait at once.
     */
    static String send(SendActivity send, String to, String amount) throws InterruptedException {
        send.binding.addressInput.setText(to);
        send.binding.amountEdit.setText(amount);
        send.binding.tvSend.performClick();
        // Fifteen seconds of wall-clock time, since signing and the server call run off the main
        // thread.
        long end = System.currentTimeMillis() + 15000;
        // Idling runs the main-thread posts that show the outcome, and the sleep gives the
        // background work time to finish.
        while (send.binding.tvLink.length() == 0 && ShadowToast.getLatestToast() == null) {
            assertTrue("no outcome shown", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Empty when a toast ended the wait.
        return send.binding.tvLink.getText().toString();
    }

    @Test
    public void sendEthIsSignedForChainOneAndMovesTheFunds() throws Exception {
        BalanceAndPriceModel eth = coin("ETH", CoinType.ETHEREUM, 1.5, 3000);
        SendActivity send = openSend(eth);
        // A lone decimal point is read as zero instead of failing.
        send.binding.amountEdit.setText(".");
        assertEquals("0.00$", send.binding.usdText.getText().toString());
        send.binding.amountEdit.setText("0.5");
        // 0.5 ETH at 3000 gives 1,500.00$.
        assertEquals("1,500.00$", send.binding.usdText.getText().toString());

        String link = send(send, ETH_TO, "0.25");
        assertTrue(link, link.startsWith("https://etherscan.io/tx/0x"));
        // The recipient ends up holding exactly the amount sent.
        assertEquals(0, new BigDecimal("0.25").compareTo(server.ledger().balance("ETH", ETH_TO)));
        // A nonce of 1 means the server accepted one transaction from this address on chain "eth".
        assertEquals(1, server.ledger().nonce("eth", eth.wallet));
    }

    @Test
    public void sendTrxKeepsTheFractionAndMovesTheFunds() throws Exception {
        BalanceAndPriceModel trx = coin("TRX", CoinType.TRON, 500, 0.12);
        String link = send(openSend(trx), TRX_TO, "1.5");
        assertTrue(link, link.startsWith("https://tronscan.org/#/transaction/"));
        // 10000 already held plus 1.5 sent: the fraction is not truncated.
        assertEquals(0, new BigDecimal("10001.5").compareTo(server.ledger().balance("TRX", TRX_TO)));
        // 500 − 1.5 = 498.5 left to the sender.
        assertEquals(0, new BigDecimal("498.5").compareTo(server.ledger().balance("TRX", trx.wallet)));
    }

    @Test
    public void bnbAndEachTokenStandardFromTheHomeRowsSendTheAmountTyped() throws Exception {
        WalletActivity home = HomeTest.openHome();
        // openHome adds no phrase; the @Before wallet is used, and six rows with a balance mean
        // the home list has loaded.
        waitFor(() -> home.adapterLazy.getValue().items.stream().filter(item -> item.balance > 0).count() == 6);
        // coin, recipient, amount, explorer: a BEP20 token, an ERC20 token, Smart Chain's own coin, a TRC20 token
        String[][] sends = {{"FDC", ETH_TO, "12.5", "https://bscscan.com/tx/0x"},
                {"SHIB", ETH_TO, "2500", "https://etherscan.io/tx/0x"},
                {"BSC", ETH_TO, "0.5", "https://bscscan.com/tx/0x"},
                {"USDT-TRC20", TRX_TO, "20.5", "https://tronscan.org/#/transaction/"}};
        // Each entry: symbol, recipient, amount and expected explorer link prefix.
        for (String[] sent : sends) {
            BalanceAndPriceModel row = HomeTest.shown(home, sent[0]);
            // Balance before the send, used for the upper bound below.
            BigDecimal before = server.ledger().balance(sent[0], row.wallet);
            // Clicking a home row starts WalletDetailActivity, so the token keeps the contract
            // data loaded on the home screen.
            HomeTest.row(home.binding.rcvAssets, home.adapterLazy.getValue().items.indexOf(row)).performClick();
            SendActivity send = openSend(Robolectric.buildActivity(WalletDetailActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get());
            // Cleared so the send loop waits for this send's outcome, not an earlier toast.
            ShadowToast.reset();
            String link = send(send, sent[1], sent[2]);

            assertTrue(sent[0] + ": " + link + " " + ShadowToast.getTextOfLatestToast(), link.startsWith(sent[3]));
            // The last recorded transaction is the one just sent.
            Map<String, Object> recorded = server.ledger().transactions().get(server.ledger().transactions().size() - 1);
            assertEquals(sent[0], recorded.get("symbol"));
            // Compared ignoring case, since addresses can be written in different letter case.
            assertTrue(row.wallet.equalsIgnoreCase((String) recorded.get("from")));
            assertTrue(sent[1].equalsIgnoreCase((String) recorded.get("to")));
            assertEquals(Double.parseDouble(sent[2]), (Double) recorded.get("amount"), 0.0);
            assertEquals(0, new BigDecimal(sent[2]).compareTo(server.ledger().balance(sent[0], sent[1])));
            // At most before − amount, leaving room for a fee charged in the same coin.
            assertTrue(server.ledger().balance(sent[0], row.wallet).compareTo(before.subtract(new BigDecimal(sent[2]))) <= 0);
        }
    }

    @Test
    public void blankAddressOrAmountAndAmountAboveBalanceAreRefusedBeforeSigning() throws Exception {
        SendActivity send = openSend(coin("TRX", CoinType.TRON, 500, 0.12));
        // Whitespace alone counts as a missing address.
        send(send, "  ", "1");
        assertEquals("provide a valid address", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        send(send, TRX_TO, "");
        assertEquals("provide a valid amount", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        send(send, TRX_TO, "500.5");
        assertEquals("not enough balance", ShadowToast.getTextOfLatestToast());
        // The three refused sends leave the ledger at 2 recorded transactions.
        assertEquals(2, server.ledger().transactions().size());
    }

    @Test
    public void serverRefusalShowsItsError() throws Exception {
        BalanceAndPriceModel eth = coin("ETH", CoinType.ETHEREUM, 1.5, 3000);
        // The model still claims 1.5 ETH, so the app's own balance check passes and the server
        // refuses.
        server.ledger().setBalance("ETH", eth.wallet, "0");
        // No link is shown, and the server's error text becomes the toast.
        assertEquals("", send(openSend(eth), ETH_TO, "0.25"));
        assertEquals("insufficient funds for gas * price + value", ShadowToast.getTextOfLatestToast());
    }

    static ReceiveActivity openReceive() {
        // A TRX detail, so the address checked below is the TRON one.
        WalletDetailActivity detail = detail(coin("TRX", CoinType.TRON, 500, 0.12));
        detail.findViewById(R.id.tv_receive).performClick();
        ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Lets the screen finish posting the QR image.
        shadowOf(Looper.getMainLooper()).idle();
        return receive;
    }

    @Test
    public void receiveShowsTheAddressAsAQrCodeThatDecodesBack() throws Exception {
        ReceiveActivity receive = openReceive();
        // The QR bitmap's pixels are fed to ZXing's reader to decode it back to text.
        Bitmap qr = ((BitmapDrawable) receive.binding.qrCode.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text is exactly the selected wallet's TRON address.
        assertEquals(WalletRegistry.getSelectedWallet().getAddressForCoin(CoinType.TRON), decoded);
        assertEquals("TRX", receive.binding.tvName.getText().toString());
    }

    @Test
    public void copyPutsTheAddressOnTheClipboard() {
        ReceiveActivity receive = openReceive();
        receive.binding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) receive.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the full address.
        assertEquals(WalletRegistry.getSelectedWallet().getAddressForCoin(CoinType.TRON),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareOffersTheAddressToOtherApps() {
        ReceiveActivity receive = openReceive();
        receive.binding.tvShare.performClick();
        // The share goes through a chooser, which carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(receive).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Checked with endsWith, so the text may hold a prefix before the address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                WalletRegistry.getSelectedWallet().getAddressForCoin(CoinType.TRON)));
    }
}
