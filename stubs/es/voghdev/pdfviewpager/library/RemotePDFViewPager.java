// Stand-in for es.voghdev.pdfviewpager (RemotePDFViewPager): a small replacement written from this app's
// callers. It only downloads the remote PDF into the cache dir and reports the local path (the app shows it
// in its own PDFView).
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike the library's `RemotePDFViewPager`, which is a `ViewPager` subclass, this stub is not a
 * view. It only downloads the file in a background thread and reports progress, success or failure
 * through the listener on the main thread.
 */
public class RemotePDFViewPager {
    private final DownloadFile.Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        this.listener = listener;
        download(pdfUrl, context.getCacheDir());
    }

    private void download(final String url, final File dir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    path = new File(dir, fileName(url)).getAbsolutePath();
                    save(url, path);
                    final String destinationPath = path;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, destinationPath);
                        }
                    });
                } catch (final Exception e) {
                    if (path != null) {
                        new File(path).delete();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }, "pdf-download").start();
    }

    private void save(String url, String destinationPath) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + url);
            }
            final int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(destinationPath);
            try {
                byte[] buffer = new byte[8192];
                int read;
                int done = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int progress = done;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(progress, total);
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * 取 URL 最后一段作为文件名
     */
    private static String fileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.isEmpty() ? "download.pdf" : name;
    }
}
