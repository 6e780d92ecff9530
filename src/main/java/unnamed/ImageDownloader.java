/*
 * Fetches a URL with HTTP GET into a named file inside the external-storage "download" folder. It
 * reports to the presenter's handler with code 0 on start, 1 on success and 2 on any failure. It
 * runs on its own thread, started by the savePhoto command.
 */
package unnamed;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageDownloader implements Runnable {
  private final String url;
  private final String fileName;
  private WebCommandHandler presenter;

  ImageDownloader(WebCommandHandler presenter, String url, String fileName) {
    this.presenter = presenter;
    this.url = url;
    this.fileName = fileName;
  }

  @Override
  public final void run() {
    try {
      // 發出通知 - 顯示下載中
      Message message = new Message();
      message.what = 0;
      this.presenter.handler.sendMessage(message);
      URL myURL = new URL(this.url);
      HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
      conn.setRequestMethod("GET");
      conn.connect();
      File dir = new File(Environment.getExternalStorageDirectory(), "download");
      File file = new File(dir, this.fileName);
      // Compares canonical paths so that a name such as "../x" or an absolute path, which would
      // land outside the download folder, is rejected. The IOException then produces the failure
      // message.
      if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
        throw new IOException("Invalid file name: " + this.fileName);
      }
      if (!file.exists())
        file.createNewFile();
      // try-with-resources closes the file and the response stream first. The finally block then
      // disconnects, even when the copy throws.
      try (FileOutputStream fos = new FileOutputStream(file); InputStream is = conn.getInputStream()) {
        byte[] arr = new byte[1024];
        int len;
        // Copies in 1024-byte chunks and writes only the bytes each read returned; the loop stops
        // when read returns -1 at the end of the stream.
        while ((len = is.read(arr)) > 0) {
          fos.write(arr, 0, len);
        }
      } finally {
        conn.disconnect();
      }

      // A new Message is built for each send because a sent message belongs to the queue until it
      // has been handled.
      message = new Message();
      message.what = 1;
      this.presenter.handler.sendMessage(message);
    } catch (Exception e) {
      AdLog.debug("cmd", "download=" + e);
      // 通知 - 顯示下載失敗...
      Message message = new Message();
      message.what = 2;
      this.presenter.handler.sendMessage(message);
    }
  }
}
