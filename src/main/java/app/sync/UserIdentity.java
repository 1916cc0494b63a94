/*
 * Holds a user id string in a single final field.
 */
package app.sync;

public final class UserIdentity {

  public final String userId;

  public UserIdentity(String userId) {
    this.userId = userId;
  }

}
