package event;

import com.qianfanyun.base.business.newforum.GetDataListener;

/**
 * A one-slot hand-over between screens: a screen leaves a callback in {@link Holder}, and the
 * screen it opened calls it with a result and clears it.
 */
public class EventCenter {
    /**
     * Holds the waiting callback, if any.
     */
    public static final class Holder {
        private static GetDataListener<String> callback;

        private Holder() {
        }

        public static GetDataListener<String> getCallback() {
            return callback;
        }

        public static void setCallback(GetDataListener<String> callback) {
            Holder.callback = callback;
        }
    }
}
