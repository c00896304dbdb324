/*
 * Plugs the file-descriptor case into ImageHeaderParserChain.getType through the TypeReader
 * interface. Every call opens a new buffered stream on the just-rewound descriptor, so no parser
 * sees bytes another one consumed. The pool only backs the buffer, since getType takes no pool.
 * The stream is closed and the descriptor rewound in finally, so a parser's IOException still
 * reaches the chain with the descriptor reset.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one parser's image type from the rewinder's file descriptor. The chain calls it once per
 * parser, so each call must leave the descriptor at its start for the next parser.
 */
public final class FileDescriptorTypeReader implements ImageHeaderParserChain.TypeReader {

    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool pool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool pool) {
        this.a = rewinder;
        this.pool = pool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(
                    new FileInputStream(a.rewindAndGet().getFileDescriptor()), pool);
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
