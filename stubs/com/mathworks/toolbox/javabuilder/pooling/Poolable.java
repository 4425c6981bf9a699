/* Stand-in for the MATLAB Runtime Java API's Poolable: a remoteable component interface. */
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote
{
}
