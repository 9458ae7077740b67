/*
 * Concatenates decrypted segment files, in list order, from output/decrypted under the given
 * folder into one index_completed.ts file in that folder. join also creates an empty
 * output/completed/index.ts, which needs that directory to exist already.
 */
package selnetia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FileJoiner {

    public static void join(String filepathname, ArrayList<String> list) throws Exception {
        System.out.println("Folder path : " + filepathname);
        File file = new File(filepathname + "/output/completed" + "/index.ts");
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(filepathname + "/index_completed.ts");
        File decryptedDir = new File(filepathname + "/output/decrypted");
        for (String filename : list) {
            // Each name is checked before it is opened, so a name such as "../x" whose canonical
            // path leaves output/decrypted throws IOException.
            FileInputStream fis = new FileInputStream(resolveInside(decryptedDir, filename));
            int singleChar = 0;
            while ((singleChar = fis.read()) != -1) {
                fos.write((byte) singleChar);
            }
            fis.close();
        }
        fos.close();
    }

    private static File resolveInside(File dir, String name) throws IOException {
        File f = new File(dir, name);
        // Canonical paths resolve ".." and links before the prefix comparison.
        if (!f.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath())) {
            throw new IOException("Segment path outside output folder: " + name);
        }
        return f;
    }

}
