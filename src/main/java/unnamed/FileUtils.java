/*
 * Static and instance helpers for files: unpacking a zip into a directory, recursive deletion,
 * external-storage checks, and reading or writing text and bitmaps. Zip extraction rejects any
 * entry whose path has a ".." segment, and it re-decodes entry names from ISO-8859-1 bytes as
 * GB2312. createFileInDir builds the directory chain for each extracted file. Instance methods
 * need the Context given to the constructor. Most of them use the app's private "assets" directory
 * from getDir, while readAssetText reads the packaged assets instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils{
	private String TAG="FileUtils";
	Context context;


	public FileUtils(Context context) {
		this.context=context;
	}

	/**
	 * Returns 0 in every case that does not throw, including a null zipFile, which does nothing.
	 * baseDir must end with a separator, because directory paths are built by plain concatenation.
	 */
	public static int unzip(File zipFile, String baseDir) throws IOException {
		if( zipFile != null )
		{
			ZipFile zipfile = new ZipFile( zipFile );
			Enumeration e = zipfile.entries();
			int BUFFER = 1024;
			byte[] buf = new byte[BUFFER] ;
			while( e.hasMoreElements() )
			{
				ZipEntry entry = (ZipEntry) e.nextElement();

				// The check runs before anything is written for that entry, so a bad entry aborts
				// extraction with the entries before it already on disk.
				if( hasParentSegment( entry.getName() ) )
				{
					zipfile.close();
					throw new IOException( "Invalid zip entry: " + entry.getName() );
				}

				if( entry.isDirectory() )
				{
					String path = baseDir+entry.getName();
					// Each char's low byte is recovered through ISO-8859-1 and the bytes are
					// reread as GB2312. mkdir creates only the last level, so the parent directory
					// must already exist.
					path = new String(path.getBytes("8859_1"), "GB2312");
					File file = new File(path);
					file.mkdir();
				}
				else
				{
					// File data is copied in 1024-byte blocks through the shared buffer, and both
					// streams are closed after each entry.
					BufferedOutputStream bos = new BufferedOutputStream( new FileOutputStream(  FileUtils.createFileInDir( baseDir, entry.getName() ) ) );
					BufferedInputStream bis = new BufferedInputStream(zipfile.getInputStream( entry ) );
					int count;
					while( (count = bis.read( buf, 0, BUFFER ) ) != -1 )
					{
						bos.write( buf,0,count );
					}

					bis.close();
					bos.close();
				}
			}
			zipfile.close();
		}
		return 0;
	}

	private static boolean hasParentSegment(String name) {
		// Splits on both '/' and '\\', so "a/../b" and "a\\..\\b" are rejected, while a name such
		// as "a..b" passes.
		for (String part : name.split("[/\\\\]")) {
			if (part.equals("..")) {
				return true;
			}
		}
		return false;
	}

	public static boolean isExternalStorageMounted() {
		String status = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so a read-only mount returns false.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	// 路径各段按GB2312重新解码，中间目录名前加"."
	public static File createFileInDir( String dir, String fileName )  {
		File file = null;
		// For example, dir "/x" with "a/b/c.png" gives /x/.a/.b/c.png and creates .a and .b if
		// they are missing. A name without '/' becomes dir/name with no re-decoding.
		String[] folders = fileName.split("/");
		if (folders.length > 1) {
			file = new File(dir);
			for (int i=0; i<folders.length - 1; i++) {
				String tempName = folders[i];
				try {
					// If GB2312 is unsupported, the segment keeps its original text.
					tempName = new String(tempName.getBytes("8859_1"), "GB2312");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				file = new File(file, "." + tempName);
			}

			if (!file.exists()) {
				// The mkdirs result is ignored; if it fails, opening a stream on the returned file
				// is what fails.
				file.mkdirs();
			}

			String fileTemp = folders[folders.length - 1];
			try {
				fileTemp = new String(fileTemp.getBytes("8859_1"), "GB2312");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			file = new File(file, fileTemp);
		} else {
			file = new File( dir, fileName );
		}
		return file;
	}

	public void stubB() {
	}

	public static void deleteFileTree( File file )
	{
		// Deletes depth first, removing children before their directory, because a non-empty
		// directory cannot be deleted.
		if (file.isFile())
		{
			file.delete();
		}

		else if(file.isDirectory())
		{
			File[] fileList = file.listFiles();
			// listFiles gives null on an I/O error, and that case is handled like an empty
			// directory by trying a plain delete.
			if(fileList == null || fileList.length == 0)
			{
				file.delete();
				return;
			}
			for ( File currentFile : fileList )
			{
				deleteFileTree( currentFile );
			}
			file.delete();
		}
	}

	public void stubC() {
	}


	public static Bitmap loadGiftBitmap(String giftName){
		Bitmap giftBitmap = null;
		try {
			// Looks only in the fixed .gift folder on /sdcard and returns null when the file is
			// missing or cannot be decoded.
			String path = "/sdcard/.gift/" + giftName + ".png";
			File file = new File(path);
			if(file.exists()){
				giftBitmap = BitmapFactory.decodeFile(path);
			}
		} catch (Exception e) {
		}
		return giftBitmap;
	}

	//取得外部存储卡路径
	public static String getExternalStoragePath(){
		String sdcarRoot = "";
		String state = Environment.getExternalStorageState();
		// When storage is not mounted, the initial empty string is returned, never null.
		if(state.equals(Environment.MEDIA_MOUNTED)){
			sdcarRoot = Environment.getExternalStorageDirectory().toString();
		}
		return sdcarRoot;
	}

	public String readFileFromAssetsDir(String name){
		// getDir creates this private directory if needed, so it is separate from the APK's
		// packaged assets.
		String assetsPath = context.getDir("assets", Context.MODE_PRIVATE).toString();
		String filePath = assetsPath + "/" + name;
		String contents = "";
		try {
			FileInputStream fis = new FileInputStream(filePath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int rLen = 0;
			byte[] bytes = new byte[1024];
			if(fis != null){
				while((rLen = fis.read(bytes)) > 0){
					baos.write(bytes, 0, rLen);
				}
			}
			// Bytes are decoded with the platform default charset, and a missing file leaves
			// contents empty.
			contents = new String(baos.toByteArray());

			baos.flush();
			baos.close();
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return contents;
	}

	public void deleteFile( File file )
	{
		if (file.isFile())
		{
			file.delete();
		}

		else if(file.isDirectory())
		{
			File[] fileList = file.listFiles();
			if(fileList == null || fileList.length == 0)
			{
				file.delete();
				return;
			}
			for ( File currentFile : fileList )
			{
				deleteFile( currentFile );
			}
			file.delete();
		}
	}

	//写入
	public  void writeFileToAssetsDir(String name, String contents){
		String assetsPath = context.getDir("assets", Context.MODE_PRIVATE).toString();
		String filePath = assetsPath + "/" + name;
		try {
			FileOutputStream fos = new FileOutputStream(filePath);
			// Any existing file is replaced, and getBytes uses the platform default charset, the
			// same one readFileFromAssetsDir decodes with.
			fos.write(contents.getBytes());
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//读取assets里面的文本文件
	public String readAssetText(String fileName){
		String contents = "";
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(this.context.getResources().getAssets().open(fileName));
			BufferedReader reader = new BufferedReader(inputStreamReader);
			String line = "";
			// readLine drops line breaks and the lines are joined with nothing between them, so
			// "a\nb" becomes "ab".
			while((line = reader.readLine()) != null){
				contents += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contents;
	}
	public void stubF() {
	}


	//读取assets得图片
	public Bitmap loadAssetBitmap(String imgName){
		Bitmap bitmap = null;
		String assetsPath = context.getDir("assets", Context.MODE_PRIVATE).toString();
		// Unlike the other assets helpers, no separator is added here, so imgName must begin with
		// '/'.
		String filePath = assetsPath + imgName;

		InputStream is = null;
		try {
			File file = new File(filePath);
			is= new FileInputStream(file);
			// decodeStream gives null for data it cannot decode, and the stream is closed in
			// finally either way.
			bitmap = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if(is != null)
					is.close();
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	public void stubD() {
	}


	public void stubE() {
	}
}
