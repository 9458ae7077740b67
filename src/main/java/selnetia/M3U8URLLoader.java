/*
 * Downloads an HLS stream over HTTPS. It reads a master playlist and fetches the media playlist of
 * its first variant. It parses that playlist into segment names, durations and #EXT-X-KEY
 * attributes, and fetches the key bytes from the key URI. loadFile(start, end) runs that parsing
 * once through loadFileInit, then fetches segments start..end into a per-instance directory tree
 * under basePath/randomKeyPath, decrypting each segment when the method is AES-128 and copying it
 * otherwise. Parsed values are shared through the properties map, so segment URLs, the IV and
 * CODECS exist only after loadFileInit finishes.
 */
package selnetia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

import net.bramp.ffmpeg.FFmpeg;
import net.bramp.ffmpeg.FFmpegExecutor;
import net.bramp.ffmpeg.FFprobe;
import net.bramp.ffmpeg.builder.FFmpegBuilder;

public class M3U8URLLoader {
	String url = "";
	String headerString = "";
	/**
	 * loadFileInit replaces this with an array sized to the bytes read from the key URI; if the
	 * playlist has no key URI, the initial array stays.
	 */
	byte[] key = new byte[0x100];
	String outputPath = "";
	int resolutionX = -1;
	int resolutionY = -1;
	/**
	 * Holds the master playlist's variant attributes (e.g. BANDWIDTH, RESOLUTION), CODECS,
	 * OUTPUT_PATH, the media playlist's key attributes prefixed "#EXT-X-KEY-", and "#AES-128-KEY".
	 */
	TreeMap<String, String> properties = new TreeMap<>();

	String basePath = "";
	/**
	 * A random non-negative long as text; it names this loader's working directory under basePath,
	 * so instances sharing a basePath write to separate trees.
	 */
	String randomKeyPath = "" + (long) (Math.random() * Long.MAX_VALUE);
	/**
	 * Reused as the read buffer for the master playlist, then the media playlist, then the key, so
	 * after a keyed initialisation it holds the key text.
	 */
	StringBuffer contentRead = new StringBuffer();

	public M3U8URLLoader(String url) throws Exception {
		this.url = url;
		contentRead = new StringBuffer();
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns the key bytes reported by the decryptor for AES-128 playlists and null otherwise,
	 * and also null when the playlist lists no segments. start and end are inclusive indexes:
	 * loadFile(2, 2) over five segments skips 0 and 1, fetches 2 and stops when index reaches 3.
	 */
	public byte[] loadFile(int start, int end) throws Exception {
		int numRead = 0;
		byte[] inputBuffer = new byte[8192];

		// Opening the stream throws for an unreachable playlist before any parsing or directory
		// creation; the stream itself is not read.
		HttpsURLConnection conn = (HttpsURLConnection) new URL(getUrl()).openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		is.close();
		loadFileInit();

		if (getFileList().size() > 0) {
			String baseURL = getUrl().substring(0, getUrl().lastIndexOf("/")) + "/"
					+ getProperties().get("OUTPUT_PATH");
			baseURL = baseURL.substring(0, baseURL.lastIndexOf("/")) + "/";
			AESGeneralEncDec AED = null;
			if ("AES-128".equals(getProperties().get("#EXT-X-KEY-METHOD"))) {
				// Every "0x" in the IV attribute is removed before the decryptor gets the text;
				// without an IV attribute an empty string is passed.
				String iv = "";
				if (getProperties().containsKey("#EXT-X-KEY-IV"))
					iv = getProperties().get("#EXT-X-KEY-IV").replace("0x", "");
				AED = new AESGeneralEncDec(iv);
			}

			(new File(getBasePath() + "/" + getRandomKeyPath() + "/output/completed/")).mkdirs();
			File fileOutputStreamPath = new File(
					getBasePath() + "/" + getRandomKeyPath() + "/output/completed/index.ts");
			fileOutputStreamPath.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream(fileOutputStreamPath);

			(new File(getBasePath() + "/" + getRandomKeyPath() + "/input/completed/")).mkdirs();
			// Collects each fetched segment's bytes as downloaded, before decryption, in playlist
			// order.
			File fileInputStreamPath = new File(getBasePath() + "/" + getRandomKeyPath() + "/input/completed/index.ts");
			fileInputStreamPath.createNewFile();
			// A call starting at the first segment truncates the file; later calls append, so
			// loadFile() builds the whole stream one segment at a time.
			FileOutputStream fileInputStream = new FileOutputStream(fileInputStreamPath, start > 0);

			int index = 0;
			for (String fileURL : getFileList()) {

				if (index < start) {
					index++;
					continue;
				}
				if (index > end) {
					index++;
					break;
				}

				conn = (HttpsURLConnection) new URL(baseURL + fileURL).openConnection();
				conn.connect();
				is = conn.getInputStream();
				inputBuffer = new byte[8192];
				(new File(getBasePath() + "/" + getRandomKeyPath() + "/input/encrypted/")).mkdirs();
				// Each segment keeps its playlist name inside input/encrypted and
				// output/decrypted; requireInside rejects a name such as "../x.ts" that would
				// resolve outside these directories.
				File fileInputEncryptedPath = new File(
						getBasePath() + "/" + getRandomKeyPath() + "/input/encrypted/" + fileURL);
				requireInside(fileInputEncryptedPath, getBasePath() + "/" + getRandomKeyPath() + "/input/encrypted/");
				fileInputEncryptedPath.createNewFile();
				FileOutputStream fileInputEncryptedStream = new FileOutputStream(fileInputEncryptedPath);

				(new File(getBasePath() + "/" + getRandomKeyPath() + "/output/decrypted/")).mkdirs();
				File fileOutputDecryptedPath = new File(
						getBasePath() + "/" + getRandomKeyPath() + "/output/decrypted/" + fileURL);
				requireInside(fileOutputDecryptedPath, getBasePath() + "/" + getRandomKeyPath() + "/output/decrypted/");
				fileOutputDecryptedPath.createNewFile();
				FileOutputStream fileOutputDecryptedStream = new FileOutputStream(fileOutputDecryptedPath);

				// A short read, e.g. 3000 of 8192 bytes, is copied into an exact-size array so
				// bytes left from the previous read are not written; a full read writes the buffer
				// as is.
				while ((numRead = is.read(inputBuffer)) != -1) {
					byte[] buffertobeadded;

					if (numRead < inputBuffer.length) {
						buffertobeadded = new byte[numRead];
						System.arraycopy(inputBuffer, 0, buffertobeadded, 0, buffertobeadded.length);
						fileInputStream.write(buffertobeadded);
						fileInputEncryptedStream.write(buffertobeadded);
					} else {
						fileInputStream.write(inputBuffer);
						fileInputEncryptedStream.write(inputBuffer);
					}
				}
				is.close();
				fileInputEncryptedStream.close();
				// Both per-segment streams are closed before decryptFile or Files.copy opens the
				// same paths by name, so the encrypted file is complete when it is read.
				fileOutputDecryptedStream.close();
				if (AED != null)
					AED.decryptFile(getKey(), getBasePath() + "/" + getRandomKeyPath() + "/input/encrypted/" + fileURL,
							getBasePath() + "/" + getRandomKeyPath() + "/output/decrypted/" + fileURL);
				else
					Files.copy(fileInputEncryptedPath.toPath(), fileOutputDecryptedPath.toPath(), StandardCopyOption.REPLACE_EXISTING);
				// index counts every playlist entry, skipped ones included, so it always equals
				// the entry's position in getFileList().
				index++;
			}

			fileInputStream.close();
			fileOutputStream.close();
			return AED != null ? AED.getKeyBytes() : null;
		}

		return null;
	}

	/**
	 * Set true only at the end of a successful loadFileInit; while it is true, later loadFile
	 * calls reuse the parsed lists, properties and key without fetching the playlists again.
	 */
	boolean initLoader = false;

	/**
	 * Compares canonical paths, so ".." parts and symbolic links are resolved first. Appending the
	 * separator stops a sibling such as "encrypted2" from matching the "encrypted" prefix. Throws
	 * IOException when the file lies outside.
	 */
	private static void requireInside(File file, String dir) throws IOException {
		String base = new File(dir).getCanonicalPath() + File.separator;
		if (!file.getCanonicalPath().startsWith(base))
			throw new IOException("Segment path outside of " + dir + ": " + file.getPath());
	}

	/**
	 * Fills properties, the segment and duration lists, the total duration, the resolution and the
	 * key; returns at once when initLoader is already set.
	 */
	private void loadFileInit() throws Exception {

		if (isInitLoader())
			return;

		// Reset because a failed earlier attempt may have added durations before throwing.
		setTotalFileDuration(0);

		// The flag is set only once every fetch has succeeded, so a failed fetch is retried on a
		// later call.
		int byteRead = 0;
		HttpsURLConnection conn = (HttpsURLConnection) new URL(getUrl()).openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		contentRead = new StringBuffer();

		try {
			// Each byte becomes one char, so the text maps the bytes one to one rather than being
			// decoded as UTF-8.
			while ((byteRead = is.read()) != -1) {
				contentRead.append((char) byteRead);
			}
		} finally {
			is.close();
		}

		System.out.println("contentRead : " + contentRead);

		if (contentRead.toString().contains(":")) {
			System.out.println("step 1");
			String contentReadString = contentRead.toString();
			// tag
			int streamInf = contentReadString.indexOf("#EXT-X-STREAM-INF:");
			// Without an #EXT-X-STREAM-INF tag the whole text is parsed from its start, and the
			// header is only the text before its first colon.
			String streamPart = streamInf >= 0 ? contentReadString.substring(streamInf) : contentReadString;
			headerString = contentReadString.substring(0, streamInf >= 0 ? streamInf : 0) + streamPart.split(":")[0];
			// Only the text between the #EXT-X-STREAM-INF colon and the next colon is parsed. For example,
			// "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\"\nv1/index.m3u8"
			// yields the header "#EXTM3U\n#EXT-X-STREAM-INF" and everything after it as the body.
			String toparsecontent = streamPart.split(":")[1];
			System.out.println("toparse : " + toparsecontent);
			String[] m = new String[] {};
			String lastPart = "";
			if (toparsecontent.contains("\"")) {
				// Attributes before the first quote are split on commas; the example gives
				// BANDWIDTH=800000, RESOLUTION=640x360 and an empty CODECS=, and lastPart starts
				// at that quote. With no quote at all, m and lastPart stay empty and no attributes
				// are stored.
				m = toparsecontent.substring(0, toparsecontent.indexOf("\"")).split(",");
				lastPart = toparsecontent.substring(toparsecontent.indexOf("\""));
			} else if (toparsecontent.contains("\'")) {
				m = toparsecontent.substring(0, toparsecontent.indexOf("\'")).split(",");
				lastPart = toparsecontent.substring(toparsecontent.indexOf("\'"));
			}

			System.out.println("step 2");

			if (toparsecontent.contains("\"")) {
				// outputPath takes the text between the first pair of quotes,
				// "avc1.4d401e,mp4a.40.2" in the example.
				outputPath = toparsecontent.split("\"")[1];
				String secondpart = toparsecontent.split("\"")[0];
			} else if (toparsecontent.contains("\'")) {
				outputPath = toparsecontent.split("\'")[1];
				String secondpart = toparsecontent.split("\'")[0];
			}

			// parts like BANDWIDTH=xxxxx are saved into properties, others are ignored;
			// RESOLUTION also sets width and height.

			System.out.println("step 3");
			if (m != null) {
				for (int i = 0; i < m.length; i++) {
					if (!m[i].contains("="))
						continue;
					// "CODECS=" splits to one element because split drops trailing empty strings,
					// so reading tempsplit[1] throws and the catch skips it before anything is
					// stored. "640x360" sets resolutionX to 640 and resolutionY to 360.
					String[] tempsplit = m[i].split("=");
					try {

						getProperties().put(tempsplit[0], "" + tempsplit[1]);
						if (tempsplit[0].toUpperCase().trim().matches("RESOLUTION")) {
							resolutionX = Integer.parseInt(tempsplit[1].toLowerCase().split("x")[0]);
							resolutionY = Integer.parseInt(tempsplit[1].toLowerCase().split("x")[1]);
						}

					} catch (Exception ex) {
						continue;
					}
				}

				if (!lastPart.isEmpty()) {
					if (lastPart.contains("\"")) {
						// CODECS is lastPart up to its last quote with quotes removed,
						// "avc1.4d401e,mp4a.40.2"; OUTPUT_PATH is the rest with quotes and line
						// breaks removed, "v1/index.m3u8".
						getProperties().put("CODECS", "" + (lastPart.substring(0, lastPart.lastIndexOf("\""))
								.replaceAll("\"", "").replaceAll("\"", "")));
						getProperties().put("OUTPUT_PATH",
								"" + (lastPart.substring(lastPart.lastIndexOf("\"")).replaceAll("\n", "")
										.replaceAll("\r", "").replaceAll("\"", "").replaceAll("\"", "")));
					} else if (lastPart.contains("\'")) {
						getProperties().put("CODECS", "" + (lastPart.substring(0, lastPart.lastIndexOf("\'"))
								.replaceAll("\'", "").replaceAll("\'", "")));
						getProperties().put("OUTPUT_PATH",
								"" + (lastPart.substring(lastPart.lastIndexOf("\'")).replaceAll("\n", "")
										.replaceAll("\r", "").replaceAll("\'", "").replaceAll("\'", "")));
					}
				}

			}
		}

		// The media playlist URL is the master playlist's directory plus OUTPUT_PATH.
		HttpsURLConnection conn2 = (HttpsURLConnection) new URL(
				getUrl().substring(0, getUrl().lastIndexOf("/")) + "/" + getProperties().get("OUTPUT_PATH"))
				.openConnection();
		conn2.connect();
		InputStream is2 = conn2.getInputStream();

		contentRead = new StringBuffer();

		try {
			while ((byteRead = is2.read()) != -1) {
				contentRead.append((char) byteRead);
			}
		} finally {
			is2.close();
		}
		System.out.println("contentRead2 : " + contentRead.toString());
		// The lists are replaced rather than cleared, so lists returned by earlier getter calls
		// keep their old contents.
		setFileList(new ArrayList<>());
		setFileListDuration(new ArrayList<>());

		// A parse error is passed on to the caller. A playlist without an #EXT-X-KEY line is read
		// as unencrypted.
		try {
			if (contentRead.indexOf("#EXT-X-KEY:") >= 0) {
				// Only the first #EXT-X-KEY line is read, up to its newline.
				// METHOD=AES-128,URI="key.bin",IV=0x1A2B gives #EXT-X-KEY-METHOD=AES-128,
				// #EXT-X-KEY-URI=key.bin and #EXT-X-KEY-IV=0x1A2B. Splitting on the first "=" only
				// keeps any later "=" inside the value.
				String drk = contentRead.substring(contentRead.indexOf("#EXT-X-KEY:") + "#EXT-X-KEY:".length());
				String drk2 = drk.substring(0, drk.indexOf("\n"));
				String[] splitted = drk2.split(",");
				for (int i = 0; i < splitted.length; i++) {
					String[] splitval = splitted[i].split("=", 2);
					getProperties().put("#EXT-X-KEY-" + splitval[0],
							"" + splitval[1].replaceAll("\"", "").replaceAll("'", ""));
				}
			}

			String[] filesEverything = contentRead.toString().split("\n");

			// Every line not starting with "#" is taken as a segment name; "#EXTINF:9.009," adds
			// 9.009 both to the durations and to the total.
			for (int i = 0; i < filesEverything.length; i++) {
				if (!filesEverything[i].startsWith("#"))
					getFileList().add(filesEverything[i]);
				if (filesEverything[i].startsWith("#EXTINF:")) {
					getFileListDuration()
							.add(Double.parseDouble("" + filesEverything[i].split(":")[1].replaceAll(",", "").trim()));
					setTotalFileDuration(getTotalFileDuration()
							+ Double.parseDouble("" + filesEverything[i].split(":")[1].replaceAll(",", "").trim()));
				}
			}
		} catch (Exception dr) {
			throw dr;
		}

		System.out.println("properties : " + getProperties());
		if (getProperties().containsKey("#EXT-X-KEY-URI")) {
			String keyURL = getProperties().get("#EXT-X-KEY-URI");
			String playlistUrl = getUrl().substring(0, getUrl().lastIndexOf("/")) + "/"
					+ getProperties().get("OUTPUT_PATH");
			// A relative key URI is resolved against the media playlist's URL; an absolute one is
			// used as it is.
			keyURL = new URL(new URL(playlistUrl), keyURL).toString();
			System.out.println("keyURL : " + keyURL);
			// readKeyFromKEYuri
			HttpsURLConnection conn4 = (HttpsURLConnection) new URL(keyURL).openConnection();
			conn4.connect();
			InputStream is4 = conn4.getInputStream();

			contentRead = new StringBuffer();
			// Holds at most 256 bytes; the key is then trimmed to the count read, so a 16-byte key
			// file gives a 16-byte key.
			byte[] keyBytes = new byte[0x100];
			int index = 0;
			try {
				while ((byteRead = is4.read()) != -1) {
					contentRead.append((char) byteRead);

					keyBytes[index] = (byte) byteRead;
					index++;
				}
			} finally {
				is4.close();
			}

			setKey(new byte[index]);
			System.arraycopy(keyBytes, 0, getKey(), 0, index);

			System.out.println("keyReadFromFile : " + contentRead);

			// The key is also stored as text, one char per byte.
			getProperties().put("#AES-128-KEY", contentRead.toString());
			System.out.println("files-list : " + getFileList());
			System.out.println("files-list-duration : " + getFileListDuration());
		}
		setInitLoader(true);
	}

	public byte[] loadFile(int start) throws Exception {
		return loadFile(start, start);
	}

	/**
	 * The list size is read only after loadFile(0), because that call runs loadFileInit and fills
	 * the list. With no segments, loadFile(0) returns null and the loop does not run.
	 */
	public byte[] loadFile() throws Exception {
		byte[] keyBytes = loadFile(0);
		for (int i = 1; i < getFileList().size(); i++)
			loadFile(i);
		return keyBytes;
	}

	public void ffmpegConvert(String ffmpegPath) throws IOException {

		String audiocodecin = "aac";
		String videocodecin = "libx264";
		try {
			// "avc1.4d401e,mp4a.40.2" gives video encoder "libx264" and audio encoder "aac". A missing
			// CODECS entry, or one with a single codec, keeps both defaults.
			audiocodecin = encoderFor(getProperties().get("CODECS").split(",")[1], audiocodecin);
			videocodecin = encoderFor(getProperties().get("CODECS").split(",")[0], videocodecin);
		} catch (Exception e) {
		}

		FFmpeg ffmpeg = new FFmpeg(ffmpegPath);
		FFprobe ffprobe = new FFprobe(ffmpegPath);

		// No directory is given, so both file names are resolved against the working directory,
		// not the download tree.
		FFmpegBuilder builder = new FFmpegBuilder().setInput("index.ts") // Filename, or a FFmpegProbeResult
				.overrideOutputFiles(true) // Override the output if it exists

				.addOutput("index_converted.ts") // Filename for the destination
				.setAudioCodec("" + audiocodecin)
				.setVideoCodec("" + videocodecin)
				.done();

		FFmpegExecutor executor = new FFmpegExecutor(ffmpeg, ffprobe);

		// The same builder runs once as a single-pass job and then as a two-pass job, and
		// overwriting is enabled, so index_converted.ts is written each time.
		executor.createJob(builder).run();
		executor.createTwoPassJob(builder).run();
	}

	/**
	 * Maps a codec identifier to an ffmpeg encoder by prefix, ignoring case and surrounding
	 * spaces: "mp4a.40.2" gives "aac", and an unrecognised one such as "hvc1" gives the fallback.
	 */
	private static String encoderFor(String codec, String fallback) {
		String id = codec.trim().toLowerCase();
		if (id.startsWith("avc1") || id.startsWith("avc3"))
			return "libx264";
		if (id.startsWith("mp4a"))
			return "aac";
		return fallback;
	}

	public String getBasePath() {
		return basePath;
	}

	/**
	 * With the default empty value, every working path starts with "/".
	 */
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public byte[] getKey() {
		return key;
	}

	public String getRandomKeyPath() {
		return randomKeyPath;
	}

	public String getHeaderString() {
		return headerString;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public int getResolutionX() {
		return resolutionX;
	}

	public int getResolutionY() {
		return resolutionY;
	}

	public TreeMap<String, String> getProperties() {
		return properties;
	}

	/**
	 * Filled by loadFileInit, so it stays empty until the first loadFile call.
	 */
	public ArrayList<String> getFileList() {
		return fileList;
	}

	ArrayList<String> fileList = new ArrayList<String>();
	ArrayList<Double> fileListDuration = new ArrayList<Double>();
	double totalFileDuration = 0;

	public void setKey(byte[] key) {
		this.key = key;
	}

	/**
	 * Changing this after a loadFile call sends later segments to a different directory tree.
	 */
	public void setRandomKeyPath(String randomKeyPath) {
		this.randomKeyPath = randomKeyPath;
	}

	public StringBuffer getContentRead() {
		return contentRead;
	}

	public void setContentRead(StringBuffer contentRead) {
		this.contentRead = contentRead;
	}

	public void setHeaderString(String headerString) {
		this.headerString = headerString;
	}

	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}

	public void setResolutionX(int resolutionX) {
		this.resolutionX = resolutionX;
	}

	public void setResolutionY(int resolutionY) {
		this.resolutionY = resolutionY;
	}

	public void setProperties(TreeMap<String, String> properties) {
		this.properties = properties;
	}

	public void setFileList(ArrayList<String> fileList) {
		this.fileList = fileList;
	}

	public ArrayList<Double> getFileListDuration() {
		return fileListDuration;
	}

	public void setFileListDuration(ArrayList<Double> fileListDuration) {
		this.fileListDuration = fileListDuration;
	}

	/**
	 * Sum of the #EXTINF durations parsed by loadFileInit.
	 */
	public double getTotalFileDuration() {
		return totalFileDuration;
	}

	public void setTotalFileDuration(double totalFileDuration) {
		this.totalFileDuration = totalFileDuration;
	}

	public boolean isInitLoader() {
		return initLoader;
	}

	public void setInitLoader(boolean initLoader) {
		this.initLoader = initLoader;
	}

}
