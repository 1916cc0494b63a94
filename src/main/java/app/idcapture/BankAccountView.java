/*
 * Declares the bank-account screen contract. Getters return the entered account number, routing
 * number, holder name and BankAccount. The other methods handle events, load, save, update or
 * clear account data, and show errors.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BankAccount;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2;

public interface BankAccountView {
    void onAccountSelected(String accountNumber);

    void saveAccount(String bankAccountNumber, String bankAccountType, String routingNumber);

    void onAccountLoaded(RunnerCard2 account);

    /**
     * Takes routing before type, unlike saveAccount, which takes type before routing.
     */
    void updateAccount(String accountNumber, String routingNumber, String accountType, boolean isBusinessAccount);

    void clearAccount();

    String getAccountNumber();

    void onNextClicked();

    void onVerifyClicked();

    String getRoutingNumber();

    BankAccount getBankAccount();

    void setButtonEnabled(boolean enabled);

    void showAccountError(String error, String id);

    void onSkipClicked();

    void onNameChanged(String NewName);

    String getAccountHolderName();
}
