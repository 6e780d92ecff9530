/*
 * Keeps one shared factory holding a root directory and a cache of Preferences objects keyed by
 * save file name, so repeated opens of a name return the same object. create must run before any
 * Preferences is built, because each Preferences constructor reads the root directory through
 * getInstance, which returns null until then.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

import java.util.HashMap;

public final class PreferenceBuilderFactory {
 /**
  * Shared by every open method: the first method to open a name fixes its class, extension and
  * key, and later calls for that name get the cached object whatever extension they pass.
  */
 private HashMap  files=new HashMap();
 private String rootDir;
 private static PreferenceBuilderFactory instance=null;
 
 private PreferenceBuilderFactory(String rootPath)
 {
     rootDir=rootPath;
 }
 
 
 public static PreferenceBuilderFactory getInstance()
 {
	 return instance;
 }

	/**
	 * After the first call the existing instance is returned and rootPath is ignored.
	 */
	public static PreferenceBuilderFactory create(String rootPath)
	{
		if ( instance == null) // Create only if needed
	    {
	      instance=new PreferenceBuilderFactory(rootPath);
	    }
	    return instance;
	}

    /**
     * with a specific extension
     */
	public final synchronized Preferences openWithExtension(String saveFileName,String ext){
		
		Preferences file ;
        if(files.containsKey(saveFileName))
        {
        	file = (Preferences)files.get(saveFileName);
        } else{
        	// This file needs to register
     	    
        	file = new Preferences(saveFileName,ext);
        	files.put(saveFileName,file);

        }
		return file;
	}
	/**
	 * With default extension .sav
	 */

	public final synchronized Preferences open(String saveFileName){
		Preferences file ;
        if(files.containsKey(saveFileName))
        {
        	file = (Preferences)files.get(saveFileName);
        } else{
        	// This file needs to register
        	file = new Preferences(saveFileName);
        	files.put(saveFileName,file);
        }
		return file;
	}
	private Preferences currentFile;
	/**
	 * Opens the file named after the root path with the .ifo extension and switches it to
	 * encrypted mode through withKey; these settings live on the cached object, so later opens of
	 * that name see them.
	 */
	public  final synchronized void initSettings(){
		currentFile=this.openWithExtension(rootDir,".ifo");
		currentFile.withKey(rootDir);
		currentFile.folderName="YoWallet";
		SaveManager.getInstance();
	}
	
	
	 public final synchronized Preferences openCacheFile(String saveFileName){
			
		 Preferences file ;
	        if(files.containsKey(saveFileName))
	        {
	        	file = (Preferences)files.get(saveFileName);
	        } else{
	        	// This file needs to register
	     	    
	        	file = new InitFlagStore(saveFileName);
	        	files.put(saveFileName,file);

	        }
			return file;		
		}
	 
	 public final String getRootDir()
	 {
		return rootDir; 
	 }
	 
	 /**
	  * New shared files get the .shr extension, a key derived from a fixed string and
	  * YoActivity.androidId, and the Share folder; Preferences stamps recDate on every save of a
	  * .shr file.
	  */
	 public final synchronized Preferences openShared(String saveFileName)
	 {
			Preferences file ;
	        if(files.containsKey(saveFileName))
	        {
	        	file = (Preferences)files.get(saveFileName);
	        } else{
	        	// This file needs to register
	        	file = new Preferences(saveFileName,".shr").withCustomKey("sharefileuserenc",YoActivity.androidId);
	        	file.folderName="Share";
	        	files.put(saveFileName,file);
	        }
			return file;
	 }
	 	 
	/**
	 * Unlike the open methods, never creates an entry: returns null for a name not opened yet, and
	 * is not synchronized.
	 */
	public final Preferences find(String saveFileName){
		return (Preferences)files.get(saveFileName);
	}
	
     
	
}
