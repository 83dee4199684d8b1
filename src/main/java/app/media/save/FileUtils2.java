/*
 * Builds the app's storage folder paths and does basic file work: zip extraction, copying,
 * recursive deletion, media scanning and turning URIs into file paths. Most private folders are
 * built by appending a name to getBaseDir. getBaseDir fills the shared static basePath through
 * initBaseDir on first use, and every branch ends it with a slash, so callers append names without
 * a separator. The deprecated getters instead build public DCIM paths under albumDirName and fall
 * back to the cache dir when external storage is not mounted. Most folder getters create the
 * folder before returning its path.
 */
package app.media.save;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.env.AppEnv;

import lib.base.DirUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class FileUtils2 {
	/**
	 * Set lazily by initBaseDir. Every base-relative path relies on its trailing slash.
	 */
	public static String basePath;
	/**
	 * Folder names come from localized string lookups and are resolved once, when the class loads.
	 */
	public static final String albumDirName = StringUtil.getString(StringKeys.albumDir);
	public static final String galleryDirName = StringUtil.getString(StringKeys.galleryDir);
	public static final String videoDirName = StringUtil.getString(StringKeys.videoDir);
	public static final String sep = File.separator;
	/** The app's folder under DCIM, and its photo and video folders inside it. */
	public static final String FOLDER_PICTURE = albumDirName;
	public static final String FOLDER_ALBUM = galleryDirName;
	public static final String FOLDER_VIDEO = videoDirName;

	public static boolean unzip(String zipFileString, String outPathString,
			String pwd) {
		try {
			ZipFile zipFile = new ZipFile(
					zipFileString);
			// Entry names are decoded as UTF-8, and the password is applied only to encrypted
			// archives. Any exception is printed and reported as false, which can happen after
			// some entries were already written.
			zipFile.setFileNameCharset("utf-8");
			if (zipFile.isEncrypted()) {
				zipFile.setPassword(pwd);
			}

			List<FileHeader> fileHeaderList = zipFile
					.getFileHeaders();
			for (int i = 0; i < fileHeaderList.size(); i++) {
				FileHeader fileHeader = fileHeaderList
						.get(i);
				// Each entry is written under outPathString with the entry's own file name.
				zipFile.extractFile(fileHeader, outPathString, null,
						fileHeader.getFileName());
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	public static void scanMedia(String path) {


		// A null MIME type lets the scanner infer the type from the file extension. The completion
		// callback ignores the result, so this call returns without waiting for the scan.
		MediaScannerConnection.scanFile(
				AppEnv.getAppContext(),
				new String[] { path },
				null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
					}
				});
	}
	public static File getFileFromUri(final Uri uri) {
		// If UriUtils returns null, new File throws NullPointerException, which is caught and
		// turned into a null result.
		String path = UriUtils.getPath(AppEnv.getAppContext(), uri);
		try{
			return new File(path);
		}catch (Exception e){
			return null;
		}


	}
	public static boolean copyAsset(Context context, String assetsFileName,
			String newFileName) {
		InputStream myInput = null;
		OutputStream myOutput = null;
		try {
			File file = new File(newFileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			myOutput = new FileOutputStream(file.getAbsolutePath());
			myInput = context.getAssets().open(assetsFileName);
			if (myInput.available() == file.length()) {
				return true;
			}
			// Copies in 1 KB chunks until read returns end of stream. The finally block closes
			// both streams whatever the outcome.
			byte[] buffer = new byte[1024];
			int length = myInput.read(buffer);
			while (length > 0) {
				myOutput.write(buffer, 0, length);
				length = myInput.read(buffer);
			}
			myOutput.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (myInput != null) {
				try {
					myInput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (myOutput != null) {
				try {
					myOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	public static boolean copyFile(File originFile, File targetFile) {
		try {
			// Missing parent folders and the target file are created first. An existing target is
			// overwritten from the start, because FileOutputStream truncates it.
			if (!targetFile.getParentFile().exists())
				targetFile.getParentFile().mkdirs();
			if (!targetFile.exists())
				targetFile.createNewFile();

			FileOutputStream fos = new FileOutputStream(targetFile);
			FileInputStream fis = new FileInputStream(originFile);
			DataInputStream dis = new DataInputStream(fis);
			DataOutputStream dos = new DataOutputStream(fos);
			byte[] buffer = new byte[1024];
			int length = dis.read(buffer);
			while (length != -1) {
				dos.write(buffer, 0, length);
				length = dis.read(buffer);
			}
			fos.close();
			fis.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void makeDirs(String path) {
		File file = new File(path);
		if (!file.exists())
			file.mkdirs();
	}
	public static void createFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * A .nomedia marker tells the Android media scanner to skip this folder, which keeps its
	 * images out of gallery apps.
	 */
	public static void createNoMediaFile(String dir){
		String path = dir+File.separator+".nomedia";
		createFile(path);
	}

	/**
	 * Children are deleted depth-first before the folder itself, because File.delete fails on a
	 * non-empty directory. A null or missing input does nothing.
	 */
	public static void deleteRecursive(File fromFile) {
		if (fromFile == null || !fromFile.exists()) {
			return;
		}

		if (fromFile.isDirectory()) {
			File files[] = fromFile.listFiles();
			if (files != null && files.length > 0) {
				for (File f : files) {
					if (f.exists()) { // 判断是否存在
						deleteRecursive(f);
					}
				}
			}
		}
		fromFile.delete();
	}

	/**
	 * This path-based variant does the same depth-first deletion, recursing by absolute path.
	 */
	public static void deleteRecursive(String path) {
		File file = new File(path);
		if (file.exists()) {
			if (file.isDirectory()) {
				File files[] = file.listFiles();
				if (files != null && files.length > 0) {
					files = file.listFiles();
					if (files != null && files.length > 0)
						for (File f : files) {
							deleteRecursive(f.getAbsolutePath());
						}
				}
			}
			file.delete();
		}
	}

	/**
	 * The file name is HashUtils2.hash(url) plus ".webm" inside getGiftWebmDir(), so the same url
	 * must be hashed the same way when saving.
	 */
	public static void deleteGiftWebm(String url) {
		// A null or empty url deletes nothing. The path relies on the trailing separator of
		// getGiftWebmDir.
		if (!TextUtils.isEmpty(url)) {
			File file = new File(
					getGiftWebmDir() + HashUtils2.hash(url) + ".webm");
			deleteRecursive(file);
		}
	}

	@Deprecated
	public static String getPhotoDir() {
		// Uses the deprecated DCIM layout: the album folder, then the gallery subfolder, created
		// if missing.
		String relativepath = getDcimRoot() + File.separator + galleryDirName;
		File file = new File(relativepath);
		if (!file.exists())
			file.mkdirs();
		return relativepath;
	}

	public static String getAudioDir() {
		String dir = getBaseDir() + "audio" + sep;
		DirUtils.ensureDir(dir);
		return dir;
	}

	@Deprecated
	public static String getCameraDir() {
		String path = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			path = android.os.Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera";
		} else {
			// Without mounted external storage, this falls back to a Camera folder inside the app
			// cache dir.
			path = AppEnv.getAppContext().getCacheDir() + File.separator + "Camera";
		}
		File file = new File(path);
		if (!file.exists())
			file.mkdirs();
		return path;
	}
	public static String getFileExtension(File file){
		if(file == null)
			return "";
		String path = file.getName();
		// Takes the text after the last dot: archive.tar.gz gives gz. A name with no dot, or a
		// null file, gives an empty string.
		if (path.lastIndexOf(".") == -1)
			return "";
		String name = path.substring(path.lastIndexOf("."));
		name = name.replace(".", "");
		return name ;
	}
	public static String getGiftWebmDir() {
		// Unlike the neighbouring getters, this only builds the path and does not create the
		// folder.
		return getBaseDir() + "gift_webm_folder" + sep;
	}

	public static String getH5Dir() {
		String dir = getBaseDir() + "h5" + sep;
		DirUtils.ensureDir(dir);
		return dir;
	}

	@Deprecated
	public static String getGalleryDir(){
		String root = getDcimRoot();
		// Sits inside getDcimRoot, so the full path is DCIM, then the album folder, then
		// HJGallery.
		String dir = root+ File.separator + "HJGallery";
		ensureDir(dir);
		return dir;
	}

	@Deprecated
	public static String getPhotoRootDir(){
		//自定义相册
		String dir = getGalleryDir()+ File.separator + "photo";
		ensureDir(dir);
		return dir;
	}

	@Deprecated
	public static String getVideoRootDir(){
		//自定义相册
		String dir = getGalleryDir()+ File.separator + "video";
		ensureDir(dir);
		return dir;
	}


	public static String getPathFromUri(ContentResolver cr, Uri uri){
		if(uri == null)
			return null;
		// Content URIs are resolved through the MediaStore DATA column. A missing or empty cursor
		// gives null, and the cursor is always closed. Other schemes return the URI's own path.
		if("content".equals(uri.getScheme())){
			Cursor cursor = null;
			try {
				cursor = cr.query(uri,
						new String[] { MediaStore.Images.Media.DATA },
						null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					return cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			return null;
		}else{
			return uri.getPath();
		}
	}

	@Deprecated
	public static String getDcimRoot() {
		String dir;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File dcimFile = android.os.Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DCIM);
			// Uses the album folder under public DCIM when storage is mounted, otherwise under the
			// cache dir. Both are created on demand.
			dir = dcimFile.getAbsolutePath() + File.separator + albumDirName;
		} else {
			dir = AppEnv.getAppContext().getCacheDir() + File.separator + albumDirName;
		}
		File file = new File(dir);
		if (!file.exists())
			file.mkdirs();
		return dir;
	}

	public static String getBaseDir() {
		// The first caller triggers initBaseDir, and later calls reuse the cached value.
		if (basePath == null){
			initBaseDir();
		}
		return basePath;
	}

	public static String createPhotoFile(Context context) {
		// The name is the current time in milliseconds, so two calls in the same millisecond share
		// one file.
		String filename = System.currentTimeMillis() + ".jpg";
		String path = getPhotoDirectory(context) + File.separator + filename;
		if (path != null) {
			File f = new File(path);
			File dir = new File(f.getParent());
			if(!dir.exists())
				dir.mkdirs();
			if (!f.exists()) {
				try {
					// Creates an empty file so the path exists before it is handed on. A creation
					// failure is only printed, and the path is still returned.
					f.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return path;
	}

	public static String getTempDir() {
		String dir = getBaseDir() + "temp" + sep;
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		createNoMediaFile(dir);
		return dir;
	}

	/** Video thumbnails; like the temp folder, kept out of the gallery. */
	public static String getThumbDir(Context context) {
		String dir = getBaseDir() + "thumb" + sep;
		ensureDir(dir);
		createNoMediaFile(dir);
		return dir;
	}

	public static String getPhotoDirectory(Context context) {
		// This path has no trailing separator, so createPhotoFile adds one before the file name.
		String dir = getBaseDir() + "photo";
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		createNoMediaFile(dir);
		return dir;
	}

	@Deprecated
	public static String getVideoDir() {
		// Returns the video folder beside the gallery folder under getDcimRoot.
		String dir = getDcimRoot() + File.separator + videoDirName;
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return dir;
	}

	public static void initBaseDir(){
		Context context = AppEnv.getAppContext();
		if (basePath == null) {
			try {
				// First choice is the app-specific external folder named productName, accepted
				// only if it exists and is readable and writable. A null context, or a null
				// directory, throws here and is caught, which falls through to the next choice.
				File dir = context.getExternalFilesDir(AppEnv.productName);
				dir.mkdirs();
				if (dir.exists() && dir.canRead() && dir.canWrite()) {
					if (dir.getAbsolutePath().endsWith("/")) {
						basePath = dir.getAbsolutePath();
					} else {
						basePath = dir.getAbsolutePath() + "/";
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Second choice is a productName folder inside the internal files dir. With no context
			// at all, a fixed /sdcard path is used.
			if (basePath == null) {
				if (context != null) {
					File dir = context.getFilesDir();
					if (dir.getAbsolutePath().endsWith("/")) {
						basePath = dir.getAbsolutePath() + AppEnv.productName + "/";
					} else {
						basePath = dir.getAbsolutePath() + "/" + AppEnv.productName + "/";
					}
				} else {
					basePath = "/sdcard/" + AppEnv.productName + "/";
				}
			}
		}
		// Makes sure the chosen path is a folder. If a plain file occupies it, the file is deleted
		// and the folder is created.
		File dir = new File(basePath);
		if (!dir.exists()) {
			dir.mkdirs();
		} else if (!dir.isDirectory()) {
			deleteRecursive(dir);
			dir.mkdirs();
		}
	}

	/**
	 * Creates missing folders, including parents. An existing path, whether file or folder, is
	 * left as it is.
	 */
	public static void ensureDir(String dir){
		File file = new File(dir);
		if (!file.exists())
			file.mkdirs();
	}
}
