/*
 * Runs the settings utility end to end through its window, one behaviour per test: the tabs and
 * ports at start, Apply saving ports and restarting the service, the Restore tab's server and
 * account status, restoring a backup built by MakeBackup, the empty-name and wrong-password paths,
 * resetting a locked administrator, the license texts, and the exit confirmation. Each test
 * prepares files under runable or install, calls start(), then clicks buttons and reads message
 * dialogs through the fixture helpers before checking files, system preferences and printed
 * output.
 */
package jcc.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.Test;

import backup.MakeBackup;

/**
 * Tests of what the settings utility does, one each, through its window as Main starts it.
 */
public class SettingsGUITest extends GuiFixture {

    @Test
    public void startShowsTheTabsAndTheServicePorts() throws Exception {
        start();
        // The predicate accepts anything, so this is the first JTabbedPane found in the frame.
        JTabbedPane tabs = find(frame, JTabbedPane.class, c -> true);
        assertEquals(3, tabs.getTabCount());
        assertEquals("System Settings", tabs.getTitleAt(0));
        assertEquals("Restore", tabs.getTitleAt(1));
        assertEquals("View Licenses", tabs.getTitleAt(2));
        // No test code writes ports before start(), so the fields show 80 and 443.
        assertEquals("80", beside("HTTP:", JTextField.class).getText());
        assertEquals("443", beside("HTTPS:", JTextField.class).getText());
    }

    @Test
    public void applySavesThePortsAndRestartsTheService() throws Exception {
        start();
        // Unbound ports keep Apply from refusing the pair as in use.
        String http = String.valueOf(freePort());
        String https = String.valueOf(freePort());
        type(beside("HTTP:", JTextField.class), http);
        type(beside("HTTPS:", JTextField.class), https);
        click(button("Apply"));
        assertEquals(msg("Message.IDS_Restart_OK"), answer("OK"));
        assertEquals(http, read("conf/system.properties").getProperty("HttpPort"));
        assertEquals(https, read("conf/system.properties").getProperty("HttpsPort"));
        assertServiceRestarted();
    }

    @Test
    public void restoreTabShowsTheServerAndTheAdministrator() throws Exception {
        start();
        // openRestoreTab() returns the status line; with server.properties as prepared it reads
        // ready.
        assertEquals(msg("Message.Status_ready"), openRestoreTab());
        assertEquals("Default administrator account", beside("Description:", JTextArea.class).getText());
        assertEquals(msg("Message.userst_ok"), accountStatus());
        assertTrue(button("Browse").isEnabled());

        // Role 1 makes the server not the master: Browse, and so restoring, is off, but Reset
        // stays on.
        write("var/server.properties", "Role", "1");
        assertEquals(msg("Message.Status_servnotmaster"), openRestoreTab());
        assertFalse(button("Browse").isEnabled());
        assertTrue(button("Reset").isEnabled());

        // With server.properties gone the tab shows the server error and Reset is disabled too.
        new File(runable, "var/server.properties").delete();
        assertEquals(msg("Message.Status_serverr"), openRestoreTab());
        assertFalse(button("Reset").isEnabled());
    }

    /** Makes a backup of a Runable folder's var/ and LogDB/ with a firmware zip, as the service does. */
    File backup(String description, String password) throws Exception {
        // The temporary folder copies a Runable layout: runable's server.properties, one user file
        // with the given Description, one log and a firmware zip, each checked after the restore.
        File src = Files.createTempDirectory("backup").toFile();
        new File(src, "var/users").mkdirs();
        new File(src, "LogDB").mkdirs();
        Files.copy(new File(runable, "var/server.properties").toPath(), new File(src, "var/server.properties").toPath());
        Files.write(Paths.get(src.getPath(), "var/users/apc.properties"), ("Description=" + description + "\n").getBytes());
        Files.write(Paths.get(src.getPath(), "LogDB/events.log"), "restored log".getBytes());
        try (ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(Paths.get(src.getPath(), "zipfirmwarebackup.zip")))) {
            zos.putNextEntry(new ZipEntry("firmware.bin"));
            zos.write("firmware".getBytes());
        }
        File cbk = new File(src, "server.cbk");
        // main lists the files before it writes the output, so server.cbk, placed in src itself,
        // is not packed into its own zip; the key comes from server ID plus password.
        MakeBackup.main(new String[] { src.getPath(), "KS000001", password, cbk.getPath() });
        return cbk;
    }

    @Test
    public void restoreABackup() throws Exception {
        File cbk = backup("Restored administrator", "secret");
        // stale.properties is not in the backup, so its removal shows a restore replaces var/
        // rather than merging into it.
        Files.write(Paths.get(runable.getPath(), "var/stale.properties"), "x=1".getBytes());
        start();
        assertEquals(msg("Message.Status_ready"), openRestoreTab());

        click(button("Browse"));
        waitFor(() -> showing(JFileChooser.class) != null);
        edt(() -> {
            JFileChooser chooser = showing(JFileChooser.class);
            // Index 1 is taken to be the .cbk filter.
            FileFilter cbkFilter = chooser.getChoosableFileFilters()[1];
            // The filter matches the extension in any case and passes folders so the user can
            // navigate; a .zip is refused.
            assertTrue(cbkFilter.accept(new File("a.CBK")) && cbkFilter.accept(cbk.getParentFile()));
            assertFalse(cbkFilter.accept(new File("a.zip")));
            chooser.setSelectedFile(cbk);
            chooser.approveSelection();
            return null;
        });
        JTextField fileName = beside("File name:", JTextField.class);
        // The chosen path reaches the field asynchronously, hence the wait.
        waitFor(() -> cbk.getPath().equals(fileName.getText()));

        // With no password the restore does not go ahead: stale.properties survives and no stop is
        // printed.
        startRestore(null);
        assertTrue(new File(runable, "var/stale.properties").exists());
        assertFalse(printed.toString().contains("service stopped"));

        startRestore("secret");
        assertEquals(msg("Message.IDS_Restore_OK"), answer("OK"));
        // After the right password var/ is replaced, LogDB restored, firmware.bin unpacked into
        // install/UPLOADFILE, the firmware zip removed from runable, and the server ID stored as
        // rstsrvID in system preferences.
        assertFalse(new File(runable, "var/stale.properties").exists());
        assertEquals("Restored administrator", read("var/users/apc.properties").getProperty("Description"));
        assertEquals("restored log", new String(Files.readAllBytes(Paths.get(runable.getPath(), "LogDB/events.log"))));
        assertEquals("firmware", new String(Files.readAllBytes(Paths.get(install.getPath(), "UPLOADFILE/firmware.bin"))));
        assertFalse(new File(runable, "zipfirmwarebackup.zip").exists());
        assertEquals("KS000001", Preferences.systemRoot().node("/apc/kvmaccess").get("rstsrvID", null));
        assertServiceRestarted();
    }

    @Test
    public void restoreWarnsOfAnEmptyFileNameAndFailsOnAWrongPassword() throws Exception {
        File cbk = backup("Restored administrator", "secret");
        start();
        openRestoreTab();
        JTextField fileName = beside("File name:", JTextField.class);
        // Typing then clearing leaves an empty field, which Start answers with the no-file-name
        // warning.
        type(fileName, "a");
        type(fileName, "");
        click(button("Start"));
        assertEquals(msg("Message.IDS_Restore_NoFileName"), answer("OK"));

        type(fileName, cbk.getPath());
        // MakeBackup derives the key from server ID plus password, so "wrong" cannot decrypt the
        // file; the old user file remains and the service is still restarted.
        startRestore("wrong");
        assertEquals(msg("Message.IDS_Restore_Fail"), answer("OK"));
        assertTrue(new File(runable, "var/users/apc.properties").exists());
        assertServiceRestarted();
    }

    @Test
    public void resetTheAdministrator() throws Exception {
        // Five failures with the lock started now: locked under the default 30-minute unlock.
        write("var/users/apc.properties", "FailedLoginTimes", "5", "LockStart", String.valueOf(System.currentTimeMillis()));
        start();
        openRestoreTab();
        assertEquals(msg("Message.userst_locked") + ";", accountStatus());

        click(button("Reset"));
        assertEquals(msg("Message.IDS_Reset_OK"), answer("OK"));
        // The test reads the file only once Exit is enabled again, its sign that the reset has
        // finished.
        waitFor(button("Exit")::isEnabled);
        assertEquals("0", read("var/users/apc.properties").getProperty("FailedLoginTimes"));
        assertEquals("0", read("var/users/apc.properties").getProperty("LockStart"));
        assertEquals(msg("Message.userst_ok"), accountStatus());
    }

    @Test
    public void viewLicensesShowsEachText() throws Exception {
        // Each row is a button label followed by the license files whose every line must appear
        // once it is chosen; the first two rows show two files.
        String[][] choices = {
            { "JAF", "License_JAF.txt", "distributionREADME_JAF.txt" },
            { "JavaMail API", "License_JavaMail.txt", "distributionREADME_JavaMail.txt" },
            { "Apache", "License_Apache.txt" },
            { "Wrapper", "License_Wrapper.txt" },
            { "AXL Radius", "License_Radius.txt" },
            { "AXL TACACS+", "License_Tacacs.txt" },
            { "JSR 80", "License_JSR-80.txt" },
        };
        start();
        selectTab("View Licenses");
        // The license view is the text area inside a JScrollPane, its parent being the viewport.
        JTextArea text = find(frame, JTextArea.class, c -> c.getParent().getParent() instanceof JScrollPane);
        for (String[] choice : choices) {
            edt(() -> {
                button(choice[0]).doClick();
                return null;
            });
            for (int i = 1; i < choice.length; i++) {
                // The path is relative to the working directory, so the tests expect to run where
                // license/ is.
                for (String line : Files.readAllLines(Paths.get("license", choice[i]))) {
                    assertTrue(choice[0] + ": " + line, text.getText().contains(line));
                }
            }
        }
    }

    @Test
    public void exitAsksToConfirmAndCloses() throws Exception {
        start();
        click(button("Exit"));
        // Answering No keeps the window open.
        assertEquals(msg("Msg.MsgExitConfirm"), answer("No"));
        assertTrue(frame.isDisplayable());

        AbstractButton exit = button("Exit");
        // Escape on the Exit button opens the same confirmation; posting it later on the event
        // thread lets answer wait for the dialog.
        SwingUtilities.invokeLater(() -> exit.dispatchEvent(new KeyEvent(exit, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
        assertEquals(msg("Msg.MsgExitConfirm"), answer("Yes"));
        // Yes disposes the frame, seen as it stops being displayable.
        waitFor(() -> !frame.isDisplayable());
    }
}
