// Stand-in for the android-ffmpeg-java library (org.ffmpeg.android), which no registry serves.
package org.ffmpeg.android;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the android-ffmpeg-java library (org.ffmpeg.android): runs the ffmpeg binary
 * kept in the app's files directory through a shell process and reports its output lines and
 * exit code to a {@link ShellUtils.ShellCallback}.
 */
public class FfmpegController {

    private final File ffmpegBin;

    public FfmpegController(Context context, File fileDir) throws IOException {
        if (fileDir == null) {
            throw new IOException("no files directory");
        }
        ffmpegBin = new File(fileDir, "ffmpeg");
    }

    /**
     * Copies the part of the video from startMs, durationMs long, into the output file without
     * re-encoding.
     */
    public void cropVideo(String inputPath, String outputPath, long startMs, long durationMs,
                          ShellUtils.ShellCallback callback) throws IOException, InterruptedException {
        List<String> cmd = Arrays.asList(ffmpegBin.getAbsolutePath(), "-y",
                "-ss", String.valueOf(startMs / 1000.0), "-t", String.valueOf(durationMs / 1000.0),
                "-i", inputPath, "-c", "copy", outputPath);
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                callback.shellOut(line);
            }
        }
        callback.processComplete(process.waitFor());
    }
}
