// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg), whose native libraries can't be
// had here. execute(command) splits the command on spaces, as mobile-ffmpeg does for the unquoted
// commands app.media.VideoProcessor issues, hands the arguments to Debian's ffmpeg program (which
// .ci/run installs), logs its output and returns its exit code: 0 on success, like mobile-ffmpeg's
// return codes. A program that can't be started or a wait that is interrupted returns 1.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";

    private FFmpeg() {
    }

    public static int execute(String command) {
        List<String> arguments = new ArrayList<>();
        arguments.add("ffmpeg");
        // Quotes are not honoured, so a quoted argument with spaces splits; mobile-ffmpeg's own
        // parsing keeps quoted text together.
        arguments.addAll(Arrays.asList(command.trim().split(" +")));
        try {
            Process process = new ProcessBuilder(arguments).redirectErrorStream(true).start();
            process.getOutputStream().close();
            try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line = output.readLine(); line != null; line = output.readLine()) {
                    Log.d(TAG, line);
                }
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "Failed: " + command, e);
            return 1;
        }
    }
}
