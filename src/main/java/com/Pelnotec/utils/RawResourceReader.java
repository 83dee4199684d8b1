/*
 * Reads a raw resource into one string, line by line. A newline is appended after every line, the
 * last one included. Returns null if reading throws an IOException. The stream and both readers
 * are closed through GlUtils either way.
 */
package com.Pelnotec.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawResourceReader {

	public static String readTextFileFromRawResource(final Context context, final int resourceId) {
        final InputStream inputStream = context.getResources().openRawResource(resourceId);
    	InputStreamReader inputStreamReader = null;
    	BufferedReader bufferedReader = null;
        
        String nextLine;        
        final StringBuilder body = new StringBuilder();
            
        try {  
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            	
            while ((nextLine = bufferedReader.readLine()) != null) {  
            	body.append(nextLine);  
            	// readLine strips line endings, so a file with CRLF endings comes back with plain
            	// newlines.
            	body.append('\n');
            }  
        }  
        catch (IOException e) {
       		return null;
        }  
        finally  
        {  
        	GlUtils.closeInStream(inputStream);
        	GlUtils.closeReader(inputStreamReader);
        	GlUtils.closeReader(bufferedReader);
        }
	        
	    return body.toString();
	}  
}
