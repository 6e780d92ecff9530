package unnamed;

import com.hodo.ADActivity;

public final class ErrorPageLoader implements ErrorCallback {
    private ADActivity activity;

    public ErrorPageLoader(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showErrorPage(String url) {
        String errorText = "<html><br><br><br>連線錯誤！,請稍後再試！</html>";
        activity.webView.loadHtml(null, errorText, "text/html", "UTF-8", null);
    }

    @Override
    public final void onFinished() {

    }
}
