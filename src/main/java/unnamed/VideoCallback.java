package unnamed;

/**
 * The fetcher calls exactly one of these, on its worker thread.
 */
public interface VideoCallback {
    public void onSuccess(String specialUrl);

    public void onFailure();
}
