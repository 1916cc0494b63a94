package user

import zh.F_2

interface UserInfoSource {
  /**
   * The value may be null, so readers must handle a missing UserInfo.
   */
  val userInfo: F_2<UserInfo?>
}
