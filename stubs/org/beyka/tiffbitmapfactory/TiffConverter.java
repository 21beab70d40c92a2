// Stand-in for Android-TiffBitmapFactory's TiffConverter, through javax.imageio.
package org.beyka.tiffbitmapfactory;

import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class TiffConverter {

    public static class ConverterOptions {
        public boolean throwExceptions;
        public long availableMemory;
        public int readTiffDirectory;
    }

    /**
     * Unlike the library, this stub ignores throwExceptions, availableMemory and the listener, and
     * turns every IOException or RuntimeException into false; the library throws when
     * throwExceptions is set and reports progress to the listener.
     */
    public static boolean convertTiffPng(String tiff, String png, ConverterOptions options, IProgressListener listener) {
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(tiff))) {
            reader.setInput(in);
            return ImageIO.write(reader.read(options.readTiffDirectory), "png", new File(png));
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            reader.dispose();
        }
    }
}
