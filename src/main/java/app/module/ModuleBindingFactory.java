package app.module;

import app.navigation.CommonActivityNavigator;
import app.provider.Provider;

import com.nortavo.neighborfavor.runner.feature.ContactHelpNavigator;

import dagger.internal.d_2;
import dagger.internal.h_2;

public final class ModuleBindingFactory implements d_2<CommonActivityNavigator> {

    private FeatureAdapter module;
    private Provider<ContactHelpNavigator> implProvider;

    public static CommonActivityNavigator provideImpl(FeatureAdapter instance, ContactHelpNavigator impl) {
        return h_2.d(instance.adapt(impl));
    }

    @Override
    public CommonActivityNavigator get() {
        // Asks implProvider for a ContactHelpNavigator on every call; nothing is cached here, so
        // scoping depends on that provider.
        return provideImpl(module, implProvider.get());
    }

}
