package app.di;

import app.repository.TransactionService;
import app.wallet.api.WalletApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TransactionServiceDefinition extends Lambda<TransactionService> implements Function2<Scope, ParametersHolder, TransactionService> {
    public static final TransactionServiceDefinition INSTANCE = new TransactionServiceDefinition();

    public TransactionServiceDefinition() {
        super(2);
    }

    @Override
    public final TransactionService invoke(Scope scope, ParametersHolder it) {
        // Uses the singleton WalletApi proxy. DataModuleHolder also pairs this instance with
        // TokenRepository, which no view model here requests.
        return new TransactionService((WalletApi) scope.get(Reflection.getOrCreateKotlinClass(WalletApi.class), null, null));
    }
}
