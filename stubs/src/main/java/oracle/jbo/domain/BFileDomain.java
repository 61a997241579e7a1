// Stand-in for oracle.jbo.domain.BFileDomain: a file kept outside the database, by directory and name.
package oracle.jbo.domain;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BFileDomain {

    private final File file;
    private InputStream in;

    /** A relative directory is taken from the program's working directory. */
    public BFileDomain(String directory, String fileName) {
        // Here the directory is a local path. The library takes the name of a database directory.
        file = new File(directory, fileName);
    }

    public void openFile() throws IOException {
        in = new FileInputStream(file);
    }

    /** The content of the open file. */
    public InputStream getInputStream() {
        return in;
    }

    public void closeFile() throws IOException {
        in.close();
    }
}
