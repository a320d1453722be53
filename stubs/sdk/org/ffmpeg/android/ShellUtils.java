// Stand-in for the android-ffmpeg-java library (org.ffmpeg.android), which no registry serves.
package org.ffmpeg.android;

/**
 * Stand-in for the android-ffmpeg-java library (org.ffmpeg.android): the shell callback type.
 */
public class ShellUtils {

    /** Told each output line of the process, then its exit code. */
    public interface ShellCallback {
        void shellOut(String shellLine);

        void processComplete(int exitValue);
    }
}
