/*
 * Runs one shared screen-recording session. startRecord checks permissions, notes the display size
 * and asks for capture consent, and onActivityResult receives the answer. The projection then
 * starts either here or, from Android 10 on, inside a foreground service, after which
 * beginRecording builds a ScreenRecorder. The recorder's callbacks are moved onto the UI thread of
 * the weakly held activity and fanned out to every registered listener. stopRecording tears down
 * both recorder and projection, and is reached from stop, from the recorder ending or failing, and
 * from the system ending the projection.
 */
package com.dallevex.nimo.screenrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScreenRecordManager {

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    private static volatile ScreenRecordManager instance = null;
    /**
     * Created lazily by getProjectionManager; startProjection relies on it having been set by an
     * earlier capture request.
     */
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private ScreenRecorder recorder;
    /**
     * Activity of the fragment that last called startRecord; recorder callbacks and
     * onActivityResult do nothing once it has been collected.
     */
    private WeakReference activityRef;
    /**
     * Real display size in pixels and refresh rate, captured in startRecord and used to build the
     * default video config.
     */
    private int displayWidth;
    private int displayHeight;
    private int refreshRate;
    /**
     * When null, beginRecording derives a default from the display size.
     */
    private VideoEncodeConfig videoConfig;
    private AudioEncodeConfig audioConfig;
    private String outputPath;
    /**
     * Decides whether hasPermissions also requires RECORD_AUDIO.
     */
    private boolean recordAudio = true;
    /**
     * Picks which foreground service hosts the projection and which argument the default audio
     * config gets.
     */
    private Role role = Role.STREAMER;
    /**
     * Raw list of ScreenRecordListener; addListener keeps the entries unique.
     */
    private List listeners = new ArrayList();

    public enum Role {
        AUDIENCE, STREAMER
    }

    public static ScreenRecordManager getInstance() {
        if (instance == null) {
            synchronized (ScreenRecordManager.class) {
                if (instance == null) {
                    instance = new ScreenRecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * Caches the system service on first use; later calls ignore the context passed in.
     */
    private MediaProjectionManager getProjectionManager(Context context) {
        if (projectionManager == null) {
            projectionManager = (MediaProjectionManager) context.getSystemService("media_projection");
            return projectionManager;
        }
        return projectionManager;
    }

    /**
     * Wraps a new ScreenRecorder whose callback forwards start, progress, error and completion to
     * the listeners on the activity's UI thread.
     */
    private ScreenRecorder createRecorder(MediaProjection mediaProjection, VideoEncodeConfig video, AudioEncodeConfig audio, File output) {
        ScreenRecorder r = new ScreenRecorder(mediaProjection, video, audio, output.getAbsolutePath());
        r.setCallback(new ScreenRecorder.Callback() {
            // Timestamp of the first progress report, so elapsed time counts from there; e.g.
            // reports at 5000 and 7500 ms give 0 and then (7500-5000)/1000 = 2 seconds.
            long startTime = 0;

            @Override
            public void onProgress(long timeMillis) {
                if (startTime <= 0) {
                    startTime = timeMillis;
                }
                long time = (timeMillis - startTime) / 1000;
                Activity activity = ((Activity) activityRef.get());
                // With the activity collected the update is dropped, since there is no UI thread
                // to post to.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> reportProgress(time));
            }

            @Override
            public void onError(Throwable error) {
                // A null error means the recorder ended normally. Either way the session is torn
                // down first; on failure the partial output file is deleted before listeners get
                // onError, otherwise the file is announced to the media scanner and listeners get
                // onFinished.
                Activity activity = ((Activity) activityRef.get());
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> reportStop());
                if (error != null) {
                    error.printStackTrace();
                    File file = output;
                    file.delete();
                    activity.runOnUiThread(() -> reportError(error));
                } else {
                    File file = output;
                    activity.runOnUiThread(() -> reportFinished(file, activity));
                }
            }

            @Override
            public void onStart() {
                Activity activity = ((Activity) activityRef.get());
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> reportStart());
            }

            private void reportProgress(long elapsedSeconds) {
                notifyProgress(elapsedSeconds);
            }

            private void reportStart() {
                notifyStart();
            }

            private void reportStop() {
                stopRecording();
            }

            private void reportError(Throwable error) {
                notifyError(error);
            }

            // Lets the media scanner pick up the finished recording
            private void reportFinished(File file, Activity activity) {
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").addCategory("android.intent.category.DEFAULT").setData(Uri.fromFile(file)));
                notifyFinished(file);
            }
        });
        return r;
    }

    private void notifyError(Throwable error) {
        for (Object child : listeners) {
            if (((ScreenRecordListener) child) != null) {
                ((ScreenRecordListener) child).onError(error);
            }
        }
    }

    /**
     * Fires when the system ends the projection, for example when capture is revoked, and stops
     * the recorder if one is running.
     */
    private MediaProjection.Callback projectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            if (recorder != null) {
                stopRecording();
            }
        }
    };

    /**
     * Launches the system consent screen with request code 1101; a failure is only printed, so no
     * result arrives and recording never starts.
     */
    private void requestCapture(Fragment fragment) {
        try {
            fragment.startActivityForResult(getProjectionManager(fragment.getActivity()).createScreenCaptureIntent(), 1101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the checks leaves 0 only if
     * every one is granted; e.g. 0 | -1 = -1 returns false. Storage permission is checked only
     * below API 29.
     */
    public boolean hasPermissions(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int granted = PackageManager.PERMISSION_GRANTED;
        if (recordAudio) {
            granted = granted | pm.checkPermission("android.permission.RECORD_AUDIO", packageName);
        }
        if (Build.VERSION.SDK_INT < 29) {
            granted |= pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", packageName);
        }
        if (granted != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public void configure(Role role, ILog log) {
        this.role = role;
        ScreenRecordLogUtil.setLog(log);
    }

    /**
     * Needs projectionManager from a prior capture request plus the consent Intent; on success it
     * registers projectionCallback on a Handler bound to the calling thread's Looper.
     */
    public void startProjection(int resultCode, Intent data) {
        MediaProjection projection = projectionManager.getMediaProjection(resultCode, data);
        if (projection == null) {
            ScreenRecordLogUtil.error("ScreenRecord", "media projection is null");
            return;
        }
        mediaProjection = projection;
        mediaProjection.registerCallback(projectionCallback, new Handler());
    }

    /**
     * True from beginRecording until stopRecording clears the recorder.
     */
    public boolean isRecording() {
        return recorder != null;
    }

    public void notifyFinished(File file) {
        for (Object child : listeners) {
            if (((ScreenRecordListener) child) != null) {
                ((ScreenRecordListener) child).onFinished(file);
            }
        }
    }

    public void notifyProgress(long elapsedSeconds) {
        for (Object child : listeners) {
            if (((ScreenRecordListener) child) != null) {
                ((ScreenRecordListener) child).onProgress(elapsedSeconds);
            }
        }
    }

    public void notifyStart() {
        for (Object child : listeners) {
            if (((ScreenRecordListener) child) != null) {
                ((ScreenRecordListener) child).onStart();
            }
        }
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK; any other result, such as the user declining, is
     * ignored.
     */
    public void onActivityResult(int resultCode,Intent data) {
        Activity activity = ((Activity) activityRef.get());
        Intent intent;
        if (activity == null) {
            return;
        }
        if (resultCode == -1) {
            // Below API 29 the projection can run in-process, so recording starts right away.
            if (Build.VERSION.SDK_INT < 29) {
                startProjection(resultCode, data);
                beginRecording();
                return;
            }
            // From Android 10 on, the projection has to run inside a foreground service
            if(role== Role.AUDIENCE) {
                intent = new Intent(activity, ScreenRecordServiceForAudience.class);
            } else {
                intent = new Intent(activity, ScreenRecordService.class);
            }
            // The service reads the consent Intent back under this same key.
            intent.putExtra("activityResultIntent", data);
            activity.startForegroundService(intent);
        }
    }

    public void addListener(ScreenRecordListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void stop() {
        stopRecording();
    }

    /**
     * Does nothing without a context, and shows only a toast when permissions are missing.
     */
    public void startRecord(Fragment fragment,String outputPath1) {
        if (fragment != null) {
            if (fragment.getContext() == null) {
                return;
            }
            if (!hasPermissions(fragment.getContext())) {
                Toast.makeText(fragment.getContext(), "no permission", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored before the capture request so onActivityResult and the recorder callbacks can
            // reach the activity.
            activityRef = new WeakReference(fragment.getActivity());
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) fragment.getActivity().getSystemService("window");
            Display display = windowManager.getDefaultDisplay();
            // Real metrics cover the whole screen, including areas taken by system bars.
            display.getRealMetrics(metrics);
            displayWidth = metrics.widthPixels;
            displayHeight = metrics.heightPixels;
            // The refresh rate is truncated to an int, e.g. 59.94 becomes 59.
            refreshRate = (int) display.getRefreshRate();
            outputPath = outputPath1;
            requestCapture(fragment);
        }
    }

    public void setRecordAudio(boolean enable) {
        recordAudio = enable;
    }

    /**
     * Requires startProjection to have succeeded; otherwise it returns without recording.
     */
    public void beginRecording() {
        if (mediaProjection == null) {
            return;
        }
        VideoEncodeConfig video = videoConfig;
        AudioEncodeConfig audio = audioConfig;
        // A default video config is built only when both display dimensions are positive, as
        // startRecord provides.
        if (video == null) {
            int width = displayWidth;
            if (width > 0) {
                int height = displayHeight;
                if (height > 0) {
                    video = VideoEncodeConfigHelper.createDefaultVideoConfig(width, height, refreshRate);
                }
            }
        }
        if (audio == null) {
            audio = VideoEncodeConfigHelper.createDefaultAudioConfig(role == Role.AUDIENCE ? 0 : 1);
        }
        if (video == null) {
            ScreenRecordLogUtil.error("ScreenRecord", "startRecord device not supported");
            return;
        }
        // outputPath comes from startRecord; a null path makes new File throw
        // NullPointerException.
        File file = new File(outputPath);
        recorder = createRecorder(mediaProjection, video, audio, file);
        recorder.start();
    }

    /**
     * Can be called repeatedly, as both parts are null-checked and then cleared. Unregistering
     * before stop keeps projectionCallback from re-entering for this stop.
     */
    public void stopRecording() {
        if (recorder != null) {
            recorder.stop();
        }

        recorder = null;
        if (mediaProjection != null) {
            mediaProjection.unregisterCallback(projectionCallback);
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    public void removeListener(ScreenRecordListener listener) {
        listeners.remove(listener);
    }

    /**
     * Callbacks arrive on the UI thread of the recording activity; onProgress gets whole seconds
     * since the first progress report.
     */
    public interface ScreenRecordListener {

        void onError(Throwable error);

        void onFinished(File file);

        void onProgress(long elapsedSeconds);

        void onStart();
    }
}
