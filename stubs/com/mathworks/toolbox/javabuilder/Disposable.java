/* Stand-in for the MATLAB Runtime Java API's Disposable. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
