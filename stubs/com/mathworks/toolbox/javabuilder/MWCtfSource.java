/* Stand-in for the MATLAB Runtime Java API's CTF source: a folder of a component's MATLAB files. */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public abstract class MWCtfSource
{
    protected abstract Path getDirectory() throws Exception;

    public void extractTo(Path dir) throws Exception
    {
        Path source = getDirectory();
        // Copies only .m files, whereas the MATLAB Runtime extracts a CTF archive's full contents.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(source, "*.m")) {
            for (Path file : files) {
                Files.copy(file, dir.resolve(file.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        } finally {
            if (source.getFileSystem() != FileSystems.getDefault()) {
                source.getFileSystem().close();
            }
        }
    }
}
