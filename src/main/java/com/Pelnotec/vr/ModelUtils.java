/*
 * Fills a caller-supplied float array from a comma-separated text asset, reading values in order
 * across lines.
 */
package com.Pelnotec.vr;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ModelUtils {

	public static void loadAssets(Context context, String fileName, float[] verts) {
		InputStream is = null;
		InputStreamReader isr = null;
		try {
			is = context.getResources().getAssets().open(fileName);
			isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line;
			int counter = 0;
			
			while ((line = br.readLine()) != null) {
				// Lines starting with // are treated as comments.
				if (line.startsWith("//")) {
					continue;
				}
			
				String[] splitted = line.split(",");
				for (int i = 0; i < splitted.length; i++) {
					final String num = splitted[i];
					// Empty fields are skipped, so "1,2," yields two values.
					if (num.length() > 0) {
						// The array must be large enough. Overflow or a bad number throws, is
						// caught below, and leaves the values read so far in place.
						verts[counter++] =  Float.parseFloat(num);
					}
				}
			}
			
			Log.v("fileName", "Total count:" + counter);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if (is!=null) is.close();
				if (isr!=null) isr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
