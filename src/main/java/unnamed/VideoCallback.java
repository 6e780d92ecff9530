/*
 * Receives the result of a video lookup: a stream URL, or a failure notice.
 */
package unnamed;

public interface VideoCallback {
    public void onSuccess(String url);

    public void onFailure();
}
