package jcc.auth;

/**
 * The servers' common password lock settings.
 */
public class Server_comm {
    int m_pswlocktimes;
    int m_pswunlockmode;
    int m_pswunlocktime;

    /** Failed logins that lock an account; 0: never locked. */
    public int getPswlocktimes() {
        return m_pswlocktimes;
    }

    /** 1: a locked account stays locked; otherwise it is unlocked after the unlock time. */
    public int getPswunlockmode() {
        return m_pswunlockmode;
    }

    /** Minutes after which a locked account is unlocked. */
    public int getPswunlocktime() {
        return m_pswunlocktime;
    }
}
