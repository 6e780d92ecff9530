package unnamed;

import android.os.AsyncTask;

/**
 * Runs every load on the background thread in order; after all have finished, allowFinish runs
 * for each on the UI thread.
 */
public final class LogoLoadTask extends AsyncTask<LogoLoader,Object, Object > {
		 
		
		private LogoLoader[] loaders;
 
        @Override
        protected final Object doInBackground(final LogoLoader... params) {

        	// Kept so onPostExecute can reach the same loaders.
        	this.loaders = params;
             
        	// Loads run one after another in argument order, all on the background thread.
        	for(LogoLoader loader:params){
        		  loader.load();
        	  }
        	
            return true;
        }
        @Override
        protected final void onPostExecute(final Object result) {
            
        	 for(LogoLoader loader:this.loaders){
       		    
       		  // Runs on the UI thread only after every load has returned, so no loader can finish
       		  // early.
       		  loader.allowFinish();
        	  }
        }
}
