package jcc.auth;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * Reads and writes the user accounts, one record a user: users/<name>.properties in the data folder.
 */
public class User_Util {
    private Conn_Para m_conn;

    public User_Util(Conn_Para conn) {
        m_conn = conn;
    }

    static String record(String name) {
        return "users" + File.separator + name + ".properties";
    }

    /**********************************
     * Function:       getAUserinfo_0
     * Input:          name    User name.
     * Return:         User_info the account, or null when it can't be read.
     * Description:    reads a user account.
     **********************************/
    public User_info getAUserinfo_0(String name) {
        try {
            Properties props = m_conn.load(record(name));
            User_info user = new User_info();
            user.m_Description = props.getProperty("Description", "");
            UserRestrict res = user.m_userRestrict;
            res.m_disable = Boolean.parseBoolean(props.getProperty("Disabled"));
            res.m_endof = Long.parseLong(props.getProperty("EndOf", "0"));
            res.m_failedLogintimes = Integer.parseInt(props.getProperty("FailedLoginTimes", "0"));
            res.m_lockStart = Long.parseLong(props.getProperty("LockStart", "0"));
            return user;
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**********************************
     * Function:       Modify_byUtil
     * Input:          user    The account.
     *                 name    User name.
     * Return:         int 0, or less than 0 when it can't be written.
     * Description:    writes a user account back.
     **********************************/
    public int Modify_byUtil(User_info user, String name) {
        UserRestrict res = user.m_userRestrict;
        Properties props = new Properties();
        props.setProperty("Description", user.m_Description);
        props.setProperty("Disabled", String.valueOf(res.m_disable));
        props.setProperty("EndOf", String.valueOf(res.m_endof));
        props.setProperty("FailedLoginTimes", String.valueOf(res.m_failedLogintimes));
        props.setProperty("LockStart", String.valueOf(res.m_lockStart));
        try {
            m_conn.store(record(name), props);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
}
