package jcc.auth;

/**
 * A server: its ID and its role, 0 for the master.
 */
public class Server_info {
    String m_ID;
    int m_Role;

    public String getID() {
        return m_ID;
    }

    public int getRole() {
        return m_Role;
    }
}
