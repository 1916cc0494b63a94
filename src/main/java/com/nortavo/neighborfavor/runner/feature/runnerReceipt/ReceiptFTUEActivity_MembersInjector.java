package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;

/**
 * Static setters that write each dependency straight into a ReceiptFTUEActivity field. Each setter touches
 * only its own field, so the order of calls does not matter.
 */
public final class ReceiptFTUEActivity_MembersInjector {
  public static void injectAccountManager(ReceiptFTUEActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCheckoutFtueRepository(ReceiptFTUEActivity instance, CheckoutFtueRepository checkoutFtueRepository) {
    instance.checkoutFtueRepository = checkoutFtueRepository;
  }
}
