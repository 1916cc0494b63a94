/*
 * Holds one user's profile, adds name strings built from it, and adds status checks that read the
 * nested UserFlags. Equality, hashing and text form are written by hand over all nineteen
 * constructor fields. A field added to the constructor must also be added to equals and hashCode,
 * or equal objects may hash differently. The derived getters are left out of all three.
 */
package user

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class User2(
  val id: String,
  val email: String?,
  var phone: String?,
  val forename: String?,
  val surname: String?,
  val notification: String?,
  var image: String?,
  var marketId: String?,
  val isVerifiedRunner: Boolean,
  @SerializedName("phone_verified")
  var isVerifiedPhone: Boolean,
  var isClockedIn: Boolean,
  val referralCode: String?,
  val referralUrl: String?,
  val cachedAt: Long,
  val isAssignDoubles: Boolean,
  val isAssignAlcohol: Boolean,
  var userFlags: UserFlags?,
  val legalFirstName: String,
  val legalLastName: String
) {
  /**
   * Joins the forename with the surname's first letter plus a dot, so "Ann" and "Lee" give "Ann
   * L.". A null part, including an empty surname, is written as the text null.
   */
  val shortName get() = listOf(forename, surname?.getOrNull(0)?.let { "$it." }).joinToString(" ")

  /**
   * Joins the two names with one space; a null name is written as the text null.
   */
  val fullName get() = listOf(forename, surname).joinToString(" ")

  /**
   * These flag getters return false when userFlags is null, because == true turns a null Boolean
   * into false.
   */
  val needsDocsSigned get() = userFlags?.needsDocsSigned == true

  val isApplicant get() = userFlags?.isApplicant == true

  /**
   * Uses UserFlags' computed rule, not a stored flag.
   */
  val needsAttention get() = userFlags?.needsAttention == true

  val isDeactivated get() = userFlags?.isDeactivated == true

  val hasValidMarqetaCard get() = userFlags?.hasValidMarqetaCard == true

  val hasValidBankAccount get() = userFlags?.hasValidBankAccount == true

  /**
   * Returns false for null, for empty, and for "0" in any letter case.
   */
  val hasImage get() = !TextUtils.isEmpty(image) && !image.equals("0", true)

  /**
   * Compares every constructor field, cachedAt included, so two copies of one user cached at
   * different times are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is User2) return false

    if (id != other.id) return false
    if (email != other.email) return false
    if (phone != other.phone) return false
    if (forename != other.forename) return false
    if (surname != other.surname) return false
    if (notification != other.notification) return false
    if (image != other.image) return false
    if (marketId != other.marketId) return false
    if (isVerifiedRunner != other.isVerifiedRunner) return false
    if (isVerifiedPhone != other.isVerifiedPhone) return false
    if (isClockedIn != other.isClockedIn) return false
    if (referralCode != other.referralCode) return false
    if (referralUrl != other.referralUrl) return false
    if (cachedAt != other.cachedAt) return false
    if (isAssignDoubles != other.isAssignDoubles) return false
    if (isAssignAlcohol != other.isAssignAlcohol) return false
    if (userFlags != other.userFlags) return false
    if (legalFirstName != other.legalFirstName) return false
    if (legalLastName != other.legalLastName) return false

    return true
  }

  /**
   * Starts at 0 and folds in each field in the same order as equals, multiplying by 31 each time;
   * null fields add 0.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + id.hashCode()
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (phone?.hashCode() ?: 0)
    result = 31 * result + (forename?.hashCode() ?: 0)
    result = 31 * result + (surname?.hashCode() ?: 0)
    result = 31 * result + (notification?.hashCode() ?: 0)
    result = 31 * result + (image?.hashCode() ?: 0)
    result = 31 * result + (marketId?.hashCode() ?: 0)
    result = 31 * result + isVerifiedRunner.hashCode()
    result = 31 * result + isVerifiedPhone.hashCode()
    result = 31 * result + isClockedIn.hashCode()
    result = 31 * result + (referralCode?.hashCode() ?: 0)
    result = 31 * result + (referralUrl?.hashCode() ?: 0)
    result = 31 * result + cachedAt.hashCode()
    result = 31 * result + isAssignDoubles.hashCode()
    result = 31 * result + isAssignAlcohol.hashCode()
    result = 31 * result + (userFlags?.hashCode() ?: 0)
    result = 31 * result + legalFirstName.hashCode()
    result = 31 * result + legalLastName.hashCode()
    return result
  }

  /**
   * The text starts with "User(", not the class name.
   */
  override fun toString(): String {
    return "User(id=$id, email=$email, phone=$phone, forename=$forename, surname=$surname, notification=$notification, image=$image, marketId=$marketId, isVerifiedRunner=$isVerifiedRunner, isVerifiedPhone=$isVerifiedPhone, isClockedIn=$isClockedIn, referralCode=$referralCode, referralUrl=$referralUrl, cachedAt=$cachedAt, isAssignDoubles=$isAssignDoubles, isAssignAlcohol=$isAssignAlcohol, userFlags=$userFlags, legalFirstName=$legalFirstName, legalLastName=$legalLastName)"
  }
}
