/*
 * Gives Dagger an InvoiceManager by forwarding each get() to the held module's provider method,
 * with no caching in between.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceManagerFactory implements Factory<InvoiceManager> {

    private InvoiceManagerModule module;

    public InvoiceManagerFactory(InvoiceManagerModule module) {
        this.module = module;
    }

    @Override
    public InvoiceManager get() {
        return proxyProvideInvoiceManager(module);
    }

    public static InvoiceManager proxyProvideInvoiceManager(InvoiceManagerModule instance) {
        // A null from provideInvoiceManager throws here, so injection sites never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideInvoiceManager());
    }
}
