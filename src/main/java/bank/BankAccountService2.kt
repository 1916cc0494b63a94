/*
 * Suspending calls that list a runner's saved accounts or save one, each wrapped in Result.
 */
package bank

public interface BankAccountService2 {
    public suspend fun listAccounts(runnerId: String): Result<List<BankAccountOnFile>>
    public suspend fun saveAccount(bankAccount: BankAccountToSet): Result<BankAccountOnFile>
}
