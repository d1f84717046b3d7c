// Stand-in for android-transcoder's MediaTranscoder (the registry doesn't serve the library), with only the
// members the project calls. Re-encoding video needs the device's codecs, which no served package offers here:
// this copies the source into the output file unchanged, off the calling thread, and reports through the
// listener on the main thread, as the library does.
package net.ypresto.androidtranscoder;

import android.os.Handler;
import android.os.Looper;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MediaTranscoder {
    private static volatile MediaTranscoder instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    public static MediaTranscoder getInstance() {
        if (instance == null) {
            synchronized (MediaTranscoder.class) {
                if (instance == null) instance = new MediaTranscoder();
            }
        }
        return instance;
    }

    public Future<Void> transcodeVideo(final FileDescriptor inFileDescriptor, final String outPath,
                                       final MediaFormatStrategy outFormatStrategy, final Listener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Cancelling the returned future never calls onTranscodeCanceled here, unlike the library.
        return executor.submit(() -> {
            try (FileInputStream in = new FileInputStream(inFileDescriptor);
                 FileOutputStream out = new FileOutputStream(outPath)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            } catch (IOException e) {
                handler.post(() -> listener.onTranscodeFailed(e));
                return null;
            }
            // Progress comes only once, as 1.0, here. The library reports it repeatedly while
            // encoding.
            handler.post(() -> {
                listener.onTranscodeProgress(1.0);
                listener.onTranscodeCompleted();
            });
            return null;
        });
    }
}
