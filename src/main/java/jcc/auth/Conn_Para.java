/*
 * Resolves record names against the data folder and reads or writes each one as a
 * java.util.Properties file. User_Util and Server_Util go through load and store, passing names
 * such as server.properties or users/<name>.properties.
 */
package jcc.auth;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Where the service's account data is: a folder of java.util.Properties records.
 */
public class Conn_Para {
    /** The data folder, <InstallDir>/Runable/var. */
    public File m_DataDir;

    public Conn_Para(File dataDir) {
        m_DataDir = dataDir;
    }

    Properties load(String record) throws IOException {
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(new File(m_DataDir, record))) {
            props.load(in);
        }
        return props;
    }

    /**
     * The file is truncated and rewritten from props alone, so the caller must pass every key it
     * wants kept.
     */
    void store(String record, Properties props) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(m_DataDir, record))) {
            props.store(out, null);
        }
    }
}
