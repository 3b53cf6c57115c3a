/*
 * Zips a log folder and uploads the archive to an Amazon S3 bucket, using credentials from an
 * Amazon Cognito identity pool. The constructor builds the S3 client for one region. upload names
 * the archive from the user id and the current UTC time, zips the source folder into its parent
 * directory, and puts the file under folder/name. It then deletes the local zip whether or not the
 * upload succeeded. The static buildZipPath helpers use the same naming and zipping without
 * uploading.
 */
package com.dallevex.nimogameassist.common.log;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.BucketVersioningConfiguration;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.amazonaws.services.s3.model.SetBucketVersioningConfigurationRequest;
import com.dallevex.nimogameassist.core.util.ZipUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class ReportLogManager {
    /**
     * Filled with the user id and a UTC timestamp: user u1 gives
     * u1_adr_stream_<timestamp>_log.zip, with the timestamp in yyyy-MM-dd_HH-mm-ss form.
     */
    private static final String ZIP_NAME_FORMAT = "%s_adr_stream_%s_log.zip";
    private AmazonS3 s3Client;

    /**
     * Holds what a successful upload returns: the object key, the ETag from the put response and
     * the bucket name.
     */
    public class AWSReportResult {
        String eTag;
        String key;
        String bucket;

        public String getETag() {
            return eTag;
        }

        public void setETag(String eTag) {
            this.eTag = eTag;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }
    }

    /**
     * regionName must be a name Regions.fromName accepts, since it throws for an unknown name; the
     * same name also sets the client's region.
     */
    public ReportLogManager(Context context, final String poolid, final String regionName) {
        Regions region = Regions.fromName(regionName);
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context.getApplicationContext(),
                poolid,
                region);
        s3Client = new AmazonS3Client(credentialsProvider);
        s3Client.setRegion(Region.getRegion(regionName));
    }


    /**
     * Sends the versioning change to S3 at once and returns the request that was sent; service
     * errors reach the caller.
     */
    public SetBucketVersioningConfigurationRequest enableVersioning(String bucket) {
        BucketVersioningConfiguration configuration =
                new BucketVersioningConfiguration().withStatus("Enabled");

        SetBucketVersioningConfigurationRequest setBucketVersioningConfigurationRequest =
                new SetBucketVersioningConfigurationRequest(bucket, configuration);

        s3Client.setBucketVersioningConfiguration(setBucketVersioningConfigurationRequest);
        return setBucketVersioningConfigurationRequest;
    }

    /**
     * Returns null when no zip path can be resolved, for example from a null source folder, or
     * when the put throws, and the caller cannot tell these apart. Example: folder logs and user
     * u1 give the key logs/u1_adr_stream_<timestamp>_log.zip.
     */
    public AWSReportResult upload(String userId, String zipTargetFolder, final String folder, final String bucket) {
        String zipFileFullName = buildZipName(userId);
        String objZipFilePath = null;
        try {
            objZipFilePath = zipInParent(zipTargetFolder, zipFileFullName);
        } catch (Exception e) {
        }

        if (objZipFilePath == null) {
            return null;
        }
        AWSReportResult result = null;

        try {
            String objKey = folder + "/" + zipFileFullName;
            PutObjectRequest objectRequest = new PutObjectRequest(bucket, objKey, new File(objZipFilePath));
            objectRequest = objectRequest.withFile(new File(objZipFilePath));
            PutObjectResult putObjectResult = s3Client.putObject(objectRequest);
            result = new AWSReportResult();
            result.setKey(objKey);
            result.setETag(putObjectResult.getETag());
            result.setBucket(bucket);
        } catch (AmazonServiceException ase) {
            ase.printStackTrace();
        } catch (AmazonClientException ace) {
            ace.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The local archive is removed after success and failure alike, so each call zips again.
        new File(objZipFilePath).delete();
        return result;
    }

    /**
     * Returns the target path even when ZipUtils.zip throws, because that exception is only
     * printed; the path may not point to a finished archive.
     */
    private static String zipInParent(String srcFile, String zipName) {
        String zipTarget = resolveInParent(srcFile, zipName);
        try {
            ZipUtils.zip(srcFile, zipTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zipTarget;
    }

    private static String zipIntoDir(String srcFile, String targetDirPath, String zipName) {
        String zipTarget = ensureDirJoin(targetDirPath, zipName);
        try {
            ZipUtils.zip(srcFile, zipTarget);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zipTarget;
    }

    /**
     * The archive goes beside the source: /a/b/log with name n.zip gives /a/b/n.zip, and a source
     * with no parent gives /n.zip.
     */
    private static String resolveInParent(String srcFile, String zipName) {
        File srcFile2 = new File(srcFile);
        String path = srcFile2.getParentFile() == null ? "" : srcFile2.getParentFile().getAbsolutePath();
        String zipTarget = path + "/" + zipName;
        return zipTarget;
    }

    /**
     * Creates the target directory and its parents when missing; the result of mkdirs is not
     * checked.
     */
    private static String ensureDirJoin(String targetDirPath, String zipName) {
        File dir = new File(targetDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return targetDirPath + "/" + zipName;
    }

    /**
     * A new formatter is made on each call, as SimpleDateFormat is not thread-safe. UTC keeps
     * names the same whatever the device's time zone.
     */
    private static String buildZipName(String userId) {
        SimpleDateFormat ds = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        ds.setTimeZone(TimeZone.getTimeZone("UTC"));
        return String.format(ZIP_NAME_FORMAT, userId, ds.format(System.currentTimeMillis()));
    }

    /**
     * 压缩源文件到父级目录返回.zip文件路径
     *
     * @return zip path
     */
    public static String buildZipPath(String src, String userId) {
        return zipInParent(src, buildZipName(userId));
    }

    /**
     * 压缩源文件到目标目录返回.zip文件路径
     *
     * @return zip path
     */
    public static String buildZipPathInDir(String src, String dest, String userId) {
        return zipIntoDir(src, dest, buildZipName(userId));
    }
}
