/*
 * Abstract Runnable carrying one result object, null until setResult is called.
 */
package nl.selnetia.utils;

public abstract class SynchronousInvokeRunnable implements Runnable {

    public void setResult(Object objResult) {
        fResult = objResult;
    }

    public Object getResult() {
        return fResult;
    }

    private Object fResult = null;
        
}
