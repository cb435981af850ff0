// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica:mobile-ffmpeg), whose native libraries can't be
// had here. execute(command) carries out the commands app.media.VideoProcessor issues, handing the
// video on to the pure-Java JCodec (org.jcodec:jcodec):
//  - frames out ("-i video.mp4 dir/frame%04d.jpg"): every frame of the H.264 MP4 is decoded and
//    written as JPEG or PNG, numbered from 1;
//  - compose ("-filter_complex ..." over a looped image, an image sequence with -r and an MP4): the
//    graph of nullsrc=size=WxH, setpts, scale=W:H and overlay=x=:y=[:shortest=1] runs frame by
//    frame, one frame of each input per output frame (an ended input repeats its last frame); the
//    output is H.264 in MP4 (JCodec encodes no MPEG-4 part 2) at the image sequence's -r.
// Dropped: all audio (an audio-only output such as "-vn audio.wav" fails with 1, as ffmpeg does for
// an input without audio; audio inputs, -map and -c:a are ignored), -c:v, -q:v, -pix_fmt, -preset.
// Returns 0 on success, 1 on failure, like mobile-ffmpeg's return codes.
package com.arthenica.mobileffmpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rect;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";
    private static final int ENDLESS = Integer.MAX_VALUE;
    private static final List<String> VALUE_OPTIONS = Arrays.asList(
            "-i", "-r", "-loop", "-filter_complex", "-map", "-c:v", "-c:a", "-q:v", "-pix_fmt", "-preset");

    private FFmpeg() {
    }

    public static int execute(String command) {
        try {
            return run(command.trim().split("\\s+"));
        } catch (Exception e) {
            Log.e(TAG, "Failed: " + command, e);
            return 1;
        }
    }

    /** A frame sequence: frame(i) for i below length(); ENDLESS for a looped image or nullsrc. */
    private interface Stream {
        int length();

        Bitmap frame(int i);
    }

    private static final class Input {
        final String path;
        final Map<String, String> options;

        Input(String path, Map<String, String> options) {
            this.path = path;
            this.options = options;
        }
    }

    private static int run(String[] args) throws IOException {
        List<Input> inputs = new ArrayList<>();
        Map<String, String> pending = new HashMap<>();
        String filter = null;
        String output = null;
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (VALUE_OPTIONS.contains(arg)) {
                String value = args[++i];
                if (arg.equals("-i")) {
                    inputs.add(new Input(value, pending));
                    pending = new HashMap<>();
                } else if (arg.equals("-filter_complex")) {
                    filter = value;
                } else {
                    pending.put(arg, value);
                }
            } else if (arg.startsWith("-")) {
                pending.put(arg, "");
            } else {
                output = arg;
            }
        }
        if (output == null || inputs.isEmpty()) {
            return 1;
        }
        if (pending.containsKey("-vn") || isAudio(output)) {
            Log.w(TAG, "Audio is not carried out by this stand-in: " + output);
            return 1;
        }
        if (filter == null) {
            return writeFrames(open(inputs.get(0)), output);
        }
        List<Stream> streams = new ArrayList<>();
        int rate = 25;
        for (Input input : inputs) {
            streams.add(isAudio(input.path) ? null : open(input));
            if (input.path.contains("%") && input.options.containsKey("-r")) {
                rate = Integer.parseInt(input.options.get("-r"));
            }
        }
        Stream result = runGraph(filter, streams);
        if (result.length() == ENDLESS || result.length() == 0) {
            return 1;
        }
        encode(result, rate, new File(output));
        return 0;
    }

    private static boolean isAudio(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".wav") || p.endsWith(".mp3") || p.endsWith(".aac") || p.endsWith(".m4a") || p.endsWith(".ogg");
    }

    private static Stream open(Input input) throws IOException {
        String path = input.path;
        if (path.contains("%")) {
            return imageSequence(path);
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
            Bitmap image = BitmapFactory.decodeFile(path);
            if (image == null) {
                throw new IOException("Cannot read " + path);
            }
            int length = "1".equals(input.options.get("-loop")) ? ENDLESS : 1;
            return fixed(length, i -> image);
        }
        List<Bitmap> frames = decodeVideo(new File(path));
        return fixed(frames.size(), frames::get);
    }

    private interface FrameSource {
        Bitmap get(int i);
    }

    private static Stream fixed(int length, FrameSource source) {
        return new Stream() {
            @Override
            public int length() {
                return length;
            }

            @Override
            public Bitmap frame(int i) {
                return source.get(Math.min(i, length - 1));
            }
        };
    }

    /** Like ffmpeg's image2 demuxer: the first number from 0 to 4 that exists, then every next one. */
    private static Stream imageSequence(String pattern) throws IOException {
        int start = 0;
        while (start <= 4 && !new File(String.format(Locale.ROOT, pattern, start)).exists()) {
            start++;
        }
        List<String> files = new ArrayList<>();
        for (int n = start; new File(String.format(Locale.ROOT, pattern, n)).exists(); n++) {
            files.add(String.format(Locale.ROOT, pattern, n));
        }
        if (files.isEmpty()) {
            throw new IOException("No files match " + pattern);
        }
        return fixed(files.size(), i -> BitmapFactory.decodeFile(files.get(i)));
    }

    private static List<Bitmap> decodeVideo(File file) throws IOException {
        List<Bitmap> frames = new ArrayList<>();
        SeekableByteChannel channel = NIOUtils.readableChannel(file);
        try {
            FrameGrab grab = FrameGrab.createFrameGrab(channel);
            Picture picture;
            while ((picture = grab.getNativeFrame()) != null) {
                frames.add(toBitmap(picture));
            }
        } catch (org.jcodec.api.JCodecException e) {
            throw new IOException(e);
        } finally {
            NIOUtils.closeQuietly(channel);
        }
        return frames;
    }

    private static int writeFrames(Stream frames, String pattern) throws IOException {
        boolean png = pattern.toLowerCase(Locale.ROOT).endsWith(".png");
        for (int i = 0; i < frames.length(); i++) {
            try (OutputStream out = new FileOutputStream(String.format(Locale.ROOT, pattern, i + 1))) {
                frames.frame(i).compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        return frames.length() > 0 ? 0 : 1;
    }

    private static final Pattern CHAIN = Pattern.compile("^((?:\\[[^\\]]+\\])*)([^\\[]+)((?:\\[[^\\]]+\\])*)$");
    private static final Pattern LABEL = Pattern.compile("\\[([^\\]]+)\\]");

    /** Runs the chains in order; the chain without an output label is the result. */
    private static Stream runGraph(String graph, List<Stream> inputs) throws IOException {
        Map<String, Stream> labels = new HashMap<>();
        Stream last = null;
        for (String chain : graph.split(";")) {
            Matcher m = CHAIN.matcher(chain.trim());
            if (!m.matches()) {
                throw new IOException("Unsupported filter chain: " + chain);
            }
            List<Stream> in = new ArrayList<>();
            Matcher l = LABEL.matcher(m.group(1));
            while (l.find()) {
                String label = l.group(1);
                Stream s = label.matches("\\d+:v") ? inputs.get(Integer.parseInt(label.substring(0, label.indexOf(':')))) : labels.get(label);
                if (s == null) {
                    throw new IOException("Unknown stream " + label);
                }
                in.add(s);
            }
            for (String filter : m.group(2).split(",")) {
                in = new ArrayList<>(Arrays.asList(apply(filter.trim(), in)));
            }
            last = in.get(0);
            Matcher out = LABEL.matcher(m.group(3));
            if (out.find()) {
                labels.put(out.group(1), last);
            }
        }
        return last;
    }

    private static Stream apply(String filter, List<Stream> in) throws IOException {
        int eq = filter.indexOf('=');
        String name = eq < 0 ? filter : filter.substring(0, eq);
        String args = eq < 0 ? "" : filter.substring(eq + 1);
        switch (name) {
            case "nullsrc": {
                String[] size = options(args).get("size").split("x");
                Bitmap black = Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888);
                black.eraseColor(Color.BLACK);
                return fixed(ENDLESS, i -> black);
            }
            case "setpts":
                return in.get(0);
            case "scale": {
                String[] wh = args.split(":");
                int w = Integer.parseInt(wh[0]);
                int h = Integer.parseInt(wh[1]);
                Stream src = in.get(0);
                return fixed(src.length(), i -> Bitmap.createScaledBitmap(src.frame(i), w, h, true));
            }
            case "overlay": {
                Map<String, String> o = options(args);
                Stream base = in.get(0);
                Stream top = in.get(1);
                int x = Integer.parseInt(o.getOrDefault("x", "0"));
                int y = Integer.parseInt(o.getOrDefault("y", "0"));
                int length = "1".equals(o.get("shortest")) ? Math.min(base.length(), top.length()) : base.length();
                return fixed(length, i -> {
                    Bitmap frame = base.frame(i).copy(Bitmap.Config.ARGB_8888, true);
                    new Canvas(frame).drawBitmap(top.frame(i), x, y, null);
                    return frame;
                });
            }
            default:
                throw new IOException("Unsupported filter: " + name);
        }
    }

    private static Map<String, String> options(String args) {
        Map<String, String> map = new HashMap<>();
        for (String pair : args.split(":")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    private static void encode(Stream frames, int rate, File output) throws IOException {
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(output, rate);
        for (int i = 0; i < frames.length(); i++) {
            encoder.encodeNativeFrame(toPicture(frames.frame(i)));
        }
        encoder.finish();
    }

    /** RGB picture of even size (H.264 takes whole chroma samples): JCodec keeps samples as value - 128. */
    private static Picture toPicture(Bitmap bitmap) {
        int w = bitmap.getWidth() & ~1;
        int h = bitmap.getHeight() & ~1;
        Picture picture = Picture.create(w, h, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            data[3 * i] = (byte) (Color.red(pixels[i]) - 128);
            data[3 * i + 1] = (byte) (Color.green(pixels[i]) - 128);
            data[3 * i + 2] = (byte) (Color.blue(pixels[i]) - 128);
        }
        return picture;
    }

    private static Bitmap toBitmap(Picture decoded) {
        Picture rgb = Picture.create(decoded.getWidth(), decoded.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(decoded.getColor(), ColorSpace.RGB).transform(decoded, rgb);
        Rect crop = decoded.getCrop();
        int x0 = crop == null ? 0 : crop.getX();
        int y0 = crop == null ? 0 : crop.getY();
        int w = decoded.getCroppedWidth();
        int h = decoded.getCroppedHeight();
        byte[] data = rgb.getPlaneData(0);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int off = 3 * ((y + y0) * rgb.getWidth() + x + x0);
                pixels[y * w + x] = Color.rgb(data[off] + 128, data[off + 1] + 128, data[off + 2] + 128);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
