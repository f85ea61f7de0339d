/*
 * Builds the home screen around an AssetsViewModel from Koin. onCreate wires the wallet pager and
 * the asset list, sends pull-to-refresh and two LiveData streams to WalletActivityCallback, gives
 * each action view a WalletClickListener, and may ask once about biometric confirmation. A
 * VpnConnection callback keeps the connected flag and the VPN icon in step, and onActivityResult
 * passes results from launched screens on to the VPN or the view model.
 */
package com.valrerel.securewallet.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.secure.freyawallet.R;
import com.secure.freyawallet.databinding.ActivityWalletBinding;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import java.util.ArrayList;

import app.assets.AssetsViewModel;
import app.model.CustomTokenModel;
import app.ui.BiometricDisableListener;
import app.ui.BiometricEnableListener;
import app.ui.WalletActivityCallback;
import app.ui.WalletClickListener;
import app.ui.WalletPagerLayoutListener;
import app.ui2.WalletAdapter;
import app.wallet2.AssetAdapter;
import app.wallet2.SecureWalletStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import vpn.VpnConnection;

/**
 * Home screen: one pager page per saved wallet plus the add-wallet page, the selected wallet's
 * assets, and the staking, log out, add token, settings and VPN actions.
 */
public final class WalletActivity extends AppCompatActivity {
    /** Assigned in onCreate. */
    public ActivityWalletBinding binding;
    /**
     * Set in onCreate before any listener or observer is created, and read again in onResume and
     * onActivityResult.
     */
    public AssetsViewModel walletViewModel;
    /**
     * Both adapters are built on the first getValue call, and the wallet adapter starts with an
     * empty list.
     */
    public final Lazy<AssetAdapter> adapterLazy = LazyKt.lazy(() -> new AssetAdapter(this));
    public final Lazy<WalletAdapter> walletAdapterLazy =
            LazyKt.lazy(() -> new WalletAdapter(new ArrayList<>(), new SkipToMainAction(this)));

    /** True while the VPN connection reports "connected". */
    public boolean connected;
    /**
     * The callback updates the flag and the icon together, and any state other than "connected"
     * clears the flag.
     */
    private final VpnConnection vpnConnection = new VpnConnection(state -> {
        connected = "connected".equals(state);
        updateStatusIcon(state);
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walletViewModel = (AssetsViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null,
                Reflection.getOrCreateKotlinClass(AssetsViewModel.class), null);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_wallet, null, false);
        // The inflated root is itself the SwipeRefreshLayout, and it is handed to the binding
        // twice.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        binding = new ActivityWalletBinding(layout, (AppCompatTextView) view.findViewById(R.id.iv_logout),
                (RecyclerView) view.findViewById(R.id.rcv_assets), layout,
                (AppCompatTextView) view.findViewById(R.id.tv_add_token),
                (AppCompatTextView) view.findViewById(R.id.tv_settings),
                (AppCompatTextView) view.findViewById(R.id.tv_staking),
                (AppCompatTextView) view.findViewById(R.id.tv_vpn),
                (ViewPager2) view.findViewById(R.id.wallet_viewpager));
        setContentView(layout);

        binding.walletViewpager.addOnLayoutChangeListener(new WalletPagerLayoutListener(this));
        binding.rcvAssets.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvAssets.setAdapter(adapterLazy.getValue());
        // Flag 0 serves both the refresh gesture and the asset stream, while flag 1 serves the
        // wallet list.
        binding.swipeRefresh.setOnRefreshListener(new WalletActivityCallback(this, 0));
        walletViewModel.getWalletAssets().observe(this, new WalletActivityCallback(this, 0));
        walletViewModel.walletItems.observe(this, new WalletActivityCallback(this, 1));

        binding.tvVpn.setOnClickListener(new WalletClickListener(this, 0));
        binding.tvStaking.setOnClickListener(new WalletClickListener(this, 1));
        binding.ivLogout.setOnClickListener(new WalletClickListener(this, 2));
        binding.tvAddToken.setOnClickListener(new WalletClickListener(this, 3));
        binding.tvSettings.setOnClickListener(new WalletClickListener(this, 4));
        // Sets the disconnected icon before the VPN reports any state.
        updateStatusIcon("disconnected");

        // Offered once: either answer stores the flag.
        SecureWalletStore store = SecureWalletStore.instance;
        // With no store instance the prompt is skipped, and it is also skipped once the preference
        // key exists.
        if (store != null && !store.prefs.contains("com.example.app.BIOMETRIC_SETUP_VALUE_v3")) {
            new AlertDialog.Builder(this)
                    .setTitle("Biometric authentication")
                    .setMessage("Do you want to confirm with your fingerprint or face before sending?")
                    .setPositiveButton("Enable", new BiometricEnableListener(this))
                    .setNegativeButton("Not now", BiometricDisableListener.instance)
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Log out shows only while signed in, also after returning from the login screen.
        binding.ivLogout.setVisibility(walletViewModel.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 starts the VPN only on RESULT_OK, and 4673 adds the returned token only on
        // RESULT_OK. 8295 refreshes all wallets whatever the result code, so a cancelled screen
        // also triggers a reload.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The VPN permission was granted.
            startVpnProfile();
        } else if (requestCode == 4673 && resultCode == RESULT_OK) {
            // With RESULT_OK, the result intent must carry a CustomTokenModel under
            // "EXTRA_RESULT_DATA".
            CustomTokenModel token = data.getParcelableExtra("EXTRA_RESULT_DATA");
            walletViewModel.addCustomToken(token);
        } else if (requestCode == 8295) {
            walletViewModel.refreshAllWallets();
        }
    }

    public void startVpnProfile() {
        vpnConnection.start();
    }

    /** False when no connection was up. */
    public boolean disconnect() {
        return vpnConnection.stop();
    }

    /** Shows the VPN state ("connecting", "connected" or "disconnected") as the toggle's icon. */
    public void updateStatusIcon(String state) {
        // Any state other than "connected" or "connecting", including null, gets the disconnected
        // icon, so for example "disconnected" and "error" both map to it. Calling equals on the
        // literal keeps a null state from throwing.
        int icon = "connected".equals(state) ? R.drawable.ic_vpn_connected
                : "connecting".equals(state) ? R.drawable.ic_vpn_connecting : R.drawable.ic_vpn_disconnected;
        binding.tvVpn.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }
}
