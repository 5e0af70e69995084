/*
 * Reads and writes fixed-width numbers and length-prefixed strings on byte streams. Numbers are
 * encoded and decoded through ByteUtil, and text through CharSet. Each read blocks until exactly
 * the requested number of bytes has arrived. EOF, or the tenth zero-length read, raises an
 * unchecked AriesIOException, while writes pass IOException straight through. String writers and
 * readers pair up by prefix width: setstring/getstring use 2 bytes, settinystring/gettinystring
 * use 1 byte, and setlongstring/getlongstring use 4 bytes.
 */
package aries.util;

import aries.exception.AriesIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class TcpUtil {
    /**
     * Caps the first allocation, so a large declared length is not fully allocated before any data
     * has arrived.
     */
    private static final int READ_CHUNK_SIZE = 8192;
    private TcpUtil() {

    }

    static private byte[] read_data(InputStream in, int len) {
        int bcount = 0;
        int n = 0;
        int read_retry_count = 0;
        // The buffer grows only as bytes fill it. For len 20000 it starts at 8192, doubles to
        // 16384 and then stops at 20000.
        byte[] buf = new byte[Math.min(len, READ_CHUNK_SIZE)];
        try {
            while (bcount < len) {
                buf = ensureCapacity(buf, bcount, len);
                n = in.read(buf, bcount, buf.length - bcount);
                if (n > 0) {
                    bcount += n;
                } else if (n == -1) {
                    throw new IOException("inputstream has returned an unexpected EOF");
                } else if (n == 0) {
                    // The counter counts every zero-length read in the whole call, not just
                    // consecutive ones.
                    if (++read_retry_count == 10)
                        // read retry exceed
                        throw new IOException("inputstream-read-retry-count( 10) exceed !");
                }
            }
            return buf;
        } catch (IOException e) {
            // Only the message text is carried into the unchecked exception.
            throw new AriesIOException(e.getMessage());
        }
    }

    private static byte[] ensureCapacity(byte[] buf, int filled, int len) {
        if (filled < buf.length) {
            return buf;
        }
        // Doubling in long arithmetic keeps buf.length*2 from overflowing int before it is capped
        // at len.
        return Arrays.copyOf(buf, (int) Math.min((long) len, (long) buf.length * 2));
    }

    public static short getshort(InputStream in) {
        byte[] buf = read_data(in, 2);
        return ByteUtil.getshort(buf, 0);
    }

    public static int getint(InputStream in) {
        byte[] buf = read_data(in, 4);
        return ByteUtil.getint(buf, 0);
    }

    public static int getint3(InputStream in) {
        byte[] buf = read_data(in, 3);
        return ByteUtil.getint3(buf, 0);
    }

    public static byte getbyte(InputStream in) {
        byte[] buf = read_data(in, 1);
        return ByteUtil.getbyte(buf, 0);
    }

    /**
     * Uses the same chunked, growing read as read_data, exposed for arbitrary lengths.
     */
    public static byte[] getbytes(InputStream in, int len) {
        int bcount = 0;
        int n = 0;
        byte[] buf = new byte[Math.min(len, READ_CHUNK_SIZE)];
        int read_retry_count = 0;
        try {
            while (((len - bcount) > 0)) {
                buf = ensureCapacity(buf, bcount, len);
                n = in.read(buf, bcount, buf.length - bcount);
                if (n > 0) {
                    bcount += n;
                } else if (n < 0) {
                    throw new IOException("stream got an unexpected EOF!");
                } else if (n == 0) {
                    if (++read_retry_count == 10)
                        throw new IOException("inputstream-read-retry-count(10) exceed !");
                }
            }
            return (buf);
        } catch (IOException e) {
            throw new AriesIOException(e.getMessage());
        }
    }

    public static long getlong(InputStream in) {
        byte[] buf = read_data(in, 8);
        return ByteUtil.getlong(buf, 0);
    }

    public static long getlong5(InputStream in) {
        byte[] buf = read_data(in, 5);
        return ByteUtil.getlong5(buf, 0);
    }

    public static float getfloat(InputStream in) {
        byte[] buf = read_data(in, 4);
        return ByteUtil.getfloat(buf, 0);
    }

    public static double getdouble(InputStream in) {
        byte[] buf = read_data(in, 8);
        return ByteUtil.getdouble(buf, 0);
    }

    public static String getstring(InputStream in) {
        byte[] buf = read_data(in, 2);
        // Masking reads the 2-byte prefix as unsigned, giving a range of 0 to 65535.
        int len = ByteUtil.getshort(buf, 0) & 0xffff;
        if (len > 0)
            return CharSet.getString(read_data(in, len));
        return "";
    }

    public static String gettinystring(InputStream in) {
        byte[] buf = read_data(in, 1);
        // Masking reads the 1-byte prefix as unsigned, giving a range of 0 to 255.
        int len = ByteUtil.getbyte(buf, 0) & 0xff;
        if (len > 0)
            return CharSet.getString(read_data(in, len));
        return "";
    }


    public static void setshort(OutputStream out, short s) throws IOException {
        byte[] buf = new byte[2];
        out.write(ByteUtil.setshort(buf, 0, s));
    }

    public static void setbyte(OutputStream out, byte b) throws IOException {
        out.write(b);
    }

    public static void setbytes(OutputStream out, byte[] b) throws IOException {
        out.write(b);
    }

    public static void setint(OutputStream out, int i) throws IOException {
        byte[] buf = new byte[4];
        out.write(ByteUtil.setint(buf, 0, i));
    }

    public static void setint3(OutputStream out, int i) throws IOException {
        byte[] buf = new byte[3];
        out.write(ByteUtil.setint3(buf, 0, i));
    }

    public static void setlong(OutputStream out, long l) throws IOException {
        byte[] buf = new byte[8];
        out.write(ByteUtil.setlong(buf, 0, l));
    }

    public static void setstring(OutputStream out, String s) throws IOException {
        if (s == null) {
            setshort(out, (short) 0);
        } else {
            byte[] buf = CharSet.getBytes(s);
            int len = buf.length;
            if (len == 0)
                setshort(out, (short) 0);
            else {
                // Longer encodings are cut to their first 65535 bytes. (short)65535 is sent as
                // all-ones bits, which getstring masks back to 65535.
                if (len > 65535)
                    len = 65535;
                setshort(out, (short) len);
                out.write(buf, 0, len);
            }
        }
    }

    public static void settinystring(OutputStream out, String s) throws IOException {
        if (s == null) {
            setbyte(out, (byte) 0);
        } else {
            byte[] buf = CharSet.getBytes(s);
            int len = buf.length;
            if (len == 0)
                setbyte(out, (byte) 0);
            else {
                // Longer encodings are cut to their first 255 bytes, and getbyte masking restores
                // 255 from (byte)255.
                if (len > 255)
                    len = 255;
                setbyte(out, (byte) len);
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * The full encoding is written with no truncation, behind a signed 4-byte length.
     */
    public static void setlongstring(OutputStream out, String s) throws IOException {
        if (s == null) {
            setint(out, 0);
        } else {
            byte[] buf = CharSet.getBytes(s);
            int len = buf.length;
            if (len == 0)
                setint(out, 0);
            else {
                setint(out, len);
                out.write(buf, 0, len);
            }
        }
    }

    public static String getlongstring(InputStream in) {
        byte[] buf = read_data(in, 4);
        // The length is read as signed, so zero or any negative prefix gives "".
        int len = ByteUtil.getint(buf, 0);
        if (len > 0)
            return CharSet.getString(read_data(in, len));
        return "";
    }


}
