/*
 * Decodes image files into bitmaps, optionally downsampled toward a target size, and saves bitmaps
 * as JPEG. The loader first reads only the image bounds to pick a sample size, then decodes the
 * file. If memory runs out, it retries once after a garbage collection.
 */
package com.Pelnotec.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels){
		double w = options.outWidth;
		double h = options.outHeight;
		
		// Smallest factor that keeps the pixel count within the limit. For example, 4000x3000 with
		// a limit of 1,000,000 gives ceil(sqrt(12)) = 4.
		int lowerBound = (maxNumOfPixels == -1) ? 1 :(int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		// Largest factor that keeps both sides at or above minSideLength. For example, 800 on a
		// 4000x3000 image gives min(5, 3) = 3.
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		
		// When the two bounds conflict, the pixel limit wins; in the example above that is 4.
		if (upperBound < lowerBound) { 
			return lowerBound;
		}
        
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
	}
	
	private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
		
		int roundedSize;   
	    // Sizes up to 8 round up to a power of two (3 becomes 4, 5 becomes 8); larger sizes round
	    // up to a multiple of 8 (9 becomes 16).
	    if (initialSize <= 8) {   
	        roundedSize = 1;   
	        while (roundedSize < initialSize) {   
	            roundedSize <<= 1;   
	        }   
	    } else {   
	        roundedSize = (initialSize + 7) / 8 * 8;   
	    }   
    
	    return roundedSize;
	}
	
	public static Bitmap getBitmapFromFile(File file, int target_width, int target_height) {
		if (file == null  || !file.exists()) {
			return null;
		}
		
		BitmapFactory.Options options = null;
		// Without positive targets, options stays null and the file decodes at full size.
		if (target_width > 0 && target_height > 0) {
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), options);
			// An 800x600 target, for example, asks for a shortest side of 600 and at most 480,000
			// pixels.
			options.inSampleSize = computeSampleSize(options, Math.min(target_width, target_height), target_width * target_height);
			
			options.inJustDecodeBounds = false;
			options.inInputShareable = true;
			options.inPurgeable = true;
		}
		
		Bitmap bitmapToReturn = null;
		try {
			bitmapToReturn = BitmapFactory.decodeFile(file.getPath(), options);
		} catch (OutOfMemoryError e) {
			try {
				System.gc();
				bitmapToReturn = BitmapFactory.decodeFile(file.getPath(), options);
			} catch (OutOfMemoryError ex) {
				Log.e("OutOfMemoryError", ex.toString());
			}
		}
		
		// Null when the file is missing, cannot be decoded, or both attempts run out of memory.
		return bitmapToReturn;
	}
	
	public static void saveBitmap(Bitmap bitmap, String path) {
		File file = new File(path);
		// The file is marked for deletion when the virtual machine exits.
		file.deleteOnExit();
		BufferedOutputStream bos;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
