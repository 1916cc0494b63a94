/*
 * Holds account status flags read from snake_case serialized keys, and derives from them whether
 * the account needs attention. Every flag defaults to false. It is Serializable, so it can be
 * passed whole through Java serialization.
 */
package user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserFlags(
  @SerializedName("needs_docs_signed") var needsDocsSigned: Boolean = false,
  @SerializedName("is_applicant") var isApplicant: Boolean = false,
  @SerializedName("is_deactivated") var isDeactivated: Boolean = false,
  @SerializedName("has_valid_bank_account") var hasValidBankAccount: Boolean = false,
  @SerializedName("has_valid_marqeta_card") var hasValidMarqetaCard: Boolean = false
) : Serializable {
  /**
   * A deactivated account never needs attention. Otherwise any unsigned docs or a missing valid
   * card or bank account makes this true. A default-built instance gives true, since both validity
   * flags start false.
   */
  val needsAttention get() = !isDeactivated && (needsDocsSigned || !hasValidMarqetaCard || !hasValidBankAccount)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserFlags) return false

    if (needsDocsSigned != other.needsDocsSigned) return false
    if (isApplicant != other.isApplicant) return false
    if (isDeactivated != other.isDeactivated) return false
    if (hasValidBankAccount != other.hasValidBankAccount) return false
    if (hasValidMarqetaCard != other.hasValidMarqetaCard) return false

    return true
  }

  /**
   * Covers the same five stored flags as equals; needsAttention is derived and left out.
   */
  override fun hashCode(): Int {
    var result = needsDocsSigned.hashCode()
    result = 31 * result + isApplicant.hashCode()
    result = 31 * result + isDeactivated.hashCode()
    result = 31 * result + hasValidBankAccount.hashCode()
    result = 31 * result + hasValidMarqetaCard.hashCode()
    return result
  }

  override fun toString(): String {
    return "UserFlags(needsDocsSigned=$needsDocsSigned, isApplicant=$isApplicant, isDeactivated=$isDeactivated, hasValidBankAccount=$hasValidBankAccount, hasValidMarqetaCard=$hasValidMarqetaCard)"
  }
}
