package debug;

import java.util.concurrent.Callable;

/**
 * A named action of a screen's debug menu; call runs it and may return a text to show.
 */
public abstract class DebugFunction implements Callable<String> {

    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
