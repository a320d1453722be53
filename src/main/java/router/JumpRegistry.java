package router;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Names (simple class names) of the screens that module jumps may open.
 */
public class JumpRegistry {

    public static final JumpRegistry INSTANCE = new JumpRegistry();

    private final Set<String> names = new LinkedHashSet<>();

    private JumpRegistry() {
    }

    public synchronized void register(String name) {
        names.add(name);
    }
}
