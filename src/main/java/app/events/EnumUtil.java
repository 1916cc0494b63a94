package app.events;

public final class EnumUtil {
    private EnumUtil() {}

    public static boolean isSame(final int code, final int expected) {
        return code == expected;
    }
}
