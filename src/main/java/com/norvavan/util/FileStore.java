/*
 * Reads and writes small text files for the app. Read, Delete and WriteAppend resolve names under
 * the app-specific external files directory, while Write and FileReadToText use the internal
 * private files area through openFileOutput and openFileInput. A name written with Write is
 * therefore not what Read looks up. Line-based reads keep at most 1024 lines, and they delete a
 * file whose available() exceeds 1 MB. Read and Delete set the shared currentFile field, and
 * hasFile checks whichever file the latest of them set.
 */
package com.norvavan.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class FileStore {
	/**
	 * Gates for Read and WriteAppend; the constructor turns both on and nothing shown turns them
	 * off.
	 */
	private boolean readEnabled = false;
	private boolean appendEnabled = false;
	private Context context; 
	/**
	 * Last file resolved by Read or Delete; Write and FileReadToText only print it in log
	 * messages.
	 */
	private File currentFile = null;
	
	public FileStore(Context appContext) {
		this.context = appContext;
		enableFlags();
	}
	
	private void enableFlags() {
		this.appendEnabled = true;
		this.readEnabled = true;
	}
	
	/**
	 * Resolves fileNick under the external files directory and deletes it only if it exists; the
	 * boolean result of delete() is ignored.
	 */
	public void Delete(String fileNick) {
		currentFile = new File(context.getExternalFilesDir(null), fileNick);
		
		if(hasFile()) {
			currentFile.getAbsoluteFile().delete();
		}
	}
	
	/**
	 * Returns null when sdcard is null or missing, or when available() reports more than 1048576
	 * bytes, in which case the file is deleted first. Otherwise it returns a 1024-slot array
	 * holding one line per slot. For example, a 3-line file fills slots 0–2 and leaves 1021 nulls,
	 * and lines past 1024 are dropped. An exception mid-read returns the partly filled array.
	 */
	public String[] FileRead(File sdcard) {
		String str = null;
		String[] result = null;

		if (sdcard == null || !sdcard.exists()) {
			return result;
		}
		 
		result = new String[1024];
		
		try {
			FileInputStream fileInputStream = new FileInputStream(sdcard);
			if(fileInputStream.available() > 1024*1024) {
				fileInputStream.close();
				sdcard.getAbsoluteFile().delete();
				return null;
			}
			InputStreamReader inputreader = new InputStreamReader(fileInputStream);
			BufferedReader buffreader = new BufferedReader(inputreader);

			int n=0;
			
			while ((str = buffreader.readLine()) != null) {   
				result[n] = str;
				n++;
				if(n >= result.length)
					break;
			}   
			
			buffreader.close();
			inputreader.close();
			fileInputStream.close();
		} catch (Exception e) {
			Log.w("ExternalStorage", "Error writing " + sdcard, e);
		}

		return result;
	}
	
	/**
	 * Concatenates every line of an internal private file with the line breaks removed, so lines
	 * "a" and "b" give "ab". A missing or unreadable file yields the empty string.
	 */
	public String FileReadToText(String fileNick) {
		String str = null;
		String result = "";

		try {
			FileInputStream fileInputStream = context.openFileInput(fileNick);
			
			InputStreamReader inputreader = new InputStreamReader(fileInputStream);
			BufferedReader buffreader = new BufferedReader(inputreader);

			while ((str = buffreader.readLine()) != null) {   
				result = result + str;
			}   
			
			buffreader.close();
			inputreader.close();
			fileInputStream.close();
		} catch (Exception e) {
			Log.w("ExternalStorage", "Error writing " + currentFile, e);
		}

		return result;		
	}
	
	/**
	 * Uses the same line reading as FileRead, but for a name under the external files directory.
	 * It returns null when reading is disabled or the file is absent. An oversize file is removed
	 * through Delete before null is returned.
	 */
	public String[] Read(String fileNick) {
		String str = null;
		String[] result = null;
		if(!readEnabled)
			return result;
		
		currentFile = new File(context.getExternalFilesDir(null), fileNick);
		
		if(!hasFile())
			return result;
		result = new String[1024];
		
		try {
			FileInputStream fileInputStream = new FileInputStream(currentFile);
			if(fileInputStream.available() > 1024*1024) {
				fileInputStream.close();
				Delete(fileNick);
				return null;
			}
			InputStreamReader inputreader = new InputStreamReader(fileInputStream);
			BufferedReader buffreader = new BufferedReader(inputreader);

			int n=0;
			
			while ((str = buffreader.readLine()) != null) {   
				result[n] = str;
				n++;
				if(n >= result.length)
					break;
			}   
			
			buffreader.close();
			inputreader.close();
			fileInputStream.close();
		} catch (Exception e) {
			Log.w("ExternalStorage", "Error writing " + currentFile, e);
		}

		return result;
	}
	
	/**
	 * MODE_PRIVATE replaces the whole internal file with the default-charset bytes of information.
	 * Returns false on IOException.
	 */
	public boolean Write(String information, String fileNick) {
		boolean result = false;
		
		try {
		  FileOutputStream fileOutputStream = context.openFileOutput(fileNick, Context.MODE_PRIVATE);
		  fileOutputStream.write(information.getBytes());
		  fileOutputStream.close();
		  result = true;
		} catch (IOException e) {
			Log.w("ExternalStorage", "Error writing " + currentFile, e);
		}
		
		return result;
	}
	
	/**
	 * Appends by seeking to the file's current length before writing. writeBytes keeps only the
	 * low byte of each char, so characters outside Latin-1 are altered. Returns false when
	 * appending is disabled or an I/O exception occurs.
	 */
	public boolean WriteAppend(String information, String fileNick) {
		if(!appendEnabled)
			return false;
		
		String path = context.getExternalFilesDir(null).toString() + "/";

		RandomAccessFile raf = null;
	    try {
	       raf = new RandomAccessFile(path + fileNick, "");
	       raf.seek(raf.length());
	       raf.writeBytes(information);
	       raf.close();
	    } catch (FileNotFoundException e) {
	       e.printStackTrace();
	       return false;
	    } catch (IOException e) {
	       e.printStackTrace();
	       return false;
	    }
	    return true;
	}
	
	/**
	 * Package-private check; it gives false when no file has been resolved yet.
	 */
	boolean hasFile() {
		if (currentFile != null) {
			return currentFile.exists();
		}
		return false;
	}

}
