/* Stand-in for MATLAB's CompletionObserver (host program): told when a MATLAB call completes. */
package com.mathworks.jmi;

public interface CompletionObserver {

    void completed(int status, Object result);
}
