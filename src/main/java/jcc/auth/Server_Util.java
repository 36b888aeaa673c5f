package jcc.auth;

import java.io.IOException;
import java.util.Properties;

/**
 * Reads the server records, server.properties in the data folder.
 */
public class Server_Util {
    static final String RECORD = "server.properties";

    private Conn_Para m_conn;

    public Server_Util(Conn_Para conn) {
        m_conn = conn;
    }

    /**********************************
     * Function:       getServComminfo
     * Input:          None
     * Return:         Server_comm the lock settings, or null when they can't be read.
     * Description:    reads the servers' common settings.
     **********************************/
    public Server_comm getServComminfo() {
        try {
            Properties props = m_conn.load(RECORD);
            Server_comm comm = new Server_comm();
            comm.m_pswlocktimes = Integer.parseInt(props.getProperty("PswLockTimes", "0"));
            comm.m_pswunlockmode = Integer.parseInt(props.getProperty("PswUnlockMode", "0"));
            comm.m_pswunlocktime = Integer.parseInt(props.getProperty("PswUnlockTime", "0"));
            return comm;
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**********************************
     * Function:       getThisSrv
     * Input:          None
     * Return:         Server_info this server, or null when it can't be read.
     * Description:    reads this server's ID and role.
     **********************************/
    Server_info getThisSrv() {
        try {
            Properties props = m_conn.load(RECORD);
            Server_info srv = new Server_info();
            srv.m_ID = props.getProperty("ID");
            srv.m_Role = Integer.parseInt(props.getProperty("Role"));
            return srv;
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }
}
