/*
 * Dispatches clicks on the wallet screen's controls by mode: 0 toggles the VPN connection, 1 opens
 * staking, 2 logs out, 3 opens token adding, and any other value opens settings. Before staking
 * opens, the loaded wallet assets are checked, and the click is refused with a toast while a price
 * is pending. Otherwise it either starts staking with all wallet assets or sends the user to
 * login. Results from the VPN permission, staking and add-token screens return to the activity
 * under request codes 1, 8295 and 4673.
 */
package app.ui;

import android.content.Intent;
import android.net.VpnService;
import android.view.View;
import android.widget.Toast;

import app.model.BalanceAndPriceModel;
import com.secure.freyawallet.databinding.ActivityWalletBinding;
import com.valrerel.securewallet.activities.AddTokenActivity;
import com.valrerel.securewallet.activities.LoginRegisterActivity;
import com.valrerel.securewallet.activities.SettingsActivity;
import com.valrerel.securewallet.activities.StakingActivity;
import com.valrerel.securewallet.activities.WalletActivity;
import kotlin.jvm.internal.Intrinsics;
import params.LoginRegisterParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class WalletClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; each control gets its own listener carrying the matching value.
     */
    public final int mode;

    public final WalletActivity activity;

    public WalletClickListener(WalletActivity walletActivity, int mode) {
        this.mode = mode;
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        final WalletActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "");
                boolean connected = activity.connected;
                if (connected) {
                    activity.disconnect();
                } else if (!connected) {
                    // VpnService.prepare returns an intent only when the user has not yet granted
                    // VPN permission; null means the profile can start at once.
                    Intent vpnStartIntent = VpnService.prepare(activity);
                    if (vpnStartIntent != null) {
                        // The permission result returns to the activity under request code 1; the
                        // profile is started here only when permission already exists.
                        activity.startActivityForResult(vpnStartIntent, 1);
                    } else {
                        activity.startVpnProfile();
                    }
                    // The status shows connecting in both cases, before the connection or
                    // permission outcome is known.
                    activity.updateStatusIcon("connecting");
                } else if (activity.disconnect()) {
                    Toast.makeText(activity, "Disconnect Successfully", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "");
                // Each value is the asset list of one wallet, taken from the view model's map.
                final Collection<ArrayList<BalanceAndPriceModel>> values = activity.walletViewModel.walletAssetsByWallet.values();
                Intrinsics.checkNotNullExpressionValue(values, "wallets.values");
                // A wallet whose matching coin has no price yet means data is still loading
                boolean pricePending = false;
                if (!values.isEmpty()) {
                    final Iterator<ArrayList<BalanceAndPriceModel>> iterator = values.iterator();
                    while (iterator.hasNext()) {
                        final ArrayList<BalanceAndPriceModel> assets = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(assets, "");
                        final Iterator<BalanceAndPriceModel> iterator2 = assets.iterator();
                        BalanceAndPriceModel asset;
                        String upperCase;
                        // Finds the first asset whose coin, upper-cased with Locale.ROOT to avoid
                        // locale-specific case rules, equals the compared constant. If a wallet's
                        // list has no such asset, NoSuchElementException escapes the click
                        // handler.
                        do {
                            if (!iterator2.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            asset = iterator2.next();
                            upperCase = asset.coin.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        } while (!Intrinsics.areEqual(upperCase, ""));
                        // A price of exactly 0.0 counts as not yet loaded, and the first such
                        // wallet ends the scan. For example, with matched prices 1.5 and then 0.0,
                        // pricePending becomes true and the toast is shown.
                        if (asset.currentPrice == 0.0) {
                            pricePending = true;
                            break;
                        }
                    }
                }
                if (pricePending) {
                    Toast.makeText(activity, "Loading required data is in progress", Toast.LENGTH_SHORT).show();
                }
                else if (activity.walletViewModel.isLoggedIn()) {
                    final HashMap wallets = activity.walletViewModel.walletAssetsByWallet;
                    Intrinsics.checkNotNullParameter(wallets, "wallets");
                    Intent stakingIntent = new Intent(activity, StakingActivity.class);
                    // The whole map travels as a Serializable extra, so its lists and models must
                    // serialize too. The staking result comes back under request code 8295.
                    stakingIntent.putExtra("EXTRA_ASSETS_KEY", wallets);
                    activity.startActivityForResult(stakingIntent, 8295);
                }
                else {
                    // When the user is not logged in, the login screen opens in login mode and no
                    // result is awaited.
                    LoginRegisterParams loginParams = new LoginRegisterParams(LoginRegisterParams.LoginMode.LOGIN);
                    final Intent intent = new Intent(activity, LoginRegisterActivity.class);
                    intent.putExtra("LOGIN_REGISTER_EXTRA_PARAM_KEY", loginParams);
                    activity.startActivity(intent);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "");
                // When the user is not logged in, this click does nothing.
                if (activity.walletViewModel.isLoggedIn()) {
                    activity.walletViewModel.accountRepository.logout();
                    ActivityWalletBinding binding = activity.binding;
                    if (binding != null) {
                        View logoutView = binding.ivLogout;
                        Intrinsics.checkNotNullExpressionValue(logoutView, "binding.ivLogout");
                        // GONE also removes the icon's space from the layout, not just its image.
                        logoutView.setVisibility(View.GONE);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "");
                // Request code 4673 lets the activity tell the add-token result apart from the
                // staking and VPN permission results.
                activity.startActivityForResult(new Intent(activity, AddTokenActivity.class), 4673);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "");
                // Settings opens with no result expected.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
        }
    }
}
