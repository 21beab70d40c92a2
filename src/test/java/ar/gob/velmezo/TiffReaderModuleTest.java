/*
 * Tests TiffReaderModule under Robolectric, reaching it the way the app does: module() calls the
 * host's protected getPackages through reflection and searches the eager packages for a module
 * with the right name. readTiff encodes a freshly written two-page TIFF in Base64 and hands it
 * over with a mocked Promise, and the tests wait up to ten seconds for resolve or reject. serve
 * starts a local HTTP server whose handler records the request's Authorization header, so the
 * download tests can check both the written file and the credentials sent.
 */
package ar.gob.velmezo;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.facebook.react.*;
import com.facebook.react.bridge.*;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import javax.imageio.*;
import javax.imageio.stream.ImageOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TiffReaderModuleTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final File location = new File(app.getFilesDir(), "download.bin");
    /**
     * Written by the server's handler for each request and read after downloadFile returns; it
     * stays null until a request arrives.
     */
    private String authorization;

    private TiffReaderModule module() throws Exception {
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (Object reactPackage : (List<?>) getPackages.invoke(app.getReactNativeHost())) {
            if (reactPackage instanceof TurboReactPackage) {
                continue; // React Native lists these lazily
            }
            // Each call wraps the test application in a new ReactApplicationContext, so every
            // module() call yields a new module instance.
            for (NativeModule module : ((ReactPackage) reactPackage).createNativeModules(new ReactApplicationContext(app))) {
                if (module.getName().equals("TiffReaderModule")) {
                    return (TiffReaderModule) module;
                }
            }
        }
        throw new AssertionError("no TiffReaderModule");
    }

    /** Pages 20x30 and 30x20. */
    private Promise readTiff(int page) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            // Heights are 50 - size, so page 0 is 20 wide by 30 high and page 1 is 30 by 20; there
            // is no page 2.
            for (int size = 20; size <= 30; size += 10) {
                writer.writeToSequence(new IIOImage(new BufferedImage(size, 50 - size, BufferedImage.TYPE_INT_RGB), null, null), null);
            }
            writer.endWriteSequence();
        }
        Promise promise = mock(Promise.class);
        module().readTiff(Base64.getEncoder().encodeToString(bytes.toByteArray()), page, "42", "E", promise);
        return promise;
    }

    @Test
    public void readTiffResolvesWithThePngOfTheAskedPage() throws Exception {
        ArgumentCaptor<String> path = ArgumentCaptor.forClass(String.class);
        // Page index 1 must come back as a PNG whose path ends in reread.png and whose size is
        // 30x20, which shows pages are counted from zero.
        verify(readTiff(1), timeout(10000)).resolve(path.capture());
        assertTrue(path.getValue().endsWith("reread.png"));
        BufferedImage png = ImageIO.read(new File(path.getValue()));
        assertEquals(30 + "x" + 20, png.getWidth() + "x" + png.getHeight());
    }

    @Test
    public void readTiffRejectsAPageTheFileLacks() throws Exception {
        // Index 2 lies past the last page, index 1, so the module must reject with this error
        // code.
        verify(readTiff(2), timeout(10000)).reject(eq("Create Event Error"), any(Throwable.class));
    }

    private String serve(String contentType, byte[] body) throws IOException {
        // Port 0 lets the system choose a free port, read back for the URL; the server is never
        // stopped.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @Test
    public void downloadFileWritesTheBinaryAnswerWithBasicAuth() throws Exception {
        byte[] body = {0, 1, 2, (byte) 255};
        module().downloadFile(serve("application/octet-stream", body), location, "user", "p>>?");
        assertArrayEquals(body, Files.readAllBytes(location.toPath()));
        // This is the standard Base64 of "user:p>>?"; the password makes the encoding end in "/",
        // so a URL-safe alphabet would fail the check.
        assertEquals("Basic dXNlcjpwPj4/", authorization);
    }

    @Test
    public void downloadFileRefusesAText() throws Exception {
        IOException refused = assertThrows(IOException.class,
                () -> module().downloadFile(serve("text/plain", new byte[1]), location, "user", "p"));
        assertEquals("This is not a binary file.", refused.getMessage());
        // A refused text answer must leave no file behind at the target path.
        assertFalse(location.exists());
    }
}
