package app.di;

import app.assets.TokenViewModel;
import app.repository.TokenRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CoinListViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, TokenViewModel> {
    public static final CoinListViewModelDefinition INSTANCE = new CoinListViewModelDefinition();

    public CoinListViewModelDefinition() {
        super(2);
    }

    @Override
    public final TokenViewModel invoke(Scope scope, ParametersHolder it) {
        // Requests TokenRepository, which DataModuleHolder satisfies only through its pairing with
        // TransactionService.
        return new TokenViewModel((TokenRepository) scope.get(Reflection.getOrCreateKotlinClass(TokenRepository.class), null, null));
    }
}
