package jcc.config.api;

import jcc.auth.Conn_Para;

/**
 * The service's internal configuration.
 */
public class CC1KInternalCfg {
    /** Where the account data is. */
    public Conn_Para m_AuthSvrConfig;
}
