/*
 * Callbacks a web view client uses to report that a page finished loading or failed with an error
 * message.
 */
package unnamed;

public interface ErrorCallback {
	void onFinished();

	void showErrorPage(final String errorMsg);
}
