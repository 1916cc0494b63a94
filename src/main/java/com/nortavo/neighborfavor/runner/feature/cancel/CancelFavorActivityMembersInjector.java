package com.nortavo.neighborfavor.runner.feature.cancel;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;

/**
 * Static setters that write each dependency straight into a CancelFavorActivity field. Each setter touches
 * only its own field, so the order of calls does not matter.
 */
public final class CancelFavorActivityMembersInjector {
  public static void injectAccountManager(CancelFavorActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectGson(CancelFavorActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
