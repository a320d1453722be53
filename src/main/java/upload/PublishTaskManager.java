package upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The posts being published in the background, in the order they were started.
 */
public class PublishTaskManager {

    private static final PublishTaskManager INSTANCE = new PublishTaskManager();

    public final List<BasePublishTask> tasks = new CopyOnWriteArrayList<>();

    public static PublishTaskManager getInstance() {
        return INSTANCE;
    }
}
