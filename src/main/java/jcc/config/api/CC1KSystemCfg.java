package jcc.config.api;

/**
 * The service's system configuration.
 */
public class CC1KSystemCfg {
    public TomcatCfg m_TomcatCfg = new TomcatCfg();
}
