// Stand-in for Android-TiffBitmapFactory's IProgressListener.
package org.beyka.tiffbitmapfactory;

public interface IProgressListener {
    void reportProgress(long progress, long total);
}
