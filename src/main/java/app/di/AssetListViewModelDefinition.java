package app.di;

import app.assets.AssetListViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AssetListViewModelDefinition extends Lambda<AssetListViewModel> implements Function2<Scope, ParametersHolder, AssetListViewModel> {
    public static final AssetListViewModelDefinition INSTANCE = new AssetListViewModelDefinition();

    public AssetListViewModelDefinition() {
        super(2);
    }

    @Override
    public final AssetListViewModel invoke(Scope scope, ParametersHolder it) {
        // A new AssetListViewModel is built on each invoke, while the AssetsRepository it receives
        // stays one shared singleton.
        return new AssetListViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
