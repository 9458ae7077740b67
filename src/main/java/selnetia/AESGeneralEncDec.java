package selnetia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * AES/CBC/PKCS5Padding helpers that share the IV given at construction. Each encrypt call
 * generates a new random key, which getKey (and, for files, getKeyBytes) returns afterwards.
 */
public class AESGeneralEncDec {

    private String iv = "";
    private IvParameterSpec ivspec = null;
    private String key = "";
    FileOutputStream out = null;
    private byte[] keyBytes = null;
    private String fileKeyEncryptionFormat = "";

    /**
     * The iv text must be hex. decodeHex throws on odd length or non-hex characters. AES-CBC needs
     * a 16-byte IV at Cipher.init, so 32 hex characters are needed; other lengths pass here but
     * fail later.
     */
    public AESGeneralEncDec(String iv) throws Exception {
        this.iv = iv;
        byte[] ivBytes = null;;
        ivBytes = Hex.decodeHex(iv.toCharArray());
        ivspec = new IvParameterSpec(ivBytes);
    }

    public String encrypt(String inputstr) throws Exception {
        // Generate key
        KeyGenerator keygen = KeyGenerator.getInstance("AES");
        // init is never called, so the key size is the provider default.
        SecretKey aesKey = keygen.generateKey();

        // getKey returns the raw key bytes decoded as ISO-8859-1 text, one character per byte.
        setKey(new String(aesKey.getEncoded(), "ISO-8859-1"));

        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // Initialize the cipher for encryption
        aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, getIvspec());

        StringBuffer sb = new StringBuffer();
        // If encoding or doFinal throws, the error is dropped and an empty string is returned.
        try {
            byte[] encrypted = null;
            encrypted = aesCipher.doFinal(inputstr.getBytes("UTF-8"));
            sb.append(new String(encrypted, "ISO-8859-1"));
        } catch (Exception e) {
        }
        return sb.toString();
    }

    /**
     * An unknown charsetName throws at the setKey line, outside the try, so the error reaches the
     * caller.
     */
    public String encrypt(String inputstr, String charsetName) throws Exception {
        // Generate key
        KeyGenerator keygen = KeyGenerator.getInstance("AES");
        SecretKey aesKey = keygen.generateKey();

        setKey(new String(aesKey.getEncoded(), charsetName));

        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // Initialize the cipher for encryption
        aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, getIvspec());

        StringBuffer sb = new StringBuffer();
        try {
            byte[] encrypted = null;
            encrypted = aesCipher.doFinal(inputstr.getBytes("UTF-8"));
            sb.append(new String(encrypted, charsetName));
        } catch (Exception e) {
        }
        return sb.toString();
    }

    /**
     * Keeps the raw key bytes for getKeyBytes; decryptFile(byte[], ...) takes them with the same
     * IV. fileKeyEncryptionFormat holds aesKey.getFormat(), the key's encoding name, not a
     * charset.
     */
    public void encryptFile(String inputpath, String outputpath) throws Exception {
        // Generate key
        KeyGenerator keygen = KeyGenerator.getInstance("AES");
        SecretKey aesKey = keygen.generateKey();
        fileKeyEncryptionFormat = aesKey.getFormat();
        keyBytes = aesKey.getEncoded();
        setKey(new String(aesKey.getEncoded()));
        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Initialize the cipher for encryption
        aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, getIvspec());
        processFile(aesCipher, inputpath, outputpath);
    }

    /**
     * Streams the file in 1024-byte chunks. update returns null until a whole 16-byte block is
     * ready. doFinal adds padding when encrypting, so 1000 bytes become 1008 and 1024 become 1040.
     * When decrypting it removes the padding and throws on a wrong key or corrupt input, leaving
     * partial output.
     */
    private void processFile(Cipher cipher, String inputpath, String outputpath) throws Exception {
        //first check for output file ,if not exist create it  
        File f = new File(outputpath);

        if (!f.exists()) {
            f.createNewFile();
        }
        try (FileInputStream cs = new FileInputStream(inputpath);
                FileOutputStream out = new FileOutputStream(outputpath);) {
            byte[] buf = new byte[1024];
            int len = 0;
            byte[] opByte = null;
            while ((len = cs.read(buf)) != -1) {
                opByte = cipher.update(buf, 0, len);
                if (opByte != null) {
                    out.write(opByte);
                }
            }
            opByte = cipher.doFinal();

            if (opByte != null) {
                out.write(opByte);
            }
        }
    }

    /**
     * The key, read as ISO-8859-1 bytes, must give 16, 24 or 32 bytes or init throws. The
     * ciphertext is read as ISO-8859-1 bytes and must come to a multiple of 16.
     */
    public String decrypt(String key, String encrypted) throws Exception {
        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        Key decKey = new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES");
        // Initialize the cipher for decryption
        aesCipher.init(Cipher.DECRYPT_MODE, decKey, getIvspec());

        byte[] decrypted = null;
        decrypted = aesCipher.doFinal(encrypted.getBytes("ISO-8859-1"));
        String s = new String(decrypted);
        return s;
    }

    public String decrypt(byte[] byte_key, String encrypted) throws Exception {
        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        Key decKey = new SecretKeySpec(byte_key, "AES");
        // Initialize the cipher for decryption
        aesCipher.init(Cipher.DECRYPT_MODE, decKey, getIvspec());

        byte[] decrypted = null;
        decrypted = aesCipher.doFinal(encrypted.getBytes("ISO-8859-1"));
        String s = new String(decrypted);
        return s;
    }

    /**
     * The one charset turns the key and the ciphertext text into bytes and also decodes the
     * plaintext.
     */
    public String decrypt(String key, String encrypted, String charsetName) throws Exception {
        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        Key decKey = new SecretKeySpec(key.getBytes(charsetName), "AES");
        // Initialize the cipher for decryption
        aesCipher.init(Cipher.DECRYPT_MODE, decKey, getIvspec());

        byte[] decrypted = null;
        decrypted = aesCipher.doFinal(encrypted.getBytes(charsetName));
        String s = new String(decrypted, charsetName);
        return s;
    }

    public void decryptFile(String key, String inputpath, String outputpath) throws Exception {
        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // Character and byte lengths differ for non-ASCII keys; SecretKeySpec uses the byte
        // length.
        System.out.println("keyLength: " + key.length());
        System.out.println("key-byte-Length: " + key.getBytes().length);

        Key decKey = new SecretKeySpec(key.getBytes(), "AES");

        // Initialize the cipher for decryption
        aesCipher.init(Cipher.DECRYPT_MODE, decKey, getIvspec());
        processFile(aesCipher, inputpath, outputpath);
    }

    public void decryptFile(byte[] key, String inputpath, String outputpath) throws Exception {
        // Create the cipher
        Cipher aesCipher = null;
        aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        System.out.println("key-byte-Length: " + key.length);
        Key decKey = new SecretKeySpec(key, "AES");
        // Initialize the cipher for decryption
        aesCipher.init(Cipher.DECRYPT_MODE, decKey, getIvspec());
        processFile(aesCipher, inputpath, outputpath);
    }

    public String getIv() {
        return iv;
    }

    /**
     * Changes only the stored text; ciphers use ivspec, which only the constructor and setIvspec
     * set.
     */
    public void setIv(String iv) {
        this.iv = iv;
    }

    /**
     * Every encrypt and decrypt uses this IV, so decryption needs the IV used to encrypt.
     */
    public IvParameterSpec getIvspec() {
        return ivspec;
    }

    public void setIvspec(IvParameterSpec ivspec) {
        this.ivspec = ivspec;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFileKeyEncryptionFormat() {
        return fileKeyEncryptionFormat;
    }

    public byte[] getKeyBytes() {
        return keyBytes;
    }
}
