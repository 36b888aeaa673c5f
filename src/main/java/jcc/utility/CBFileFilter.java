/*
 * Lets a Swing file chooser show folders, and files whose names end in a dot and one of the given
 * extensions, compared without regard to case.
 */
package jcc.utility;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter: folders, and files with one of the extensions in any case.
 */
public class CBFileFilter extends FileFilter {
    private String[] extensions;
    private String description;

    public CBFileFilter(String[] extensions, String description) {
        this.extensions = extensions;
        this.description = description;
    }

    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName();
        for (int i = 0; i < extensions.length; i++) {
            String ext = "." + extensions[i];
            // Compares the tail of the name with ".ext". A name shorter than that gives a negative
            // start, and regionMatches then answers false.
            if (name.regionMatches(true, name.length() - ext.length(), ext, 0, ext.length())) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        return description;
    }
}
