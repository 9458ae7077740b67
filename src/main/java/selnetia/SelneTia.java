/*
 * Drives a playlist download: main builds an M3U8URLLoader from the URL and base path arguments,
 * runs a Downloader over it, then joins the listed segments with FileJoiner.
 * Downloader.downloadPendingFiles walks the loader's file list, loads only segments not already
 * present in output/decrypted, and reports progress as a share of total duration.
 */
package selnetia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SelneTia {

    public static void main(String args[]) throws Exception {

        M3U8URLLoader loader = new M3U8URLLoader(args.length > 0 ? args[0] : "https://media.example/hls/index.m3u8");
        loader.setBasePath(args.length > 1 ? args[1] : "C:\\Users\\Administrator\\Documents\\NetBeansProjects\\M3U8Downloader");
        Downloader dwnldr = new Downloader(loader);
        dwnldr.startDownload();
        // The joined folder is basePath plus the random key path, the same folder
        // downloadPendingFiles writes segments under.
        FileJoiner.join(loader.getBasePath() + "/" + loader.getRandomKeyPath(), loader.getFileList());
    }

    public static class Downloader {

        M3U8URLLoader loader = null;
        String fileName = "";
        boolean hasDownloadStarted = false;

        public Downloader(M3U8URLLoader loader) {
            this.loader = loader;
        }

        /**
         * The flag is set only after the call, once the first download pass has run.
         */
        public void startDownload() throws Exception {
            loader.loadFile(0);




            downloadPendingFiles();
            hasDownloadStarted = true;
        }

        public void downloadPendingFiles() throws Exception {
            Progress progress = new Progress(loader.getBasePath() + "/" + loader.getRandomKeyPath());
            ArrayList<String> fileList = loader.getFileList();
            ArrayList<Double> fileListDuration = loader.getFileListDuration();

            if (!hasDownloadStarted) {
                fileList = loader.getFileList();
                fileListDuration = loader.getFileListDuration();
            }

            double totalDuration = 0.0d;
            double completedTime = 0.0d;
            // Progress is weighted by segment duration, not by segment count, so fileListDuration
            // needs an entry for each index of fileList.
            for (double duration : fileListDuration) {
                totalDuration += duration;
            }

            for (int index = 0; index < fileList.size(); index++) {
                File file = new File(loader.getBasePath() + "/" + loader.getRandomKeyPath() + "/output/decrypted/" + fileList.get(index));
                // A name that resolves outside output/decrypted stops the whole pass with
                // IOException before progress is set or anything is loaded.
                checkInside(new File(loader.getBasePath() + "/" + loader.getRandomKeyPath() + "/output/decrypted"), file, fileList.get(index));
                // The ratio is computed before this segment is counted, so with durations 4 and 6
                // the calls report 0.0 and 0.4, and the final call below reports 1.0.
                progress.setProgress(loader.getBasePath() + "/" + loader.getRandomKeyPath()
                        + "/output/decrypted/" + fileList.get(index), (completedTime / totalDuration));

                System.out.println("progress : " + ((completedTime * 100) / totalDuration) + "%");
                // A segment file already on disk is not loaded again but still counts as done, so
                // a rerun resumes where the previous pass stopped.
                if (!file.exists()) {
                    loader.loadFile(index);
                    completedTime += fileListDuration.get(index);
                } else {
                    completedTime += fileListDuration.get(index);
                }

            }

            /**
             * In case of completion of file sets completed to 1
             */
            progress.setProgress(loader.getBasePath() + "/" + loader.getRandomKeyPath()
                    + "/output/decrypted/" + "---completed---", ((completedTime) / totalDuration));
            System.out.println("progress : " + ((completedTime * 100) / totalDuration) + "%");

        }

        private static void checkInside(File dir, File file, String name) throws IOException {
            if (!file.getCanonicalFile().toPath().startsWith(dir.getCanonicalFile().toPath())) {
                throw new IOException("Segment path outside output folder: " + name);
            }
        }
    }

}
