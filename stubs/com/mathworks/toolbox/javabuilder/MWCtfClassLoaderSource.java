/* Stand-in for the MATLAB Runtime Java API's MWCtfClassLoaderSource: MATLAB files beside a class. */
package com.mathworks.toolbox.javabuilder;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    protected Path getDirectory() throws Exception
    {
        Path root = Paths.get(fClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String pkg = fClass.getPackage().getName().replace('.', '/');
        // Points at loose .m files; the MATLAB Runtime instead loads a CTF archive.
        return Files.isDirectory(root) ? root.resolve(pkg)
            : FileSystems.newFileSystem(root, (ClassLoader) null).getPath(pkg);
    }
}
