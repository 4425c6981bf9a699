/* Stand-in for the MATLAB Runtime Java API's MWMCR: runs a component's MATLAB functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MWMCR
{
    /** Folder holding the component's MATLAB files and the stand-in ocr.m; null once disposed. */
    private Path fDir;

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException
    {
        MWMCR mcr = new MWMCR();
        try {
            mcr.fDir = Files.createDirectories(Paths.get(options.getCtfExtractLocation().getPath(), id));
            options.getCtfSource().extractTo(mcr.fDir);
            new MWCtfClassLoaderSource(MWMCR.class).extractTo(mcr.fDir);
        } catch (Exception e) {
            throw new MWException(e.toString());
        }
        return mcr;
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        String[] outputs = call(signature.getName(), lhs.size(), rhs);
        for (int i = 0; i < lhs.size(); i++) {
            // Each output is stored as a Java String, where the MATLAB Runtime hands back MWArray
            // objects such as MWCharArray.
            lhs.set(i, outputs[i]);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        call(signature.getName(), 0, Arrays.asList(args));
    }

    public void dispose()
    {
        fDir = null;
    }

    /**
     * Runs the function in octave-cli with rhs as chars and returns its outputs; what it prints goes on
     * to System.out. Octave's stderr is dropped, as Octave 7 ends every run with a spurious error there.
     */
    private String[] call(String function, int nargout, List<?> rhs) throws MWException
    {
        if (fDir == null) {
            throw new MWException("The MCR instance has been disposed");
        }
        Path out = null;
        try {
            out = Files.createTempFile("mcr", ".out");
            ProcessBuilder builder = new ProcessBuilder("octave-cli", "--no-init-file", "--quiet")
                .redirectError(ProcessBuilder.Redirect.DISCARD);
            Map<String, String> env = builder.environment();
            env.put("MWDIR", fDir.toString());
            env.put("MWOUT", out.toString());
            String args = "";
            for (int i = 0; i < rhs.size(); i++) {
                // Each input reaches the function as a char row via String.valueOf, whereas the
                // MATLAB Runtime converts numbers and other Java types to their MATLAB classes.
                env.put("MWARG" + i, String.valueOf(rhs.get(i)));
                args += (i == 0 ? "" : ",") + "getenv('MWARG" + i + "')";
            }
            Process octave = builder.start();
            try (OutputStream code = octave.getOutputStream()) {
                code.write(("addpath(getenv('MWDIR'));o=cell(1," + nargout + ");f=fopen(getenv('MWOUT'),'w');try,"
                    + (nargout > 0 ? "[o{:}]=" : "") + function + "(" + args + ");fprintf(f,'%s\\0',o{:});"
                    + "fclose(f);catch e,fputs(f,e.message);fclose(f);exit(1);end").getBytes());
            }
            octave.getInputStream().transferTo(System.out);
            int status = octave.waitFor();
            String result = Files.readString(out);
            if (status != 0) {
                throw new MWException(result);
            }
            return result.split("\0", -1);
        } catch (java.io.IOException | InterruptedException e) {
            throw new MWException(e.toString());
        } finally {
            if (out != null) {
                out.toFile().delete();
            }
        }
    }
}
