package jcc.auth;

import jcc.config.api.CC1KConfigApi;

/**
 * The service's authentication data as this installation holds it.
 */
public class AD4Servlet {
    private static AD4Servlet m_instance = new AD4Servlet();

    public static AD4Servlet getInstance() {
        return m_instance;
    }

    /**********************************
     * Function:       getThisSrv
     * Input:          None
     * Return:         Server_info this server, or null when it can't be read.
     * Description:    reads this server's ID and role from the installation's data.
     **********************************/
    public Server_info getThisSrv() {
        return new Server_Util(CC1KConfigApi.GetInternalConfig().m_AuthSvrConfig).getThisSrv();
    }
}
