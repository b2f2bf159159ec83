package com.ralrobex.beltevio_api.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.observers.DefaultObserver;
import okhttp3.ResponseBody;

/**
 * Observer of a file download; ApiHelper.downloadFile calls saveFile off the main thread and
 * delivers the saved file to onNext.
 */
public abstract class FileDownLoadObserver<T> extends DefaultObserver<T> {

    /**
     * Writes the body to dir/name, creating dir when missing, and returns the file.
     */
    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            // If the directory still cannot be made, opening the stream below throws
            // FileNotFoundException, which is an IOException.
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[2048];
        int len;
        // Try-with-resources closes both streams even when a read or write throws. A file with the
        // same name is overwritten.
        try (InputStream is = responseBody.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                // Writes only len bytes, since the last read rarely fills the buffer. For example,
                // 5000 bytes arrive as 2048, 2048 and 904.
                fos.write(buf, 0, len);
            }
            fos.flush();
        }
        // Reached only when every write succeeded. After an IOException, a partly written file can
        // remain on disk.
        return file;
    }
}
