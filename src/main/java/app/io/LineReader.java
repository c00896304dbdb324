/*
 * Reads lines ending in LF or CRLF from a byte stream through an 8192-byte buffer and decodes each
 * line with one charset, which must equal IoUtil.CHARSET. readLine refills the buffer through
 * fillBuffer when it is empty. A line found inside the current buffer is decoded in place; a
 * longer line is gathered across refills in a growable byte stream. readLine and close both lock
 * on the input stream, and close sets buf to null to mark the reader closed.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final InputStream input;
    public final Charset charset;
    /**
     * Null once close has run; readLine checks for null to report a closed reader.
     */
    public byte[] buf;
    /**
     * The unread bytes are buf[pos..limit); pos >= limit means nothing is buffered and the next
     * readLine must refill.
     */
    public int pos;
    public int limit;

    public LineReader(InputStream input, Charset charset) {
        if (charset == null) {
            // Throwing null raises a NullPointerException, so a null charset fails before any
            // field is set.
            throw null;
        } else {
            Charset supported = IoUtil.CHARSET;

            if (!charset.equals(supported)) {
                throw new IllegalArgumentException("Unsupported encoding");
            } else {
                this.input = input;
                this.charset = charset;
                this.buf = new byte[8192];
            }
        }
    }

    /**
     * End of stream becomes an EOFException rather than a return value, so readLine throws it when
     * no more bytes arrive.
     */
    public final void fillBuffer() throws IOException {
        int result = this.input.read(this.buf, 0, this.buf.length);
        if (result == -1) {
            throw new EOFException();
        } else {
            this.pos = 0;
            this.limit = result;
        }
    }

    public final String readLine() throws IOException {
        synchronized(this.input) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            } else {
                if (this.pos >= this.limit) {
                    this.fillBuffer();
                }

                int i;
                for(i = this.pos; i != this.limit; ++i) {
                    if (this.buf[i] == 10) {
                        // A '\r' is dropped only when it sits right before the '\n' inside this
                        // window; for example, the bytes "ab\r\n" give "ab".
                        int end = i != this.pos && this.buf[i - 1] == 13 ? i - 1 : i;
                        String res = new String(this.buf, this.pos, end - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return res;
                    }
                }

                // The line spans more than one buffer fill; collect it here, dropping a trailing '\r'.
                ByteArrayOutputStream out = new ByteArrayOutputStream(this.limit - this.pos + 80) {
                    @Override
                    public final String toString() {
                        // The bytes collected across fills end just before the '\n', so a final
                        // '\r' is removed here; for example, "ab" and "c\r" from two fills give
                        // "abc".
                        int length = this.count > 0 && this.buf[this.count - 1] == 13 ? this.count - 1 : this.count;
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                while(true) {
                    out.write(this.buf, this.pos, this.limit - this.pos);
                    // The window is marked empty before refilling. If fillBuffer throws, a later
                    // readLine then sees pos >= limit and refills instead of rereading bytes
                    // already copied to out.
                    this.limit = -1;
                    this.fillBuffer();

                    for(i = this.pos; i != this.limit; ++i) {
                        if (this.buf[i] == 10) {
                            // When '\n' is the first byte of the new fill, nothing more is
                            // written, and toString checks the '\r' left at the end of the
                            // previous fill.
                            if (i != this.pos) {
                                out.write(this.buf, this.pos, i - this.pos);
                            }

                            this.pos = i + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized(this.input) {
            if (this.buf != null) {
                this.buf = null;
                // A second close does nothing, because buf is already null.
                this.input.close();
            }

        }
    }
}
