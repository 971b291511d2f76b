/*
 * A single start hook that takes no arguments and returns nothing.
 */
package listener;

public interface LifecycleListener {
   void onStart();
}
