package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.valrerel.securewallet.activities.WalletDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens a transaction's explorer link from the detail screen in an external viewer, as
 * AllTransactionActivity's UrlOpener does from the full list.
 */
public final class TransactionItemClickListener implements Function1<String, Unit> {
    public final WalletDetailActivity activity;

    public TransactionItemClickListener(WalletDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
