/*
 * The provider method is package-private, so only code in this package, such as the factory, can
 * call it.
 */
package app.analytics2;

import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;

public class InvoiceManagerModule {

    InvoiceManager provideInvoiceManager() {
        return InvoiceManager.getInstance();
    }
}
