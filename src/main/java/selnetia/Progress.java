package selnetia;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The download's progress file: progress.txt in the download folder holds the segment being
 * loaded and the fraction of the playlist's duration done before it.
 */
public class Progress {

    private final File progressFile;

    public Progress(String dir) {
        progressFile = new File(dir, "progress.txt");
    }

    public void setProgress(String file, double fraction) throws IOException {
        progressFile.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(progressFile, false)) {
            writer.write(file + "\n" + fraction + "\n");
        }
    }
}
