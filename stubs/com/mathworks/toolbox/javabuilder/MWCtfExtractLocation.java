/* Stand-in for the MATLAB Runtime Java API's MWCtfExtractLocation: the folder a component is extracted under. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfExtractLocation
{
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
