package jcc.utility;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a backup file (.cbk).
 *
 * Format: 16 bytes of salt, 12 bytes of IV, then the zip file encrypted with AES/GCM/NoPadding
 * (128-bit tag). The 256-bit key is PBKDF2WithHmacSHA256 of the server ID followed by the
 * password, with the salt and 65536 iterations. A wrong server ID or password fails the tag.
 */
public class restoreU {
    static final int SALT_LEN = 16;
    static final int IV_LEN = 12;
    static final int ITERATIONS = 65536;

    /**********************************
     * Function:       FileDecrypt
     * Input:          backfile    Backup file (.cbk).
     *                 outDir      Folder of the decrypted zip file.
     *                 serverID    ID of the server that made the backup.
     *                 password    Password of the backup.
     * Return:         String path of the zip file, or "false" when it can't be decrypted.
     * Description:    decrypts a backup file into a zip file.
     **********************************/
    public static String FileDecrypt(String backfile, String outDir, String serverID, String password) {
        try {
            byte[] data = Files.readAllBytes(new File(backfile).toPath());
            byte[] salt = Arrays.copyOfRange(data, 0, SALT_LEN);
            byte[] iv = Arrays.copyOfRange(data, SALT_LEN, SALT_LEN + IV_LEN);

            PBEKeySpec spec = new PBEKeySpec((serverID + password).toCharArray(), salt, ITERATIONS, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] zip = cipher.doFinal(data, SALT_LEN + IV_LEN, data.length - SALT_LEN - IV_LEN);

            File out = File.createTempFile("restore", ".zip", new File(outDir));
            Files.write(out.toPath(), zip);
            return out.getPath();
        } catch (Exception e) {
            System.err.println("Can't decrypt " + backfile + ": " + e);
            return "false";
        }
    }
}
