package jcc.config.api;

/**
 * The service's web server settings.
 */
public class TomcatCfg {
    public String m_HttpPort;
    public String m_HttpsPort;
}
