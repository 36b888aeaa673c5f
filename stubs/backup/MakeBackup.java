/*
 * Stand-in for the service's backup function: not the real service.
 * Zips a folder (a Runable folder's var/ and LogDB/, and zipfirmwarebackup.zip where there is one)
 * and encrypts it into a .cbk file in the format that jcc.utility.restoreU reads (see README).
 * Usage: java stubs/backup/MakeBackup.java FOLDER SERVER_ID PASSWORD OUT.cbk
 */
package backup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MakeBackup {
    public static void main(String[] args) throws Exception {
        Path root = new File(args[0]).toPath();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(zip)) {
            List<Path> files = Files.walk(root).filter(Files::isRegularFile).collect(Collectors.toList());
            for (Path f : files) {
                zos.putNextEntry(new ZipEntry(root.relativize(f).toString().replace(File.separatorChar, '/')));
                zos.write(Files.readAllBytes(f));
                zos.closeEntry();
            }
        }
        encrypt(zip.toByteArray(), args[1], args[2], new File(args[3]));
    }

    /** Encrypts a zip file's bytes for the server ID and the password. */
    public static void encrypt(byte[] zip, String serverID, String password, File out) throws Exception {
        SecureRandom random = new SecureRandom();
        byte[] salt = new byte[16];
        byte[] iv = new byte[12];
        random.nextBytes(salt);
        random.nextBytes(iv);
        PBEKeySpec spec = new PBEKeySpec((serverID + password).toCharArray(), salt, 65536, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(salt);
        data.write(iv);
        data.write(cipher.doFinal(zip));
        Files.write(out.toPath(), data.toByteArray());
    }
}
