package imageToText;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * Class1 class wrapping Java API to MATLAB function.
 */
public class Class1 extends MWComponentInstance<Class1>
{
    /**
     * Set of all live instances of Class1.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Creates an instance bound to the given MCR and registers it.
     */
    private Class1(final MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(Class1.class) {
            // Registration lets disposeAllInstances free this instance later; the static HashSet
            // is not thread-safe, so every access locks Class1.class.
            sInstances.add(this);
        }
    }

    public Class1() throws MWException
    {
        this(ImageToTextMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
                                                            new MWCtfExtractLocation(path),
                                                            new MWCtfDirectorySource(path)
                                                            );
    }

    public Class1(String path) throws MWException
    {
        // The same path serves as both the CTF extract location and the CTF source.
        this(ImageToTextMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    public Class1(MWComponentOptions options) throws MWException
    {
        this(ImageToTextMCRFactory.newInstance(options));
    }

    /**
     * Frees native resources associated with this object
     */
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            synchronized(Class1.class) {
                // Removal sits in finally so the instance leaves the set even when native disposal
                // throws.
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the <code>imageToText</code> MATLAB function as the entry point
     * with the given command-line arguments.
     *
     * @param args Command-line arguments
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = ImageToTextMCRFactory.newInstance();
            mcr.runMain( sImageToTextSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes (frees the native resources associated with) all managed
     * <code>Class1</code> instances previously created in this VM.
     */
    public static void disposeAllInstances()
    {
        synchronized(Class1.class) {
            // iterate over a copy, since dispose() removes the instance from sInstances
            for (Disposable disposable : new ArrayList<Disposable>(sInstances)) {
                // dispose() takes the Class1.class lock again from this same thread; Java monitors
                // are reentrant, so this does not deadlock.
                disposable.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * One signature is shared by main and every imageToText overload.
     */
    private static final MWFunctionSignature sImageToTextSignature
        = new MWFunctionSignature( 1, false, "imageToText", 1, false);


    public void imageToText(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sImageToTextSignature);
    }

    public void imageToText(Object [] lhs, Object [] rhs) throws MWException
    {
        // Arrays.asList returns fixed-size views backed by the arrays, so outputs written into the
        // lhs list land in the caller's array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs),
                             sImageToTextSignature);
    }

    public Object[] imageToText(int nargout, Object... rhs)
        throws MWException
    {
        // One slot per requested output, filled by invoke; a nargout of 0 gives an empty array.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                                      MWMCR.getRhsCompat(rhs, sImageToTextSignature),
                                      sImageToTextSignature);
        return lhs;
    }
}
