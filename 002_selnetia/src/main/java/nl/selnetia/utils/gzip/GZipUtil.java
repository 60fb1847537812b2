/*
 * Reads a gzip-compressed file into memory and returns its decompressed bytes. One overload stops
 * at a caller-given byte count, and the other reads to the end of the stream. Both inflate through
 * a 4 KB buffer into a growing byte array, then close the streams.
 */
package nl.selnetia.utils.gzip;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.zip.GZIPInputStream;

public class GZipUtil {

    private GZipUtil() {
    }

    public static byte[] decompress(String fileName, int maximum) throws Exception {
 
        FileInputStream fileInputStream = new FileInputStream(fileName);
        GZIPInputStream gzipInputStream = new GZIPInputStream(fileInputStream);

        byte[] buf = new byte[1024 * 4];

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int len, total = 0;

        // Each read asks only for the bytes still allowed. With maximum 10000 the reads ask for
        // 4096, 4096 and then 1808; the next asks for 0, gets 0 and the loop ends.
        int toRead = Math.min(buf.length, maximum - total);

        while ((len = gzipInputStream.read(buf, 0, toRead)) > 0 && out.size() < maximum) {
            out.write(buf, 0, len);
            total += len;
            toRead = Math.min(buf.length, maximum - total);
        }

        fileInputStream.close();
        gzipInputStream.close();
        out.close();
        return out.toByteArray();
    }

    public static byte[] decompress(String fileName) throws Exception {
  
        FileInputStream fileInputStream = new FileInputStream(fileName);
        GZIPInputStream gzipInputStream = new GZIPInputStream(fileInputStream);
          
        byte[] buf = new byte[1024 * 4];

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int len;

        while ((len = gzipInputStream.read(buf)) > 0) {
            out.write(buf, 0, len);
        }

        fileInputStream.close();
        gzipInputStream.close();
        out.close();

        return out.toByteArray();
    }
}
