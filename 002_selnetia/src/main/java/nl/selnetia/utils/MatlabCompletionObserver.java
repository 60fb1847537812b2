/*
 * Keeps the latest result, set by completed, which also prints it, or by setArg1; getArg1 returns
 * it.
 */
package nl.selnetia.utils;

import com.mathworks.jmi.CompletionObserver;

public class MatlabCompletionObserver implements CompletionObserver {

  private Object result;

  public MatlabCompletionObserver() {
  }

  public Object getArg1() {
    return result;
  }

  public void setArg1(Object result) {
    this.result = result;
  }

  public void completed(int i, Object o) {
    System.out.println("completed: "+i+" "+o);
    this.result = o;
  }
}
