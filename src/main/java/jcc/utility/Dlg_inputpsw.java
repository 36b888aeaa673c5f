package jcc.utility;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Modal dialog that asks for the password of a backup file.
 */
public class Dlg_inputpsw extends JDialog implements ActionListener {
    /** true when the dialog was closed with OK. */
    boolean m_isok;

    private JPasswordField m_password;
    private JButton btnOK;
    private JButton btnCancel;

    /**********************************
     * Function:       Dlg_inputpsw
     * Input:          owner       Owner frame.
     *                 fileName    Backup file.
     *                 serverID    This server's ID.
     * Return:         None.
     * Description:    constructor of a Dlg_inputpsw.
     **********************************/
    public Dlg_inputpsw(JFrame owner, String fileName, String serverID) {
        super(owner, "Backup Password", true);
        m_isok = false;

        JPanel fields = new JPanel(new GridLayout(3, 2, 5, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        fields.add(new JLabel("File name:"));
        fields.add(new JLabel(fileName));
        fields.add(new JLabel("Server ID:"));
        fields.add(new JLabel(serverID));
        fields.add(new JLabel("Password:"));
        m_password = new JPasswordField(20);
        fields.add(m_password);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnOK = new JButton("OK");
        btnCancel = new JButton("Cancel");
        buttons.add(btnOK);
        buttons.add(btnCancel);
        btnOK.addActionListener(this);
        btnCancel.addActionListener(this);

        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(btnOK);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(owner);
    }

    public void actionPerformed(ActionEvent e) {
        m_isok = (e.getSource() == btnOK);
        dispose();
    }

    /**********************************
     * Function:       getpassword
     * Input:          None
     * Return:         String the password typed.
     * Description:    password of the backup file.
     **********************************/
    String getpassword() {
        return new String(m_password.getPassword());
    }
}
