package com.utils.base;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * the file utils to handle read and write in asset path
 */

public class BaseFileUtils
{
    private BaseFileUtils()
    {
        // Static helpers only; instantiation always throws.
        throw new AssertionError();
    }

    /**
     * read one file from asset path. when look "assets" as the root path, then you pass the
     * 'Filename' as: aa/bb. And the entire path is: "assets/aa/bb"
     */
    public static ArrayList<String> ReadListFromFile(AssetManager am, String Filename)
    {
        ArrayList<String> list = new ArrayList<String>();
        BufferedReader bf = null;
        try
        {
            // The reader is never closed. On an open or read error the lines read so far are
            // returned, so an empty list may mean failure.
            bf = new BufferedReader(new InputStreamReader(am.open(Filename)));
            String line;
            while ((line = bf.readLine()) != null)
            {
                list.add(line);
            }
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * copy the file
     *
     * @param am        the asset manager
     * @param file_path source file
     * @param dst_path  dest file
     * @return true is ok; false is not ok
     */
    public static boolean copyAsset(AssetManager am, String file_path, String dst_path)
    {
        boolean copyIsFinish = false;
        try
        {
            InputStream is = am.open(file_path);
            File file = new File(dst_path);
            // Creates the file if missing; FileOutputStream then truncates any existing content.
            file.createNewFile();
            // Streams are closed only on success; an exception leaves them open and returns false.
            FileOutputStream fos = new FileOutputStream(dst_path);
            copyFile(is, fos);
            is.close();
            fos.flush();
            fos.close();
            copyIsFinish = true;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return copyIsFinish;
    }

    /**
     * copy the stream content
     *
     * @throws IOException the error may occur
     */
    public static void copyFile(InputStream in, OutputStream fos)
            throws IOException
    {
        int bytesRead = 0;
        // Copies in 1 KB chunks until end of stream; neither stream is closed here.
        byte[] buffer = new byte[1024];
        while ((bytesRead = in.read(buffer)) != -1)
        {
            fos.write(buffer, 0, bytesRead);
        }
    }

    /**
     * read the bitmap from asset path
     *
     * @param am       the asset manager
     * @param FileName the file name
     * @return the bitmap obj
     */
    public static Bitmap readBitmapFromFile(AssetManager am, String FileName)
    {
        InputStream in = null;
        try
        {
            in = am.open(FileName);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        // If the asset cannot be opened, null is passed on to decodeStream; the stream is never
        // closed.
        return BitmapFactory.decodeStream(in);
    }

}
