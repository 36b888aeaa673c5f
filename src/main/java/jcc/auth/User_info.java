/*
 * Holds an account's description and restrictions, which User_Util fills and writes back.
 */
package jcc.auth;

/**
 * A user account.
 */
public class User_info {
    public String m_Description;
    public UserRestrict m_userRestrict = new UserRestrict();
}
