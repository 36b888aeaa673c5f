package jcc.utility;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Lays out the stand-in installation (stubs/install.sh) for each test, starts the utility as
 * Main does, and works its window as a user would: tabs, fields, buttons and dialogs.
 */
public abstract class GuiFixture {
    /** What the utility printed, the stand-in service's output among it. */
    static final StringBuffer printed = new StringBuffer();

    File install;
    File runable;
    JFrame frame;

    @BeforeClass
    public static void capturePrinted() {
        // Without its .systemPrefs folder, the preference root set by the build is passed over.
        new File(System.getProperty("java.util.prefs.systemRoot"), ".systemPrefs").mkdirs();
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true) {
            public void println(String s) {
                printed.append(s).append('\n');
                super.println(s);
            }
        });
    }

    @Before
    public void layOutInstallation() throws Exception {
        install = Files.createTempDirectory("install").toFile();
        runable = new File(install, "Runable");
        Process p = new ProcessBuilder("sh", "stubs/install.sh", install.getPath(), install.getPath() + "/prefs")
                .inheritIO().start();
        if (p.waitFor() != 0) {
            fail("stubs/install.sh failed");
        }
        Preferences.systemRoot().node("/apc/kvmaccess").put("InstallDir", install.getPath());
        printed.setLength(0);
    }

    @After
    public void closeWindows() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
    }

    /** Starts the utility as its users do, and returns its window. */
    JFrame start() throws Exception {
        Main.main(new String[0]);
        waitFor(() -> frameShowing() != null);
        frame = frameShowing();
        return frame;
    }

    static JFrame frameShowing() {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && f.getTitle().equals(CBMsg.getString("App.Title"))) {
                return (JFrame) f;
            }
        }
        return null;
    }

    static <T> T edt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!edt(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** The first component of the type under root that passes the check, or null. */
    static <T extends Component> T find(Container root, Class<T> type, java.util.function.Predicate<T> check) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && check.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, check);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    AbstractButton button(String text) {
        AbstractButton b = find(frame, AbstractButton.class, c -> text.equals(c.getText()));
        assertNotNull(text, b);
        return b;
    }

    /** Clicks a button; a modal dialog that it opens is answered by the test. */
    static void click(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    /** The component of the type on the same row as the label, to its right. */
    <T extends Component> T beside(String label, Class<T> type) throws Exception {
        return edt(() -> {
            JLabel l = find(frame, JLabel.class, c -> label.equals(c.getText()));
            int y = l.getY() + l.getHeight() / 2;
            return find(l.getParent(), type, c -> c != l && c.getX() > l.getX() && c.getY() <= y && y <= c.getY() + c.getHeight());
        });
    }

    /** The text of the Operation Status box. */
    String operationStatus() throws Exception {
        return edt(() -> {
            JComponent box = find(frame, JComponent.class, c -> c.getBorder() instanceof TitledBorder
                    && "Operation Status".equals(((TitledBorder) c.getBorder()).getTitle()));
            return find(box, JLabel.class, c -> true).getText();
        });
    }

    void selectTab(String title) throws Exception {
        edt(() -> {
            JTabbedPane tabs = find(frame, JTabbedPane.class, c -> true);
            tabs.setSelectedIndex(tabs.indexOfTab(title));
            return null;
        });
    }

    /** Opens the Restore tab and waits until it has read the server; returns the status shown. */
    String openRestoreTab() throws Exception {
        selectTab("System Settings");
        selectTab("Restore");
        AbstractButton exit = button("Exit");
        waitFor(exit::isEnabled);
        return operationStatus();
    }

    String accountStatus() throws Exception {
        JLabel status = beside("Account status:", JLabel.class);
        return edt(status::getText);
    }

    /** Waits for a message box, answers it with the button and returns its message. */
    static String answer(String buttonText) throws Exception {
        AtomicReference<JOptionPane> pane = new AtomicReference<JOptionPane>();
        waitFor(() -> {
            pane.set(showing(JOptionPane.class));
            return pane.get() != null;
        });
        edt(() -> {
            find(pane.get(), AbstractButton.class, b -> buttonText.equals(b.getText())).doClick();
            return null;
        });
        return String.valueOf(pane.get().getMessage());
    }

    /** The first component of the type in a showing dialog, or null. */
    static <T extends Component> T showing(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                T found = type.isInstance(w) ? type.cast(w) : find(w, type, c -> true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Types into a text field as a user would: the old text selected and replaced. */
    static void type(JTextField field, String text) throws Exception {
        edt(() -> {
            field.selectAll();
            field.replaceSelection(text);
            return null;
        });
    }

    /** Clicks Start and answers the password dialog with the password, or Cancel when it is null. */
    void startRestore(String password) throws Exception {
        click(button("Start"));
        waitFor(() -> showing(Dlg_inputpsw.class) != null);
        edt(() -> {
            Dlg_inputpsw dlg = showing(Dlg_inputpsw.class);
            if (password != null) {
                find(dlg, JPasswordField.class, c -> true).setText(password);
            }
            find(dlg, AbstractButton.class, b -> b.getText().equals(password != null ? "OK" : "Cancel")).doClick();
            return null;
        });
    }

    /** The stand-in service printed that it stopped, and then that it started. */
    static void assertServiceRestarted() {
        String out = printed.toString();
        assertTrue(out, out.indexOf("service stopped") >= 0 && out.indexOf("service stopped") < out.indexOf("service started"));
    }

    static String msg(String key) {
        return CBMsg.getString(key);
    }

    Properties read(String record) throws IOException {
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(new File(runable, record))) {
            props.load(in);
        }
        return props;
    }

    /** Sets keys and values in a record of the installation, such as var/server.properties. */
    void write(String record, String... keyValues) throws IOException {
        Properties props = read(record);
        for (int i = 0; i < keyValues.length; i += 2) {
            props.setProperty(keyValues[i], keyValues[i + 1]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(runable, record))) {
            props.store(out, null);
        }
    }
}
