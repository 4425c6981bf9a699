/* Stand-in for the MATLAB Runtime Java API's MWFunctionSignature: names a component's MATLAB function. */
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    private final String fName;

    public MWFunctionSignature(int numOutputs, boolean varargout, String name, int numInputs, boolean varargin)
    {
        fName = name;
    }

    public String getName()
    {
        return fName;
    }
}
