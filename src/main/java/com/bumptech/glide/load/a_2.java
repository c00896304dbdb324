package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one parser's image type from the rewinder's file descriptor. c_2.e calls it once per
 * parser, so each call must leave the descriptor at its start for the next parser.
 */
public final class a_2 implements c_2.b_2 {

    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.b = pool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(
                    new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return parser.getType(is);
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
