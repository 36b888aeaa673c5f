package jcc.utility;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jcc.auth.AD4Servlet;
import jcc.auth.Conn_Para;
import jcc.auth.Server_Util;
import jcc.auth.Server_comm;
import jcc.auth.Server_info;
import jcc.auth.UserRestrict;
import jcc.auth.User_Util;
import jcc.auth.User_info;
import jcc.config.api.CC1KConfigApi;
import jcc.config.api.CC1KSystemCfg;

public class SettingsGUI extends JDialog implements ActionListener ,ChangeListener,EventSink, FocusListener{
    /** ContentPain */
    private JPanel contentPane;
    
    /** References GUI Components */
    private JButton btnCancel;
    private JButton btnApply;
    private JTabbedPane Settings;
    
    private JPanel restoreTab;
    private JPanel systemTab;
    private JPanel licenseTab;
    private JTextField m_FileName;
    private JProgressBar m_progressBar;
    private JLabel m_dispStat;
    private JButton m_Butt_Browse;
    private JButton btnStart;
    private JLabel m_defaultuser;
    private JTextArea m_desc;
    private JLabel m_accstatus;
    private JButton m_btnReset;
    
    public final static int RSTFileNAME_CHANGE = 0;
    public final static int HTTPPORT_CHANGE = 1;
    public final static int HTTPSPORT_CHANGE = 2;
    
    private JTextField txtHTTPPort;
    private JTextField txtHTTPSPort;
    
    private JRadioButton rbtnJAF;
    private JRadioButton rbtnJavaMail;
    private JRadioButton rbtnApache;
    private JRadioButton rbtnJSR80;
    private JRadioButton rbtnWrap;
    private JRadioButton rbtnRadius;
    private JRadioButton rbtnTacacs;
    private JTextArea txtLicense;
    private JScrollPane scroLicense;

    // Save input data.
    boolean saved;

    // Set settings changed flag.
    boolean changed;

    // Save settings selected index.
    int iSelectedIndex;

    // Programmer set component.
    boolean bSelfSetFlag;
    Component lastSelectedTab;
    boolean bTabSwitchedFlag;

    String m_LoginUserName  ="";
    String m_LoginPSW       ="";
    
    JFrame frame;

    String m_srcfilename;
    /**********************************
     * Function:       SettingsGUI
     * Input:          None
     * Return:         None.
     * Description:    constructor of a SettingsGUI.
     **********************************/
    public SettingsGUI() {
        $$$setupUI$$$();
        frame = new JFrame(CBMsg.getString("App.Title"));
        saved = false;
        changed = false;
        iSelectedIndex = 0;
        bSelfSetFlag = false;
        bTabSwitchedFlag = false;
        password = "11111111";
        m_thisServID = "KXXXXX01";

        unzip_result = 100;
    }

    JFrame init(WindowListener listener) {

        // Set Start button as the default button of the dialog.
        frame.getRootPane().setDefaultButton(btnStart);

        frame.getContentPane().add(contentPane);

        // Set default close operation to DO_NOTHING_ON_CLOSE and then
        // add a Window Listener to the dialog: confirms if close the Settings.
        frame.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(listener);

        // Initialize components.
        init();
        loadConfig();
        // Initialize components with listener.
        btnCancel.addActionListener(this);
        btnApply.addActionListener(this);
        m_Butt_Browse.addActionListener(this);
        btnStart.addActionListener(this);
        m_btnReset.addActionListener(this);

        rbtnJAF.addActionListener(this);
        rbtnJavaMail.addActionListener(this);
        rbtnApache.addActionListener(this);
        rbtnJSR80.addActionListener(this);
        rbtnWrap.addActionListener(this);
        rbtnRadius.addActionListener(this);
        rbtnTacacs.addActionListener(this);

        Settings.addChangeListener(this);
        lastSelectedTab = Settings.getSelectedComponent();
        btnStart.setEnabled(false);
        
        enableApplyButton(false);
        
        if(Main.getOSType().equals("WINDOWS")){
        	rbtnJSR80.setEnabled(false);
        	rbtnJSR80.setVisible(false);
        }
        else{
        	rbtnJSR80.setEnabled(true);
        	rbtnJSR80.setVisible(true);
        }

        // set dialog as DO_NOTHING_ON_CLOSE.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter(){
        	public void windowClosing(WindowEvent e){
        		onCancel();
        	}
        });

        // Set keyboard listener to system
        contentPane.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        setItemFocusListener();

        frame.setSize(750, 550);
        frame.setLocationRelativeTo(null);
        return frame;
    }

    /**********************************
     * Function:       init
     * Input:          None
     * Return:         None
     * Description:    initialize.
     **********************************/
    void init() {

        // Create a button group for the license radio buttons.
        ButtonGroup btnGroup = new ButtonGroup();

        btnGroup.add(rbtnJAF);
        btnGroup.add(rbtnJavaMail);
        btnGroup.add(rbtnApache);
        btnGroup.add(rbtnWrap);
        btnGroup.add(rbtnRadius);
        btnGroup.add(rbtnTacacs);
        btnGroup.add(rbtnJSR80);

        rbtnJAF.setSelected(true);

        showLicense("License_JAF.txt","distributionREADME_JAF.txt");


        btnStart.setMnemonic(KeyEvent.VK_S);
        btnCancel.setMnemonic(KeyEvent.VK_C);
        btnApply.setMnemonic(KeyEvent.VK_A);
        btnCancel.setEnabled(true);
        btnApply.setEnabled(false);
    }
    /**********************************
     * Function:       loadConfig
     * Input:          None
     * Return:         None.
     * Description:     get datas from configuration file.
     **********************************/
    private void loadConfig() {
    	
    	Preferences pref = Preferences.systemRoot().node("/apc/kvmaccess");  
    	
    	m_runableFolder = pref.get("InstallDir", null);
    	m_instpath = pref.get("InstallDir", null);
    	
    	if(m_runableFolder == null){
    		return ;
    	}
    	m_runableFolder += File.separator + "Runable";
    	
    	// Set text as JTextField's document and set limits for it.
        m_FileName.setDocument(new JTextFieldLimit(512, this,
                SettingsGUI.RSTFileNAME_CHANGE));

        CC1KSystemCfg config = CC1KConfigApi.GetCC1KSystemCfg();
        txtHTTPPort.setDocument(new JTextFieldLimit(5, this,
                SettingsGUI.HTTPPORT_CHANGE));
        txtHTTPPort.setToolTipText("Port range: 1-65535");
        txtHTTPPort.setText(config.m_TomcatCfg.m_HttpPort);
        
        txtHTTPSPort.setDocument(new JTextFieldLimit(5, this,
                SettingsGUI.HTTPSPORT_CHANGE));
        txtHTTPSPort.setToolTipText("Port range: 1-65535");
        txtHTTPSPort.setText(config.m_TomcatCfg.m_HttpsPort);
    }

    /**
     * Init restor tab
     */
    void init_restoreTab(){
        m_defaultuser.setText("apc");  //hard code
        
        m_Butt_Browse.setEnabled(false);
        btnStart.setEnabled(false);
        m_btnReset.setEnabled(false);
        btnCancel.setEnabled(false);

        Settings.setEnabledAt(0,false);
        Settings.setEnabledAt(2,false);
        
        m_progressBar.setValue(0);
        
        Thread tstart = new Thread(){
        	public void run(){
        		m_dispStat.setText(CBMsg.getString("Message.Status_ConnectCCService"));
        		
        		int ccsrvstatus = getthisServID();
        		
        		switch(ccsrvstatus){
        		case 0:
        			break;
                case -1:
                	m_dispStat.setText(CBMsg.getString("Message.Status_serverr"));
                	btnCancel.setEnabled(true);
                    Settings.setEnabledAt(0,true);
                    Settings.setEnabledAt(2,true);
                	return;
            	default:
            		break;
        		}
        		
        		int res = getshowAdministratorInfo();
        		
            	if(res < 0){
                	m_dispStat.setText(CBMsg.getString("Message.Status_serverr"));
                	btnCancel.setEnabled(true);
                    Settings.setEnabledAt(0,true);
                    Settings.setEnabledAt(2,true);
            		return ;
            	}
            	else if(ccsrvstatus == -2){
    				//the server is not master
                	m_dispStat.setText(CBMsg.getString("Message.Status_servnotmaster"));
            		m_btnReset.setEnabled(true);
                	
                	btnCancel.setEnabled(true);
                    Settings.setEnabledAt(0,true);
                    Settings.setEnabledAt(2,true);
                    return;
            	}
            	
                m_dispStat.setText(CBMsg.getString("Message.Status_ready"));
                
                m_Butt_Browse.setEnabled(true);
            	m_btnReset.setEnabled(true);

                btnCancel.setEnabled(true);

                Settings.setEnabledAt(0,true);
                Settings.setEnabledAt(2,true);
        	}
        }  ;
        tstart.start();
    }

    int getshowAdministratorInfo(){
        m_dispStat.setText(CBMsg.getString("Message.Status_getadministratorinfo"));
        Conn_Para cc1kconn = CC1KConfigApi.GetInternalConfig().m_AuthSvrConfig;
        User_Util acc_util = new User_Util(cc1kconn);
        User_info admin = acc_util.getAUserinfo_0("apc");
        if(admin == null){
        	return -1;
        }

        m_desc.setText(admin.m_Description);
        String accstatus = "";
        Calendar cnow = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        UserRestrict userres = admin.m_userRestrict;
        if(userres.isAccountdisable()){
        	accstatus += CBMsg.getString("Message.userst_disable") + ";";
        }
        if(userres.hasEndof() && cnow.compareTo(userres.getEndof()) > 0){
        	accstatus += CBMsg.getString("Message.userst_accexpired") + ";";
        }
        
        Server_Util serv_util = new Server_Util(cc1kconn);
        Server_comm uicfg = serv_util.getServComminfo();
        int plock = uicfg.getPswlocktimes();
        
    	if(plock > 0 && userres.getFailedLogintimes() >= plock){
	        if(uicfg.getPswunlockmode() == 1){
		        accstatus += CBMsg.getString("Message.userst_locked") + ";";
	       }
	        else{
		        Calendar clocked = userres.getLockStart();
		        long diffMinutes = (cnow.getTimeInMillis() - clocked.getTimeInMillis())/1000/60;
		        if(diffMinutes < uicfg.getPswunlocktime()){
		        	accstatus += CBMsg.getString("Message.userst_locked") + ";";
		        }
	        }
    	}
        if(accstatus.length() == 0){
        	m_accstatus.setText(CBMsg.getString("Message.userst_ok"));
        }
        else{
        	m_accstatus.setText(accstatus);
        }

        return 0;
    }
    /**********************************
     * Function:       callBackOnEvent
     * Input:          eventType    Event type.
     * Return:         None.
     * Description:    Call back method.
     **********************************/
    public void callBackOnEvent(int eventType) {
        if (bTabSwitchedFlag) {
            return;
        }

        switch (eventType) {
            case RSTFileNAME_CHANGE:
                btnStart.setEnabled(true);
                break;
            case HTTPPORT_CHANGE:
            case HTTPSPORT_CHANGE:
                enableApplyButton(true);
                break;
            default:
                break;
        }
    }

    void enableApplyButton(boolean state) {
        btnApply.setEnabled(state);
    }

    void OnClickBrowse(){
        String systempath = System.getProperty("user.dir");
        JFileChooser fdlg = new JFileChooser(systempath + File.separator + ".." + File.separator + "DataBaseBackup");
        CBFileFilter filter = new CBFileFilter(new String[] { "CBK" }, "CBK File (*.cbk)");
        fdlg.addChoosableFileFilter(filter);

        int returnVal = fdlg.showOpenDialog(frame);
        File file = fdlg.getSelectedFile();

        if (returnVal != JFileChooser.APPROVE_OPTION || file == null) {
            return;
        }

        m_FileName.setText(file.getAbsolutePath());
        if(m_FileName.getText().length() == 0){
            btnStart.setEnabled(false);
        }
        else{
            m_dispStat.setText(CBMsg.getString("Message.Status_ready"));
            btnStart.setEnabled(true);
        }
    }
    /**********************************
     * Function:   actionPerformed
     * Input:      source   Event source.
     * Return:     None.
     * Description:  dispatches button and radio button actions.
     **********************************/
    public void actionPerformed(ActionEvent source) {
        Object object = source.getSource();

        if (object == btnStart) {
            OnClickStart();
        } 
        else if(object == m_btnReset){
        	OnClickResetAdmin();
        }     	
        else if (object == btnCancel) {
            onCancel();
        } else if (object == btnApply) {
        	applySettings();
            enableApplyButton(false);
        } else if (object == rbtnJAF) {
            showLicense("License_JAF.txt", "distributionREADME_JAF.txt");
        } else if (object == rbtnJavaMail) {
            showLicense("License_JavaMail.txt", "distributionREADME_JavaMail.txt");
        } else if (object == rbtnApache) {
            showLicense("License_Apache.txt", "");
        } else if (object == rbtnWrap) {
            showLicense("License_Wrapper.txt", "");
        } else if (object == rbtnRadius) {
            showLicense("License_Radius.txt", "");
        } else if (object == rbtnTacacs) {
            showLicense("License_Tacacs.txt", "");
        } else if (object == rbtnJSR80) {
            showLicense("License_JSR-80.txt", "");
        } else if (object == m_Butt_Browse){
            OnClickBrowse();
        }else {
            enableApplyButton(true);
        }

    }
    /**********************************
    * Function:   stateChanged
    * Input:      e   Event source.
    * Return:     None.
    * Description:  handles switching between settings tabs.
    **********************************/
    public void stateChanged(ChangeEvent e) {
        Component c = Settings.getSelectedComponent();

        // Check if is a new tab.
        if (lastSelectedTab == c) {
            return;
        }

        bTabSwitchedFlag = true;
        lastSelectedTab = c;
        bTabSwitchedFlag = false;

        switch (Settings.getSelectedIndex()) {
        case 0: // System Settings Tab.
            btnApply.setVisible(true);
            break;
        case 1:
            btnApply.setVisible(false);
            init_restoreTab();
            break;
        case 2:
            btnApply.setVisible(false);
            break;

        default:
            break;
        }

    }

    boolean isIPAddress(String addressStr) {

        if (addressStr.startsWith(".") || addressStr.endsWith(".") ){
            return false;
        }

        // Not should be ".." when the IP address.
        if (addressStr.indexOf("..") != -1) {
            return false;
        }

        // Tokenize IP address(xxx.xxx.xxx.xxx) into an array.
        StringTokenizer st = new StringTokenizer(addressStr,".");
        int tokenCnt = 32;
        try {
        	while((st.hasMoreTokens()) && (tokenCnt >= 0)){
        		int iTmp = Integer.parseInt(st.nextToken());

        		// Validate token, range within 0 to 255.
        		if(iTmp > 255)
        			return false;
        		else if(iTmp < 0)
        			return false;

        		// Subtract 32 by 8, if token count is zero means valid.
        		tokenCnt = tokenCnt - 8;
        	}
        }
    	catch (Exception e) {
    		return false;
		}

        if( tokenCnt != 0){
        	return false;
        } else {
        	return true;
		}
    }

    boolean isNumber(String str, int minVal, int maxVal) {
    	try{
    		int val = Integer.parseInt(str);
    		if(minVal > 0 && val < minVal)
    			return false;
    		else if(maxVal > 0 && val > maxVal)
    			return false;
        }
    	catch (Exception e) {
            return false;
        }

        return true;
    }

    public boolean listenPortConflictCheck(String portStr, int iWebType){
            // ports check
        CC1KSystemCfg config = CC1KConfigApi.GetCC1KSystemCfg();
        if(iWebType == 0){
        	if ((config.m_TomcatCfg.m_HttpsPort + "").equals(portStr)){
        		return false;
        	}
        } 
        else{
        	if ((config.m_TomcatCfg.m_HttpPort + "").equals(portStr)){
        		return false;
        	}
        }

        // check whether port is in using 
        ServerSocket ss;
        try {
            ss = new ServerSocket(Integer.parseInt(portStr));

            ss.close();
        } catch (IOException e) {
            return true;

        }

        return false;
    }
    /**********************************
    * Function:   checkSysSettingsValid
    * Input:      None
    * Return:     boolean true if the settings are valid.
    * Description:   check system parameters are valid.
    **********************************/
    private boolean checkSysSettingsValid(){
        
        //
        // HTTP port.
        //
        String port = txtHTTPPort.getText();
        if (!isNumber(port, 1, 65535)) {
        	 txtHTTPPort.requestFocus();
            return false;
        }
        txtHTTPPort.setText(Integer.parseInt(port) + "");
        String httpPort = port;

        //
        // HTTPS port
        //
        port = txtHTTPSPort.getText();
        if (!isNumber(port, 1, 65535) || port.equals(httpPort)) {
        	txtHTTPSPort.requestFocus();
            return false;
        }
        txtHTTPSPort.setText(Integer.parseInt(port) + "");

        if (port.equalsIgnoreCase(httpPort)) {
            return false;
        }

        if (listenPortConflictCheck(port, 0))
            return false;
        if (listenPortConflictCheck(httpPort, 1))
            return false;
        
        return true;
    }
    
    String m_runableFolder;
    String m_instpath;
    void OperCCService(String runablefolder, String strOper){
        String strName = System.getProperty("os.name").toUpperCase();
        Process process = null;
        StreamGobbler errReader = null;
        StreamGobbler outReader = null;

        try {
            // check the type of OS
            if (strName.indexOf("WINDOWS") >= 0) {
                String args[] = new String[3];
                args[0] = runablefolder + File.separator + "wrapper.exe";
                if(strOper.equalsIgnoreCase("start"))
                	args[1] = "-t";
                else
                	args[1] = "-p";
                
                
                args[2] = runablefolder + File.separator + "conf" + File.separator + "wrapper.conf";
                
                process = Runtime.getRuntime().exec(args);

                // any error message?
                errReader = new StreamGobbler(process.getErrorStream(), "CCSrvOper_err");

                // any output?
                outReader = new StreamGobbler(process.getInputStream(), "CCSrvOper_out");

                // kick them off
                errReader.start();
                outReader.start();

                try {
                	Thread.yield();
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }

                // wait for the command to finish
                process.waitFor();
                return;

            } else {

	           String args[] = new String[2];
	
	           args[0] = File.separator + "etc" + File.separator + "init.d" + File.separator + "kvmaccservice" ;
	           if(strOper.equalsIgnoreCase("start"))
	        	   args[1] =  "start";
	           else
	        	   args[1] =  "stop";
	

                process = Runtime.getRuntime().exec(args);

                // any error message?
                errReader = new StreamGobbler(process.getErrorStream(), "CCSrvOper_err");

                // any output?
                outReader = new StreamGobbler(process.getInputStream(), "CCSrvOper_out");

                // kick them off
                errReader.start();
                outReader.start();
                try {
                	Thread.yield();
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }

                // wait for the command to finish
                process.waitFor();
                return;

            }

        } catch (IOException e) {
            e.printStackTrace();
            return;

        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
    }
    
    void RestartService(){
        btnCancel.setEnabled(false);
    	Settings.setEnabledAt(1,false);
        Settings.setEnabledAt(2,false);
        
    	Thread trestart = new Thread(){
    		public void run(){
    	    	m_dispStat.setText(CBMsg.getString("Message.Status_StopService"));
                OperCCService(m_runableFolder,"stop");
               
                m_dispStat.setText(CBMsg.getString("Message.Status_StartService"));
                OperCCService(m_runableFolder,"start");
                
                Toolkit.getDefaultToolkit().beep();
				JOptionPane.showMessageDialog(frame, CBMsg.getString("Message.IDS_Restart_OK"),CBMsg.getString("Title.Information"), JOptionPane.INFORMATION_MESSAGE);
			
                btnCancel.setEnabled(true);
                Settings.setEnabledAt(1,true);
                Settings.setEnabledAt(2,true);
    		}
    	};
    	trestart.start();
    }
    
    static final int BUFFER = 1024*1000;
    String password;
    String m_thisServID;

    int Uncompress(String backfile, String extractor, String thisservid, String pswd){
        try {
            backfile = restoreU.FileDecrypt(backfile, extractor, thisservid, pswd);
            if(backfile.equals("false"))
            	return -2;

            m_dispStat.setText(CBMsg.getString("Message.Status_Delfiles"));
            deleteDirContents(new File(m_runableFolder + File.separator + "var"));
            deleteDirContents(new File(m_runableFolder + File.separator + "LogDB"));
            m_dispStat.setText(CBMsg.getString("Message.Status_Restorefiles"));

            String strName = null;
            File jarFile = new File(backfile);

            // output directory
            File odir = new File(extractor);
            @SuppressWarnings("resource")
			ZipFile zip = new ZipFile(jarFile, ZipFile.OPEN_READ);

            // open output stream and copy data between source file in JAR
            // and
            // the target file on disk
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = (ZipEntry) entries.nextElement();
                strName = e.getName();

                // initialize status bar information
                dispProgress();

                System.out.println("Extracting: " + e);

                File f = entryFile(odir, strName);
                f.getParentFile().mkdirs();

                if (!e.isDirectory()) {
                    BufferedInputStream is = new BufferedInputStream(zip.getInputStream(e));
                    byte[] data = new byte[BUFFER];
                    FileOutputStream fos = new FileOutputStream(f);
                    BufferedOutputStream os = new BufferedOutputStream(fos, BUFFER);

                    int count;
                    // write contents of source file to target file
                    while ((count = is.read(data, 0, BUFFER)) != -1) {
                        os.write(data, 0, count);
                    }

                    // clean up
                    os.flush();
                    os.close();
                    is.close();
                }
            }
            zip.close();
            jarFile.delete();
            if(m_instpath == null)
                   return -1;
            
            String firmwarebackp = m_runableFolder + File.separator + "zipfirmwarebackup.zip"; 
            File f = new File(firmwarebackp);
            if(f.exists() && f.isFile())
            {
                Uncompress(firmwarebackp, getfilepath(m_instpath));
                f.delete();		
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(backfile).delete();
            return -1;
        }
        return 1;
    }
    
    public static int Uncompress(String backfile, String extractor){
        try {
            if(backfile.equals("false"))
            	return -2;

            String strName = null;
            File jarFile = new File(backfile);
            if(jarFile.length() < 1)
            {
                return 1;
            }
            
            // output directory
            File odir = new File(extractor);
            @SuppressWarnings("resource")
			ZipFile zip = new ZipFile(jarFile, ZipFile.OPEN_READ);

            // open output stream and copy data between source file in JAR
            // and
            // the target file on disk
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = (ZipEntry) entries.nextElement();
                strName = e.getName();

                System.out.println("Extracting: " + e);

                File f = entryFile(odir, strName);
                f.getParentFile().mkdirs();

                if (!e.isDirectory()) {
                    BufferedInputStream is = new BufferedInputStream(zip.getInputStream(e));
                    byte[] data = new byte[BUFFER];
                    FileOutputStream fos = new FileOutputStream(f);
                    BufferedOutputStream os = new BufferedOutputStream(fos, BUFFER);

                    int count;
                    // write contents of source file to target file
                    while ((count = is.read(data, 0, BUFFER)) != -1) {
                        os.write(data, 0, count);
                    }

                    // clean up
                    os.flush();
                    os.close();
                    is.close();
                }
            }
            zip.close();
            jarFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 1;
    }
    
    private static File entryFile(File dir, String name) throws IOException {
        File f = new File(dir, name);
        String base = dir.getCanonicalPath();
        String path = f.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return f;
    }

    private String getfilepath(String workdir) {
    	String filepath = workdir + File.separator + "UPLOADFILE";
        File file = new File(filepath);
        if(file.exists())
        {
            if(file.isDirectory())
                return filepath;
            else
                return "";
        }
        if (file.mkdirs()) {
            return filepath;
        } else {
            return "";
        }
    }
    /**
    * delete directory and all its subdirectory
    */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * delete files and directory in directory dir
     */
    private boolean deleteDirContents(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return true;
    }
    
    int getthisServID()
    {
        Server_info thissrv = AD4Servlet.getInstance().getThisSrv(); 
        if(thissrv == null)
            return -1;
        
        int iRole = thissrv.getRole();
        if(iRole != 0)
        {
        	return -2;
        }
        
        m_thisServID = thissrv.getID();
        return 0;
    }

    private void dispProgress() {
        if (m_progressBar.getValue() < m_progressBar.getMaximum()) {
            m_progressBar.setValue(m_progressBar.getValue() + 1);
        } else {
            m_progressBar.setValue(0);
        }
    }
    
    int unzip_result;
    void OnClickStart(){
        m_srcfilename = m_FileName.getText();
        
        if(m_srcfilename.length() == 0){
            Toolkit.getDefaultToolkit().beep();
            JOptionPane.showMessageDialog(frame, CBMsg.getString("Message.IDS_Restore_NoFileName"),CBMsg.getString("Title.Warning"), JOptionPane.WARNING_MESSAGE);
            return ;
        }
        
        
        m_dispStat.setText(CBMsg.getString("Message.Status_ready"));
        
        Dlg_inputpsw dlg = new Dlg_inputpsw(frame, m_srcfilename,
                m_thisServID);
        dlg.setVisible(true);
        if(!dlg.m_isok)
            return;  //cancel
        password = dlg.getpassword();

        m_Butt_Browse.setEnabled(false);
        btnStart.setEnabled(false);
        btnCancel.setEnabled(false);
        m_btnReset.setEnabled(false);
        
        Settings.setEnabledAt(0,false);
        Settings.setEnabledAt(2,false);
        
        m_progressBar.setValue(0);
        
        Thread tres = new Thread(){
        	public void run(){
                m_dispStat.setText(CBMsg.getString("Message.Status_StopService"));
                OperCCService(m_runableFolder,"stop");
                

                m_dispStat.setText(CBMsg.getString("Message.Status_Restorefiles"));

                unzip_result = Uncompress(m_srcfilename, m_runableFolder, m_thisServID, password);
                if(unzip_result < 0){
                    OperCCService(m_runableFolder,"start");
                    Toolkit.getDefaultToolkit().beep();
					JOptionPane.showMessageDialog(frame, CBMsg.getString("Message.IDS_Restore_Fail"),CBMsg.getString("Title.Error"), JOptionPane.ERROR_MESSAGE);
                }
                else{
                	
                	saveCurServID();

                    m_dispStat.setText(CBMsg.getString("Message.Status_StartService"));
                    OperCCService(m_runableFolder,"start");
                    
                    m_dispStat.setText(CBMsg.getString("Message.Status_Restoreok"));
                    m_progressBar.setValue(100);

					Toolkit.getDefaultToolkit().beep();
					JOptionPane.showMessageDialog(frame, CBMsg.getString("Message.IDS_Restore_OK"),CBMsg.getString("Title.Information"), JOptionPane.INFORMATION_MESSAGE);
 					
                }
                
                m_Butt_Browse.setEnabled(true);
                btnStart.setEnabled(true);
                btnCancel.setEnabled(true);
                m_btnReset.setEnabled(true);
                Settings.setEnabledAt(0,true);
                Settings.setEnabledAt(2,true);
        	}
        }  ;
        tres.start();
    }
    
    private void OnClickResetAdmin() {
        m_Butt_Browse.setEnabled(false);
        btnStart.setEnabled(false);
        m_btnReset.setEnabled(false);
        btnCancel.setEnabled(false);
        
        Settings.setEnabledAt(0,false);
        Settings.setEnabledAt(2,false);
    	Thread tres = new Thread(){
    		public void run(){
		        m_dispStat.setText(CBMsg.getString("Message.Status_getadministratorinfo"));
		        Conn_Para cc1kconn = CC1KConfigApi.GetInternalConfig().m_AuthSvrConfig;
		        User_Util acc_util = new User_Util(cc1kconn);
		        User_info admin = acc_util.getAUserinfo_0("apc");
		        if(admin == null){
		        	m_dispStat.setText(CBMsg.getString("Message.Status_serverr"));
		            btnCancel.setEnabled(true);
		            Settings.setEnabledAt(0,true);
		            Settings.setEnabledAt(2,true);
		        	return ;
		        }
		        
		        UserRestrict userres = admin.m_userRestrict;

		        userres.setFailedLogintimes(0);
		        userres.resetLockStart();

		        if (acc_util.Modify_byUtil(admin, "apc") < 0) {
                    Toolkit.getDefaultToolkit().beep();
  					JOptionPane.showMessageDialog(frame, CBMsg.getString("Message.IDS_Reset_Fail"),CBMsg.getString("Title.Error"), JOptionPane.ERROR_MESSAGE);
		        }
		        else{
					Toolkit.getDefaultToolkit().beep();
					JOptionPane.showMessageDialog(frame, CBMsg.getString("Message.IDS_Reset_OK"),CBMsg.getString("Title.Information"), JOptionPane.INFORMATION_MESSAGE);
		        }
		        
		        getshowAdministratorInfo();
		
		        m_dispStat.setText(CBMsg.getString("Message.Status_ready"));
		        m_progressBar.setValue(100);
		        
		        m_Butt_Browse.setEnabled(true);
		        m_btnReset.setEnabled(true);
		        btnCancel.setEnabled(true);
		        Settings.setEnabledAt(0,true);
		        Settings.setEnabledAt(2,true);
    		}
    	};
    	tres.start();
    	
    }
    
    private void saveCurServID() {

    	Preferences pref = Preferences.systemRoot().node("/apc/kvmaccess");     
        
        pref.put("rstsrvID", m_thisServID);    
        try {
			pref.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		} 
	}

    /**********************************
     * Function:   applySettings
     * Input:      None
     * Return:     None.
     * Description:   check all parameters is valid and apply to config.
     **********************************/
    private void applySettings() {
	 
        if (!checkSysSettingsValid()) {
            JOptionPane.showMessageDialog(frame, CBMsg.getString("Msg.MsgSettingsWarning"), "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }

        saveSysSettings();
    }
    /**********************************
    * Function:   saveSysSettings
    * Input:      None
    * Return:     None.
    * Description:  save System settings.
    **********************************/
    private void saveSysSettings() {

        // --------------------------------------------------------------
        // HTTP Port
        // --------------------------------------------------------------
        String port = txtHTTPPort.getText();
        
        CC1KSystemCfg config = CC1KConfigApi.GetCC1KSystemCfg();

        if (!(config.m_TomcatCfg.m_HttpPort + "").equals(port)) {
        	config.m_TomcatCfg.m_HttpPort = Integer.parseInt(port) + "";
        }

        // --------------------------------------------------------------
        // HTTPS Port
        // --------------------------------------------------------------
        port = txtHTTPSPort.getText();

        if (!(config.m_TomcatCfg.m_HttpsPort + "").equals(port)) {
        	config.m_TomcatCfg.m_HttpsPort = Integer.parseInt(port) + "";
        }

        CC1KConfigApi.SetCC1KSystemCfg(config);
        RestartService();
    }

    private void showLicense(String licensefile, String readmefile) {
        String strHome = System.getProperty("user.dir");

        String strPath = strHome + File.separator + "license" + File.separator + licensefile;
        String strReadMePath = strHome + File.separator + "license" + File.separator + readmefile;

        String strRet = "";

        int iTotal = txtLicense.getText().length();

        File f = new File(strPath);
        if (!f.exists()) {
            txtLicense.replaceRange("\t\tNO LICENSE CONTENT!", 0, iTotal);
            return;
        }
        try {
            strRet = getContents(f);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        if(readmefile.length() > 0){
            File f2 = new File(strReadMePath);

            if(f2.exists()){
                try {
                    strRet += "\r\n\r\n\r\n";
                    strRet += getContents(f2);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        txtLicense.replaceRange(strRet, 0, iTotal);
        txtLicense.setEditable(false);

        txtLicense.setWrapStyleWord(true);
        txtLicense.setLineWrap(true);

        txtLicense.setCaretPosition(0); 
    }
    /**
     * Get license contents.
     * @param aFile
     *            java.io.File
     * @return String license contents
     */

    private String getContents(File aFile) {
        StringBuffer contents = new StringBuffer();

        BufferedReader input = null;

        try {
            input = new BufferedReader(new FileReader(aFile));
            String line = null;
            while ((line = input.readLine()) != null) {
                contents.append(line);
                contents.append(System.getProperty("line.separator"));
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return contents.toString();
    }
    /**********************************
     * Function:  isSaved
     * Input:     None
     * Return:    boolean ture/false.
     * Description:   check whether setting have been saved.
     **********************************/
    boolean isSaved() {
        return saved;
    }
    /**********************************
     * Function:     isChanged
     * Input:        None
     * Return:       boolean ture/false.
     * Description:  check whether setting items changed.
     **********************************/
    boolean isChanged() {
        return changed;
    }


    void switchSettingsTab(int index) {
        bTabSwitchedFlag = true;
        if (index == 1) {

            Settings.setSelectedComponent(restoreTab);
        } else if (index == 0) {
            Settings.setSelectedComponent(systemTab);
            checkSysSettingsValid();
        } else if (index == 2){
            Settings.setSelectedComponent(licenseTab);
        }
        bTabSwitchedFlag = false;
    }

    private void onOK() {
    	frame.dispose();
    }

    private void onCancel() {
         int iRet = JOptionPane.showConfirmDialog(frame,CBMsg.getString("Msg.MsgExitConfirm"),"Confirm",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
         if(iRet == JOptionPane.CLOSED_OPTION || iRet == JOptionPane.NO_OPTION)
        	 return;
        
        frame.dispose();
    }

    /**********************************
    * Function:     setItemFocusListener
    * Input:        None
    * Return:       None.
    * Description:  Set focus listener.
    **********************************/
    void setItemFocusListener() {
        btnStart.addFocusListener(this);
        btnCancel.addFocusListener(this);
        btnApply.addFocusListener(this);
        m_FileName.addFocusListener(this);
        
        txtHTTPPort.addFocusListener(this);
        txtHTTPSPort.addFocusListener(this);
    }

    public void focusGained(FocusEvent e) {
        Component changedComp = (Component) e.getSource();

        // Focused button becomes the default button; text fields select their text.
        if (changedComp instanceof JButton) {
            frame.getRootPane().setDefaultButton((JButton) changedComp);
        } else if (changedComp instanceof JTextField) {
            ((JTextField) changedComp).selectAll();
        }
    }

    public void focusLost(FocusEvent e) {

    }

	public void close() {
		frame.dispose();
	}

	public boolean closeconfirm() {
		return true;
	}

	/**
	 * Method generated by IntelliJ IDEA GUI Designer
	 * >>> IMPORTANT!! <<<
	 * DO NOT edit this method OR call it in your code!
	 *
	 * @noinspection ALL
	 */
	private void $$$setupUI$$$() {
		contentPane = new JPanel();
		contentPane.setLayout(new GridLayoutManager(2, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
		final JPanel panel1 = new JPanel();
		panel1.setLayout(new GridLayoutManager(1, 2, new Insets(10, 0, 10, 0), -1, -1, false, false));
		contentPane.add(panel1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final Spacer spacer1 = new Spacer();
		panel1.add(spacer1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		final JPanel panel2 = new JPanel();
		panel2.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel1.add(panel2, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		btnApply = new JButton();
		btnApply.setText("Apply");
		btnApply.setToolTipText("Apply");
		panel2.add(btnApply, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(90, -1), null));
		btnCancel = new JButton();
		btnCancel.setText("Exit");
		btnCancel.setToolTipText("Cancel");
		panel2.add(btnCancel, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(90, -1), null));
		Settings = new JTabbedPane();
		Settings.setEnabled(true);
		contentPane.add(Settings, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, new Dimension(600, 400), null));
		systemTab = new JPanel();
		systemTab.setLayout(new GridLayoutManager(6, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
		Settings.addTab("System Settings", systemTab);
		final JPanel panel3 = new JPanel();
		panel3.setLayout(new GridLayoutManager(1, 1, new Insets(0, 5, 5, 5), -1, -1, false, false));
		systemTab.add(panel3, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		panel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Web Server Settings"));
		final JPanel panel4 = new JPanel();
		panel4.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel3.add(panel4, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		final JPanel panel5 = new JPanel();
		panel5.setLayout(new GridLayoutManager(1, 6, new Insets(0, 5, 5, 5), -1, -1, false, false));
		panel4.add(panel5, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		panel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Ports"));
		final JPanel panel6 = new JPanel();
		panel6.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel5.add(panel6, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		txtHTTPPort = new JTextField();
		panel6.add(txtHTTPPort, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(70, -1), null));
		final JLabel label1 = new JLabel();
		label1.setText("HTTP:");
		panel6.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JPanel panel7 = new JPanel();
		panel7.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel5.add(panel7, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		txtHTTPSPort = new JTextField();
		panel7.add(txtHTTPSPort, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(70, -1), null));
		final JLabel label2 = new JLabel();
		label2.setText("HTTPS:");
		panel7.add(label2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final Spacer spacer2 = new Spacer();
		panel5.add(spacer2, new GridConstraints(0, 5, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
		final JPanel panel8 = new JPanel();
		panel5.add(panel8, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		final JPanel panel9 = new JPanel();
		systemTab.add(panel9, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		restoreTab = new JPanel();
		restoreTab.setLayout(new GridLayoutManager(6, 1, new Insets(10, 10, 10, 10), -1, -1, false, false));
		Settings.addTab("Restore", restoreTab);
		final JPanel panel10 = new JPanel();
		panel10.setLayout(new GridLayoutManager(2, 1, new Insets(0, 5, 5, 5), -1, -1, false, false));
		restoreTab.add(panel10, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		panel10.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Server Restore"));
		final JPanel panel11 = new JPanel();
		panel11.setLayout(new GridLayoutManager(1, 5, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel10.add(panel11, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		final JPanel panel12 = new JPanel();
		panel12.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel11.add(panel12, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final Spacer spacer3 = new Spacer();
		panel12.add(spacer3, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		final JPanel panel13 = new JPanel();
		panel13.setLayout(new GridLayoutManager(2, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel11.add(panel13, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		final JLabel label3 = new JLabel();
		label3.setText("File name:");
		panel13.add(label3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		m_FileName = new JTextField();
		m_FileName.setEditable(true);
		panel13.add(m_FileName, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
		m_Butt_Browse = new JButton();
		m_Butt_Browse.setText("Browse");
		m_Butt_Browse.setToolTipText("Browse file");
		panel13.add(m_Butt_Browse, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JLabel label4 = new JLabel();
		label4.setText("Progress:");
		panel13.add(label4, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		m_progressBar = new JProgressBar();
		panel13.add(m_progressBar, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		btnStart = new JButton();
		btnStart.setText("Start");
		btnStart.setToolTipText("Start");
		panel13.add(btnStart, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(90, -1), null));
		final Spacer spacer4 = new Spacer();
		restoreTab.add(spacer4, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		final JPanel panel14 = new JPanel();
		panel14.setLayout(new GridLayoutManager(2, 1, new Insets(0, 5, 5, 5), -1, -1, false, false));
		restoreTab.add(panel14, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		panel14.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Administrator Management"));
		final JPanel panel15 = new JPanel();
		panel15.setLayout(new GridLayoutManager(1, 5, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel14.add(panel15, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		final JPanel panel16 = new JPanel();
		panel16.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel15.add(panel16, new GridConstraints(0, 4, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final Spacer spacer5 = new Spacer();
		panel16.add(spacer5, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		final JPanel panel17 = new JPanel();
		panel17.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, -1, false, false));
		panel15.add(panel17, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		final JLabel label5 = new JLabel();
		label5.setText("User name:");
		panel17.add(label5, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JLabel label6 = new JLabel();
		label6.setVerticalAlignment(0);
		label6.setText("Description:");
		label6.setVerticalTextPosition(1);
		panel17.add(label6, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_NORTHEAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		final JLabel label7 = new JLabel();
		label7.setText("Account status:");
		panel17.add(label7, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		m_defaultuser = new JLabel();
		m_defaultuser.setText("supusername");
		panel17.add(m_defaultuser, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
		m_accstatus = new JLabel();
		m_accstatus.setText("N/A");
		panel17.add(m_accstatus, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
		m_desc = new JTextArea();
		m_desc.setEditable(false);
		panel17.add(m_desc, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(150, 50), null));
		m_btnReset = new JButton();
		m_btnReset.setText("Reset");
		m_btnReset.setToolTipText("Reset");
		panel17.add(m_btnReset, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(90, -1), null));
		final JPanel panel18 = new JPanel();
		panel18.setLayout(new GridLayoutManager(1, 1, new Insets(0, 5, 5, 5), -1, -1, false, false));
		panel18.setEnabled(false);
		restoreTab.add(panel18, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
		panel18.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Operation Status"));
		m_dispStat = new JLabel();
		m_dispStat.setText("Failed to connect the Server.");
		panel18.add(m_dispStat, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		licenseTab = new JPanel();
		licenseTab.setLayout(new GridLayoutManager(1, 2, new Insets(10, 10, 10, 10), -1, -1, false, false));
		Settings.addTab("View Licenses", licenseTab);
		final JPanel panel19 = new JPanel();
		panel19.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
		licenseTab.add(panel19, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		final Spacer spacer6 = new Spacer();
		panel19.add(spacer6, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
		final JPanel panel20 = new JPanel();
		panel20.setLayout(new GridLayoutManager(7, 1, new Insets(0, 5, 5, 5), -1, -1, false, false));
		panel19.add(panel20, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		panel20.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Select License"));
		rbtnJAF = new JRadioButton();
		rbtnJAF.setText("JAF");
		panel20.add(rbtnJAF, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		rbtnJavaMail = new JRadioButton();
		rbtnJavaMail.setText("JavaMail API");
		panel20.add(rbtnJavaMail, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		rbtnApache = new JRadioButton();
		rbtnApache.setText("Apache");
		panel20.add(rbtnApache, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		rbtnJSR80 = new JRadioButton();
		rbtnJSR80.setEnabled(false);
		rbtnJSR80.setText("JSR 80");
		panel20.add(rbtnJSR80, new GridConstraints(6, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		rbtnWrap = new JRadioButton();
		rbtnWrap.setText("Wrapper");
		panel20.add(rbtnWrap, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		rbtnRadius = new JRadioButton();
		rbtnRadius.setText("AXL Radius");
		panel20.add(rbtnRadius, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		rbtnTacacs = new JRadioButton();
		rbtnTacacs.setText("AXL TACACS+");
		panel20.add(rbtnTacacs, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, 0, null, null, null));
		scroLicense = new JScrollPane();
		licenseTab.add(scroLicense, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
		txtLicense = new JTextArea();
		scroLicense.setViewportView(txtLicense);
	}

}
