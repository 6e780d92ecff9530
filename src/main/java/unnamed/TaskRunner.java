package unnamed;

import android.os.AsyncTask;

/**
 * Runs every doWork on the background thread in order; after all have finished, onComplete runs
 * for each on the UI thread.
 */
public final class TaskRunner extends AsyncTask<ActionHolder,Object, Object > {
		 
		
		private ActionHolder[] tasks;
 
        @Override
        protected final Object doInBackground(final ActionHolder... params) {

        	// Kept so onPostExecute can reach the same tasks.
        	this.tasks = params;
             
        	for(ActionHolder task:params){
        		  task.runAction();
        	  }
        	
            return true;
        }
        @Override
        protected final void onPostExecute(final Object dummy) {
            
        	 for(ActionHolder task:this.tasks){
       		    
       		  task.allowFinish();
        	  }
        }
}
