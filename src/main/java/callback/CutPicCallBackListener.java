package callback;

/**
 * Receives the path of a cropped/edited picture. The screen that opens the picture editor puts
 * its listener in {@link Holder#listener}; the editor hands the result to it and clears it.
 */
public interface CutPicCallBackListener {

    void getData(String path);

    /** The one listener waiting for the editor's result, or null. */
    final class Holder {
        public static CutPicCallBackListener listener;

        private Holder() {
        }
    }
}
