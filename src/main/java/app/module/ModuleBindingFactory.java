/*
 * Supplies a CommonActivityNavigator to Dagger: on each get it takes a ContactHelpNavigator from
 * its provider and hands it to FeatureAdapter.adapt.
 */
package app.module;

import navigation.CommonActivityNavigator;
import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.feature.ContactHelpNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleBindingFactory implements Factory<CommonActivityNavigator> {

    private FeatureAdapter module;
    private Provider<ContactHelpNavigator> implProvider;

    public ModuleBindingFactory(FeatureAdapter module, Provider<ContactHelpNavigator> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if adapt returns null, so get never
     * returns null.
     */
    public static CommonActivityNavigator provideImpl(FeatureAdapter instance, ContactHelpNavigator impl) {
        return Preconditions.checkNotNullFromProvides(instance.adapt(impl));
    }

    @Override
    public CommonActivityNavigator get() {
        return provideImpl(module, implProvider.get());
    }

}
