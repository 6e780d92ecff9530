/*
 * Turns the download status codes posted by the image downloader into long toasts on this
 * handler's thread. Code 0 means downloading, 1 means done (with the saved file name), and 2 means
 * failed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DownloadMessageHandler extends Handler {
    private WebCommandHandler presenter;

    DownloadMessageHandler(WebCommandHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 判定message的类型
        switch (msg.what) {
            case 0: // 顯示下載中
                Toast.makeText(presenter.context, "下載中...", Toast.LENGTH_LONG).show();
                break;

            case 1: // 顯示結果
                // The file name is read from the presenter when the toast is shown, so it is the
                // name from the latest savePhoto request.
                Toast.makeText(presenter.context, "下載完成..\n路徑:/download/" + presenter.fileName, Toast.LENGTH_LONG).show();
                break;

            case 2: // 下載失敗
                Toast.makeText(presenter.context, "下載失敗...", Toast.LENGTH_LONG).show();
                break;
        }
        super.handleMessage(msg);
    }
}
