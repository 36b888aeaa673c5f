/*
 * Drives the utility's window through the GUI fixture to pin down three rule sets: which
 * HTTP/HTTPS port pairs Apply refuses, which account status the Restore tab shows for given user
 * and server properties, and that a restore fails on a backup whose zip entry leads out of its
 * folder. Each check writes property files, then applies or reopens the tab, and reads back the
 * message or the files. Later write() calls add keys to those already written, and the lock cases
 * rely on this.
 */
package jcc.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JTextField;

import org.junit.Test;

import backup.MakeBackup;

/**
 * The rules that the utility rests on: the port checks, the account status, and the backup's checks.
 */
public class RulesTest extends GuiFixture {

    /** Applies the two ports and returns the message shown. */
    String apply(String http, String https) throws Exception {
        type(beside("HTTP:", JTextField.class), http);
        type(beside("HTTPS:", JTextField.class), https);
        click(button("Apply"));
        return answer("OK");
    }

    @Test
    public void portChecks() throws Exception {
        int free = freePort();
        // The file starts at free+1 and free+2, so an unchanged HttpPort can be checked after the
        // refusals, while free itself serves as the valid partner in each bad pair.
        write("conf/system.properties", "HttpPort", String.valueOf(free + 1), "HttpsPort", String.valueOf(free + 2));
        start();
        String warning = msg("Msg.MsgSettingsWarning");
        // Refused in turn: a non-number, port 0, 65536 (one past the maximum 65535), and the same
        // port for both.
        assertEquals(warning, apply("http", String.valueOf(free)));
        assertEquals(warning, apply("0", String.valueOf(free)));
        assertEquals(warning, apply(String.valueOf(free), "65536"));
        assertEquals(warning, apply(String.valueOf(free), String.valueOf(free)));
        // Port 0 lets the system pick a port, which stays bound for the block, so the pair fails
        // as in use.
        try (ServerSocket used = new ServerSocket(0)) {
            assertEquals(warning, apply(String.valueOf(used.getLocalPort()), String.valueOf(free)));
        }
        // After five refusals HttpPort is still free+1 and no stop was printed: a refused Apply
        // writes nothing and leaves the service running.
        assertEquals(String.valueOf(free + 1), read("conf/system.properties").getProperty("HttpPort"));
        assertFalse(printed.toString().contains("service stopped"));

        // A port that the service holds already is its own: it may stay.
        try (ServerSocket own = new ServerSocket(free + 2)) {
            // free+2 is the saved HttpsPort, so binding it here must not make the pair fail; it is
            // saved and the service restarted.
            assertEquals(msg("Message.IDS_Restart_OK"), apply(String.valueOf(free), String.valueOf(free + 2)));
        }
        assertEquals(String.valueOf(free), read("conf/system.properties").getProperty("HttpPort"));

        // A port field takes five digits at most.
        JTextField http = beside("HTTP:", JTextField.class);
        // Six digits exceed the limit, so the field ends empty rather than cut to 12345.
        type(http, "123456");
        assertEquals("", http.getText());
    }

    @Test
    public void accountStatusBranches() throws Exception {
        // Taken once, so each EndOf and LockStart below is an offset from the same instant.
        long now = System.currentTimeMillis();
        long minute = 60 * 1000;
        String locked = msg("Message.userst_locked") + ";";
        String ok = msg("Message.userst_ok");
        start();

        // Disabled and an EndOf one minute past give two reasons, each ending in ';', disabled
        // first.
        write("var/users/apc.properties", "Disabled", "true", "EndOf", String.valueOf(now - minute));
        openRestoreTab();
        assertEquals(msg("Message.userst_disable") + ";" + msg("Message.userst_accexpired") + ";", accountStatus());

        // Enabled and ending an hour ahead, the status is the bare ok text with no ';'.
        write("var/users/apc.properties", "Disabled", "false", "EndOf", String.valueOf(now + 60 * minute));
        openRestoreTab();
        assertEquals(ok, accountStatus());

        // Five failed logins lock the account; unlock mode 0 unlocks it after 30 minutes.
        write("var/users/apc.properties", "FailedLoginTimes", "5", "LockStart", String.valueOf(now - 10 * minute));
        // Locked ten minutes ago, inside the 30-minute window.
        openRestoreTab();
        assertEquals(locked, accountStatus());

        // Only LockStart moves; FailedLoginTimes stays 5, and 31 minutes is past the window.
        write("var/users/apc.properties", "LockStart", String.valueOf(now - 31 * minute));
        openRestoreTab();
        assertEquals(ok, accountStatus());

        // Under unlock mode 1 elapsed time no longer unlocks, so the same old lock counts again.
        write("var/server.properties", "PswUnlockMode", "1");
        openRestoreTab();
        assertEquals(locked, accountStatus());

        // Four failures stay below five, so even mode 1 shows ok.
        write("var/users/apc.properties", "FailedLoginTimes", "4");
        openRestoreTab();
        assertEquals(ok, accountStatus());

        // With PswLockTimes 0, even fifty failures leave the account ok.
        write("var/server.properties", "PswLockTimes", "0");
        write("var/users/apc.properties", "FailedLoginTimes", "50");
        openRestoreTab();
        assertEquals(ok, accountStatus());
    }

    @Test
    public void zipEntryOutsideItsFolderFailsTheRestore() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(zip)) {
            // The entry name points one level above whatever folder it is unpacked into; the last
            // assertion looks for it under install.
            zos.putNextEntry(new ZipEntry("../outside.txt"));
            zos.write("x".getBytes());
        }
        File cbk = new File(install, "evil.cbk");
        // The restore is given the same server ID and password, so only the entry name can make it
        // fail.
        MakeBackup.encrypt(zip.toByteArray(), "KS000001", "secret", cbk);
        start();
        openRestoreTab();
        type(beside("File name:", JTextField.class), cbk.getPath());
        startRestore("secret");
        assertEquals(msg("Message.IDS_Restore_Fail"), answer("OK"));
        // Failing must also leave nothing written outside.
        assertFalse(new File(install, "outside.txt").exists());
    }
}
