/*
 * Stores keyed strings, ints, floats, booleans and tagged text for one save file in memory, and
 * writes them one key:value[:tag] line each, either to app-private internal storage or to a folder
 * on external storage as useExternal selects. In encrypted mode, set by withKey or withCustomKey,
 * each line is encrypted separately with key and an _enc marker is written, which parseEntries
 * checks on load. load clears and refills the maps from disk, records the outcome in errorCode and
 * reports failures to the optional listener; save rewrites the whole file.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.welmelor.lib.YoActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Preferences {
	protected String fileName;
	public String folderName;
	private String name;
	private SaveFileListener listener;
	private String logTag="YoSaveFile";
	private String extension=".sav";
	private HashMap stringValues =new HashMap();
	private HashMap intValues =new HashMap();
	private HashMap floatValues =new HashMap();
	HashMap boolValues =new HashMap();
	private HashMap textValues=new HashMap();

	// 0 ok, 1 no path, 2 no SD card, 4 generic error, 5 not encrypted, 6 file not found, 7 I/O error, 8 corrupted
	public int errorCode;
	public boolean encrypted=false;
	public boolean saveDisabled =false;
	public boolean useExternal =true;
	public String key="";
	/** Set by the wallet when its file holds an account. */
	public boolean hasAccount=false;
	private boolean dirty=false;

	private ProtectedInteger counter=new ProtectedInteger(2);	
	private ProtectedLong lock=new ProtectedLong();

	/**
	 * Clears every map first, so in-memory entries are lost. "name:" loads as an empty string.
	 */
	private void parseEntries(BufferedReader reader){
		clear();

		try {

			String line;
			if(!encrypted)
			{
				while((line = reader.readLine()) != null){
					String[] fields = splitEntry(line);

					// splitEntry returns three fields only for a valid i, f, b or s tag; a bad
					// number in an i or f line throws, and the catch below sets errorCode 8 with
					// the maps left partly filled.
					if(fields.length==3 )
					{
						if (fields[2].equals("i")) {
							intValues.put(new String(fields[0]), new ProtectedInteger( Integer.valueOf(fields[1]).intValue()));
						} else if (fields[2].equals("f")) {
							floatValues.put(new String(fields[0]), new ProtectedFloat(Float.valueOf(fields[1])));
						} else if (fields[2].equals("b")) {
							boolValues.put(new String(fields[0]), Boolean.valueOf(fields[1]));
						} else if (fields[2].equals("s")) {
							textValues.put(new String(fields[0]),( fields[1]));
						}
					}
					else
						if(fields.length==2)
						{
							stringValues.put(new String(fields[0]), fields[1]);
						}else
							if(fields.length==1)	
							{
								// A line with no colon, an empty line included, becomes a string
								// key with an empty value.
								stringValues.put(new String(fields[0]), "");
							}


				}
			}
			else
			{
				while((line = reader.readLine()) != null){
					// Same parsing as the plain branch, but each line is decrypted with key first,
					// so key must be set before load.
					String[] fields = splitEntry(AdLog.decrypt(line,key ));

					if(fields.length==3 )
					{
						if (fields[2].equals("i")) {
							intValues.put(new String(fields[0]), new ProtectedInteger( Integer.valueOf(fields[1]).intValue()));
						} else if (fields[2].equals("f")) {
							floatValues.put(new String(fields[0]), new ProtectedFloat(Float.valueOf(fields[1])));
						} else if (fields[2].equals("b")) {
							boolValues.put(new String(fields[0]), Boolean.valueOf(fields[1]));
						} else if (fields[2].equals("s")) {
							textValues.put(new String(fields[0]),( fields[1]));
						}
					}
					else
						if(fields.length==2)
						{
							stringValues.put(new String(fields[0]), fields[1]);
						}else
							if(fields.length==1)	
							{
								stringValues.put(new String(fields[0]), "");
							}
				}
			}

		}catch(Exception e){
			Log.e(fileName, "[Exception] : " + e.getMessage());
			if(listener != null){
				listener.onLoadFailed(e);
			}
			errorCode=8;

		}

		// The writers store _enc=true in every encrypted file, and getString returns the text
		// "null" for a missing key, so an encrypted file without the marker sets errorCode 5.
		if(errorCode != 8)
		{
			if(encrypted)
			{
				if(!getString("_enc").equals("true"))
				{
					errorCode=5;
				}
			}
		}
	}

	/**
	 * Splits "key:value:tag" with a tag of i, f, b or s into its three fields. Any other line is a
	 * key and the string after its first colon, so a saved string keeps its colons: "url:http://a"
	 * gives "url" and "http://a".
	 */
	private static String[] splitEntry(String line) {
		String[] fields = line.split(":", -1);
		// "a:5:i" splits into three fields; "a:b:c:d" has four and "a:b:c" has a tag outside i, f,
		// b, s, so both are split once into key and rest. The -1 limit keeps a trailing empty
		// field, so "name:" gives two fields.
		return fields.length > 3 || fields.length == 3 && !fields[2].matches("[ifbs]") ? line.split(":", 2) : fields;
	}

	private void saveAuto(boolean append)
	{
		// The recDate value is put into the map even when saveDisabled then stops the write.
		if(extension.equals(".shr"))
		{
			TimeUtil.getInstance();
			this.putString("recDate",TimeUtil.now());
		}

		if(!this.saveDisabled)
		{
			if( this.useExternal )
			{
				// Always writes with append false, so the file is replaced by the full contents of
				// the maps.
				writeExternal(false);
			}
			else
			{
				writeInternal(false);
			}
		}
	}
	public Preferences( String saveFileName)
	{
		initialize(saveFileName);
	}
	public Preferences( String saveFileName, String fileExt)
	{
		// extension must be set before initialize, since fileName is built from it there.
		this.extension=fileExt;
		initialize(saveFileName);
	}

	private void initialize(String saveFileName)
	{

		Log.i(logTag, "create save file : " + saveFileName);
		name=saveFileName;
		// Needs PreferenceBuilderFactory.create to have run; otherwise getInstance returns null
		// and this call throws.
		folderName=PreferenceBuilderFactory.getInstance().getRootDir();
		fileName = saveFileName+extension;
	}

	private void clear(){
		stringValues.clear();
		intValues.clear();
		floatValues.clear();
		boolValues.clear();
		textValues.clear();
	}

	/**
	 * Writes the five maps in a fixed order: strings untagged, then ints, floats, booleans and
	 * text with tags i, f, b and s, so in a plain file an int entry lives=3 becomes the line
	 * lives:3:i.
	 */
	private String serialize(){
		StringBuffer data = new StringBuffer();
		if(!encrypted)
		{ 
			for(Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>)stringValues.entrySet()) {
				data.append(entry.getKey()+":");
				data.append(entry.getValue()+"\n");
			}

			for (Map.Entry entry : (Set<Map.Entry>)intValues.entrySet()){
				data.append(entry.getKey()+":");
				data.append(entry.getValue()+":i\n");
			}
			for (Map.Entry entry : (Set<Map.Entry>)floatValues.entrySet()){
				data.append(entry.getKey()+":");
				data.append(entry.getValue()+":f\n");
			}
			for (Map.Entry entry : (Set<Map.Entry>)boolValues.entrySet()){
				data.append(entry.getKey()+":");
				data.append(entry.getValue()+":b\n");
			}
			for (Map.Entry entry : (Set<Map.Entry>)textValues.entrySet()){
				data.append(entry.getKey()+":");
				data.append(entry.getValue()+":s\n");
			}

		}
		else
		{
			// Records this file's key under its name in SaveManager, where withKey looks it up the
			// next time the file is opened.
			SaveManager.getInstance().saveEntry(name, key);
			for(Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>)stringValues.entrySet()) {
				String line=entry.getKey()+":"+entry.getValue();
				data.append(AdLog.encrypt(line, key)+"\n");
			}

			for (Map.Entry entry : (Set<Map.Entry>)intValues.entrySet()){

				String line=entry.getKey()+":"+entry.getValue()+":i";
				data.append(AdLog.encrypt(line, key)+"\n");
			}
			for (Map.Entry entry : (Set<Map.Entry>)floatValues.entrySet()){

				String line=entry.getKey()+":"+entry.getValue()+":f";
				data.append(AdLog.encrypt(line, key)+"\n");
			}
			for (Map.Entry entry : (Set<Map.Entry>)boolValues.entrySet()){

				String line=entry.getKey()+":"+entry.getValue()+":b";
				data.append(AdLog.encrypt(line, key)+"\n");
			}
			for (Map.Entry entry : (Set<Map.Entry>)textValues.entrySet()){

				String line=entry.getKey()+":"+entry.getValue()+":s";
				data.append(AdLog.encrypt(line, key)+"\n");
			}

		}
		return data.toString();
	}

	public final Preferences withKey(String targetKey)	{
		encrypted=true;

		// reuse the key already stored for this file, if any
		String savekey= (String) SaveManager.getInstance().entries.get(name);
		// A key recorded by an earlier encrypted save wins over targetKey, so a file keeps
		// decrypting with the key it was written with.
		if(savekey==null)
			key= AdLog.encrypt(targetKey,YoActivity.uniqueId).replaceAll("-","");
		else
			key=savekey;

		return this;

	}
	public final Preferences withCustomKey(String targetKey,String mainkey)	{
		encrypted=true;

		// Unlike withKey, never consults SaveManager: the key is derived from the two arguments on
		// every call.
		key= AdLog.encrypt(targetKey,mainkey).replaceAll("-","");
		return this;

	}
	public void save()		{
		saveAuto(false);
	}


	public final void setListener(SaveFileListener listener){
		this.listener = listener;
	}


	public final void putInt(String key, int value){

		intValues.put(key, new ProtectedInteger(value));	
	}


	protected final void writeInternal(boolean append){
		// Put before serializing so the marker is written and the _enc check in parseEntries
		// passes on reload.
		if(encrypted)
			putString("_enc","true");

		try{
			FileOutputStream fOut;
			// MODE_PRIVATE replaces the file's contents; MODE_APPEND adds to its end.
			if(append){
				fOut = YoActivity.getInstance().openFileOutput(fileName, Context.MODE_APPEND);
			}else{
				fOut = YoActivity.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
			}
			try {
				fOut.write(serialize().getBytes());
			} finally {
				fOut.close();
			}

		}catch(Exception e){
			Log.e(fileName, "[Exception] : " + e.getMessage());
			if(listener != null){
				listener.onSaveFailed(e);
			}
		}
	}

	public Preferences load(){
		if(useExternal)
		{
			return loadExternal();
		}
		else
		{
			return loadInternal();
		}
	}

	public final String getString(String key){
		String temp = (String)stringValues.get(key);
		// A missing key gives the four-letter string "null", not a null reference; only
		// stringValues is searched, not textValues.
		if(temp == null){
			return "null";
		}
		return temp;
	}


	public final void putString(String key, String value){
		stringValues.put(key, value);
	}

	protected final void writeExternal(boolean append){
		if(encrypted)
			putString("_enc","true");

		try{
			String extState = Environment.getExternalStorageState();
			// Only a removed medium counts as unavailable; any other state tries to write, and a
			// failure there reaches onSaveFailed.
			if(extState.equals(Environment.MEDIA_REMOVED)){
				if(listener != null){
					listener.onSaveUnavailable();
				}

				// no sdcard to save

			}else{
				File sdCard = Environment.getExternalStorageDirectory();

				String DATA_PATH = sdCard.getPath() + "/Android/data/com.welmelor/" + folderName;

				File file = new File(DATA_PATH);

				if(!file.exists()){
					// If mkdirs cannot make the folder, opening the FileWriter below throws and
					// the catch reports onSaveFailed.
					file.mkdirs();
				}

				FileWriter fw = new FileWriter(DATA_PATH + "/" + this.fileName, append);
				StringBuffer temp = new StringBuffer();
				temp.append(serialize());
				try {
					fw.write(temp.toString());
				} finally {
					fw.close();
				}
			}

		}catch(Exception e){
			Log.e(fileName, "[Exception] : " + e.getMessage());
			if(listener != null){
				listener.onSaveFailed(e);
			}
		}


	}


	public final int getInt(String key){
		int temp=0;

		// A missing key is added with a stored 0 and 0 is returned, so reading an int creates its
		// entry and the next save writes it.
		if(!intValues.containsKey(key))
		{
			intValues.put(key,new ProtectedInteger(0));	
		}
		else
		{
			temp = ((ProtectedInteger)intValues.get(key)).difference();

		}
		return temp; 


	}

	/**
	 * Unlike loadExternal, leaves errorCode as it was unless parsing sets 8 or 5, and leaves the
	 * maps untouched if the file cannot be opened.
	 */
	protected final Preferences loadInternal(){
		try{
			FileInputStream fis = YoActivity.getInstance().openFileInput(fileName);
			DataInputStream in = new DataInputStream(fis);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			parseEntries(br);
			fis.close();
		}catch(Exception e){
			Log.e(fileName, "[Exception] : " + e.getMessage());
			if(listener != null){
				listener.onLoadFailed(e);
			}
		}
		return this;

	}

	public final void putAndSave(String key, String value){
		putString(key,value);
		// Writes every map, not just this key.
		saveAuto(false);
	}


	protected final Preferences loadExternal(){

		// Reset so each external load reports only its own outcome; parseEntries may still set 8
		// or 5.
		errorCode = 0;

		try{
			String extState = Environment.getExternalStorageState();
			if(extState.equals(Environment.MEDIA_REMOVED)){
				Log.e(fileName, "No SD card avaliable");
				errorCode = 2; // no SD card
				if(listener != null){
					listener.onLoadUnavailable();
				}
				// The only path that returns null; every other path returns this, so callers
				// chaining on load must check for null.
				return null;

			}

			File sdCard = Environment.getExternalStorageDirectory();

			String DATA_PATH = sdCard.getPath() + "/Android/data/com.welmelor/" + folderName;

			File file = new File(DATA_PATH);

			// A missing folder is no exception here: the maps are cleared and errorCode becomes 1,
			// with no listener call.
			if(!file.exists()){
				Log.e(fileName, "Path does not exist");
				errorCode = 1; // no path
				clear( );
				return this;
			}

			// Parse errors are caught inside parseEntries, so the catches below only see failures
			// from opening or closing the file; a missing file gives errorCode 6.
			FileReader fr = new FileReader(DATA_PATH + "/" + fileName);
			BufferedReader br = new BufferedReader(fr);
			parseEntries(br);
			fr.close();
		}catch(FileNotFoundException e){
			Log.e(fileName, "[Exception] : " + e.getMessage());
			clear( );
			errorCode= 6; // file not found
			if(listener != null){
				listener.onLoadFailed(e);
			}		
		}catch(IOException io){

			Log.e(fileName, "[Exception] : " + io.getMessage());
			clear( );
			errorCode= 7; // I/O error
			if(listener != null){
				listener.onLoadFailed(io);
			}	

		}catch(Exception e){
			Log.e(fileName, "[Exception] : " + e.getMessage());
			clear( );
			errorCode= 4; // generic error
			if(listener != null){
				listener.onLoadFailed(e);
			}	
		}

		return this;
	}





}
