/*
 * Encrypts text with a fresh 256-bit AES key on each call and decrypts it again, with the
 * ciphertext carried as Base64 text. encrypt leaves the new key in encryptionKey as Base64 text,
 * while decrypt reads its key argument as hex. Both methods return null on any failure rather than
 * throwing.
 */
package selnetia;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

public class EncDecAES256 {

    /**
     * Set by each encrypt call; the 32-byte key gives 44 Base64 characters.
     */
    public String encryptionKey;

    public String encrypt(String plainText) throws Exception {
        try {
            KeyGenerator kg = KeyGenerator.getInstance("AES");
            kg.init(256);
            SecretKey sk = kg.generateKey();
            byte[] byte_key = sk.getEncoded();
            this.encryptionKey = new String(new Base64().encode(byte_key));

            SecretKeySpec sks = new SecretKeySpec(byte_key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, sks);
            // The plaintext here, and the result in decrypt, use the platform default charset.
            byte[] encrypted = cipher.doFinal(plainText.getBytes());
            String encryptedString = new String(new Base64().encode(encrypted));
            System.out.println("encrypted string:" + encryptedString);
            return encryptedString;

        } catch (Exception ex) {
        }
        return null;
    }

    public String decrypt(String keyValue, String encryptedText) throws Exception {
        try {
            byte[] hexbyte_key = Hex.decodeHex(keyValue.toCharArray());
            // Encoding to Base64 and decoding again on the next line gives back the same bytes
            // that were decoded from hex.
            byte[] byte_hexbyte_key = Base64.encodeBase64(hexbyte_key);
            SecretKeySpec sks = new SecretKeySpec(Base64.decodeBase64(byte_hexbyte_key), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] encryptedBytes = Base64.decodeBase64(encryptedText.getBytes());
            byte[] decrypted = cipher.doFinal(encryptedBytes);
            String decryptedMessage = new String(decrypted);
            return decryptedMessage;
        } catch (Exception ex) {
        }
        return null;
    }

}
