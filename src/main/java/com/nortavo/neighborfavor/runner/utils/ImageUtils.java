package com.nortavo.neighborfavor.runner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import dranotro.FavorFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    private static final CompressFormat COMPRESS_FORMAT = CompressFormat.JPEG;
    private static final int COMPRESS_QUALITY = 25;
    private static final int COMPRESS_QUALITY_75 = 75;
    public static final String TAG = "ImageUtils";

    /**
     * Reads outWidth/outHeight from a bounds-only decode and returns 1 when both fit. Expects
     * positive reqWidth and reqHeight. Example: 4000x3000 with req 480x640 gives ratios 5 and 8,
     * so 5. Then 12,000,000 / 25 = 480,000 is under the 614,400 cap, so the loop does not run.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if ((height > reqHeight) || (width > reqWidth)) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large.

            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down futher
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Panorama case: 8000x1000 with req 480x640 starts at 2. 8,000,000 / 4 = 2,000,000 and
            // / 9 ≈ 888,889 exceed 614,400; / 16 = 500,000 does not, so the result is 4.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Creates a chooser intent for picking a receipt image from the camera or the gallery.
     */
    public static Intent createReceiptPickerIntent(Favor favor, Activity hostActivity) {
        // Returns null when neither a camera nor a gallery intent is available.
        PackageManager pm = hostActivity.getPackageManager();
        File receiptFile = FavorFileUtils.getReceiptFile(favor, hostActivity);

        Intent cameraIntent  = CameraIntentFactory.createCameraIntent(receiptFile, hostActivity);

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        // Limits the gallery picker to content stored on the device.
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        if (galleryIntent.resolveActivity(pm) == null) {
            // Nothing we can do here
            galleryIntent = null;
        }

        // If we found both possible intents, use a chooser
        Intent chooser = null;
        String pickerTitle = hostActivity.getString(R.string.select_receipt_image);
        // The gallery intent is the chooser's main target and the camera intent is added as an
        // initial intent, so both appear in one list.
        if (cameraIntent != null && galleryIntent != null) {
            chooser = Intent.createChooser(galleryIntent, pickerTitle);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        } else if (cameraIntent != null) {
            // Otherwise, just return the more relevant of the two
            chooser = Intent.createChooser(cameraIntent, pickerTitle);
        } else if (galleryIntent != null) {
            // Otherwise, just return the more relevant of the two
            chooser = Intent.createChooser(galleryIntent, pickerTitle);
        }
        return chooser;
    }

    /**
     * Uses JPEG quality 90, not the class constants. Any failure, including a null bitmap, yields
     * an empty array, never null.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        byte[] result;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(CompressFormat.JPEG, 90, baos);
            result = baos.toByteArray();
        } catch (Exception ex) {
            LogHelper.logException(ex, "Failed to convert the bitmap to an array");
            result = new byte[0];
        }
        return result;
    }

    /**
     * Decodes the byte array to a {@link Bitmap}.
     */
    @Nullable
    public static Bitmap decodeBitmapBytes(byte[] data) {
        Bitmap result = null;

        // Null or empty data returns null without decoding; undecodable bytes also give null.
        if (data != null && data.length != 0) {
            try {
                result = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Exception ex) {
                LogHelper.logException(ex, "Failed to read data");
            }
        }

        return result;
    }

    /**
     * Provide a {@link Bitmap} in mutable form that's appropriately sized for displaying a receipt.
     */
    public static Bitmap decodeReceiptFile(File file) {
        // Sampling only divides by an integer, so the bitmap can exceed 480x640: a 4000x3000 image
        // with sample size 5 decodes to 800x600.
        return decodeSampledBitmap(file.getPath(), 480, 640);
    }

    /**
     * Helper method for sub sampled Android bitmap creation.
     *
     * @param filePath where to decode bitmap from file from
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds = true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass allocates no pixels and returns null. An unreadable file leaves
        // outWidth/outHeight at -1, so the sample size stays 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Mutable so callers can draw on or edit the decoded bitmap.
        options.inMutable = true;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Get the receipt cache file used for taking photos.
     */
    private static File getReceiptCacheFile(Context context, String receiptPhotoName) {
        // The name is used as-is as the file name inside the cache directory.
        return new File(context.getCacheDir(), receiptPhotoName);
    }

    /**
     * Converts the EXIF orientation tag to clockwise degrees. Flipped or transposed orientations,
     * a missing tag or an unreadable file all give 0.
     */
    public static int getExifRotation(String photoPath) {
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception ex) {
            LogHelper.logException(ex, "Error getting Exif orientation");
        }

        int adjustRotation;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                adjustRotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                adjustRotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                adjustRotation = 270;
                break;
            default:
                adjustRotation = 0;
                break;
        }

        return adjustRotation;
    }

    /**
     * Gets the cache file used to receive a photo from the camera for the given favor.
     */
    public static File createFavorFile(Context context, String favorId) {
        // Fails fast on a null context or an empty favorId, which becomes the cache file name.
        Preconditions.checkNotNull(context);
        Preconditions.checkArgument(!TextUtils.isEmpty(favorId), "Favor id cannot be empty");

        return getReceiptCacheFile(context, favorId);
    }

    /**
     * Loads from a {@link File FIle}, coerces, and (optionally) adjusts the orientation, resulting
     * in a mutable {@link Bitmap Bitmap}.
     */
    public static Bitmap loadRotatedBitmap(File imageFile, int rotation) {
        // May be null; rotateBitmap passes null through. Rotation 0 skips making a rotated copy.
        Bitmap result = decodeReceiptFile(imageFile);
        if (rotation != 0) {
            LogHelper.logMessage("~~~> Orientation adjustment for value: %d", rotation);
            result = rotateBitmap(result, rotation);
        }

        return result;
    }

    /**
     * Resizes the image file to the desired width, keeping its aspect ratio.
     * The Exif orientation of the file is applied as well.
     */
    public static File resizeImageFile(File file, int desiredWidth) {

        LogHelper.log(TAG, "Original file size in bytes: %d", file.length());

        //Read file to get image Dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // to just get dimensions, do not load the full image pixels
        options.inJustDecodeBounds = true;
        // Returns null, sizes are in the options variable
        Bitmap result = BitmapFactory.decodeFile(file.getPath(), options);

        //Grab original image's height and width
        int width = options.outWidth;
        int height = options.outHeight;

        LogHelper.log(TAG, "Original width: %d and height: %d", width, height);

        //Determine ratio and generate thumbnail
        if (width > desiredWidth) {
            // width > desiredWidth makes the ratio greater than 1; desiredWidth must be
            // positive. Example: 3000x2000 with desiredWidth 1024 gives ratio 2.93 and a 1024x683
            // thumbnail, keeping the aspect ratio.
            float widthRatio = (float) width / desiredWidth;
            height = Math.round(height / widthRatio);

            // Decodes the full-size image before shrinking it.
            result = BitmapFactory.decodeFile(file.getPath());
            result = ThumbnailUtils.extractThumbnail(result, desiredWidth, height);
        } else{
            result = BitmapFactory.decodeFile(file.getPath());
        }

        if (result != null) {
            LogHelper.log(TAG, "Resized width: %d and height: %d", result.getWidth(), result.getHeight());
        }

        //figure out the rotation of the image
        try {
            // Rotation is applied to the already resized bitmap. A null result makes getWidth
            // throw into the catch, leaving the file as it was.
            int rotation = getExifRotation(file.getPath());
            // need to handle orientation
            Matrix matrix = new Matrix();
            if (rotation != 0f) {
                matrix.preRotate(rotation);
            }
            Bitmap adjustedBitmap =
                    Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);

            // Overwrites the source file with JPEG at quality 75, whatever its original format.
            saveBitmap(adjustedBitmap, file, COMPRESS_FORMAT, COMPRESS_QUALITY_75);

            if (adjustedBitmap != null) {
                adjustedBitmap.recycle();
            }
            result.recycle();
        } catch (Exception ex) {
            LogHelper.logException(ex, "Failed to convert bitmap to file");
        }

        LogHelper.log(TAG, "New file size in bytes: %d", file.length());
        // Returns the same File whether or not it was rewritten.
        return file;
    }

    /**
     * Rotate a bitmap as necessary.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, final int value) {
        Bitmap result = bitmap;
        if (value != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            // Rotates about the center. createBitmap fits the rotated bounds, so 90 and 270 swap
            // width and height.
            matrix.setRotate(value, ((float) bitmap.getWidth()) / 2, ((float) bitmap.getHeight()) / 2);

            try {
                result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The input is recycled only when a new bitmap came back, so callers must use the
                // return value, not the argument. On OutOfMemoryError the input is returned
                // intact.
                if (bitmap != result) {
                    bitmap.recycle();
                }
            } catch (OutOfMemoryError ex) {
                // We have no memory to rotate. Return the original bitmap.
                LogHelper.logException(ex, "We have no memory to rotate. Return the original bitmap.");
            }
        }

        return result;
    }

    /**
     * EXIF is read before saving, because compress writes no EXIF and the file is overwritten.
     * Saves at quality 25 in the favor's format. Failures are logged; the result is null unless a
     * bitmap was loaded.
     */
    public static Bitmap processCameraReceipt(Activity hostActivity, Favor workFavor) {
        LogHelper.logMessage("=== Processing Receipt Image from Camera ===");
        Bitmap result = null;
        FavorApp favorApp = FavorApp.from(hostActivity);
        try {
            File receiptFile = FavorFileUtils.getReceiptFile(workFavor, favorApp);
            CompressFormat format = workFavor.getCompressFormat();

            LogHelper.logMessage("~~~> Resize and adjust orientation");
            // Grab the orientation
            int rotation = ImageUtils.getExifRotation(receiptFile.getPath());

            result = ImageUtils.loadRotatedBitmap(receiptFile, rotation);

            LogHelper.logMessage("~~~> Saving processed receipt image back to known location");
            ImageUtils.saveBitmap(result, receiptFile, format, COMPRESS_QUALITY);
        } catch (Exception ex) {
            LogHelper.logException(ex, "Error picking image from gallery");
        }

        return result;
    }

    /**
     * The picked content is first copied byte for byte to the receipt file. The copy is then
     * decoded, rotated and overwritten at quality 25.
     */
    public static Bitmap processGalleryReceipt(Intent data, Activity hostActivity, Favor workFavor) {
        LogHelper.logMessage("=== Processing Receipt Image from Gallery ===");
        Bitmap result = null;

        FavorApp favorApp = FavorApp.from(hostActivity);
        Uri imageURI = data.getData();
        Cursor cursor = null;
        InputStream input = null;
        FileOutputStream output = null;

        try {
            LogHelper.logMessage("~~~> Writing receipt file to known location");
            File receiptFile = FavorFileUtils.getReceiptFile(workFavor, favorApp);
            CompressFormat format = workFavor.getCompressFormat();

            // The return value is ignored; FileOutputStream truncates an existing file anyway.
            receiptFile.createNewFile();
            int bytesRead;

            output = new FileOutputStream(receiptFile.getPath());
            input = favorApp.getContentResolver().openInputStream(imageURI);

            byte[] buffer = new byte[4096];
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }

            // Nulling each stream after closing keeps the finally block from closing it again.
            input.close();
            input = null;

            output.close();
            output = null;

            LogHelper.logMessage("~~~> Resize and adjust orientation");
            // Providers may not supply these columns. A null or empty cursor leaves the rotation
            // at 0.
            cursor = favorApp.getContentResolver().query(imageURI,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION},
                    null, null, null);
            int rotationValue = 0;
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                rotationValue = cursor.getInt(1);

                // A negative orientation falls back to the EXIF tag read from the provider's file
                // path.
                if (rotationValue < 0 && !TextUtils.isEmpty(path)) {
                    LogHelper.logMessage("Getting Efix orientation since invalid orientation returned");
                    rotationValue = ImageUtils.getExifRotation(path);
                }
            }

            result = ImageUtils.loadRotatedBitmap(receiptFile, rotationValue);

            LogHelper.logMessage("~~~> Saving processed receipt image back to known location");
            ImageUtils.saveBitmap(result, receiptFile, format, COMPRESS_QUALITY);
        } catch (Exception ex) {
            LogHelper.logException(ex, "Error picking image from gallery");
        } finally {
            // Each stream close catches its own IOException, so one failure does not skip the
            // others.
            if (cursor != null) {
                cursor.close();
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException ex) {
                    LogHelper.logException(ex, "Error closing input stream to: %s", imageURI);
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException ex) {
                    LogHelper.logException(ex, "Error closing output stream to: %s",
                            FavorFileUtils.getReceiptFile(workFavor, favorApp).getPath());
                }
            }
        }

        return result;
    }

    /**
     * JPEG at quality 25.
     */
    public static boolean saveAsJpeg(Bitmap image, File output) throws Exception {
        CompressFormat imageFormat = COMPRESS_FORMAT;
        int imageQuality = COMPRESS_QUALITY;

        return saveBitmap(image, output, imageFormat, imageQuality);
    }

    /**
     * A null or recycled bitmap returns false without touching the file. Otherwise the file is
     * created or truncated before compressing.
     */
    public static boolean saveBitmap(Bitmap image, File output, @NonNull CompressFormat format,
                                     int quality) throws Exception {
        boolean result = false;

        if (image != null && !image.isRecycled()) {
            FileOutputStream outputStream = new FileOutputStream(output);
            result = image.compress(format, quality, outputStream);
            outputStream.close();
        }

        return result;
    }
}
