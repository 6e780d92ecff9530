/*
 * FilenameFilter that accepts names matching the whole regex and ignores the directory; for
 * example, "appdriver_.*" accepts "appdriver_uuid".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class RegexFilenameFilter implements FilenameFilter {

    private final String pattern;

    RegexFilenameFilter(String pattern) {
        this.pattern = pattern;
    }

    public final boolean accept(File dir, String filename) {
        return filename.matches(pattern);
    }
}
