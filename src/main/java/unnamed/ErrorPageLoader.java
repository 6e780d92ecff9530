package unnamed;

import com.hodo.ADActivity;

public final class ErrorPageLoader implements ErrorCallback {
    private ADActivity activity;

    public ErrorPageLoader(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showErrorPage(String errorMsg) {
        // Always shows the same fixed page. errorMsg is not displayed.
        activity.webView.loadHtml(null, "<html><br><br><br>連線錯誤！,請稍後再試！</html>", "text/html", "UTF-8", null);
    }

    @Override
    public final void onFinished() {

    }
}
