/* Stand-in for the MATLAB Runtime Java API's MWException: a MATLAB or runtime error. */
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
