// Stand-in for es.voghdev.pdfviewpager (DownloadFile): a small replacement written from this app's callers.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    /**
     * 下载结果，在主线程回调
     */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
