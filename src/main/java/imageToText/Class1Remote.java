package imageToText;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The Class1Remote is a remoteable interface for
 * Class1.
 */
public interface Class1Remote extends Poolable
{

    /**
     * Provides the interface for calling the <code>imageToText</code> MATLAB function.
     *
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of results from the function.  The number of returned
     * results is determined by the value of the nargout parameter.
     * @throws java.rmi.RemoteException An error has occurred during the function call or
     *                      in communication with the server.
     */
    public Object[] imageToText(int nargout, Object... rhs)
        throws RemoteException;

    /**
     * Frees native resources associated with the remote server object
     * @throws java.rmi.RemoteException An error has occurred during the function call or
     *                      in communication with the server.
     */
    void dispose() throws RemoteException;

}
