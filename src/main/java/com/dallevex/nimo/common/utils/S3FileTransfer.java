/*
 * Static wrapper around the AWS S3 TransferUtility. initialize builds one shared utility from a
 * Cognito identity pool and a region, and upload, download and cancelTransfer all go through it.
 * initialize must run first: before that, upload and download fail inside their catch blocks and
 * return null or -1, and cancelTransfer does nothing.
 */
package com.dallevex.nimo.common.utils;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import huya.com.libcommon.CommonApplication;

import java.io.File;

public class S3FileTransfer {
    private static final String TAG = "S3FileTransfer";
    /**
     * Shared by every caller; each initialize call replaces it.
     */
    private static TransferUtility transferUtility;

    /**
     * Regions.fromName throws for an unknown region name, and that exception is not caught here.
     */
    public static void initialize(String identityPoolId, String regionName) {
        Context context = CommonApplication.getContext();
        // Initializes TransferUtility, always do this before using it.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                identityPoolId,
                Regions.fromName(regionName)
        );

        AmazonS3Client s3Client = new AmazonS3Client(credentialsProvider);
        transferUtility = new TransferUtility(s3Client, context);
    }

    public static TransferObserver upload(String filePath, String key, String bucket, TransferListener listener){
        try {
            // The observer is returned so the caller can track progress or pass it to
            // cancelTransfer later. Null is returned when anything in this block throws.
            TransferObserver observer = transferUtility.upload(bucket, key, new File(filePath));
            observer.setTransferListener(listener);
            return observer;
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static void cancelTransfer(TransferObserver transferObserver){
        if (transferUtility != null && transferObserver != null) {
            // Cancels by transfer id, then removes the observer's listeners so no further
            // callbacks reach them.
            transferUtility.cancel(transferObserver.getId());
            transferObserver.cleanTransferListener();
        }
    }

    public static int download(String filePath, String key, String bucket, TransferListener listener){
        try {
            TransferObserver transferObserver = transferUtility.download(bucket, key, new File(filePath));
            transferObserver.setTransferListener(listener);
            // Only the transfer id is returned, not the observer; -1 signals that the download
            // could not be started.
            return transferObserver.getId();
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }
}
