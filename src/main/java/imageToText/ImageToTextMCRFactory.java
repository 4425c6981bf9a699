package imageToText;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The ImageToTextMCRFactory provides static methods to create configured MCR instances.
 */
public class ImageToTextMCRFactory
{

    /** Component's uuid */
    private static final String sComponentId = "imageToText_295BC1C324FFD19A9A67EDD00285F64B";

    /** Component name */
    private static final String sComponentName = "imageToText";

    /** Default component options */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(ImageToTextMCRFactory.class)
        );

    /** Constructor made private for utility class */
    private ImageToTextMCRFactory() {}

   /**
     * Returns an MCR instance using the specified options.
     *
     * @param componentOptions Options to be used when creating the MCR.
     * @return An MCR instance with the requested options.
     * @throws MWException If the MCR instance cannot be created.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
    throws MWException
    {
        // If no CTF archive specified, use default CTF
        if (null == componentOptions.getCtfSource()) {
            // The fallback source is set on a new options object, not on the one the caller passed
            // in.
            MWComponentOptions options =
                new MWComponentOptions(componentOptions);
            options.setCtfSource(
                sDefaultComponentOptions.getCtfSource()
            );
            componentOptions = options;
        }

        // Every MCR of this component, whether from a Class1 constructor or main, is created here
        // with the same name and id.
        return MWMCR.newInstance(
            componentOptions,
            ImageToTextMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{9,1,0}
        );
    }

    /**
     * Returns an MCR instance using default options.
     *
     * @return An MCR instance with the default options.
     * @throws MWException If the MCR instance cannot be created.
     */
    public static MWMCR newInstance()
    throws MWException
    {
        // Defaults extract to the cache and read the CTF through this class's class loader.
        return newInstance( sDefaultComponentOptions );
    }
}
