package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import v2.w_2;

/**
 * Reads one parser's image type from the rewinder's file descriptor. c_2.e calls it once per
 * parser, so each call must leave the descriptor at its start for the next parser.
 */
public final class a_2 implements c_2.b_2 {

    public final ParcelFileDescriptorRewinder a;
    public final p2.b_2 b;

    public a_2(ParcelFileDescriptorRewinder rewinder, p2.b_2 pool) {
        this.a = rewinder;
        this.b = pool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
            is = new w_2(
                    new FileInputStream(a.a().getFileDescriptor()), b);
            return parser.d(is);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                // Ignored, we can't do anything to close the stream and we've already read what we needed.
            }
            // Rewind the FileDescriptor.
            a.a();
        }
    }
}
