/*
 * Unit tests for small pieces used by the app and its libraries: LineReader's line splitting and
 * rules, ImageHeaderParserChain's order and rewind between parsers, FieldDescriptor equality,
 * PriorityRunnable and the DASH interface hierarchy. They run under Robolectric, which takes its
 * manifest and resources from the test_config.properties that AarLink writes. ByteParser is a
 * scripted parser that records every byte it reads, so a test can see which parsers ran and from
 * where in the stream.
 */
package app;

import static org.junit.Assert.*;

import app.descriptor.DescriptorBuilder;
import app.descriptor.FieldDescriptor;
import app.io.IoUtil;
import app.io.LineReader;
import app.thread.PriorityRunnable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserChain;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.dash.DashManifestChunkSource;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Encodes with US-ASCII to match IoUtil.CHARSET.
     */
    static LineReader reader(String text) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), IoUtil.CHARSET);
    }

    @Test
    public void lineReaderSplitsLinesAcrossBufferFills() throws IOException {
        // The 9000-character line must come back whole, however many reads of the stream it takes.
        String longLine = "x".repeat(9000);
        // Covers a plain '\n', a "\r\n" whose '\r' must be dropped, and an empty line.
        LineReader lines = reader("a\nb\r\n\n" + longLine + "\r\nlast");
        assertEquals("a", lines.readLine());
        assertEquals("b", lines.readLine());
        assertEquals("", lines.readLine());
        assertEquals(longLine, lines.readLine());
        // A last line without '\n' is never returned: the end of the stream throws.
        assertThrows(EOFException.class, lines::readLine);
    }

    @Test
    public void lineReaderRefusesOtherCharsetsAndReadingAfterClose() throws IOException {
        // Any charset other than IoUtil.CHARSET is refused in the constructor, before anything is
        // read.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
        LineReader lines = reader("a\n");
        lines.close();
        // After close, readLine must fail with IOException.
        assertThrows(IOException.class, lines::readLine);
    }

    /** A parser that reads one byte from where it is handed the stream and answers from it. */
    static final class ByteParser implements ImageHeaderParser {
        /**
         * The byte value this parser answers to; any other first byte gives UNKNOWN or -1.
         */
        final int answersTo;
        /**
         * Shared between parsers, so it records, in call order, the first byte each one read.
         */
        final List<Integer> seen;

        ByteParser(int answersTo, List<Integer> seen) {
            this.answersTo = answersTo;
            this.seen = seen;
        }

        int read(InputStream is) throws IOException {
            int first = is.read();
            seen.add(first);
            return first;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            return read(is) == answersTo ? ImageType.PNG : ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // The ByteBuffer methods always decline, so only the stream versions are exercised.
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            return read(is) == answersTo ? 6 : -1;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return -1;
        }
    }

    @Test
    public void firstAnsweringParserWinsAndEachReadsFromTheStart() throws IOException {
        List<Integer> seen = new ArrayList<>();
        // Traced: the first parser reads 7, not 99, and declines; reset lets the second read 7
        // again and answer PNG, so the third is never asked and seen is [7, 7].
        List<ImageHeaderParser> parsers = List.of(new ByteParser(99, seen), new ByteParser(7, seen), new ByteParser(7, seen));
        ArrayPool pool = new LruArrayPool();
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserChain.getType(parsers, new ByteArrayInputStream(new byte[] {7, 8}), pool));
        assertEquals(List.of(7, 7), seen);
        // seen keeps growing here but is not checked again; the orientation path must return 6
        // from the second parser the same way.
        assertEquals(6, ImageHeaderParserChain.getOrientation(parsers, new ByteArrayInputStream(new byte[] {7, 8}), pool));
        // A null stream must give the defaults without calling any parser.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserChain.getType(parsers, null, pool));
        assertEquals(-1, ImageHeaderParserChain.getOrientation(parsers, null, pool));
    }

    @Test
    public void fieldDescriptorsOfTheSameNameAreEqual() {
        assertEquals(FieldDescriptor.ofName("id"), FieldDescriptor.ofName("id"));
        assertEquals(FieldDescriptor.ofName("id").hashCode(), FieldDescriptor.ofName("id").hashCode());
        assertNotEquals(FieldDescriptor.ofName("id"), FieldDescriptor.ofName("name"));
        // A descriptor with the same name built through the constructor with a map and a builder
        // must not equal ofName's, so equality depends on more than the name.
        assertNotEquals(FieldDescriptor.ofName("id"),
                new FieldDescriptor("id", Map.of(String.class, "x"), new DescriptorBuilder()));
    }

    @Test
    public void priorityRunnableRunsTheTask() {
        AtomicBoolean ran = new AtomicBoolean();
        // The flag is read right after run returns, so run must call the wrapped task on the
        // calling thread.
        new PriorityRunnable(() -> ran.set(true)).run();
        assertTrue(ran.get());
    }

    @Test
    public void dashChunkSourceIsAChunkSource() {
        // Checks the type hierarchy only; no chunk source is created.
        assertTrue(ChunkSource.class.isAssignableFrom(DashManifestChunkSource.class));
    }
}
