/* Stand-in for the MATLAB Runtime Java API's RemoteProxy: exports a component object over Java RMI. */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteProxy
{
    /**
     * Exports a proxy that forwards each call of remoteInterface to the method of the same name and
     * parameter types on impl; outputs are Java types already, so marshalOutputs changes nothing.
     */
    public static <T extends Remote> T newProxyFor(Object impl, Class<T> remoteInterface,
                                                   boolean marshalOutputs) throws RemoteException
    {
        Object proxy = Proxy.newProxyInstance(remoteInterface.getClassLoader(), new Class<?>[] {remoteInterface},
            (self, method, args) -> {
                try {
                    return impl.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage(), e.getCause());
                }
            });
        return remoteInterface.cast(UnicastRemoteObject.exportObject((Remote) proxy, 0));
    }
}
