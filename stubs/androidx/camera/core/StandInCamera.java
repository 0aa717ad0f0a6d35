// Stand-in for CameraX (androidx.camera), which no registry here serves: only the classes and
// members that the app calls. See stubs/androidx/camera/README.md.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.nio.ByteBuffer;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.CountDownLatch;

/**
 * Not part of CameraX: the stand-in's camera. Where a device would deliver frames, it delivers the
 * luminance (Y plane) of the picture file named by the system property
 * {@code branorel.camera.picture}, again and again, one frame at a time (as with
 * STRATEGY_KEEP_ONLY_LATEST), on the analyzer's executor; a changed setting points the camera at
 * the new picture. With no file set it delivers no frames.
 * The picture is decoded with BitmapFactory, which decodes real pixels under Robolectric's default
 * graphics mode too.
 */
public final class StandInCamera {
    public static final String PICTURE_PROPERTY = "branorel.camera.picture";
    private static final long FRAME_INTERVAL_MS = 100;

    private final AtomicBoolean running = new AtomicBoolean(true);

    /** Starts delivering frames to the analysis' analyzer, or nothing when no picture is set. */
    public static StandInCamera start(ImageAnalysis analysis) {
        StandInCamera camera = new StandInCamera();
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            Thread thread = new Thread(() -> camera.run(analysis), "camera-stand-in");
            thread.setDaemon(true);
            thread.start();
        }
        return camera;
    }

    public void stop() {
        running.set(false);
    }

    private void run(ImageAnalysis analysis) {
        String shown = null;
        byte[] luma = null;
        int width = 0, height = 0;
        try {
            while (running.get()) {
                // The camera may be pointed at another picture meanwhile: the setting is read for
                // every frame, and a new picture is decoded when it changes.
                String path = System.getProperty(PICTURE_PROPERTY);
                if (path != null && !path.equals(shown)) {
                    shown = path;
                    Bitmap picture = BitmapFactory.decodeFile(path);
                    luma = null;
                    if (picture != null) {
                        width = picture.getWidth();
                        height = picture.getHeight();
                        int[] pixels = new int[width * height];
                        picture.getPixels(pixels, 0, width, 0, 0, width, height);
                        luma = new byte[width * height];
                        for (int i = 0; i < pixels.length; i++) {
                            int r = (pixels[i] >> 16) & 0xFF, g = (pixels[i] >> 8) & 0xFF, b = pixels[i] & 0xFF;
                            luma[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                        }
                    }
                }
                if (path != null && luma != null) {
                    Frame frame = new Frame(luma, width, height);
                    // CameraX with STRATEGY_KEEP_ONLY_LATEST holds back further frames until the
                    // analyzer closes this one, with no time limit; here a frame still open after
                    // a second lets the next one through.
                    if (analysis.mImageAnalysisAbstractAnalyzer.analyzeImage(frame)) {
                        // the next frame comes only once this one is closed (or after a second)
                        frame.closed.await(1, TimeUnit.SECONDS);
                    }
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException | RejectedExecutionException e) {
            // the analyzer's executor was shut down: no more frames
        }
    }

    /** One frame: a single plane of luminance, one byte per pixel, rows without padding. */
    private static final class Frame implements ImageProxy, ImageProxy.PlaneProxy {
        final CountDownLatch closed = new CountDownLatch(1);
        private final ByteBuffer buffer;
        private final int width;
        private final int height;

        Frame(byte[] luma, int width, int height) {
            this.buffer = ByteBuffer.wrap(luma).asReadOnlyBuffer();
            this.width = width;
            this.height = height;
        }

        @Override
        public void close() {
            closed.countDown();
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            // Returns one luminance plane only; CameraX's default YUV_420_888 analysis frames
            // carry three planes (Y, U and V).
            return new PlaneProxy[]{this};
        }

        @Override
        public int getRowStride() {
            return width;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
