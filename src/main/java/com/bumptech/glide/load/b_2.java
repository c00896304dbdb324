package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one parser's orientation from the rewinder's file descriptor. c_2.b calls it once per
 * parser, and the finally block rewinds the descriptor even when parsing throws.
 */
public final class b_2 implements c_2.a_2 {

    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.b = pool;
    }

    public final int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(
                    new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);

            return parser.getOrientation(is, b);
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
