package jcc.config.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.prefs.Preferences;

import jcc.auth.Conn_Para;

/**
 * Reads and writes the service's configuration, <InstallDir>/Runable/conf/system.properties.
 * InstallDir is the system preference /apc/kvmaccess InstallDir.
 */
public class CC1KConfigApi {

    /**********************************
     * Function:       getRunableFolder
     * Input:          None
     * Return:         File the service's Runable folder.
     * Description:    Runable folder of the installation.
     **********************************/
    static File getRunableFolder() {
        String installDir = Preferences.systemRoot().node("/apc/kvmaccess").get("InstallDir", null);
        return new File(installDir, "Runable");
    }

    static File getSystemCfgFile() {
        return new File(getRunableFolder(), "conf" + File.separator + "system.properties");
    }

    /**********************************
     * Function:       GetCC1KSystemCfg
     * Input:          None
     * Return:         CC1KSystemCfg the system configuration; its ports are null when it can't be read.
     * Description:    reads the system configuration.
     **********************************/
    public static CC1KSystemCfg GetCC1KSystemCfg() {
        Properties props = loadSystemCfg();
        CC1KSystemCfg config = new CC1KSystemCfg();
        config.m_TomcatCfg.m_HttpPort = props.getProperty("HttpPort");
        config.m_TomcatCfg.m_HttpsPort = props.getProperty("HttpsPort");
        return config;
    }

    static Properties loadSystemCfg() {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(getSystemCfgFile())) {
            props.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return props;
    }

    /**********************************
     * Function:       SetCC1KSystemCfg
     * Input:          config    The system configuration.
     * Return:         None.
     * Description:    writes the system configuration.
     **********************************/
    public static void SetCC1KSystemCfg(CC1KSystemCfg config) {
        Properties props = loadSystemCfg();
        props.setProperty("HttpPort", config.m_TomcatCfg.m_HttpPort);
        props.setProperty("HttpsPort", config.m_TomcatCfg.m_HttpsPort);
        try (OutputStream out = new FileOutputStream(getSystemCfgFile())) {
            props.store(out, "System configuration");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**********************************
     * Function:       GetInternalConfig
     * Input:          None
     * Return:         CC1KInternalCfg the internal configuration.
     * Description:    the account data is in <InstallDir>/Runable/var.
     **********************************/
    public static CC1KInternalCfg GetInternalConfig() {
        CC1KInternalCfg config = new CC1KInternalCfg();
        config.m_AuthSvrConfig = new Conn_Para(new File(getRunableFolder(), "var"));
        return config;
    }
}
