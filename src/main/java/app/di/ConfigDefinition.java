package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition for n8.a_2. Both arguments are ignored, so each call yields a new instance with
 * the same setting.
 */
public final class ConfigDefinition extends Lambda implements Function2<Scope, ParametersHolder, n8.a_2> {
    public static final ConfigDefinition INSTANCE = new ConfigDefinition();

    public ConfigDefinition() {
        // Arity 2 matches Function2: the resolving scope and the lookup parameters.
        super(2);
    }

    @Override
    public final n8.a_2 invoke(Scope scope, ParametersHolder it) {
        n8.a_2 config = new n8.a_2();
        config.c = 4;
        return config;
    }
}
