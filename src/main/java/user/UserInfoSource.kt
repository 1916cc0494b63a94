/*
 * Lets many collectors share user details; emitted values may be null.
 */
package user

import kotlinx.coroutines.flow.SharedFlow

interface UserInfoSource {
  val userInfo: SharedFlow<UserInfo?>
}
