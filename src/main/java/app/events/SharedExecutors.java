package app.events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    private SharedExecutors() {}

    public static final ExecutorService background = Executors.newSingleThreadExecutor();
}
