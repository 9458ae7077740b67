/*
 * Writes a text dump of a file's bytes: parse reads the file named by path one byte at a time and
 * writes each byte as eight binary digits followed by a space to a file at the same path with
 * ".txt" appended. main takes the path from the first argument when one is given.
 */
package selnetia;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ByteContentDecoder {

    String path = "";

    public ByteContentDecoder(String path) {
        this.path = path;
    }

    public void parse() {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(path);
            fos = new FileOutputStream(path + ".txt");
            int singleChar = 0;

            // read returns 0 to 255, so toBinaryString gives at most eight digits; for 5 it gives
            // "101", which is padded below to "00000101".
            while ((singleChar = fis.read()) != -1) {
                String binaryString = Integer.toBinaryString(singleChar);
                if (binaryString.length() < 8) {
                    // left-pad to 8 bits
                    StringBuffer sb = new StringBuffer();
                    for (int i = binaryString.length(); i < 8; i++) {
                        sb.append("0");
                    }
                    sb.append(binaryString);
                    binaryString = sb.toString();
                }
                fos.write(binaryString.getBytes());
                fos.write(" ".getBytes());
            }
        } catch (Exception ex) {
            // Any open, read or write error is rethrown unchecked.
            throw new RuntimeException(ex);
        } finally {
            try {
                fis.close();
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    public static void main(String args[]) {
        String path = args.length > 0 ? args[0] : "C:\\Users\\Administrator\\Documents\\NetBeansProjects\\M3U8Downloader\\8832194733044224000\\output\\completed\\index.ts";
        ByteContentDecoder bcd = new ByteContentDecoder(path);
        bcd.parse();
    }

}
