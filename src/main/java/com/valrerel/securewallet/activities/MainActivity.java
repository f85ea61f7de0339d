package com.valrerel.securewallet.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.secure.freyawallet.R;

import app.ui2.IntroAdapter;
import app.wallet2.SecureWalletStore;
import app.wallet.support.TabConfigStrategy;
import app.ui.CreateRestoreClickListener;


/**
 * Entry screen for creating or restoring a wallet. It forwards to passcode entry when a wallet
 * already exists.
 */
public final class MainActivity extends AppCompatActivity {
    public MainActivity() {
        // Loaded before onCreate so native wallet code is available to everything started from
        // here. If loading fails, this activity cannot be created.
        System.loadLibrary("TrustWalletCore");
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean hasWallet;
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        boolean skipToLastStep = getIntent().getBooleanExtra("EXTRA_SKIP_TO_LAST_STEP_KEY", false);
        SecureWalletStore secureWalletStore = SecureWalletStore.instance;
        // A missing store instance is treated the same as having no wallet.
        if (secureWalletStore != null) {
            hasWallet = secureWalletStore.prefs.getBoolean("com.example.app.HAS_ACTIVE_WALLET_VALUE_v3", false);
        } else {
            hasWallet = false;
        }
        // The skip flag keeps this screen open even when a wallet exists.
        if (hasWallet && !skipToLastStep) {
            startActivity(new Intent(this, EnterPasscodeActivity.class));
            // finish() does not return early, so the rest of onCreate still runs.
            finish();
        }
        findViewById(R.id.btn_new_wallet).setOnClickListener(new CreateRestoreClickListener(this, skipToLastStep, 0));
        findViewById(R.id.btn_restore_wallet).setOnClickListener(new CreateRestoreClickListener(this, skipToLastStep, 1));
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.vpIntro);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tlIndicator);
        viewPager2.setAdapter(new IntroAdapter());
        // Link the tab indicator to the intro pager
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, TabConfigStrategy.INSTANCE);
        // The adapter must already be set on the pager, which is why setAdapter stays above this
        // block.
        // Tabs are built from the adapter first, and then the indicator is moved to the pager's
        // current page.
        tabLayoutMediator.attach();
        tabLayout.setScrollPosition(viewPager2.getCurrentItem(), 0.0f, true, true);
    }
}
