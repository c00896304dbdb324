/*
 * Holds only static helpers and keeps no state between calls. The InputStream versions share one
 * stream among all parsers by marking its start once and resetting after every parser, while the
 * ByteBuffer version passes one buffer along. The reader versions leave opening and rewinding to
 * an OrientationReader or TypeReader, called once per parser. Parsers are asked strictly in list
 * order, and the loop stops at the first useful answer, so later parsers are not asked.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Each method asks the parsers in list order and returns the first answer that is not -1 or
 * UNKNOWN. An empty list, or no parser answering, gives that default.
 */
public final class ImageHeaderParserChain {

    /**
     * See {@link ImageHeaderParser#getOrientation(InputStream, ArrayPool)}.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                        InputStream is, ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1 without asking any parser.
        if (is == null) {
            return -1;
        }

        // mark and reset need mark support, so any other stream is wrapped in a
        // RecyclableBufferedInputStream with the pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Each parser reads from the marked start of the stream (5MB read limit).
        is.mark(5 * 1024 * 1024);
        // Stays -1 when the list is empty; each parser's answer overwrites it. Example: parsers
        // answering -1 then 6 give 6, and a third parser is not asked.
        int orientation = -1;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                // A parser that throws ends the lookup: the exception leaves this method after the
                // reset, and later parsers are not asked.
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                // reset runs in finally so every parser starts from the mark, even after an
                // earlier one threw.
                is.reset();
            }
            if (orientation != -1) {
                break;
            }
        }
        return orientation;
    }

    /**
     * See {@link ImageHeaderParser#getType(InputStream)}.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                ArrayPool byteArrayPool) throws IOException {
        // Same null rule as getOrientation: UNKNOWN without asking any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Wrapped as in getOrientation, so the mark and reset below work on any stream.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Each parser reads from the marked start of the stream (5MB read limit).
        is.mark(5 * 1024 * 1024);
        // Remains UNKNOWN if the list is empty or every parser answers UNKNOWN.
        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                result = parser.getType(is);
            } finally {
                is.reset();
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                break;
            }
        }
        return result;
    }

    /**
     * See {@link ImageHeaderParser#getType(ByteBuffer)}.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // The buffer is handed on with no rewind between parsers, so a parser that moves its
        // position shifts what the next one sees.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // No reset or catch here, so an exception from a parser propagates straight out.
            ImageHeaderParser.ImageType result = parser.getType(byteBuffer);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * No null check here; the reader supplies fresh input for each parser, and a failure in any
     * call ends the loop with that exception.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, OrientationReader reader)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);

            int orientation = reader.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, TypeReader reader)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);

            // Example: with parsers answering UNKNOWN then PNG, the reader is called twice and PNG
            // is returned.
            ImageHeaderParser.ImageType type = reader.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Reads one parser's orientation, as FileDescriptorOrientationReader does.
    public interface OrientationReader {
        /**
         * Called once per parser; -1 means no answer and moves the chain on to the next parser.
         */
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    // Reads one parser's image type, as FileDescriptorTypeReader does.
    public interface TypeReader {
        /**
         * Called once per parser; UNKNOWN means no answer and moves the chain on to the next
         * parser.
         */
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
