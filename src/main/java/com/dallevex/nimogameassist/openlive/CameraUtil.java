/*
 * Owns one legacy android.hardware.Camera at a time. openCamera opens it, releasing any earlier
 * one first, and bindPreview starts its preview once the TextureView's surface exists. The camera
 * is released either by releaseCamera or when that surface is destroyed. The permission helper
 * asks for camera and storage access before use.
 */
package com.dallevex.nimogameassist.openlive;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import androidx.core.app.ActivityCompat;

import java.io.IOException;

public class CameraUtil
{
    private Camera     camera;
    private TextureView textureView;

    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };


    public CameraUtil(TextureView textureView)
    {
        this.textureView = textureView;
    }

    public Camera getCamera()
    {
        return camera;
    }

    public void bindPreview(TextureView textureView, final Camera.PreviewCallback callback)
    {
        // The camera field is read when the surface becomes available, so openCamera must have
        // succeeded by then or the callback works on a null camera.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener()
        {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height)
            {
            // Rotates the on-screen preview by 90 degrees.
            camera.setDisplayOrientation(90);
                try
                {
                    camera.setPreviewCallback(callback);
                    camera.setPreviewTexture(surfaceTexture);
                    camera.startPreview();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height)
            {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture)
            {
                if (camera != null)
                {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                // Returning true tells the TextureView that it may release the SurfaceTexture now.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
            {

            }
        });
    }

    public boolean checkOrRequestPermission(Activity context,int code)
    {
        // Only the write-storage grant is tested. When it is missing, all three PERMISSIONS are
        // requested under code and false is returned, and the answer arrives in the activity's
        // permission callback.
        int result = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(context, PERMISSIONS, code);
            return false;
        }
        return true;
    }


    public boolean openCamera(int cameraId)
    {
        boolean b = false;
        try
        {
            // Releasing first means this object holds at most one camera. If open throws, the
            // exception is printed, camera stays null and false is returned.
            releaseCamera();
            camera = Camera.open(cameraId);
            b = camera != null;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return b;
    }

    public void releaseCamera()
    {
        if (camera != null)
        {
            // The preview callback is cleared before release so that no further frames are
            // delivered to it.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }



}
