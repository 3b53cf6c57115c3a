/*
 * Stand-in for com.yalantis.ucrop.UCropActivity (a modified build of uCrop, which no registry here serves).
 * Working replacement: the crop screen shows the picture and crops its centre to the asked aspect
 * ratio and size, without gestures.
 */
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen: a title bar, the picture with a loading overlay, and a bottom bar. Subclasses fill
 * the bars through setTitleLayout, setContentLayout and setBottomLayout, and call cropAndSaveImage.
 */
public class UCropActivity extends AppCompatActivity {

    public static final int NONE = 0;
    public static final int SCALE = 1;

    private Uri inputUri;
    private Uri outputUri;
    private FrameLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        FrameLayout titleParent = new FrameLayout(this);
        FrameLayout titleContainer = new FrameLayout(this);
        titleParent.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        root.addView(titleParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout contentLayout = new FrameLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageURI(inputUri);
        contentLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingLayout = new FrameLayout(this);
        ProgressBar progressBar = new ProgressBar(this);
        loadingLayout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingLayout.setVisibility(View.GONE);
        contentLayout.addView(loadingLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        FrameLayout bottomParent = new FrameLayout(this);
        FrameLayout bottomContainer = new FrameLayout(this);
        bottomParent.addView(bottomContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bottomParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (isUserDefaultStatusBar()) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setTitleLayout(titleContainer, titleParent);
        setContentLayout(contentLayout, loadingLayout);
        setBottomLayout(bottomContainer, bottomParent);
    }

    /** Fills the title bar; by default a button that crops. */
    protected void setTitleLayout(ViewGroup titleContainer, ViewGroup titleParent) {
        if (isUserDefaultOptionsMenu()) {
            TextView done = new TextView(this);
            done.setText(android.R.string.ok);
            done.setTextColor(Color.WHITE);
            done.setGravity(Gravity.CENTER);
            done.setPadding(dp(16), 0, dp(16), 0);
            done.setOnClickListener(v -> cropAndSaveImage());
            titleContainer.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }

    /** Fills the picture's area; the second group is the loading overlay shown while cropping. */
    protected void setContentLayout(ViewGroup contentLayout, ViewGroup loadingLayout) {
    }

    /** Fills the bottom bar; the default one has no controls, as no gesture is offered. */
    protected void setBottomLayout(ViewGroup bottomContainer, ViewGroup bottomParent) {
    }

    protected boolean isUserDefaultBottomView() {
        return true;
    }

    protected boolean isUserDefaultStatusBar() {
        return true;
    }

    protected boolean isUserDefaultOptionsMenu() {
        return true;
    }

    /** Crops the picture's centre to the aspect ratio, scales it within the size, saves it and finishes. */
    protected void cropAndSaveImage() {
        loadingLayout.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        try {
            Bitmap source = decode(inputUri);
            if (source == null) {
                throw new IOException("cannot decode " + inputUri);
            }
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                float scale = Math.min((float) maxX / width, (float) maxY / height);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
            int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            try (OutputStream out = open(outputUri)) {
                cropped.compress(format, quality, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private OutputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return getContentResolver().openOutputStream(uri);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
