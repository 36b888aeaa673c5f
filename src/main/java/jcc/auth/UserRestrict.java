package jcc.auth;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Restrictions of a user account. Dates are milliseconds since 1970 GMT, 0 when not set.
 */
public class UserRestrict {
    boolean m_disable;
    long m_endof;
    int m_failedLogintimes;
    long m_lockStart;

    public boolean isAccountdisable() {
        return m_disable;
    }

    public boolean hasEndof() {
        return m_endof != 0;
    }

    public Calendar getEndof() {
        return toCalendar(m_endof);
    }

    public int getFailedLogintimes() {
        return m_failedLogintimes;
    }

    public void setFailedLogintimes(int times) {
        m_failedLogintimes = times;
    }

    /**********************************
     * Function:       getLockStart
     * Input:          None
     * Return:         Calendar when the account was locked; 1970 when it was not.
     * Description:    start of the lock.
     **********************************/
    public Calendar getLockStart() {
        return toCalendar(m_lockStart);
    }

    public void resetLockStart() {
        m_lockStart = 0;
    }

    static Calendar toCalendar(long millis) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.setTimeInMillis(millis);
        return c;
    }
}
