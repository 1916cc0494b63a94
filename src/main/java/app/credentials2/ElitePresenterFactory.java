/*
 * Provides an EliteDateFormatter to Dagger: each get() pulls a RunnerDateFormatter from its
 * provider and passes it to the module's provideEliteCredentialsView, returning that method's
 * non-null result.
 */
package app.credentials2;

import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteDateFormatter;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ElitePresenterFactory implements Factory<EliteDateFormatter> {

    private CredentialsModule module;
    private Provider<RunnerDateFormatter> implProvider;

    public ElitePresenterFactory(CredentialsModule module, Provider<RunnerDateFormatter> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public EliteDateFormatter get() {
        return proxyProvideEliteCredentialsView(module, implProvider.get());
    }

    /**
     * Takes a RunnerDateFormatter and returns the module's EliteDateFormatter for it; a null
     * result throws instead of being returned.
     */
    public static EliteDateFormatter proxyProvideEliteCredentialsView(CredentialsModule instance, RunnerDateFormatter impl) {
        return Preconditions.checkNotNullFromProvides(instance.provideEliteCredentialsView(impl));
    }
}
