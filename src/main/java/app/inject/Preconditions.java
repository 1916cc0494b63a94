/*
 * Collects static null checks that throw at once on a null argument. checkSet throws
 * IllegalStateException naming the class. requireNonNull, checkNotNull and checkProvidesResult
 * throw NullPointerException, and otherwise return the argument unchanged so they can be used
 * inline.
 */
package app.inject;

public final class Preconditions {

    public static <T> void checkSet(T instance, Class<T> clazz) {
        if (instance == null) {
            // getCanonicalName returns null for local and anonymous classes, in which case the
            // message reads "null must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T checkProvidesResult(T instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

}
