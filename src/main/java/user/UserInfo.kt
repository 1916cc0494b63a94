/*
 * Holds display-ready user details: optional names next to required legal names, contact fields
 * and an optional profile image. Equality compares all seven fields, and comparing images uses
 * UserProfileImage's own equals.
 */
package user

class UserInfo(
  val firstName: String?,
  val legalFirstName: String,
  val lastName: String?,
  val legalLastName: String,
  val email: String?,
  val phoneNumber: String?,
  val image: UserProfileImage?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserInfo) return false
    if (firstName != other.firstName) return false
    if (legalFirstName != other.legalFirstName) return false
    if (lastName != other.lastName) return false
    if (legalLastName != other.legalLastName) return false
    if (email != other.email) return false
    if (phoneNumber != other.phoneNumber) return false
    if (image != other.image) return false
    return true
  }

  /**
   * Seeds with firstName's hash, or 0 if it is null; each later null field adds 0.
   */
  override fun hashCode(): Int {
    var result = firstName?.hashCode() ?: 0
    result = 31 * result + legalFirstName.hashCode()
    result = 31 * result + (lastName?.hashCode() ?: 0)
    result = 31 * result + legalLastName.hashCode()
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (phoneNumber?.hashCode() ?: 0)
    result = 31 * result + (image?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "UserInfo(firstName=$firstName, legalFirstName=$legalFirstName, lastName=$lastName, legalLastName=$legalLastName, email=$email, phoneNumber=$phoneNumber, image=$image)"
  }
}
