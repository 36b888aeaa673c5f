package jcc.utility;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Main {
    /**********************************
     * Function:       main
     * Input:          args    Not used.
     * Return:         None.
     * Description:    starts the settings utility.
     **********************************/
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final SettingsGUI gui = new SettingsGUI();
                JFrame frame = gui.init(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        if (gui.closeconfirm()) {
                            gui.close();
                        }
                    }
                });
                frame.setVisible(true);
            }
        });
    }

    /**********************************
     * Function:       getOSType
     * Input:          None
     * Return:         String "WINDOWS" on Windows, "UNIX" elsewhere.
     * Description:    type of the operating system.
     **********************************/
    static String getOSType() {
        if (System.getProperty("os.name").toUpperCase().indexOf("WINDOWS") >= 0) {
            return "WINDOWS";
        }
        return "UNIX";
    }
}
