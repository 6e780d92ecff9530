package unnamed;

/**
 * Every callback defaults to a no-op; override only those needed.
 */
public abstract class SaveFileListener {
	public void onSaveUnavailable(){
		//no external storage available for writing
	}
	public void onSaveFailed(Exception exception){

	}
	public void onLoadUnavailable(){
		//no external storage available for reading
	}
	public void onLoadFailed(Exception exception){

	}
}
