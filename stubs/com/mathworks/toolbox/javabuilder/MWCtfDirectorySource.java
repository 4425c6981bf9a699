/* Stand-in for the MATLAB Runtime Java API's MWCtfDirectorySource: MATLAB files in a folder. */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    protected Path getDirectory()
    {
        return Paths.get(fPath);
    }
}
