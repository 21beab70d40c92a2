/*
 * Converts one page of a base64-encoded TIFF into a PNG file for React Native callers and resolves
 * the call's promise with that PNG's path. readTiff starts a background thread that runs
 * readTiff_, which decodes the data, writes it as a .tiff under the app's files directory,
 * converts the chosen page with TiffConverter, then re-encodes the result through a Bitmap.
 * Success and every failure go back through the promise. downloadFile separately fetches a URL
 * with HTTP Basic authentication into a file, holding the whole body in memory first.
 */
package ar.gob.velmezo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.beyka.tiffbitmapfactory.IProgressListener;
import org.beyka.tiffbitmapfactory.TiffConverter;

public class TiffReaderModule extends ReactContextBaseJavaModule {
    /**
     * Kept so readTiff_ can reach getFilesDir for its working files.
     */
    ReactApplicationContext context;

    TiffReaderModule(ReactApplicationContext context) {
        super(context);
        this.context = context;
    }

    @ReactMethod
    public void readTiff(
            final String base64Tiff,
            final int page,
            final String codMesa,
            final String electionMode,
            final Promise promise) {
        // Conversion runs on a lower-priority worker thread
        Thread mythread = new Thread(new Runnable() {

            public void run() {
                android.os.Process.setThreadPriority(9);
                // The promise is settled from this thread, so the JavaScript caller gets its
                // result asynchronously.
                readTiff_(base64Tiff, page, codMesa, electionMode, promise);
            }

        });

        mythread.start();
    }

    void readTiff_(
            final String base64Tiff,
            final int page,
            final String codMesa,
            final String electionMode,
            final Promise promise) {
        try {
            Log.d("TiffReaderModule", "Create event called");
            byte[] tiffData = Base64.decode(base64Tiff, Base64.DEFAULT);

            // For page 0, codMesa "123" and electionMode "X" this gives "0mesa123X.tiff";
            // repeating the same inputs overwrites the same file.
            File tiffFile = new File(this.context.getFilesDir(), page + "mesa" + codMesa + electionMode + ".tiff");
            try (OutputStream outFile = new FileOutputStream(tiffFile)) {
                outFile.write(tiffData);
            }

            TiffConverter.ConverterOptions options = new TiffConverter.ConverterOptions();
            // Conversion failures are not thrown here; if no readable PNG results, decodeFile
            // returns null and the compress call fails, which the catch turns into a rejection.
            options.throwExceptions = false;
            // 128 MiB caps the memory the converter may use for one page.
            options.availableMemory = 1024 * 1024 * 128;
            // The page argument selects which TIFF directory, that is which page, gets converted.
            options.readTiffDirectory = page;

            IProgressListener listener = new IProgressListener() {
                @Override
                public void reportProgress(long progress, long total) {

                }
            };
            // For example "…/0mesa123X.tiff" becomes "…/0mesa123X.png".
            String outPngPath = tiffFile.toString().replace(".tiff", ".png");
            TiffConverter.convertTiffPng(tiffFile.toString(), outPngPath, options, listener);
            // Decode the converted PNG and write it out again as a separate file
            Bitmap bmp = BitmapFactory.decodeFile(outPngPath);
            // Re-encoding the decoded bitmap yields a second file ending in "reread.png"; the
            // promise resolves with this path, not the converter's output.
            String nuevoPath = outPngPath.replace(".png", "reread.png");
            File finalFile = new File(nuevoPath);
            try (FileOutputStream out = new FileOutputStream(finalFile)) {
                // PNG is lossless, so Android ignores the quality value 100.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            promise.resolve(nuevoPath);
        } catch (Exception e) {
            // Bad base64 input, file write errors and the null-bitmap case all end here under the
            // code "Create Event Error".
            promise.reject("Create Event Error", e);
        }

    }

    void downloadFile(String urlStr, File location, String username, String password) throws Exception {
        URL url = new URL(urlStr);
        URLConnection urlConnection = url.openConnection();
        String userpassword = username + ":" + password;
        // NO_WRAP keeps the encoded credentials on one header line.
        String encodedAuthorization = Base64.encodeToString(userpassword.getBytes(), Base64.NO_WRAP);
        urlConnection.setRequestProperty("Authorization", "Basic " + encodedAuthorization);
        String contentType = urlConnection.getContentType();
        int contentLength = urlConnection.getContentLength();
        // A length of -1 means the server sent none, and the fixed-size buffer below needs it.
        if (contentType.startsWith("text/") || contentLength == -1) {
            throw new IOException("This is not a binary file.");
        }
        InputStream raw = urlConnection.getInputStream();
        InputStream in = new BufferedInputStream(raw);
        byte[] data = new byte[contentLength];
        int bytesRead = 0;
        int offset = 0;
        try {
            while (offset < contentLength) {
                // read may return fewer bytes than asked, so the loop continues from offset until
                // the buffer is full or the stream ends.
                bytesRead = in.read(data, offset, data.length - offset);
                if (bytesRead == -1)
                    break;
                offset += bytesRead;
            }
        } finally {
            in.close();
        }
        // A body shorter than announced throws before the target file is opened, so no partial
        // file is written.
        if (offset != contentLength) {
            throw new IOException("Only read " + offset + " bytes; Expected " + contentLength + " bytes");
        }
        try (FileOutputStream out = new FileOutputStream(location)) {
            out.write(data);
            out.flush();
        }
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name.
        return "TiffReaderModule";
    }
}
