/*
 * Keeps a singleton map of string entries mirrored to a save file on external storage. The
 * constructor loads the file once, decrypting each line with a key built from the device's first
 * Google account name. saveEntry updates the map and rewrites the whole file, encrypting each
 * "key:value" line with that same key.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Environment;
import android.util.Log;

import com.welmelor.lib.YoActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SaveManager {

	/**
	 * Created lazily by getInstance, with no locking.
	 */
	private static SaveManager instance;
	private String extension = ".sav";
	HashMap entries = new HashMap();
	private String accountKey = "";
	private String folderName = PreferenceBuilderFactory.getInstance().getRootDir();
	private String fileName = "savelist" + extension;

	private void loadEntries(BufferedReader reader) {
		try {
			String nextLine = "";
			while ((nextLine = reader.readLine()) != null) {
				// Each line is decrypted whole before splitting, because toText encrypts the full
				// "key:value" line.
				nextLine = AdLog.decrypt(nextLine, accountKey);
				// A limit of 2 splits only at the first colon, so values may contain colons:
				// "a:b:c" gives key "a" and value "b:c". A line without a colon maps to an empty
				// value.
				String [] entry = nextLine.split(":", 2);
				if (entry.length == 2)
				{ entries.put(new String(entry[0]), entry[1]); }
				else if (entry.length == 1)
				{ entries.put(new String(entry[0]), ""); }
			}
		} catch (Exception e) {Log.e(fileName, "[Exception] : " + e.getMessage());}
	}

	private String toText() {
		StringBuffer buffer = new StringBuffer();
		Set set = entries.entrySet();
		Iterator iterator = set.iterator();
		String lineString = "";
		while(iterator.hasNext()) {
			Map.Entry me =(Map.Entry)iterator.next();
			lineString = ((String)me.getKey());
			lineString = lineString + ":";
			lineString = lineString + (String)me.getValue();
			lineString = AdLog.encrypt(lineString, accountKey);
			// The newline is added after encryption so that each encrypted line comes back
			// separately through readLine in loadEntries.
			lineString = lineString + "\n";
			buffer.append(lineString);
		}
		return buffer.toString();
	}

	private SaveManager() {
		loadFile();
	}

	public static SaveManager getInstance() {
		if (instance == null) instance = new SaveManager();
		return instance;
	}

	private SaveManager loadFile() {
		getAccountKey();
		try {
			// Only the "removed" state stops the load here; any other state goes on to the path
			// check and the file read.
			if (Environment.getExternalStorageState().equals("removed")) {
				Log.e(fileName, "No SD card avaliable");
				return null;
			}
			File rootdir = Environment.getExternalStorageDirectory();
			String path = rootdir.getPath() + "/Android/data/com.welmelor/" + folderName;
			// A missing folder is not an error: the map stays empty, and the first saveEntry
			// creates the folder.
			if (!(new File(path)).exists()) {
				Log.e(fileName, "Path does not exist");
				return this;
			}
			FileReader fileReader = new FileReader(path + "/" + fileName);
			BufferedReader reader = new BufferedReader(fileReader);
			loadEntries(reader);
			fileReader.close();
		} catch (FileNotFoundException fnfe) {
			Log.e(fileName, "[Exception] : " + fnfe.getMessage());
		} catch (IOException e) {
			Log.e(fileName, "[Exception] : " + e.getMessage());
		} catch (Exception e) {Log.e(fileName, "[Exception] : " + e.getMessage());}
		return this;
	}

	public final void saveEntry(String id, String value) {
		// The map is updated first, so the entry stays in memory even if writing fails.
		entries.put(id, value);
		getAccountKey();
		try {
			if (!Environment.getExternalStorageState().equals("removed")) {
				File rootdir = Environment.getExternalStorageDirectory();
				String path = rootdir.getPath() + "/Android/data/com.welmelor/" + folderName;
				File dir = new File(path);
				if (!dir.exists()) { dir.mkdirs(); }
				// The false argument opens the file for overwrite, so each save rewrites the file
				// from the whole map.
				FileWriter fwriter = new FileWriter(path + "/" + fileName, false);
				try {
					fwriter.write(new StringBuffer().append(toText()).toString());
				} finally {
					fwriter.close();
				}
			}
		} catch (Exception e) {
			Log.e(fileName, "[Exception] : " + e.getMessage());
		}
	} 

	// Derives the save-file key from the first Google account name on the device
	public final String getAccountKey() {
		AccountManager accountManager = AccountManager.get(YoActivity.instance);
		Account[] accounts = accountManager.getAccountsByType("com.google");
		// With no Google account, the key keeps whatever value it already had.
		if (accounts.length > 0)
		{
		String [] newString = accounts[0].name.split("@");
		String userAccount = newString[0];
		accountKey = newString[0];
		accountKey = new StringBuffer(accountKey).reverse().toString();
		// The key is the reversed part of the name before "@", then the sum of that part's first
		// and last char codes, then a digest. Adding two chars is int addition, so "bob" gives
		// "bob" + "196" (98 + 98) + the digest.
		accountKey = accountKey + (userAccount.charAt(0) + userAccount.charAt(userAccount.length()-1)) + AdLog.digest(userAccount, "thegodantiwar");
	    }
		return accountKey;
	}
}
