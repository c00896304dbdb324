/*
 * Plugs the file-descriptor case into ImageHeaderParserChain.getOrientation through the
 * OrientationReader interface. Each call rewinds the descriptor and wraps it in a fresh
 * FileInputStream buffered by RecyclableBufferedInputStream with the shared ArrayPool. It then
 * passes that stream and the same pool to one parser. A close failure is ignored, but a parse
 * failure still propagates after the rewind in finally.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one parser's orientation from the rewinder's file descriptor. The chain calls it once per
 * parser, and the finally block rewinds the descriptor even when parsing throws.
 */
public final class FileDescriptorOrientationReader implements ImageHeaderParserChain.OrientationReader {

    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool pool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.pool = pool;
    }

    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(
                    new FileInputStream(a.rewindAndGet().getFileDescriptor()), pool);

            return parser.getOrientation(is, pool);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // Ignored, we can't do anything to close the stream and we've already read what we needed.
            }
            // Rewind the FileDescriptor.
            a.rewindAndGet();
        }
    }
}
